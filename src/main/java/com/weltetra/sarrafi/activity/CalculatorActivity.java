/*
 * Shows the unit calculator screen. onCreate finds the loading and content views and the two
 * spinners, builds an adapter over the unit list, shows the loading view and requests the units
 * from the server. The reply goes to CalculatorResponseCallback, which is given this activity and
 * so can reach these public fields and showError.
 */
package com.weltetra.sarrafi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ui.adapters.UnitSpinnerAdapter;
import app.ui.callbacks.CalculatorResponseCallback;

import com.androidnetworking.AndroidNetworking;
import com.weltetra.sarrafi.R;
import com.weltetra.sarrafi.model.UnitItem;

import java.util.ArrayList;

/**
 * The unit calculator: loads the units into its two spinners.
 */
public class CalculatorActivity extends FragmentActivity {
    public View loadingView;
    public View contentView;
    public Spinner firstUnitSpinner;
    public Spinner secondUnitSpinner;
    public final ArrayList<UnitItem> unitList = new ArrayList<>();
    public UnitSpinnerAdapter unitAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        loadingView = findViewById(R.id.layout_loading);
        contentView = findViewById(R.id.layout_content);
        firstUnitSpinner = findViewById(R.id.spinner_first);
        secondUnitSpinner = findViewById(R.id.spinner_second);
        unitAdapter = new UnitSpinnerAdapter(this, unitList);

        loadingView.setVisibility(View.VISIBLE);
        AndroidNetworking.get(getString(R.string.server_url) + "/units").build()
                .getAsJSONObject(new CalculatorResponseCallback(this));
    }

    public void showError(String message) {
        // This only shows a long toast and leaves the loading and content views as they are, so
        // the caller decides what stays visible.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
