/*
 * Opens CreateTaskActivity from the project form, but only when the user holds project_permission;
 * without it nothing happens. It either adds a task or edits the existing task picked by the
 * clicked view's id. It copies the project id, name and currency from the presenter's
 * projectDetails. It maps the two spinner positions to billing-method and budget-type strings,
 * then starts the activity for a result on the host.
 */
package com.zoho.invoice.ui

import android.content.Intent
import android.view.View
import com.zoho.zsm.R
import dialog.BundleKeys
import permissions.PermissionChecker

class LaunchTaskActivityAction(private val activity: CreateProjectActivity, private val view: View) : () -> Unit {

    override fun invoke() {
        val host = activity
        val clickedView = view
        val hasTaskPermission = PermissionChecker.hasPermission(host, "project_permission")
        if (hasTaskPermission) {
            var requestCode: Int
            val intent = Intent(host, CreateTaskActivity::class.java)

            // Request code 2 adds a new task, 3 edits the task at position id - 1
            if (clickedView.id == R.id.add_tasks) {
                requestCode = 2
            } else {
                requestCode = 3
                // Task views use ids starting at 1, so a view id of 3 reads tasks[2]; an id beyond
                // the list size throws IndexOutOfBoundsException.
                val task = host.presenter?.projectDetails?.tasks?.get(clickedView.id - 1)
                intent.putExtra("task", task)
                intent.putExtra("viewid", clickedView.id)
            }
            intent.putExtra("project_id", host.presenter?.projectDetails?.project_id)
            intent.putExtra("projectName", host.presenter?.projectDetails?.project_name)
            intent.putExtra("currencyCode", host.presenter?.projectDetails?.currencyCode)
            // Billing positions 0 to 3 map to fixed cost, project hours, task hours and staff
            // hours. Any other position, or a null binding, leaves the extra unset.
            if (host.binding?.billingMethodSpinner?.selectedItemPosition == 0) {
                intent.putExtra(BundleKeys.BILLING_METHOD_KEY, "fixed_cost_for_project")
            } else if (host.binding?.billingMethodSpinner?.selectedItemPosition == 1) {
                intent.putExtra(BundleKeys.BILLING_METHOD_KEY, "based_on_project_hours")
            } else if (host.binding?.billingMethodSpinner?.selectedItemPosition == 2) {
                intent.putExtra(BundleKeys.BILLING_METHOD_KEY, "based_on_task_hours")
            } else if (host.binding?.billingMethodSpinner?.selectedItemPosition == 3) {
                intent.putExtra(BundleKeys.BILLING_METHOD_KEY, "based_on_staff_hours")
            }
            // Budget-type positions follow the same pattern, and an unmatched position likewise
            // omits the extra.
            if (host.binding?.budgetTypeSpinner?.selectedItemPosition == 0) {
                intent.putExtra("budgetType", "total_project_cost")
            } else if (host.binding?.budgetTypeSpinner?.selectedItemPosition == 1) {
                intent.putExtra("budgetType", "total_project_hours")
            } else if (host.binding?.budgetTypeSpinner?.selectedItemPosition == 2) {
                intent.putExtra("budgetType", "hours_per_task")
            } else if (host.binding?.budgetTypeSpinner?.selectedItemPosition == 3) {
                intent.putExtra("budgetType", "hours_per_staff")
            }
            host.startActivityForResult(intent, requestCode)
        }
    }
}
