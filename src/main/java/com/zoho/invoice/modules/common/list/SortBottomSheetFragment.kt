/*
 * Shows a bottom sheet of sort options for a list screen and tracks which column and direction the
 * user has picked. newInstance packs the entity, column, order and optional association extras
 * into the arguments, and onViewCreated reads them back. It then builds the option list, either
 * from a fixed table keyed by transaction type or from the stored entity_sort list, and renders
 * it. populateSortFields rebuilds every row from sortColumn and sortOrder, and each row tap
 * changes those two fields and renders again. They are the state the sheet shares with the action
 * button listener, which is given this fragment.
 */
package com.zoho.invoice.modules.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.databinding.PlanActionBinding
import app.databinding.SortItemBinding

import com.finance.attachments.ui.SubmissionResultConsumer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.list.SortDetails
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

import database.DatabaseAccessor

class SortBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Null until onCreateView runs; every use goes through a safe call, so rendering before the
     * view exists changes no views.
     */
    var binding: PlanActionBinding? = null
    /**
     * Each entry's key is the label shown on a row and its value is the column id that is compared
     * against sortColumn.
     */
    var sortDetails: ArrayList<SortDetails>? = null
    /**
     * onViewCreated replaces this default, falling back to "customers" when the argument is
     * missing.
     */
    var entity: String? = "invoices"
    /**
     * Only the exact string "ascending" counts as ascending; any other value is shown and toggled
     * as descending.
     */
    var sortOrder: String = "descending"
    /**
     * Starts from the sort_column argument and is replaced by the value of whichever row is
     * tapped.
     */
    var sortColumn: String = "created_time"

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Set only when a row's value matches sortColumn and never cleared, so if no row matches it
     * keeps its previous label, or "" on the first render.
     */
    var selectedSortLabel: String = ""

    /** The sort options the rows show; a row's view id is its index here. */
    val sortList: ArrayList<SortDetails>?
        get() = sortDetails
    /**
     * Set from the arguments; only when this is true is the fixed per-type table used instead of
     * the stored list.
     */
    var isFromModuleAssociatedTransaction = false
    var selectedTransactionType: String? = ""
    var parentModule: String? = ""

    companion object {
        @JvmStatic
        fun newInstance(entity: String, mSelectedSortValue: String, mSortOrder: String, isFromModuleAssociatedTransaction: Boolean, selectedTransactionType: String, parentModule: String): SortBottomSheetFragment {
            val sortBottomSheetFragment = SortBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString("entity", entity)
            bundle.putString("sort_column", mSelectedSortValue)
            bundle.putString("sort_order", mSortOrder)
            if (isFromModuleAssociatedTransaction) {
                bundle.putBoolean("is_from_module_associated_transaction", isFromModuleAssociatedTransaction)
                bundle.putString("selected_transaction_type", selectedTransactionType)
                bundle.putString("parent_module", parentModule)
            }
            sortBottomSheetFragment.arguments = bundle
            return sortBottomSheetFragment
        }

        @JvmStatic
        fun newInstance(entity: String, sortColumn: String, sortOrder: String): SortBottomSheetFragment {
            // Delegates with the flag false, so no association extras are stored.
            return newInstance(entity, sortColumn, sortOrder, false, "", "")
        }
    }

    /** Shows the sheet again with the current column and order. */
    fun applySort() {
        populateSortFields()
    }

    @Suppress("DEPRECATION")
    private fun populateSortFields() {
        // Clears old rows first so repeated renders don't stack rows, and so inserting at each
        // index starts from an empty container.
        binding?.actionLayout?.removeAllViews()
        sortDetails?.forEachIndexed { index, sortDetails ->
            val view = mActivity.layoutInflater.inflate(R.layout.list_sort_item, binding?.rootLayout, false)
            val sortItemBinding = SortItemBinding.bind(view)
            sortItemBinding.sortName.text = sortDetails.key

            // The view id is the option's position, so the third option gets id 2 and maps back to
            // sortList[2].
            sortItemBinding.sortLayout.id = index
            // Matches on the column value, not the label; for example, sortColumn "total" in the
            // invoices list outside items highlights the third row, Amount.
            if (sortColumn == sortDetails.value) {
                selectedSortLabel = sortDetails.key ?: ""
                sortItemBinding.sortLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corner_theme_stroke_10)
                sortItemBinding.sortOrder.visibility = View.VISIBLE
                sortItemBinding.selectedIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_ring_selected))

                // Picks which arrow and order text the selected row shows; every value other than
                // "ascending" falls to the descending branch.
                if (sortOrder == "ascending") {
                    sortItemBinding.ascArrow.visibility = View.VISIBLE
                    sortItemBinding.desArrow.visibility = View.GONE
                    sortItemBinding.sortOrder.text = mActivity.getString(R.string.zb_ascending)
                } else {
                    sortItemBinding.ascArrow.visibility = View.GONE
                    sortItemBinding.desArrow.visibility = View.VISIBLE
                    sortItemBinding.sortOrder.text = mActivity.getString(R.string.zb_descending)
                }
            } else {
                // Unselected rows get the plain background and hide both arrows and the order
                // text.
                sortItemBinding.sortLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.zb_common_spinner_body_bg))
                sortItemBinding.ascArrow.visibility = View.GONE
                sortItemBinding.desArrow.visibility = View.GONE
                sortItemBinding.sortOrder.visibility = View.GONE
            }

            sortItemBinding.sortLayout.setOnClickListener {
                // A row whose value is null ignores taps.
                sortDetails.value?.let { selectedValue ->
                    // Tapping the selected column flips the order; another column starts descending
                    if (sortColumn == selectedValue) {
                        sortOrder = if (sortOrder == "ascending") "descending" else "ascending"
                    } else {
                        sortColumn = selectedValue
                        sortOrder = "descending"
                    }
                    // Re-renders the whole list, because the old selection must lose its highlight
                    // and the new one gain it.
                    populateSortFields()
                }
            }
            // If adding a row throws, the exception is recorded as a non-fatal only when the app
            // delegate exists and reporting is enabled, a toast is shown, and the loop moves on to
            // the next option.
            try {
                binding?.actionLayout?.addView(sortItemBinding.root, index)
            } catch (e:Exception) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    SubmissionResultConsumer.recordNonFatal(AppticsNonFatals.INSTANCE, e, "throwable", e, null)
                }
                Toast.makeText(mActivity, R.string.item_add_exception_message, Toast.LENGTH_SHORT).show()
            }
        }

        // The subtitle shows the selected label and the title shows the order in parentheses, both
        // refreshed on every render.
        binding?.subtitleText?.text = selectedSortLabel
        binding?.titleText?.text = "(${if (sortOrder=="ascending") mActivity.getString(R.string.zb_ascending) else  mActivity.getString(R.string.zb_descending) })"

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept in a field so later callbacks and re-renders can reach the views.
        binding = PlanActionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to "customers" for the entity and column and to "descending"
        // for the order.
        entity = arguments?.getString("entity") ?: "customers"
        sortOrder = arguments?.getString("sort_order") ?: "descending"
        sortColumn = arguments?.getString("sort_column") ?: "customers"
        // getBoolean yields false when the key is absent, which is the case newInstance produces
        // when the flag is false.
        isFromModuleAssociatedTransaction = arguments?.getBoolean("is_from_module_associated_transaction") ?: false
        selectedTransactionType = arguments?.getString("selected_transaction_type") ?: ""
        parentModule = arguments?.getString("parent_module") ?: ""

        // Used only in the non-association branch below.
        val databaseAccessor = DatabaseAccessor(mActivity.applicationContext)

        // An unknown transaction type gives an empty list, so no rows render and the subtitle
        // stays blank.
        sortDetails = if (isFromModuleAssociatedTransaction) {
            when (selectedTransactionType) {
                "expenses" ->  arrayListOf(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_expense_date); value = "date" },
                    SortDetails().apply { key = mActivity?.getString(R.string.zb_expense_category_label); value = "account_name" },
                    SortDetails().apply {
                        key = mActivity?.getString(R.string.zb_common_Invoice)
                        value = "reference_number"
                    },
                    SortDetails().apply { key = mActivity?.getString(R.string.amount); value = "total" })
                "payments_received" ->  arrayListOf(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_expense_date); value = "date" },
                    SortDetails().apply {
                        key = mActivity?.getString(R.string.zohoinvoice_android_payments_mode)
                        value = "payment_mode"
                    },
                    SortDetails().apply { key = mActivity?.getString(R.string.customer_payments_amountreceived); value = "amount" },
                    SortDetails().apply { key = mActivity?.getString(R.string.zb_unused_amount); value = "unused_amount" })
                "projects" ->  arrayListOf(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_project_projName_label); value = "project_name" },
                    SortDetails().apply { key = mActivity?.getString(R.string.zf_rate); value = "rate" })
                "delivery_challan" -> {
                    ArrayList<SortDetails>().apply {
                        add(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_expense_date);value = "date" })
                        add(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_dc_number);value = "deliverychallan_number" })
                        // Opened from items, delivery challans show only date and number, giving
                        // two rows instead of three.
                        if(parentModule != "items"){
                            add(SortDetails().apply { key = mActivity?.getString(R.string.amount);value = "total" })
                        }
                    }
                }
                "sales_receipt" ->  arrayListOf(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_expense_date); value = "date" },
                    SortDetails().apply { key = mActivity?.getString(R.string.zb_sales_receipt_no); value = "receipt_number" })
                "credit_notes" -> {
                    ArrayList<SortDetails>().apply {
                        add(SortDetails().apply { key = mActivity?.getString(R.string.zb_creditnotes_CreditNotesDate); value = "date" })
                        add(SortDetails().apply { key = mActivity?.getString(R.string.zb_creditnotes_CNNo); value = "creditnote_number" })
                        // Opened from items, credit notes drop balance and amount and keep only
                        // date and number.
                        if(parentModule != "items"){
                            add(SortDetails().apply { key = mActivity?.getString(R.string.balance); value = "balance" })
                            add(SortDetails().apply { key = mActivity?.getString(R.string.amount); value = "total" })
                        }
                    }
                }
                "estimates" -> {
                    ArrayList<SortDetails>().apply {
                        add(SortDetails().apply {
                            key = mActivity?.getString(R.string.zohoinvoice_android_expense_date); value = "date" })
                        // The number label is formatted with the estimate label from preferences,
                        // not with a fixed word.
                        add(SortDetails().apply { key = mActivity?.getString(R.string.zb_entity_number_text, PreferenceUtil.getEstimateLabel(mActivity));value = "estimate_number" })
                        if(parentModule != "items"){
                            add(SortDetails().apply { key = mActivity?.getString(R.string.amount);value = "total" })
                        }
                    }
                }
                "bills" -> {
                    ArrayList<SortDetails>().apply {
                        add(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_expense_date); value = "date" })
                        add(SortDetails().apply { key = mActivity?.getString(R.string.zb_bill_number_symbol); value = "bill_number" })
                        // Bills from items show only date and bill number. From vendor they drop
                        // the vendor name and show four rows, and from any other parent all five
                        // rows appear.
                        if(parentModule != "items") {
                            if (parentModule != "vendor") {
                                add(SortDetails().apply { key = mActivity?.getString(R.string.zb_vendor_name); value = "vendor_name" })
                            }
                            add(SortDetails().apply { key = mActivity?.getString(R.string.amount); value = "total" })
                            add(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_total_balance); value = "balance" })
                        }
                    }
                }
                "manual_journals" -> arrayListOf(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_expense_date);value = "journal_date" },
                    SortDetails().apply { key = mActivity?.getString(R.string.zb_journal_title);value = "entry_number" },
                    SortDetails().apply { key = mActivity?.getString(R.string.zb_sort_reference_number);value = "reference_number" })
                "retainer_invoices" -> arrayListOf(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_expense_date);value = "date" },
                    SortDetails().apply { key = mActivity?.getString(R.string.retainer_invoice_number);value = "rendaro_number" },
                    SortDetails().apply { key = mActivity?.getString(R.string.amount);value = "total" },
                    SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_total_balance);value = "balance" })
                "recurring_invoices" -> {
                    ArrayList<SortDetails>().apply {
                        // Recurring invoices opened from items show only the next invoice date
                        // row.
                        if(parentModule != "items") {
                            add(SortDetails().apply { key = mActivity?.getString(R.string.zb_exp_profilename);value = "recurrence_name" })
                            add(SortDetails().apply { key = mActivity?.getString(R.string.zb_last_invoice_date);value = "last_sent_date" })
                        }
                        add(SortDetails().apply { key = mActivity?.getString(R.string.zb_next_invoice_date);value = "next_invoice_date" })
                    }
                }
                "invoices" -> {
                    ArrayList<SortDetails>().apply {
                        add(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_expense_date);value = "date" })
                        add(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_invoice_number);value = "invoice_number" })
                        if(parentModule != "items") {
                            add(SortDetails().apply { key = mActivity?.getString(R.string.amount);value = "total" })
                            add(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_total_balance);value = "balance" })
                        }
                    }
                }
                "payment_links" -> {
                    // The date row here sorts by created_time rather than by date.
                    arrayListOf(SortDetails().apply { key = mActivity?.getString(R.string.zohoinvoice_android_expense_date);value = "created_time" },
                        SortDetails().apply { key = mActivity?.getString(R.string.zb_sort_reference_number);value = "payment_link_number" })
                }
                else ->  ArrayList()
            }
        } else {
            // The cast yields null if the stored result is not an ArrayList; the safe
            // forEachIndexed call then renders no rows.
            databaseAccessor.getList("entity_sort", entity = entity) as? ArrayList<SortDetails>
        }

        // Tapping the logo image closes the sheet without touching the sort fields.
        binding?.logoImage?.setOnClickListener { dismiss() }
        // The listener is given this fragment, so it can reach the current sortColumn and
        // sortOrder.
        binding?.actionButton?.setOnClickListener(SortDialogClickListener(this))

        // The behavior belongs to the sheet container that holds this fragment's root, so it is
        // looked up from the parent view.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        // A peek height of 0 means the collapsed state shows nothing, and the callback below turns
        // reaching that state into a dismiss.
        behavior.peekHeight = 0
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet down to
                // collapsed closes it instead of leaving it collapsed.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // The first render comes only after the option list and click listeners are in place.
        populateSortFields()
    }
}
