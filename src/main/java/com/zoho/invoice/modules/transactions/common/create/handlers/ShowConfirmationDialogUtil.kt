package com.zoho.invoice.modules.transactions.common.create.handlers

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zoho.zsm.R

/** Confirmation dialogs of the sales return sheets (quantity mapping). */
object ShowConfirmationDialogUtil {

    /**
     * A titled message with one confirm button (the first of [listItems]); confirming hands [tag]
     * to [onOptionSelected], cancelling hands it an empty name.
     */
    fun showListConfirmationDialog(
        context: Context,
        manager: FragmentManager,
        title: String,
        message: CharSequence,
        listItems: List<String>,
        tag: String,
        onOptionSelected: (String) -> Unit
    ) {
        if (manager.isStateSaved) return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(listItems.firstOrNull() ?: context.getString(R.string.zohoinvoice_android_common_ok)) { _, _ ->
                onOptionSelected(tag)
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel) { _, _ -> onOptionSelected("") }
            .show()
    }

    /** Asks whether to drop the sheet's changes; yes closes the open sheet of [manager]. */
    fun showDiscardChangesDialog(context: Context, manager: FragmentManager) {
        AlertDialog.Builder(context)
            .setMessage(R.string.zb_create_transaction_discard)
            .setPositiveButton(R.string.zohoinvoice_android_common_yes) { _, _ ->
                manager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dismissAllowingStateLoss()
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_no, null)
            .show()
    }
}

/** Explains, on a tap of the "previously credited" row, what that quantity is. */
fun View.showQuantityPreviouslyCreditedAlertPopup(activity: Activity) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.zb_previously_credited)
        .setMessage(R.string.zb_previously_credited_info)
        .setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
        .show()
}
