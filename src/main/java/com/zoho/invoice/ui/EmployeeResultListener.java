/*
 * Takes an employee returned as a fragment result, appends it to the expense screen's employee
 * list and rebuilds the employee spinner.
 */
package com.zoho.invoice.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.zoho.invoice.model.expense.Employee;

public final class EmployeeResultListener implements FragmentResultListener {

    public final CreateExpenseActivity activity;

    public EmployeeResultListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        final int requestCode = CreateExpenseActivity.REQUEST_CODE_BASE;

        final Employee employee = (Employee) bundle.getSerializable("employee");

        activity.employeeList.add(employee);

        // The spinner is rebuilt after the add so that its entries include the new employee.
        activity.populateEmployeeSpinner(true);
    }
}
