/*
 * Shows a non-cancelable dialog that asks for a reason before the transaction action named by
 * mType. For reject, convert_to_draft and void_transaction it hides the title, shows the given
 * message and relabels the save button; any other mType leaves the layout as inflated and ignores
 * message. ReasonSaveClickListener handles save and reports through the shared reasonListener with
 * the same mType, so a caller must set reasonListener first and can tell the actions apart by
 * mType.
 */
package com.zoho.invoice.handler.dialog

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zoho.zsm.R

object ReasonDialogHelper {
    /**
     * A single listener held on the singleton, replaced by each new assignment.
     */
    var reasonListener: ReasonListener? = null

    interface ReasonListener {
        fun onReasonEntered(reason: String, mType: String)
    }

    fun showReasonDialog(activity: Activity, mType: String, message: String) {
        val reasonView = activity.layoutInflater.inflate(R.layout.reason_layout, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(reasonView)
        // Neither back press nor outside taps can close it, so only the cancel and save handlers
        // end the dialog.
        builder.setCancelable(false)

        when (mType) {
            "reject" -> {
                val titleView = reasonView.findViewById<TextView>(R.id.title)
                titleView?.visibility = View.GONE
                val messageView = reasonView.findViewById<TextView>(R.id.message)
                messageView?.text = message
                val saveView = reasonView.findViewById<TextView>(R.id.save)
                saveView?.text = activity.getString(R.string.zohoinvoice_android_reject_transaction)
            }
            "convert_to_draft" -> {
                val titleView = reasonView.findViewById<TextView>(R.id.title)
                titleView?.visibility = View.GONE
                val messageView = reasonView.findViewById<TextView>(R.id.message)
                messageView?.text = message
                val saveView = reasonView.findViewById<TextView>(R.id.save)
                saveView?.text = activity.getString(R.string.convert_to_draft)
            }
            "void_transaction" -> {
                val titleView = reasonView.findViewById<TextView>(R.id.title)
                titleView?.visibility = View.GONE
                val messageView = reasonView.findViewById<TextView>(R.id.message)
                messageView?.text = message
                val saveView = reasonView.findViewById<TextView>(R.id.save)
                saveView?.text = activity.getString(R.string.zb_void_it)
            }
        }

        val rejection_reason = reasonView.findViewById<EditText>(R.id.reason)
        // The dialog is created before the handlers are attached, so both of them receive and can
        // dismiss this same instance.
        val reasonDialog = builder.create()

        val cancelView = reasonView.findViewById<TextView>(R.id.cancel)
        cancelView?.setOnClickListener(CancelReasonClickListener(activity, rejection_reason, reasonDialog))

        val saveView = reasonView.findViewById<TextView>(R.id.save)
        saveView?.setOnClickListener(ReasonSaveClickListener(rejection_reason, activity, mType, reasonDialog))

        reasonDialog.show()
    }
}
