/*
 * Handles a dialog button click in one of two ways chosen by kind, and casts the target fragment
 * to match.
 */
package app.base.fragments

import android.content.DialogInterface
import com.zoho.invoice.base.BaseFragment
import app.estimate.create.EstimateCreateFragment

class DialogActionListener(private val target: BaseFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            // Kind 0 expects a TaxSettingsFragment, and the dialog is dismissed before tax
            // settings open.
            0 -> {
                val t = target as TaxSettingsFragment
                dialog.dismiss()
                t.openTaxSettings()
            }
            else -> {
                val t = target as EstimateCreateFragment
                t.presenter.sendAction = "send"
                t.saveEstimate()
            }
        }
    }
}
