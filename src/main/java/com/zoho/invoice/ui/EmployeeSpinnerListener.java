/*
 * Handles employee spinner choices on the expense screen, but only when mileage is in use or
 * adding employees is allowed. Position 1 is the add entry and opens the new-employee bottom
 * sheet. Positions from 2 upward set the expense's employee id.
 */
package com.zoho.invoice.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.invoice.modules.transactions.common.create.handlers.NewEmployeeBottomSheet;

public final class EmployeeSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CreateExpenseActivity activity;

    public EmployeeSpinnerListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        final int requestCode = CreateExpenseActivity.REQUEST_CODE_BASE;

        if (activity.hasMileageType() || activity.canShowAddEmployee) {
            if (position == 1) {
                new NewEmployeeBottomSheet().show(activity.getSupportFragmentManager(), "employeeBottomSheet");
                // Resetting to position 0 keeps the add entry from staying selected.
                activity.employeeSpinner.setSelection(0);

            } else {

                if (position > 1) {
                    // Entries are offset by two, so position 3 reads employeeList index 1.
                    // Positions 0 and 1 are not employees.
                    activity.expense.setEmployee_id(activity.employeeList.get(position - 2).getEmployee_id());
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {}
}
