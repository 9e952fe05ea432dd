/*
 * Packs two untyped arguments into a no-argument action chosen by kind. Kind 0 runs two callbacks
 * in sequence. Any other kind opens the project user screen from a project activity for a clicked
 * view. That action reads the project details from the activity's presenter and the selected
 * positions from its binding's two spinners, puts them in the intent, and starts the screen for a
 * result, so the request code tells the activity whether a user was added or edited.
 */
package com.zoho.invoice.compose.components

import android.content.Intent
import android.view.View
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.ui.CreateProjectUserActivity
import com.zoho.zsm.R
import permissions.PermissionChecker
import dialog.BundleKeys

class ProjectUserLaunchAction(private val kind: Int, private val firstArg: Any, private val secondArg: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The first callback always runs before the second, and both arguments must be
            // no-argument functions.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val function = firstArg as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val function1 = secondArg as () -> Unit
                function.invoke()
                function1.invoke()
            }

            else -> {
                val activity = firstArg as CreateProjectActivity
                val view = secondArg as View
                // Without the project permission the click does nothing: no intent is built and no
                // screen starts.
                if (PermissionChecker.hasPermission(activity, "project_permission")) {
                    val intent = Intent(activity, CreateProjectUserActivity::class.java)
                    val viewId = view.id
                    // Editing an existing user row (its id is the list position + 1) uses request code 6, adding uses 5
                    val requestCode: Int
                    if (viewId != R.id.add_users) {
                        // The user list is indexed by id minus one, so a row with id 3 passes
                        // users[2]; a null presenter or details list passes a null user extra.
                        intent.putExtra("user", activity.presenter?.projectDetails?.users?.get(viewId - 1))
                        intent.putExtra(
                            "viewid",
                            viewId
                        )
                        requestCode = 6
                    } else {
                        requestCode = 5
                    }
                    // These extras are null when the presenter or its project details are missing.
                    intent.putExtra("project_id", activity.presenter?.projectDetails?.project_id)
                    intent.putExtra("projectName", activity.presenter?.projectDetails?.project_name)
                    intent.putExtra("currencyCode", activity.presenter?.projectDetails?.currencyCode)
                    // Spinner positions 0 to 3 each map to one billing method key; any other
                    // position, or a null binding, adds no billing method extra.
                    when (activity.binding?.billingMethodSpinner?.selectedItemPosition) {
                        0 -> intent.putExtra(BundleKeys.BILLING_METHOD_KEY, "fixed_cost_for_project")
                        1 -> intent.putExtra(BundleKeys.BILLING_METHOD_KEY, "based_on_project_hours")
                        2 -> intent.putExtra(BundleKeys.BILLING_METHOD_KEY, "based_on_task_hours")
                        3 -> intent.putExtra(BundleKeys.BILLING_METHOD_KEY, "based_on_staff_hours")
                    }
                    // Budget type follows the same rule: positions 0 to 3 map to four budget
                    // types, and anything else adds no extra.
                    when (activity.binding?.budgetTypeSpinner?.selectedItemPosition) {
                        0 -> intent.putExtra("budgetType", "total_project_cost")
                        1 -> intent.putExtra("budgetType", "total_project_hours")
                        2 -> intent.putExtra("budgetType", "hours_per_task")
                        3 -> intent.putExtra("budgetType", "hours_per_staff")
                    }
                    activity.startActivityForResult(intent, requestCode)
                }
            }
        }
    }
}
