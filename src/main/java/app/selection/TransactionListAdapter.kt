/*
 * Shows the rows of a database cursor in a RecyclerView, picking a layout and binding by listType:
 * bill rows, expense rows, or address rows. Checkbox state for bills and expenses comes from
 * checkedIds, while the chosen address is the first entry of selectedIds. Each row's click goes to
 * a listener class that receives this adapter and either the holder and a row id, or an Address
 * read from the row. The last row is replaced by a loading footer while the presenter's data
 * accessor reports more pages, so presenter must be assigned after construction for the footer to
 * appear.
 */
package app.selection

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

@StabilityInferred(parameters = 0)
class TransactionListAdapter(
    mContext: BaseActivity,
    cursor: Cursor?,
    listType: String?,
    checkedIds: ArrayList<String>?,
    selectedIds: ArrayList<String>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = mContext
    val cursor: Cursor? = cursor
    val listType: String? = listType
    val selectedIds: ArrayList<String>? = selectedIds
    /**
     * A var so that the init block can replace a null list.
     */
    var checkedIds: ArrayList<String>? = checkedIds
    /**
     * Until this is set from outside, getItemViewType never returns the footer type.
     */
    var presenter: BaseListFragment? = null

    init {
        if (this.checkedIds == null) {
            // For the three checkbox list types, a null checkedIds becomes an empty list so every
            // row starts unchecked; address types keep null.
            if (this.listType == "contact_unbilled_expenses" || this.listType == "contact_unbilled_bills" || this.listType == "pms_applied_bills") {
                this.checkedIds = ArrayList()
            }
        }
    }

    override fun getItemCount(): Int {
        // A null cursor gives zero rows.
        return cursor?.count ?: 0
    }

    // View type 2 is the loading footer shown on the last row while more pages are available.
    override fun getItemViewType(i: Int): Int {
        // With 20 rows, only position 19 can be type 2, and only if hasMorePage returns true; a
        // null presenter or a null result fails the != true test, so every row is type 1.
        return if (i != itemCount - 1 || presenter?.dbAccessor?.hasMorePage(presenter?.mEntityType) != true) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The footer layout ignores listType, and an unknown listType falls back to the expense
        // row layout.
        val view = if (i == 2) {
            LayoutInflater.from(parent.context).inflate(R.layout.list_footer_progressbar, parent, false)
        } else {
            when (listType) {
                "contact_unbilled_bills" -> LayoutInflater.from(parent.context).inflate(R.layout.unbilled_bills_line_item, parent, false)
                "pms_applied_bills" -> LayoutInflater.from(parent.context).inflate(R.layout.unbilled_bills_line_item, parent, false)
                "contact_unbilled_expenses" -> LayoutInflater.from(parent.context).inflate(R.layout.unbilled_expense_line_item, parent, false)
                "delivery_address" -> LayoutInflater.from(parent.context).inflate(R.layout.transaction_address_line_item, parent, false)
                "dispatcher_address" -> LayoutInflater.from(parent.context).inflate(R.layout.transaction_address_line_item, parent, false)
                "contact_address" -> LayoutInflater.from(parent.context).inflate(R.layout.transaction_address_line_item, parent, false)
                else -> LayoutInflater.from(parent.context).inflate(R.layout.unbilled_expense_line_item, parent, false)
            }
        }

        // Only the holder fields looked up below are assigned; the binding code reaches every
        // field through safe calls, so unassigned ones are skipped.
        val viewHolder = ItemViewHolder(view)
        if (i == 2) {
            // The footer holder only needs its spinner and returns before any listType lookup.
            viewHolder.rowView = view.findViewById(R.id.footer_loading_spinner)
            return viewHolder
        }

        // Field names do not match content: for bills, dateText holds the vendor name view and
        // statusText the amount view. An unknown listType assigns nothing, and binding has no
        // branch for it either.
        when (listType) {
            "contact_unbilled_bills", "pms_applied_bills" -> {
                viewHolder.dateText = view.findViewById(R.id.vendor_name)
                viewHolder.statusText = view.findViewById(R.id.bill_amount)
                viewHolder.quantityText = view.findViewById(R.id.bill_date)
                viewHolder.rateText = view.findViewById(R.id.bill_reference_number)
                viewHolder.taxText = view.findViewById(R.id.bill_total)
                viewHolder.detailsLayout = view.findViewById(R.id.root_view)
                viewHolder.selectionCheckBox = view.findViewById(R.id.check_box)
            }
            "contact_unbilled_expenses" -> {
                viewHolder.titleText = view.findViewById(R.id.account_name)
                viewHolder.subtitleText = view.findViewById(R.id.amount)
                viewHolder.amountText = view.findViewById(R.id.expense_date)
                viewHolder.detailsLayout = view.findViewById(R.id.root_view)
                viewHolder.selectionCheckBox = view.findViewById(R.id.check_box)
            }
            "contact_address", "dispatcher_address", "delivery_address" -> {
                viewHolder.totalText = view.findViewById(R.id.attention)
                viewHolder.balanceText = view.findViewById(R.id.address)
                viewHolder.detailsLayout = view.findViewById(R.id.root_view)
                viewHolder.primaryRadio = view.findViewById(R.id.address_button)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val itemHolder = holder as ItemViewHolder
        // The type is recomputed from the position, so the footer row only shows its spinner and
        // never reads the cursor.
        if (getItemViewType(i) == 2) {
            itemHolder.rowView?.visibility = View.VISIBLE
            return
        }

        // The cursor is moved to the adapter position before any column is read; a null cursor or
        // null listType leaves the row unbound.
        val c = cursor?.apply { moveToPosition(i) } ?: return
        val currentListType = listType ?: return
        val currentCheckedIds = checkedIds

        when (currentListType) {
            "contact_unbilled_bills" -> {
                // This branch uses getColumnIndex, which returns -1 for a missing column, whereas
                // pms_applied_bills uses getColumnIndexOrThrow, which throws
                // IllegalArgumentException naming the column.
                itemHolder.dateText?.text = c.getString(c.getColumnIndex("vendor_name"))
                itemHolder.statusText?.text = c.getString(c.getColumnIndex("billable_amount_formatted"))
                itemHolder.quantityText?.text = c.getString(c.getColumnIndex("date_formatted"))
                itemHolder.rateText?.text = c.getString(c.getColumnIndex("bill_number"))
                itemHolder.taxText?.text = c.getString(c.getColumnIndex("total_formatted"))
                val billId = c.getString(c.getColumnIndex("bill_id"))
                // The box is checked only when bill_id is in checkedIds; a null list reads as
                // unchecked.
                itemHolder.selectionCheckBox?.isChecked = currentCheckedIds?.contains(billId) == true
                // The whole row, not just the checkbox, receives the click.
                itemHolder.detailsLayout?.setOnClickListener(ToggleSelectClickListener(itemHolder, this, billId))
            }
            "pms_applied_bills" -> {
                itemHolder.dateText?.text = c.getString(c.getColumnIndexOrThrow("vendor_name"))
                itemHolder.statusText?.text = c.getString(c.getColumnIndexOrThrow("billable_amount_formatted"))
                itemHolder.quantityText?.text = c.getString(c.getColumnIndexOrThrow("date_formatted"))
                itemHolder.rateText?.text = c.getString(c.getColumnIndexOrThrow("bill_number"))
                itemHolder.taxText?.text = c.getString(c.getColumnIndexOrThrow("total_formatted"))
                val billId = c.getString(c.getColumnIndexOrThrow("bill_id"))
                itemHolder.selectionCheckBox?.isChecked = currentCheckedIds?.contains(billId) == true
                // This shares the unbilled bill layout and fields but attaches
                // SingleSelectClickListener instead of ToggleSelectClickListener.
                itemHolder.detailsLayout?.setOnClickListener(SingleSelectClickListener(itemHolder, this, billId))
            }
            "contact_unbilled_expenses" -> {
                itemHolder.titleText?.text = c.getString(c.getColumnIndex("account_name"))
                itemHolder.subtitleText?.text = c.getString(c.getColumnIndex("total_formatted"))
                itemHolder.amountText?.text = c.getString(c.getColumnIndex("date_formatted"))
                val expenseId = c.getString(c.getColumnIndex("expense_id"))
                itemHolder.selectionCheckBox?.isChecked = currentCheckedIds?.contains(expenseId) == true
                // Expense rows key their checked state and click on expense_id.
                itemHolder.detailsLayout?.setOnClickListener(MultiSelectClickListener(itemHolder, this, expenseId))
            }
            "contact_address", "dispatcher_address", "delivery_address" -> {
                val attention = c.getString(c.getColumnIndex("attention"))
                // Holders are recycled, so both branches set visibility and padding. Otherwise a
                // row without attention could keep the previous row's attention text and 5dp top
                // gap.
                if (!attention.isNullOrBlank()) {
                    itemHolder.totalText?.text = attention
                    itemHolder.totalText?.visibility = View.VISIBLE
                    itemHolder.balanceText?.setPadding(0, CompanyUtil.dpToPx(5f), 0, 0)
                } else {
                    itemHolder.totalText?.visibility = View.GONE
                    itemHolder.balanceText?.setPadding(0, 0, 0, 0)
                }

                val addressBuilder = StringBuilder()
                val address = c.getString(c.getColumnIndex("address"))
                val street2 = c.getString(c.getColumnIndex("street2"))
                val city = c.getString(c.getColumnIndex("city"))
                val state = c.getString(c.getColumnIndex("state"))
                val country = c.getString(c.getColumnIndex("country"))
                val zip = c.getString(c.getColumnIndex("zip"))
                val fax = c.getString(c.getColumnIndex("fax"))
                val phone = c.getString(c.getColumnIndex("phone"))
                // Each non-empty part gets its own line, and a pair is joined by ", " only when
                // both values exist. For example, city "C" and state "S" give "C, S\n", while
                // state "S" alone gives "S\n".
                if (StringUtils.hasValue(address)) addressBuilder.append("$address\n")
                if (StringUtils.hasValue(street2)) addressBuilder.append("$street2\n")
                if (StringUtils.hasValue(city) || StringUtils.hasValue(state)) {
                    if (StringUtils.hasValue(city)) addressBuilder.append(city)
                    if (StringUtils.hasValue(city) && StringUtils.hasValue(state)) addressBuilder.append(", ")
                    if (StringUtils.hasValue(state)) addressBuilder.append(state)
                    addressBuilder.append("\n")
                }
                if (StringUtils.hasValue(country) || StringUtils.hasValue(zip)) {
                    if (StringUtils.hasValue(country)) addressBuilder.append(country)
                    if (StringUtils.hasValue(country) && StringUtils.hasValue(zip)) addressBuilder.append(", ")
                    if (StringUtils.hasValue(zip)) addressBuilder.append(zip)
                    addressBuilder.append("\n")
                }
                if (StringUtils.hasValue(phone) || StringUtils.hasValue(fax)) {
                    if (StringUtils.hasValue(phone)) addressBuilder.append(phone)
                    if (StringUtils.hasValue(phone) && StringUtils.hasValue(fax)) addressBuilder.append(", ")
                    // The fax number is prefixed with the localized fax label and a colon, after
                    // the phone if one exists.
                    if (StringUtils.hasValue(fax)) addressBuilder.append("${context.getString(R.string.zohoinvoice_android_createorg_fax)}: $fax")
                    addressBuilder.append("\n")
                }
                // Only the single trailing newline is dropped, so the last line adds no blank
                // space.
                val formattedAddress = addressBuilder.toString().removeSuffix("\n")
                // When every part is empty, the address view is hidden instead of showing blank
                // text.
                if (formattedAddress.isBlank()) {
                    itemHolder.balanceText?.visibility = View.GONE
                } else {
                    itemHolder.balanceText?.text = formattedAddress
                    itemHolder.balanceText?.visibility = View.VISIBLE
                }
                val addressId = c.getString(c.getColumnIndex("address_id"))
                val currentSelectedIds = selectedIds
                // Only the first selected id counts; getOrNull yields null for an empty list
                // instead of throwing.
                itemHolder.primaryRadio?.isChecked = addressId == currentSelectedIds?.getOrNull(0)
                // The Address is built while the cursor is on this row, and the listener receives
                // that object instead of a cursor position that later binds will move.
                val addressObj = Address(c, currentListType)
                itemHolder.detailsLayout?.setOnClickListener(AddressClickListener(this, addressObj))
            }
        }
    }
}
