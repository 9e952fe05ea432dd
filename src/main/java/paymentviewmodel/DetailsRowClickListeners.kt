package paymentviewmodel

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.stripe.stripeterminal.io.sentry.android.core.InvoiceTransactionMenuListener
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import com.zoho.zsm.R

/*
 * The row actions of the details lists (DetailsRecyclerViewAdapter). Each hands the list's owner an
 * action code with the row's record through onViewClick; the codes are the ones the owner
 * (DetailsSubModuleFragment.onViewClick) acts on.
 */

/** Opens the batch's details (code 19). */
class BatchDetailsClickListener(
    private val onViewClick: (Int, Any) -> Unit,
    private val batch: BatchDetails?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        batch?.let { onViewClick(19, it) }
    }
}

/** The more-options of an applied or credited row: a menu with Delete, which runs [onDelete]. */
private fun showDeleteMenu(context: Context, anchor: View?, onDelete: () -> Unit) {
    val view = anchor ?: return
    PopupMenu(context, view).apply {
        menu.add(0, 0, 0, context.getString(R.string.zohoinvoice_android_common_delete))
        setOnMenuItemClickListener {
            onDelete()
            true
        }
        show()
    }
}

/** Removes a vendor credit applied to the bill (code 70, the vendor credit's id). */
class VendorCreditsClickListener(
    private val context: Context,
    private val onViewClick: (Int, Any) -> Unit,
    private val vendorCredit: VendorCreditsList?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val id = vendorCredit?.vendor_credit_id ?: return
        showDeleteMenu(context, v) { onViewClick(70, id) }
    }
}

/** Removes the amount credited to a bill (code 69, the bill's id). */
class BillsClickListener(
    private val context: Context,
    private val onViewClick: (Int, Any) -> Unit,
    private val bill: BillsList?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val id = bill?.bill_id ?: return
        showDeleteMenu(context, v) { onViewClick(69, id) }
    }
}

/** Removes the amount applied to an invoice (code 71, the invoice's id, through the first commit's menu listener). */
class InvoiceClickListener(
    private val context: Context,
    private val onViewClick: (Int, Any) -> Unit,
    private val invoice: InvoiceList?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val view = v ?: return
        invoice?.invoice_id ?: return
        PopupMenu(context, view).apply {
            menu.add(0, 71, 0, context.getString(R.string.zohoinvoice_android_common_delete))
            setOnMenuItemClickListener(InvoiceTransactionMenuListener(onViewClick, invoice))
            show()
        }
    }
}

/** A refund's more-options: Edit (code 8) or Delete (code 9), with the refund. */
class RefundClickListener(
    private val context: Context,
    private val onViewClick: (Int, Any) -> Unit,
    private val refund: RefundDetails?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val view = v ?: return
        val details = refund ?: return
        PopupMenu(context, view).apply {
            menu.add(0, 8, 0, context.getString(R.string.zohoinvoice_android_common_edit))
            menu.add(0, 9, 1, context.getString(R.string.zohoinvoice_android_common_delete))
            setOnMenuItemClickListener {
                onViewClick(it.itemId, details)
                true
            }
            show()
        }
    }
}

/**
 * A line item row's tracking summary (batches, serial numbers, storages): kind 0 opens the tracking
 * details of the row's quantity (code 14).
 */
class LineItemClickListener(
    private val kind: Int,
    private val onViewClick: (Int, Any) -> Unit,
    private val item: LineItem
) : (View, HashMap<String, String>) -> Unit {
    override fun invoke(view: View, metaData: HashMap<String, String>) {
        if (kind == 0) {
            onViewClick(14, item)
        }
    }
}
