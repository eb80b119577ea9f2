package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import com.weltetra.sarrafi.activity.CalculatorActivity;

import h.c.d.a;
import h.c.f.f_2;
import app.util.p;

import org.json.JSONException;
import org.json.JSONObject;

public class CalculatorResponseCallback implements f_2 {

    public final CalculatorActivity activity;

    public CalculatorResponseCallback(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(JSONObject response) {
        // The loading view is hidden before parsing, so it is cleared on a parse failure too.
        activity.loadingView.setVisibility(View.GONE);
        try {
            // Clearing first keeps a repeated response from adding the units a second time.
            activity.unitList.clear();
            activity.unitList.addAll(p.q0(response, activity.getBaseContext()));
            activity.firstUnitSpinner.setAdapter(activity.unitAdapter);
            activity.secondUnitSpinner.setAdapter(activity.unitAdapter);
            // Starts the second spinner on the second unit so the two sides differ; this needs at
            // least two parsed units.
            activity.secondUnitSpinner.setSelection(1);
            activity.contentView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            // Parse failures use a different message resource from network failures.
            activity.showError(activity.getResources().getString(2131820735));
        }
    }

    @Override
    public void a(a error) {
        Log.e("🔴ERROR", String.valueOf(error));
        CalculatorActivity.showErrorMessage(activity, activity.getResources().getString(2131820734));
    }
}
