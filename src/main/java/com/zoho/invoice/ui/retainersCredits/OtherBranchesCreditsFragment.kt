/*
 * Lists the invoices or credits that belong to other branches, one inflated row per item passed in
 * the fragment arguments. onCreateView builds the screen binding; onViewCreated reads the type and
 * the device form from the arguments, fills the shared header on tablets, then inflates, fills and
 * inserts a row for each item. The type string picks the label set and the fallback text for the
 * number column. On phones each row carries its own amount and balance labels instead of the
 * header. A failure while inserting a row is reported through the parent fragment, not thrown.
 */
package com.zoho.invoice.ui.retainersCredits

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import databinding.ApplyCreditsOtherBranchesBinding
import app.databinding.AssociateCreditsOtherBranchesBinding

import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.creditRetainers.Invoices
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

import insets.WindowInsetsHelper

class OtherBranchesCreditsFragment : BaseFragment() {
    /**
     * Holds the views only between onCreateView and onDestroyView; every use goes through
     * binding?., so calls made after the view is destroyed do nothing.
     */
    private var binding: AssociateCreditsOtherBranchesBinding? = null
    /**
     * Read from the arguments in onViewCreated; true moves the column titles from each row to the
     * shared header.
     */
    private var isTablet: Boolean = false
    /**
     * Mode key from the arguments, such as isFromInvoice or isUseCredits; it selects the header
     * labels, the row labels and how the number column is filled.
     */
    private var type: String? = null

    /**
     * Writes the four column titles of the shared header; only the tablet path calls it, and
     * nothing happens once the binding is gone.
     */
    private fun setHeaderLabels(amount: String, balance: String, number: String, date: String) {
        binding?.amountLabel?.text = amount
        binding?.balanceLabel?.text = balance
        binding?.moduleName?.text = number
        binding?.moduleDate?.text = date
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the returned root is attached by
        // the fragment framework.
        val root = inflater.inflate(R.layout.associate_credits_other_branches, container, false)
        val amountLabel = ViewBindings.findChildViewById<RobotoMediumTextView>(root, R.id.amount_label)
        val associateLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.associate_linearlayout)
        val balanceLabel = ViewBindings.findChildViewById<RobotoMediumTextView>(root, R.id.balance_label)
        val branchLabel = ViewBindings.findChildViewById<RobotoMediumTextView>(root, R.id.branchLabel)
        val lineitemRoot = ViewBindings.findChildViewById<LinearLayout>(root, R.id.lineitem_root)
        // lineitem_root is the one view this layout must contain, since every row is added to it;
        // the header views may be absent and stay null in the binding.
        if (lineitemRoot == null) {
            val missingId = root.resources.getResourceName(R.id.lineitem_root)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val moduleDate = ViewBindings.findChildViewById<RobotoMediumTextView>(root, R.id.moduleDate)
        val moduleName = ViewBindings.findChildViewById<RobotoMediumTextView>(root, R.id.moduleName)
        val projOrEstimate = ViewBindings.findChildViewById<RobotoMediumTextView>(root, R.id.proj_or_estimate)
        // The layout root has to be a ScrollView; any other root type fails this cast with
        // ClassCastException.
        val scrollView = root as ScrollView
        binding = AssociateCreditsOtherBranchesBinding(scrollView, amountLabel, balanceLabel, lineitemRoot, moduleDate, moduleName, projOrEstimate)
        return scrollView
    }

