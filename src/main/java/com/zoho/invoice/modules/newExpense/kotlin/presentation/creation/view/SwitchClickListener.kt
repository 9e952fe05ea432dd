/*
 * Click listener shared across screens, where kind picks the cast of target and the action. It can
 * close an expense line item, toggle a timer, open a chart filter sheet, dismiss an alert dialog,
 * or edit a subscription's reference number in a dialog. The last branch reuses a charge dialog
 * layout and hides the amount field and both labels, so only the notes field remains to hold the
 * reference.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialogs.SaveClickListener
import app.dialogs3.CancelClickListener
import app.dialogs3.ReferenceNumberClickListener
import app.dialogs3.SubscriptionOtherDetailsFragment
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.ui.TimerFragment
import com.zoho.zsm.R
import dashboard.chart.SubscriptionMetricsController
import modules.dashboard.presentation.ChartFilterBottomSheet
import org.json.JSONException

class SwitchClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as ExpenseLineItemFragment
                fragment.onCloseRequested()
            }

            1 -> {
                val fragment = target as TimerFragment
                // A JSONException from toggling is caught so that the click does not crash. It is
                // passed on only when an app delegate exists and diagnostics are permitted.
                try {
                    fragment.toggleTimer()
                } catch (e: JSONException) {
                    BaseAppDelegate.getInstance()?.let { delegate ->
                        if (delegate.diagnosticsPermitted) {
                            AppticsNonFatals.a(e, null)
                        }
                    }
                }
            }

            2 -> {
                val controller = target as SubscriptionMetricsController
                // The filter sheet receives a fixed code together with the clicked view's tag as
                // text, and it is shown in the controller fragment's child fragment manager.
                ChartFilterBottomSheet.ChartFilterBottomSheetBuilder.newInstance(5, v.tag.toString()).show(controller.fragmentInstance.childFragmentManager, "subsMetricsFilterBottomSheetFragment")
            }

            3 -> {
                (target as AlertDialog).dismiss()
            }

            else -> {
                val fragment = target as SubscriptionOtherDetailsFragment
                // A null reference ID falls back to empty text, so the notes field starts blank.
                val details = fragment.presenter.subscriptionDetails.reference_id ?: ""
                val dialog1 = AlertDialog.Builder(fragment.mActivity)
                val promptView = LayoutInflater.from(fragment.mActivity).inflate(R.layout.add_charge_dialog, null)
                dialog1.setView(promptView)
                // Cancelable, so a back press closes the dialog without saving.
                dialog1.setCancelable(true)
                        .setPositiveButton(fragment.getString(R.string.zohoinvoice_android_common_save), SaveClickListener())
                        .setNegativeButton(fragment.getString(R.string.zohoinvoice_android_common_cancel), CancelClickListener())

                val edt_am = promptView.findViewById<View>(R.id.amount) as EditText?
                val edt_not = promptView.findViewById<View>(R.id.notes) as EditText?
                val tv_am = promptView.findViewById<View>(R.id.amount_label) as TextView?
                val tv_not = promptView.findViewById<View>(R.id.notes_label) as TextView?
                val dialog = dialog1.create()
                edt_am?.visibility = View.GONE
                tv_am?.visibility = View.GONE
                tv_not?.visibility = View.GONE
                edt_not?.setText(details)
                dialog.setTitle(R.string.zsm_subscription_add_reference_number)
                dialog.show()
                // The positive button is rewired after show(), because getButton returns null
                // before the dialog is shown. The new listener replaces the default handling,
                // which would otherwise dismiss the dialog on every save click.
                val b = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                b.setOnClickListener(ReferenceNumberClickListener(edt_not!!, fragment, dialog))
            }
        }
    }
}
