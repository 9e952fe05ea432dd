/*
 * Switches the expense form between the engine-capacity and charger-type fields according to the
 * selected fuel type. Position 3 shows the charger choice and checks the home or public charger
 * button to match the expense's stored charging type. Any other position shows engine capacity and
 * hides the charger choice.
 */
package com.zoho.invoice.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.zoho.zsm.R;

public final class FuelTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CreateExpenseActivity activity;

    public FuelTypeSpinnerListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        if (position == 3) {
            activity.findViewById(R.id.engine_capacity_layout).setVisibility(View.GONE);
            activity.findViewById(R.id.charger_type_layout).setVisibility(View.VISIBLE);

            final int requestCode = CreateExpenseActivity.REQUEST_CODE_BASE;

            RadioButton radioButton = (RadioButton) activity.findViewById(R.id.home_charger);
            RadioButton radioButton2 = (RadioButton) activity.findViewById(R.id.public_charger);

            // With no stored charging type, neither radio button is touched and the group keeps
            // its current state.
            if (activity.expense.getCharging_type() != null) {

                // Stored values are compared with the value strings from resources, so the expense
                // must hold those exact strings to match.
                if (activity.expense.getCharging_type().equals(activity.getString(R.string.type_electric_home_charger_value))) {
                    radioButton.setChecked(true);

                } else if (activity.expense.getCharging_type().equals(activity.getString(R.string.type_electric_public_charger_value))) {
                    radioButton2.setChecked(true);

                } else {
                    // A stored value that matches neither charger falls back to the home charger.
                    radioButton.setChecked(true);
                }
            }
        } else {
            activity.findViewById(R.id.engine_capacity_layout).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.charger_type_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
