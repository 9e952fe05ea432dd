package dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.tax.settings.CreateTaxFragment
import app.taxgroup.CreateTaxGroupFragment
import com.zoho.zsm.R

/**
 * The warning shown when a tax (or tax group) that transactions use is edited: the user chooses
 * whether draft invoices and draft sales orders take the change too, then the parent screen saves
 * with that choice; cancel leaves the edit unsaved.
 */
class DismissibleDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val padding = (resources.displayMetrics.density * 20).toInt()
        val updateInvoices = CheckBox(context).apply { setText(R.string.zb_tax_edit_update_draft_invoices) }
        val updateSalesOrders = CheckBox(context).apply { setText(R.string.zb_tax_edit_update_draft_sales_orders) }
        val options = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, 0)
            addView(updateInvoices)
            addView(updateSalesOrders)
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.zb_tax_edit_warning_title)
            .setMessage(R.string.zb_tax_edit_warning_message)
            .setView(options)
            .setPositiveButton(R.string.zb_android_apply) { _, _ ->
                when (val parent = parentFragment) {
                    is CreateTaxFragment -> parent.saveTax(updateInvoices.isChecked, updateSalesOrders.isChecked)
                    is CreateTaxGroupFragment -> parent.saveTaxGroup(updateInvoices.isChecked, updateSalesOrders.isChecked)
                }
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .create()
    }
}
