/*
 * Handles the unit-list response for the calculator screen, refilling the activity's unit list and
 * attaching one adapter to both spinners, or showing an error message when parsing or the request
 * fails.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import com.weltetra.sarrafi.activity.CalculatorActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import app.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CalculatorResponseCallback implements JSONObjectRequestListener {

    public final CalculatorActivity activity;

    public CalculatorResponseCallback(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Hidden before parsing, so both success and a parse failure leave the loading view gone.
        activity.loadingView.setVisibility(View.GONE);
        try {
            // The list is cleared before parsing, so if parseUnits throws it stays empty and the
            // content view stays hidden.
            activity.unitList.clear();
            activity.unitList.addAll(CommonUtils.parseUnits(response, activity.getBaseContext()));
            activity.firstUnitSpinner.setAdapter(activity.unitAdapter);
            activity.secondUnitSpinner.setAdapter(activity.unitAdapter);
            // Both spinners share one adapter; the second starts at index 1 so the two begin on
            // different units.
            activity.secondUnitSpinner.setSelection(1);
            activity.contentView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            activity.showError(activity.getResources().getString(2131820735));
        }
    }

    @Override
    public void onError(ANError error) {
        Log.e("🔴ERROR", String.valueOf(error));
        // Unlike onResponse, this path leaves the loading view as it was.
        activity.showError(activity.getResources().getString(2131820734));
    }
}
