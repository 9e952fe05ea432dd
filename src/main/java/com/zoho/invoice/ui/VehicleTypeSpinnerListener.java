/*
 * Handles vehicle type choices on the expense screen, and acts only when the expense has a mileage
 * type. With tax enabled, position 4 unchecks and hides the reclaim-VAT section, while any other
 * position shows it. A position above 0 stores a type value, and position 0 clears it.
 */
package com.zoho.invoice.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zoho.zsm.R;

public final class VehicleTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CreateExpenseActivity activity;

    public VehicleTypeSpinnerListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        final int requestCode = CreateExpenseActivity.REQUEST_CODE_BASE;

        if (activity.hasMileageType()) {

            if (position == 4) {

                // The reclaim-VAT checkbox is unchecked as well as hidden, so no reclaim stays set
                // on a hidden control.
                if (activity.isTaxEnabled) {

                    activity.reclaimVatCheckBox.setChecked(false);

                    activity.findViewById(R.id.reclaim_vat_layout).setVisibility(View.GONE);
                }
            } else if (activity.isTaxEnabled) {
                activity.findViewById(R.id.reclaim_vat_layout).setVisibility(View.VISIBLE);
            }

            if (position > 0) {
                // position indexes the value array directly, so position 2 stores the array's
                // third entry. Spinner order must therefore match the array.
                activity.expense.setVehicle_type(activity.resources.getStringArray(R.array.vehicle_type_value_uk)[position]);

                // Vehicle selection is reset only when no vehicle id is set, so a type that comes
                // from a chosen vehicle is left alone.
                if (TextUtils.isEmpty(activity.expense.getVehicle_id())) {
                    CreateExpenseActivity.resetVehicleSelection(activity);
                }
            }

            if (position == 0) {
                activity.expense.setVehicle_type("");
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