    override fun onDestroyView() {
        // Dropping the binding before the superclass call lets the old view tree go and turns
        // later binding?. calls into no-ops.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rootView?.let { WindowInsetsHelper.applyInsets(it, false) }
        // A missing key gives an empty string and missing arguments give null; both fall through
        // to the default invoice labels below.
        type = arguments?.getString("type", "")
        // Comparing with true turns a missing argument into false, so the phone form is the
        // default.
        isTablet = arguments?.getBoolean("isTablet") == true
        // Starts the container empty so the rows can be inserted at positions 0 to n-1 in list
        // order.
        binding?.lineitemRoot?.removeAllViews()
        // On tablets the column titles appear once in the header; phones skip this and label each
        // row instead.
        if (isTablet) {
            when (type) {
                "isFromInvoice" -> {
                    // Only invoice mode shows the extra project-or-estimate header column, titled
                    // with the projects label taken from preferences.
                    binding?.projOrEstimate?.visibility = View.VISIBLE
                    binding?.projOrEstimate?.text = getString(R.string.zb_projects_or_estimate, PreferenceUtil.getProjectsLabel(mActivity))
                    val string = getString(R.string.zohoinvoice_customer_payments_retainer_invoiceamount)
                    val string2 = getString(R.string.zohoinvoice_retainer_balance)
                    val string3 = getString(R.string.zb_common_retainer_invoice)
                    val string4 = getString(R.string.zohoinvoice_android_expense_date)
                    setHeaderLabels(string, string2, string3, string4)
                }
                "is_from_vendor_credits", "isFromVendorAdvance" -> {
                    val string5 = getString(R.string.customer_payments_bill_amount)
                    val string6 = getString(R.string.vendor_credits_bill_balance)
                    val string7 = getString(R.string.zb_bill_number_symbol)
                    val string8 = getString(R.string.bill_date_label)
                    setHeaderLabels(string5, string6, string7, string8)
                }
                "is_apply_credits_for_bills" -> {
                    val string9 = getString(R.string.zohoinvoice_android_expense_amount)
                    val string10 = getString(R.string.apply_credits_available_balance)
                    val string11 = getString(R.string.apply_credits_type)
                    val string12 = getString(R.string.zohoinvoice_android_expense_date)
                    setHeaderLabels(string9, string10, string11, string12)
                }
                "isUseCredits" -> {
                    val string13 = getString(R.string.credit_amount)
                    val string14 = getString(R.string.credits_available)
                    val string15 = getString(R.string.zb_creditnotes_CNNo)
                    val string16 = getString(R.string.zb_settings_CreditNotes_CreditNoteDate)
                    setHeaderLabels(string13, string14, string15, string16)
                }
                "isFromRetainers" -> {
                    val string17 = getString(R.string.customer_payments_invoices_invoiceamount)
                    val string18 = getString(R.string.invoice_balance)
                    val string19 = getString(R.string.invoice_number)
                    val string20 = getString(R.string.zb_invoice_date)
                    setHeaderLabels(string17, string18, string19, string20)
                }
                else -> {
                    val string21 = getString(R.string.customer_payments_invoices_invoiceamount)
                    val string22 = getString(R.string.invoice_balance)
                    val string23 = getString(R.string.invoice_number)
                    val string24 = getString(R.string.zb_invoice_date)
                    setHeaderLabels(string21, string22, string23, string24)
                }
            }
        }
        // The list arrives serialized under otherBranchInvoice; when the key or the arguments are
        // missing the cast yields null and no rows are built.
        val arrayList = arguments?.getSerializable("otherBranchInvoice") as ArrayList<Invoices>?
        if (arrayList != null) {
            // The index is both the insert position and, plus one, the row view id.
            for ((index, item) in arrayList.withIndex()) {
                // Each row is inflated with no parent, so the container supplies default layout
                // parameters when the row is added below.
                val linearView = layoutInflater.inflate(R.layout.apply_credits_other_branches, null, false)
                // missingId is set before each required lookup, so a null result drops out of the
                // nested ifs to the throw at the end carrying the id of the first absent view; the
                // label and layout views are optional and may stay null.
                var missingId = R.id.amount
                val amount = ViewBindings.findChildViewById<RobotoRegularTextView>(linearView, R.id.amount)
                if (amount != null) {
                    val amountAndLabel = ViewBindings.findChildViewById<ConstraintLayout>(linearView, R.id.amount_and_label)
                    val amountLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(linearView, R.id.amount_label)
                    missingId = R.id.balance
                    val balance = ViewBindings.findChildViewById<RobotoRegularTextView>(linearView, R.id.balance)
                    if (balance != null) {
                        val balanceAndLabel = ViewBindings.findChildViewById<ConstraintLayout>(linearView, R.id.balance_and_label)
                        val balanceLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(linearView, R.id.balance_label)
                        missingId = R.id.branch
                        val branch = ViewBindings.findChildViewById<RobotoRegularTextView>(linearView, R.id.branch)
                        if (branch != null) {
                            val branchAndLabel = ViewBindings.findChildViewById<ConstraintLayout>(linearView, R.id.branch_and_label)
                            val locationLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(linearView, R.id.branchLabel)
                            missingId = R.id.date
                            val date = ViewBindings.findChildViewById<RobotoRegularTextView>(linearView, R.id.date)
                            if (date != null) {
                                val dateAndNumber = ViewBindings.findChildViewById<ConstraintLayout>(linearView, R.id.date_and_number)
                                val lineItem = ViewBindings.findChildViewById<LinearLayout>(linearView, R.id.lineItem)
                                val projectOrEstLayout = ViewBindings.findChildViewById<ConstraintLayout>(linearView, R.id.linearLayoutProjectOrEstimate)
                                missingId = R.id.number
                                val number = ViewBindings.findChildViewById<RobotoRegularTextView>(linearView, R.id.number)
                                if (number != null) {
                                    val associatedProjOrEstTxt = ViewBindings.findChildViewById<RobotoRegularTextView>(linearView, R.id.proj_or_estimate)
                                    missingId = R.id.projects_or_estimate_value
                                    val projectOrEstimateValue = ViewBindings.findChildViewById<RobotoRegularTextView>(linearView, R.id.projects_or_estimate_value)
                                    if (projectOrEstimateValue != null) {
                                        // The row root has to be a ConstraintLayout; it is the
                                        // view inserted into the list.
                                        val rowLayout = linearView as ConstraintLayout
                                        val lineItemBinding = ApplyCreditsOtherBranchesBinding(rowLayout, amount, amountLabel, balance, balanceLabel, branch, locationLabel, date, projectOrEstLayout, number, associatedProjOrEstTxt, projectOrEstimateValue)
                                        // Row labels are only shown on phones; tablets use the shared header
                                        val amountHeader = if (!isTablet) amountLabel else null
                                        val balanceHeader = if (!isTablet) balanceLabel else null
                                        // Default number text; some types below overwrite it with
                                        // a fallback label.
                                        number.text = item.number
                                        when (type) {
                                            "is_from_vendor_credits", "isFromVendorAdvance" -> {
                                                if (!isTablet) {
                                                    amountHeader?.setText(R.string.customer_payments_bill_amount)
                                                    balanceHeader?.setText(R.string.vendor_credits_bill_balance)
                                                }
                                            }
                                            "is_apply_credits_for_bills" -> {
                                                if (!isTablet) {
                                                    amountHeader?.setText(R.string.zohoinvoice_android_expense_amount)
                                                    balanceHeader?.setText(R.string.apply_credits_available_balance)
                                                }
                                                // An item with no number is labelled as a vendor
                                                // advance.
                                                if (TextUtils.isEmpty(item.number)) {
                                                    number.text = getString(R.string.vendor_advance)
                                                } else {
                                                    number.text = item.number
                                                }
                                            }
                                            "isUseCredits" -> {
                                                if (!isTablet) {
                                                    amountHeader?.setText(R.string.credit_amount)
                                                    balanceHeader?.setText(R.string.credits_available)
                                                }
                                                // Entity 90 keeps its number, entity 45 shows the
                                                // excess payment label when it has no number, and
                                                // any other entity keeps the number set above.
                                                if (item.entity == "90") {
                                                    number.text = item.number
                                                } else if (item.entity == "45") {
                                                    if (TextUtils.isEmpty(item.number)) {
                                                        number.text = getString(R.string.excess_payment)
                                                    } else {
                                                        number.text = item.number
                                                    }
                                                }
                                            }
                                            "isFromInvoice" -> {
                                                // The value view is made visible on both device
                                                // forms, while its labelled container is switched on
                                                // only for phones.
                                                projectOrEstimateValue.visibility = View.VISIBLE
                                                if (!isTablet) {
                                                    amountHeader?.setText(R.string.zohoinvoice_customer_payments_retainer_invoiceamount)
                                                    balanceHeader?.setText(R.string.zohoinvoice_retainer_balance)
                                                    projectOrEstLayout?.visibility = View.VISIBLE
                                                    associatedProjOrEstTxt?.text = getString(R.string.zb_projects_or_estimate, PreferenceUtil.getProjectsLabel(mActivity))
                                                }
                                                // With no project or estimate name the value becomes
                                                // -- and the container is hidden, on tablets as
                                                // well.
                                                if (TextUtils.isEmpty(item.project_or_estimate_name)) {
                                                    projectOrEstimateValue.text = "--"
                                                    projectOrEstLayout?.visibility = View.GONE
                                                } else {
                                                    projectOrEstimateValue.text = item.project_or_estimate_name
                                                }
                                            }
                                            "isFromRetainers" -> {
                                                if (!isTablet) {
                                                    amountHeader?.text = getString(R.string.customer_payments_invoices_invoiceamount)
                                                    balanceHeader?.text = getString(R.string.invoice_balance)
                                                }
                                            }
                                            "isFromCN" -> {
                                                if (!isTablet) {
                                                    amountHeader?.setText(R.string.customer_payments_invoices_invoiceamount)
                                                    balanceHeader?.setText(R.string.invoice_balance)
                                                }
                                            }
                                            else -> {
                                                if (!isTablet) {
                                                    amountHeader?.setText(R.string.customer_payments_invoices_invoiceamount)
                                                    balanceHeader?.setText(R.string.invoice_balance)
                                                }
                                                number.text = item.number
                                            }
                                        }
                                        // Date, amount and balance come already formatted on the
                                        // item and are shown unchanged.
                                        date.text = item.date_formatted
                                        amount.text = item.total_formatted
                                        balance.text = item.balance_formatted
                                        // The branch label view is optional in the row layout.
                                        if (locationLabel != null) {
                                            val context = mActivity
                                            // The location check runs once and its result is
                                            // cached on LocationKeyHelper, so later rows and later
                                            // screens reuse it.
                                            if (LocationKeyHelper.locationEnabled == null) {
                                                LocationKeyHelper.locationEnabled = com.stripe.android.LocationCheck.isLocationEnabled(InvoiceUtil.instance)
                                            }
                                            // A true flag titles the column as location; false or
                                            // a still-null flag titles it as bank branch.
                                            val label = if (LocationKeyHelper.locationEnabled ?: false) {
                                                context.getString(R.string.zohoinvoice_location)
                                            } else {
                                                context.getString(R.string.zohoinvoice_bank_branch)
                                            }
                                            locationLabel.text = label
                                        }
                                        branch.text = item.location_name
                                        // Row ids start at 1 so a row already added with the same id gets replaced
                                        val rowId = index + 1
                                        rowLayout.id = rowId
                                        // Removing any child that already has this id keeps one
                                        // row per position: the third item, with id 3, replaces an
                                        // earlier row with id 3 and goes in at index 2.
                                        try {
                                            binding?.let {
                                                val lineItemRoot = it.lineitemRoot
                                                lineItemRoot.removeView(lineItemRoot.findViewById(rowId))
                                            }
                                            binding?.lineitemRoot?.addView(rowLayout, index)
                                        } catch (e: Exception) {
                                            // Assumes the parent fragment is an
                                            // AssociateCreditsFragment; any other parent throws
                                            // ClassCastException inside this handler.
                                            val associateCreditsFragment = parentFragment as AssociateCreditsFragment
                                            // The caught exception is not passed on; the user sees
                                            // only this fixed message.
                                            val string25 = getString(R.string.item_add_exception_message)
                                            associateCreditsFragment.showErrorMessage(string25)
                                        }
                                        // A fully built row skips the missing-view throw below and
                                        // moves on to the next item.
                                        continue
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required row view is absent; a row without R.id.balance, for
                // example, reports that name, and the exception ends the whole loop.
                val missingName = linearView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + missingName)
            }
        }
    }
}
