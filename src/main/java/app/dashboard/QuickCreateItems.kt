/*
 * Builds the quick-create entries, keeping only the modules the user can access and marking each
 * entry as selected if its key is in the saved preference set. buildItems clears the shared items
 * list and then calls addItem in a fixed order, so that call order is the list order. The list it
 * returns is the items object itself, so a later buildItems call clears and refills a list that a
 * caller may still hold.
 */
package app.dashboard

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import entity.EntityUtils
import quickcreate.QuickCreateItem
import util.FeatureAccess

object QuickCreateItems {
    val items = ArrayList<QuickCreateItem>()

    fun addItem(context: Context, title: Int, icon: Int, key: String) {
        val listKEY = "quick_create_options_${PreferenceUtil.getPrefKeySuffix(context)}"
        // The saved set is read again on every addItem call. When no set is stored, customers,
        // invoices, bills and expenses start selected.
        val selectableItems = PreferenceUtil.getPreferences(context).getStringSet(listKEY, setOf("customers", "invoices", "bills", "expenses")) as Set<String>
        
        var canAdd: Boolean
        
        // Mileage has no module key of its own here, so it needs access to the expenses module and
        // the mileage_expense entity to be enabled.
        if (key == "mileage_expense") {
            canAdd = FeatureAccess.canAccessModule(context, "expenses") && EntityUtils.isEntityEnabled(context, "mileage_expense", null)
            if (!canAdd) return
        } else {
            canAdd = FeatureAccess.canAccessModule(context, key)
            if (!canAdd) return
        }
        
        // The selected flag is held in Compose state, so toggling it recomposes whatever reads it;
        // an entry that fails the access checks never reaches the list.
        items.add(QuickCreateItem(key, title, icon, mutableStateOf(selectableItems.contains(key))))
    }

    fun buildItems(mContext: Context): ArrayList<QuickCreateItem> {
        items.clear()
        addItem(mContext, R.string.customer, R.drawable.ic_dash_qc_customer, "customers")
        addItem(mContext, R.string.zohoinvoice_android_invoice_item, R.drawable.ic_dash_qc_item, "items")
        addItem(mContext, R.string.zb_common_Invoice, R.drawable.ic_dash_qc_invoice, "invoices")
        addItem(mContext, R.string.zb_common_Estimate, R.drawable.ic_dash_qc_estimate, "estimates")
        addItem(mContext, R.string.zb_common_so, R.drawable.ic_dash_qc_sales_order, "salesorder")
        addItem(mContext, R.string.zb_sales_receipt, R.drawable.ic_dash_qc_sales_receipt, "sales_receipt")
        addItem(mContext, R.string.zohoinvoice_payments_received, R.drawable.ic_dash_qc_payment_received, "payments_received")
        addItem(mContext, R.string.vendor_title, R.drawable.ic_dash_qc_vendor, "vendors")
        addItem(mContext, R.string.zb_common_bill, R.drawable.ic_dash_qc_bill, "bills")
        addItem(mContext, R.string.zb_exp_title, R.drawable.ic_dash_qc_expense, "expenses")
        addItem(mContext, R.string.zb_exp_newMileage, R.drawable.ic_dash_qc_record_mileage, "mileage_expense")
        addItem(mContext, R.string.zb_common_po, R.drawable.ic_dash_qc_po, "purchase_order")
        addItem(mContext, R.string.customer_payments_made, R.drawable.ic_dash_qc_payment_made, "payments_made")
        addItem(mContext, R.string.zohoinvoice_android_project_projectDetails_proj_name_label, R.drawable.ic_dash_qc_projects, "projects")
        addItem(mContext, R.string.zohoinvoice_android_logTime_title_addLog, R.drawable.ic_dash_qc_log_time, "time_entries")
        
        return items
    }
}
