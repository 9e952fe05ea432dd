/*
 * Applies a vehicle picked in the expense screen's vehicle spinner. Position 0 is the no-vehicle
 * entry, and position p from 1 maps to vehicleIdMap key p - 1. A picked vehicle sets the expense's
 * vehicle id. Its matching entry in the expense preferences then fixes and locks the vehicle type
 * and copies the fuel and charging type, after which selectFuelType is called.
 */
package com.zoho.invoice.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zoho.invoice.model.expense.Vehicle;
import com.zoho.zsm.R;

import java.util.LinkedHashMap;

public final class VehicleSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CreateExpenseActivity activity;

    public VehicleSpinnerListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String vehicle_id;

        LinkedHashMap<Integer, String> vehicleIdMap = activity.vehicleIdMap;

        if (position > 0) {
            // The old id is kept before it is overwritten so that a change of vehicle can be
            // detected further down.
            vehicle_id = activity.expense.getVehicle_id();

            // The map key is the position minus one, so position 2 reads key 1.
            activity.expense.setVehicle_id(vehicleIdMap.get(position - 1));
            activity.vehicleTypeSpinner.setEnabled(true);

            // The loop stops at the first vehicle whose id matches. With no match, only the id and
            // the re-enabled type spinner change.
            for (Vehicle vehicle : activity.expense.getExpense_preferences().getVehicles_list()) {

                if (vehicleIdMap.get(position - 1).equals(vehicle.getVehicle_id())) {

                    // Each known type sets a fixed spinner position and the value-array entry at
                    // the same index: car 1, van 2, motorcycle 3, bikes 4. Any other type leaves
                    // both as they were but still locks the spinner.
                    if (vehicle.getVehicle_type().equals(activity.resources.getString(R.string.type_car_value))) {
                        activity.vehicleTypeSpinner.setSelection(1);
                        activity.expense.setVehicle_type(activity.resources.getStringArray(R.array.vehicle_type_value_uk)[1]);

                    } else if (vehicle.getVehicle_type().equals(activity.resources.getString(R.string.type_van_value))) {
                        activity.vehicleTypeSpinner.setSelection(2);
                        activity.expense.setVehicle_type(activity.resources.getStringArray(R.array.vehicle_type_value_uk)[2]);

                    } else if (vehicle.getVehicle_type().equals(activity.resources.getString(R.string.type_motor_cycle_value))) {
                        activity.vehicleTypeSpinner.setSelection(3);
                        activity.expense.setVehicle_type(activity.resources.getStringArray(R.array.vehicle_type_value_uk)[3]);

                    } else if (vehicle.getVehicle_type().equals(activity.resources.getString(R.string.type_bikes_value))) {
                        activity.vehicleTypeSpinner.setSelection(4);
                        activity.expense.setVehicle_type(activity.resources.getStringArray(R.array.vehicle_type_value_uk)[4]);
                    }

                    activity.vehicleTypeSpinner.setEnabled(false);

                    // When isNewExpense is false, the old vehicle id must be non-null because
                    // equals is called on it. A new expense or a changed vehicle triggers the
                    // reset.
                    if (activity.isNewExpense || !vehicle_id.equals(activity.expense.getVehicle_id())) {
                        CreateExpenseActivity.resetVehicleSelection(activity);
                    }

                    activity.expense.setFuel_type(vehicle.getFuel_type());

                    activity.expense.setCharging_type(vehicle.getCharging_type());

                    activity.selectFuelType();

                    break;
                }
            }
        }

        // Position 0 clears the vehicle id, lets the user choose the type again and empties the
        // mileage rate view.
        if (position == 0) {
            activity.expense.setVehicle_id("");

            if (TextUtils.isEmpty(activity.expense.getVehicle_id()) && !TextUtils.isEmpty(activity.expense.getVehicle_id())) {
                activity.vehicleTypeSpinner.setSelection(0);
            }

            activity.vehicleTypeSpinner.setEnabled(true);

            activity.mileageRateView.setText("");
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
