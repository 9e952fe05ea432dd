/*
 * Dispatches clicks by an action code fixed at construction, casting owner to the fragment that
 * code needs. Code 0 opens LineItemActivity with the add_edit_bank_account action through the
 * contact form's launcher. Code 1 dismisses a unit-conversions sheet, and 2 drives a timer's stop
 * flow. Code 3 shows a list filter bottom sheet from an item form. Any other value shows progress
 * on a subscription screen and sends API request 546 with formatneeded=true.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.UnitConversionsFragment
import com.zoho.invoice.ui.TimerFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.listFilters.kotlin.bottomSheetFragment.ListFilterBottomSheet
import com.zoho.zsm.R
import app.dialogs3.SubscriptionOtherDetailsFragment

/**
 * [View.OnClickListener] shared by several screens; [actionType] selects the action run on [owner].
 */
class MultiActionClickListener(
    private val actionType : Int,
    private val owner: Fragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionType){
            0 -> {
                val contactCreateFragment = owner as ContactCreateFragment
                val intent = Intent(contactCreateFragment.mActivity, LineItemActivity::class.java)
                intent.putExtra("action", "add_edit_bank_account")
                // Launching through bankAccountLauncher instead of startActivity delivers the
                // returned result to the callback registered with that launcher.
                contactCreateFragment.bankAccountLauncher.launch(intent)
            }
            1 -> {
                val bottomSheet = owner as UnitConversionsFragment
                bottomSheet.dismiss()
            }
            2 -> {
                val timerFragment = owner as TimerFragment
                // An untagged fragment logs its analytics events under an empty tag rather than
                // null.
                val tag = timerFragment.tag ?: ""

                // Requires a non-null timesheet. With no project ID, the project input's
                // visibility decides between sending and preparing the screen to stop. With a
                // project ID, an empty time entry ID sends a new entry; otherwise only entity 67
                // is sent.
                if (TextUtils.isEmpty(timerFragment.timesheet!!.projectID)) {
                    // When the project input is visible, the entry is sent only if
                    // validateTimesheetInput passes; a failing entry leaves the screen unchanged.
                    if (timerFragment.mActivity.findViewById<View>(R.id.project_input_layout).visibility == View.VISIBLE) {
                        if (timerFragment.validateTimesheetInput()) {
                            // serviceIntent is the fragment's own instance, so extras put here
                            // stay on that object until they are replaced.
                            timerFragment.serviceIntent.putExtra("entity", 67)
                            timerFragment.serviceIntent.putExtra("timesheet", timerFragment.timesheet)
                            timerFragment.serviceIntent.putExtra("task", timerFragment.newTask)
                            timerFragment.mActivity.startService(timerFragment.serviceIntent)
                            timerFragment.mActivity.showAndCloseProgressDialogBox(true)
                            val event_name = timerFragment.resources.getString(R.string.timer_stop_unassociated_timer)
                            InvoiceUtil.logAnalyticsEvent(tag, event_name, null)
                        }
                    } else {
                        // Nothing goes to the service in this branch: after
                        // updateTimerViews(false), the notes are prefilled, pause and start are
                        // hidden and stop is shown.
                        timerFragment.updateTimerViews(false)
                        val event_name = timerFragment.resources.getString(R.string.timer_stop_unassociated_timer_click)
                        InvoiceUtil.logAnalyticsEvent(tag, event_name, null)
                        timerFragment.mActivity.findViewById<EditText>(R.id.notes)
                            .setText(if (!TextUtils.isEmpty(timerFragment.timesheet!!.getNotes())) timerFragment.timesheet!!.getNotes() else "")
                        timerFragment.mActivity.findViewById<Button>(R.id.timer_pause_timer).setVisibility(View.GONE)
                        timerFragment.mActivity.findViewById<Button>(R.id.timer_start_timer).setVisibility(View.GONE)
                        timerFragment.mActivity.findViewById<Button>(R.id.timer_stop_timer).setVisibility(View.VISIBLE)

                    }
                } else {
                    // For an associated timer with no time entry ID yet, the timesheet and task
                    // are validated and sent, and no analytics event is logged.
                    if (TextUtils.isEmpty(timerFragment.timesheet!!.getTimeEntryID())) {
                        if (timerFragment.validateTimesheetInput()) {
                            timerFragment.serviceIntent.putExtra("entity", 67)
                            timerFragment.serviceIntent.putExtra("timesheet", timerFragment.timesheet)
                            timerFragment.serviceIntent.putExtra("task", timerFragment.newTask)
                            timerFragment.mActivity.startService(timerFragment.serviceIntent)
                            timerFragment.mActivity.showAndCloseProgressDialogBox(true)
                        }
                    } else {
                        // With an existing time entry, only entity 67 is set before the service
                        // starts, and nothing is validated.
                        timerFragment.serviceIntent.putExtra("entity", 67)
                        timerFragment.mActivity.startService(timerFragment.serviceIntent)
                        timerFragment.mActivity.showAndCloseProgressDialogBox(true)
                        val event_name = timerFragment.resources.getString(R.string.timer_stop_associated_timer)
                        InvoiceUtil.logAnalyticsEvent(tag, event_name, null)
                    }
                }
            }
            3 -> {
                val mAccountFilterBottomSheetFragment = owner as ItemCreateFragment
                // Shown on childFragmentManager, so the sheet belongs to the item form rather than
                // to the activity.
                ListFilterBottomSheet().show(
                    mAccountFilterBottomSheetFragment.childFragmentManager,
                    "common_spinner_bottomsheet"
                )
            }
            else -> {
                val subscriptionFragment = owner as SubscriptionOtherDetailsFragment
                val presenter = subscriptionFragment.presenter
                // Progress is shown before the request goes out; because mView is nullable, only
                // the request is sent when there is no view.
                presenter.mView?.showProgress()
                presenter.mAPIRequestController.sendRequest(546, "", "&formatneeded=true")
            }
        }
    }
}
