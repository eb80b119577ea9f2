/*
 * Passes the detail response, with a flag for the unit, to the activity's ParseResponseTask, so
 * parsing happens there instead of in this listener; network failures only log and show a toast.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.weltetra.sarrafi.activity.DetailActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

public class DetailResponseCallback implements JSONObjectRequestListener {
    public final DetailActivity activity;

    public DetailResponseCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // True only when unitName equals that literal exactly; unitName must be non-null or equals
        // throws.
        boolean isToman = activity.unitName.equals("تومان");
        activity.new ParseResponseTask().execute(new DetailActivity.ResponseParams(response, isToman));
    }

    @Override
    public void onError(ANError error) {
        // Network errors are logged and shown with the same message the main screen uses.
        Log.e("🔴 Network ERROR", String.valueOf(error));
        Toast.makeText(activity, activity.getResources().getString(2131820734), Toast.LENGTH_LONG).show();
    }
}
