/*
 * Shows or hides the fuel and engine section together with the place-of-supply layout, following
 * the checked state of a compound button on the expense screen.
 */
package com.zoho.invoice.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.zoho.zsm.R;

public final class FuelEngineCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final CreateExpenseActivity activity;

    public FuelEngineCheckedListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        if (isChecked) {

            activity.findViewById(R.id.fuel_engine_layout).setVisibility(View.VISIBLE);

            activity.placeOfSupplyLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE takes the hidden sections out of the layout, so the form
            // closes the gap.
            activity.findViewById(R.id.fuel_engine_layout).setVisibility(View.GONE);

            activity.placeOfSupplyLayout.setVisibility(View.GONE);
        }
    }
}
