/*
 * Turns one snapshot of the e-way bill UI state into side effects on CreateEWayBillActivity; each
 * call reads uiState.value once, so it must be called again after every state change. A
 * saved-or-deleted request takes priority. Otherwise, when the activity's source is
 * "edit_e_Way_bill", the stored transporter document date is converted and sent to the view model
 * as a DateSelected event. The error check then runs after either branch.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import androidx.compose.runtime.State
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ErrorDialogClickListener
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import ewaybillevents.DetailsAction
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Reacts to the current UI state snapshot. It closes on save or delete, seeds the date when
 * editing, and shows errors.
 */
class EWayBillUiStateCollector(
    private val activity: CreateEWayBillActivity,
    private val uiState: State<EWayBillUiState>
) {

    suspend fun collect() {
        // The activity closes only when the request is saved or deleted and a toast message
        // exists; with a null message nothing happens, not even the analytics event.
        if (uiState.value.requestState.isDetailsSavedOrDeleted) {
            uiState.value.requestState.toastMessage?.let { message ->
                val properties: HashMap<String, String> = HashMap(1)
                properties["is_e_way_bill_new_flow"] = "true"
                AnalyticsTracker.trackEventWithProperties(
                    "save_and_generate_ewaybill",
                    "ewaybill",
                    properties
                )
                InvoiceUtil.showToast(activity, message)
                activity.finish()
            }
        } else if (activity.sourceScreen == "edit_e_Way_bill") {
            uiState.value.detailObj?.ewaybill?.transporterDocumentDate?.let { dateString ->
                if (activity.sourceScreen == "edit_e_Way_bill") {
                    try {
                        // The stored date is read as epoch milliseconds and turned into a string
                        // whose dash-separated parts are year, month and day. The month becomes
                        // zero-based for formatDate, while the entry date turns it back to
                        // one-based and pads with "#00.###", so month 3 and day 7 become "03" and
                        // "07".
                        val millis: Long = dateString.toLong()
                        val formattedDate = InvoiceDateUtil.millisToDateString(millis)
                        val parts = formattedDate.split("-")

                        val day = parts[2].toInt()
                        val month = parts[1].toInt() - 1
                        val year = parts[0].toInt()
                        val dateFormat = PreferenceUtil.getDateFormat(activity)
                        val date = InvoiceUtil.formatDate(dateFormat, year, month, day)
                        val entriesFormatter = DecimalFormat(
                            "#00.###", DecimalFormatSymbols(
                                Locale.US
                            )
                        )
                        val formattedEntryDate = "$year-${entriesFormatter.format(month + 1)}-${
                            entriesFormatter.format(day)
                        }"
                        activity.viewModel.handleDetailsEvent(DetailsAction.DateSelected(formattedEntryDate, date))
                    } catch (e: NumberFormatException) {
                        val app = BaseAppDelegate.instance
                        if (app != null && app.isAppticsEnabled) {
                            AppticsNonFatals.a(e, null)
                        }
                    }
                }
            }
        }


        // This check does not depend on the branches above, so any error message in the state
        // opens a dialog with an empty title and an OK button, even on a pass that also finished
        // the activity.
        uiState.value.requestState.errorState?.let { errorState ->
            errorState.message?.let { message ->
                DialogUtils.showDialog(
                    activity,
                    "",
                    message,
                    R.string.zohoinvoice_android_common_ok,
                    ErrorDialogClickListener(uiState, 0),
                    false
                )
            }
        }
    }
}
