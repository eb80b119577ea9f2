package app.ui.callbacks;

import android.util.Log;

import com.weltetra.sarrafi.activity.DetailActivity;

import h.c.d.a;
import h.c.f.f_2;

import org.json.JSONObject;

public class DetailResponseCallback implements f_2 {
    public final DetailActivity activity;

    public DetailResponseCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(JSONObject response) {
        // A null unitName throws here before the parse task starts.
        boolean isToman = activity.unitName.equals("تومان");
        activity.new ParseResponseTask(null).execute(new DetailActivity.ResponseParams(response, isToman));
    }

    @Override
    public void a(a error) {
        // Network errors are only logged; the screen is left as it is.
        Log.e("🔴 Network ERROR", String.valueOf(error));
    }
}
