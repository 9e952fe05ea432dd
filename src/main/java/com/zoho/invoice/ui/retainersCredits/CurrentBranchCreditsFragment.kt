/*
 * Builds the current-branch page of the apply-credits screen: one editable line per invoice, bill
 * or credit passed in the arguments. onViewCreated reads type, isTablet, decimalPoint and the
 * balance, picks the header wording and, on tablets, the column titles by type, then inflates one
 * line per entry and wires its amount field to a text watcher, a focus listener and, for bills, a
 * pay-in-full button. The parent must be AssociateCreditsFragment: its presenter decides whether
 * branch columns show and receives insertion errors, and its updateMenu gets 0 once lines are
 * built or -1 when there is nothing to apply. On tablets the per-line labels move into a shared
 * header whose bottom-field weights setSectionTexts sets.
 */
package com.zoho.invoice.ui.retainersCredits

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.creditRetainers.Invoices
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.databinding.ApplyCreditLineItemBinding
import app.databinding.AssociateCreditsBinding
import java.math.BigDecimal
import java.math.RoundingMode
import insets.WindowInsetsHelper

class CurrentBranchCreditsFragment : BaseFragment() {

    companion object {
        /**
         * Gives both bottom fields the same weight; a null view, or params that are not
         * LinearLayout params, is skipped.
         */
        fun setLayoutWeights(llAmountToCredit: LinearLayout?, llTotalBalance: LinearLayout?, totalBalanceWeight: Float) {
            (llAmountToCredit?.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.weight = totalBalanceWeight
                // Assigning the params back makes the view lay itself out again, so the new weight
                // takes effect.
                llAmountToCredit.layoutParams = it
            }

            (llTotalBalance?.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.weight = totalBalanceWeight
                llTotalBalance.layoutParams = it
            }
        }
    }

    /**
     * True only when branches are enabled and the presenter's list of other branches' invoices
     * exists and is empty; a null list gives false.
     */
    val hasNoOtherBranchesInvoices: Boolean
        get() {
            // Throws if this fragment is not hosted inside AssociateCreditsFragment, as do the
            // other casts of parentFragment here.
            val presenter = (parentFragment as AssociateCreditsFragment).presenter
            return PreferenceUtil.isBranchesEnabled(presenter.mSharedPreference) &&
                presenter.creditRetainers?.otherBranchesInvoices?.isEmpty() == true
        }

    var isTablet = false
    var binding: AssociateCreditsBinding? = null
    /**
     * Points at the line inflated last; each pass of the line loop replaces it.
     */
    var lineItemBinding: ApplyCreditLineItemBinding? = null
    var type: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AssociateCreditsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Both bindings are cleared so the destroyed view tree is not held by the fragment.
        binding = null
        lineItemBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.scrollView?.let {
            // The scroll view is padded for system bars and display cutouts, consuming only the
            // vertical insets.
            WindowInsetsHelper.applyWindowInsets(
                it,
                intArrayOf(
                    WindowInsetsCompat.Type.systemBars(),
                    WindowInsetsCompat.Type.displayCutout(),
                ),
                consumeLeft = false,
                consumeRight = false,
                consumeHorizontally = false,
                consumeVertically = true,
            )
        }

        // Selects the wording in both when blocks below; a missing or unknown type falls to their
        // else branches.
        type = arguments?.getString("type", "")
        isTablet = arguments?.getBoolean("isTablet") ?: false
        binding?.lineItemRoot?.removeAllViews()

        // A bundle without the key gives 0, so the balance and amounts are then shown with no
        // decimals.
        val decimalPoint = arguments?.getInt("decimalPoint")

        var balance = arguments?.getDouble("balance_unformatted", 0.0)
        // A missing key gives 0.0; without any arguments balance is null and the non-null
        // assertion throws.
        var bigDecimalBalance: BigDecimal? = BigDecimal.valueOf(balance!!)
        // Rounds half up to decimalPoint places: 12.345 with 2 gives 12.35, and 0.0 with 2 gives
        // 0.00.
        bigDecimalBalance = decimalPoint?.let { bigDecimalBalance?.setScale(it, RoundingMode.HALF_UP) }

        // Every branch sets the three header texts; tablets also get the five column titles, which
        // also sets the bottom weights.
        when (type) {
            "isFromVendorAdvance" -> {
                // The rounded balance is appended to the label, unlike the types below that pass
                // it as a string argument.
                val balBigDecimal = getString(R.string.balance) + " : " + bigDecimalBalance
                val balText = getString(R.string.remaining_credits)
                setHeaderTexts(balBigDecimal, balText,
                    getString(R.string.zohoinvoice_android_amount_to_credits) + ": ")

                if (isTablet) {
                    setSectionTexts(
                        getString(R.string.customer_payments_bill_amount),
                        getString(R.string.vendor_credits_bill_balance),
                        getString(R.string.zb_bill_number_symbol),
                        getString(R.string.bill_date_label),
                        getString(R.string.zohoinvoice_android_amount_to_credits),
                    )
                }
            }


            "is_from_vendor_credits" -> {
                // The rounded balance is a format argument of the resource here.
                val balBigDecimal = getString(R.string.zb_common_Balance, bigDecimalBalance)
                val balText = getString(R.string.remaining_credits)
                setHeaderTexts(
                    balBigDecimal, balText,
                    getString(R.string.zohoinvoice_android_amount_to_credits) + ": ",
                )

                if (isTablet) {
                    setSectionTexts(
                        getString(R.string.customer_payments_bill_amount),
                        getString(R.string.vendor_credits_bill_balance),
                        getString(R.string.zb_bill_number_symbol),
                        getString(R.string.bill_date_label),
                        getString(R.string.zohoinvoice_android_amount_to_credits),
                    )
                }
            }

            "isFromCN" -> {
                val balBigDecimal = getString(R.string.zb_common_Balance, bigDecimalBalance)
                val balText = getString(R.string.remaining_credits)
                setHeaderTexts(
                    balBigDecimal,
                    balText,
                    getString(R.string.zohoinvoice_android_amount_to_credits) + ": ",
                )

                if (isTablet) {
                    setSectionTexts(
                        getString(R.string.customer_payments_invoices_invoiceamount),
                        getString(R.string.invoice_balance),
                        getString(R.string.invoice_number),
                        getString(R.string.zb_invoice_date),
                        getString(R.string.zohoinvoice_android_amount_to_credits),
                    )
                }
            }

            "is_apply_credits_for_bills" -> {
                val balBigDecimal = getString(R.string.bill_balance, bigDecimalBalance)
                val balText = getString(R.string.apply_credits_final_bill_balance)
                setHeaderTexts(
                    balBigDecimal, balText,
                    getString(R.string.zb_bill_total_amount_applied)
                )

                if (isTablet) {
                    setSectionTexts(
                        getString(R.string.zohoinvoice_android_expense_amount),
                        getString(R.string.apply_credits_available_balance),
                        getString(R.string.apply_credits_type),
                        getString(R.string.zohoinvoice_android_expense_date),
                        getString(R.string.zb_bill_amount_applied),
                    )
                }
            }

            "isUseCredits" -> {
                val balBigDecimal = getString(R.string.inv_balance, bigDecimalBalance)
                val balText = getString(R.string.invoice_balance_due)
                setHeaderTexts(
                    balBigDecimal, balText,
                    getString(R.string.zohoinvoice_android_amount_to_credits) + ": ",
                )

                if (isTablet) {
                    setSectionTexts(
                        getString(R.string.credit_amount),
                        getString(R.string.credits_available),
                        getString(R.string.zb_creditnotes_CNNo),
                        getString(R.string.zb_settings_CreditNotes_CreditNoteDate),
                        getString(R.string.zohoinvoice_android_amount_to_credits),
                    )
                }

                // The note appears only for the India edition when the apply note is due and the
                // organisation setting is off; otherwise it keeps the layout's visibility.
                if (PreferenceUtil.getVersion(mActivity) == Version.india &&
                    PreferenceUtil.shouldShowApplyNote(mActivity) &&
                    !PreferenceUtil.isOrgSettingEnabled(PreferenceUtil.getOrgSetting(mActivity))
                ) {
                    binding?.note?.visibility = View.VISIBLE
                }
            }

            "isFromInvoice" -> {
                // The currency symbol fills the resource and the rounded balance is appended after
                // it.
                val balBigDecimal = getString(R.string.inv_balance,
                    arguments?.getString("currencySymbol")) + bigDecimalBalance
                val balText = getString(R.string.invoice_balance_due,)
                setHeaderTexts(
                    balBigDecimal,
                    balText,
                    getString(R.string.zb_retainer_amount_used),
                )

                if (isTablet) {
                    // Tablets get a project-or-estimate column title named with the organisation's
                    // estimate label.
                    binding?.projOrEstimate?.apply {
                        visibility = View.VISIBLE
                        text = getString(
                            R.string.zb_projects_or_estimate,
                            PreferenceUtil.getEstimateLabel(mActivity),
                        )
                    }

                    setSectionTexts(
                        getString(R.string.zohoinvoice_customer_payments_retainer_invoiceamount),
                        getString(R.string.zohoinvoice_retainer_balance),
                        getString(R.string.zb_common_retainer_invoice),
                        getString(R.string.zohoinvoice_android_expense_date),
                        getString(R.string.amount),
                    )
                }

                if (PreferenceUtil.getVersion(mActivity) == Version.global &&
                    PreferenceUtil.shouldShowApplyNote(mActivity)
                ) {
                    binding?.note?.apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.notes_in_apply_retainers)
                    }
                }
            }

            "isFromRetainers" -> {
                // The header shows the preformatted unusedRetainerPayment argument instead of the
                // rounded balance, while invBalanceDue below still shows the rounded one.
                val balBigDecimal = getString(R.string.zb_common_Balance,
                    arguments?.getString("unusedRetainerPayment"))
                val balText = getString(R.string.amount_retainer_available)
                setHeaderTexts(
                    balBigDecimal,
                    balText,
                    getString(R.string.amount_retainer_invoice),
                )

                if (isTablet) {
                    setSectionTexts(
                        getString(R.string.customer_payments_invoices_invoiceamount),
                        getString(R.string.invoice_balance),
                        getString(R.string.invoice_number),
                        getString(R.string.zb_invoice_date),
                        getString(R.string.amount),
                    )
                }

                // Same note rule as the retainer-invoice branch: global edition and a due apply
                // note.
                if (PreferenceUtil.getVersion(mActivity) ==
                    Version.global &&
                    PreferenceUtil.shouldShowApplyNote(mActivity)
                ) {
                    binding?.note?.apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.notes_in_apply_retainers)
                    }
                }
            }

            else -> {
                val balBigDecimal = getString(R.string.balance) + " : " + bigDecimalBalance
                val balText = getString(R.string.remaining_credits)
                setHeaderTexts(
                    balBigDecimal,
                    balText,
                    getString(R.string.zohoinvoice_android_amount_to_credits) + ": ",
                )

                if (isTablet) {
                    setSectionTexts(
                        getString(R.string.customer_payments_invoices_invoiceamount),
                        getString(R.string.invoice_balance),
                        getString(R.string.invoice_number),
                        getString(R.string.zb_invoice_date),
                        getString(R.string.zohoinvoice_android_amount_to_credits))

                }
            }
        }

        // Shows the rounded balance for every type, whatever the header printed.
        binding?.invBalanceDue?.text = bigDecimalBalance.toString()

        // A missing key gives null, which takes the error path like an empty list.
        val currentBranchInvoices =
            arguments?.getSerializable("currentBranchesInvoices") as ArrayList<Invoices>?

        if (currentBranchInvoices.isNullOrEmpty()) {
            // Returning here also skips the updateMenu(0) call at the end; showError tells the
            // parent -1 instead.
            showError()
            return
        } else {
            binding?.errorInfo?.visibility = View.GONE
            binding?.rootContainer?.visibility = View.VISIBLE
            for ((index, invoice) in currentBranchInvoices.withIndex()) {
                if (decimalPoint == null) continue
                // The same scale as the header balance; it feeds the watcher, the focus listener
                // and the zero hints.
                val maxFractionDigits = decimalPoint

                // An amount applied before, for example on an earlier pass through this screen, is
                // put back into the field.
                val savedAmount = invoice.amountApplied
                // Inflated against the container for its layout params but not attached; it is
                // inserted at its index at the end of the pass.
                lineItemBinding =
                    ApplyCreditLineItemBinding.inflate(layoutInflater, binding?.lineItemRoot, false)
                val amountText = lineItemBinding?.amount
                val amountField = lineItemBinding?.amountToCreditTransaction
                val numberText = lineItemBinding?.number
                var balanceLabel = lineItemBinding?.balanceLabel
                val balance = lineItemBinding?.balance
                val projOrEstimateText = lineItemBinding?.projectsOrEstimateValue
                val payFull = lineItemBinding?.payFull
                val branch = lineItemBinding?.branch
                val branchAndLabel = lineItemBinding?.branchAndLabel
                var amountLabel = lineItemBinding?.amountLabel
                val dateText = lineItemBinding?.date
                val projOrEstimateLayout = lineItemBinding?.linearLayoutProjectOrEstimate

                // On tablets the column labels are shown in the header, not per line item
                if (isTablet) {
                    // Nulling these local references turns every per-line label call below into a
                    // no-op on tablets, where the header carries those titles.
                    amountLabel = null
                    balanceLabel = null
                }

                amountField?.setHint(R.string.amount)

                numberText?.text = invoice.number

                if (savedAmount != null) {
                    // The posted runnable runs after this pass, by which time the text watcher
                    // below is attached, so the restored amount also goes through it.
                    amountField?.post(EditTextPostRunnable(this, amountField, savedAmount))
                }

                amountField?.addTextChangedListener(
                    AddLineItemTextWatcher(this, maxFractionDigits, amountField, invoice, index)
                )

                amountField?.onFocusChangeListener = AmountFocusChangeListener(
                    amountField,
                    maxFractionDigits,
                    this
                )

                // Per-line wording by type; on tablets most branches only show a zero hint at the
                // line's scale, such as 0.00 for 2 decimals.
                when (type) {
                    "isFromVendorAdvance" -> {
                        if (isTablet) {
                            amountField?.hint = BigDecimal("0")
                                .setScale(maxFractionDigits, RoundingMode.HALF_UP).toString()
                        } else {
                            amountField?.setHint(R.string.zohoinvoice_android_amount_to_credits)
                            amountLabel?.setText(R.string.customer_payments_bill_amount)
                            balanceLabel?.setText(R.string.vendor_credits_bill_balance)
                        }
                    }

                    "is_from_vendor_credits" -> {
                        if (isTablet) {
                            amountField?.hint = BigDecimal("0")
                                .setScale(maxFractionDigits, RoundingMode.HALF_UP).toString()
                        } else {
                            amountField?.setHint(R.string.zohoinvoice_android_amount_to_credits)
                            amountLabel?.setText(R.string.customer_payments_bill_amount)
                            balanceLabel?.setText(R.string.vendor_credits_bill_balance)
                        }
                    }

                    "isFromCN" -> {
                        if (isTablet) {
                            amountField?.hint = BigDecimal("0")
                                .setScale(maxFractionDigits, RoundingMode.HALF_UP).toString()
                        } else {
                            amountField?.setHint(R.string.zohoinvoice_android_amount_to_credits)
                            amountLabel?.setText(R.string.customer_payments_invoices_invoiceamount)
                            balanceLabel?.setText(R.string.invoice_balance)
                        }
                    }

                    "is_apply_credits_for_bills" -> {
                        if (isTablet) {
                            amountField?.hint = BigDecimal("0")
                                .setScale(maxFractionDigits, RoundingMode.HALF_UP).toString()
                        } else {
                            amountField?.setHint(R.string.zb_bill_amount_applied)
                            amountLabel?.setText(R.string.zohoinvoice_android_expense_amount)
                            balanceLabel?.setText(R.string.apply_credits_available_balance)
                        }

                        // Bills get a pay-in-full button whose BalanceClickListener is handed this
                        // line's amount field.
                        if (payFull?.visibility == View.GONE) payFull?.visibility = View.VISIBLE
                        payFull?.text = getString(R.string.apply_credits_pay_in_full)
                        payFull?.setOnClickListener(
                            BalanceClickListener(amountField, this)
                        )

                        // A bill entry without a number is shown under the vendor advance label.
                        if (TextUtils.isEmpty(invoice.number)) {
                            numberText?.text = getString(R.string.vendor_advance)
                        } else {
                            numberText?.text = invoice.number
                        }
                    }

                    "isFromRetainers" -> {
                        // Retainer lines keep the plain amount hint set above on both layouts.
                        if (!isTablet) {
                            amountLabel?.text = getString(R.string.customer_payments_invoices_invoiceamount)
                            balanceLabel?.text = getString(R.string.invoice_balance)
                        }
                    }

                    "isUseCredits" -> {
                        if (isTablet) {
                            amountField?.hint = BigDecimal("0")
                                .setScale(maxFractionDigits, RoundingMode.HALF_UP).toString()
                        } else {
                            amountField?.setHint(R.string.zohoinvoice_android_amount_to_credits)
                            amountLabel?.setText(R.string.credit_amount)
                            balanceLabel?.setText(R.string.credits_available)
                        }

                        // Entries of entity 45 without a number show the excess payment label;
                        // entity 90 and any other entity keep the number set above.
                        when (invoice.entity) {
                            "90" -> {
                                numberText?.text = invoice.number
                            }

                            "45" -> {
                                if (TextUtils.isEmpty(invoice.number)) {
                                    numberText?.text = getString(R.string.excess_payment)
                                } else {
                                    numberText?.text = invoice.number

                                }
                            }
                        }
                    }

                    "isFromInvoice" -> {
                        // The project-or-estimate value shows on both layouts, but its labelled
                        // row is made visible only on phones.
                        projOrEstimateText?.visibility = View.VISIBLE
                        if (!isTablet) {
                            amountLabel?.setText(R.string.zohoinvoice_customer_payments_retainer_invoiceamount)
                            balanceLabel?.setText(R.string.zohoinvoice_retainer_balance)

                            projOrEstimateLayout?.visibility = View.VISIBLE
                            lineItemBinding?.projOrEstimate?.text = getString(
                                R.string.zb_projects_or_estimate,
                                PreferenceUtil.getEstimateLabel(mActivity)
                            )
                        }

                        projOrEstimateText?.apply {
                            // An empty name shows "--" and hides the row holding it.
                            if (TextUtils.isEmpty(invoice.project_or_estimate_name)) {
                                text = "--"
                                projOrEstimateLayout?.visibility = View.GONE
                            } else {
                                text = invoice.project_or_estimate_name
                            }
                        }
                    }

                    else -> {
                        if (isTablet) {
                            amountField?.hint = BigDecimal("0")
                                .setScale(maxFractionDigits, RoundingMode.HALF_UP).toString()
                        } else {
                            amountField?.setHint(R.string.zohoinvoice_android_amount_to_credits)
                            amountLabel?.setText(R.string.customer_payments_invoices_invoiceamount)
                            balanceLabel?.setText(R.string.invoice_balance)
                        }

                        // The default type also reveals the note at the top of the page.
                        binding?.note?.visibility = View.VISIBLE
                        numberText?.text = invoice.number
                    }
                }

                dateText?.text = invoice.date_formatted
                amountText?.text = invoice.total_formatted
                balance?.text = invoice.balance_formatted

                // Each line shows its branch name, under the location-or-branch label, only when
                // there are no other branches' invoices.
                if (hasNoOtherBranchesInvoices) {
                    branchAndLabel?.visibility = View.VISIBLE
                    branch?.visibility = View.VISIBLE
                    lineItemBinding?.branchLabel?.text = LocationKeyHelper.getLocationOrBranchLabel(mActivity)
                    branch?.text = invoice.location_name
                }

                // Ids start at 1 for index 0, so the lookup below finds the line of this index.
                lineItemBinding?.root?.id = index + 1

                try {
                    // A line already holding this id is removed before the new one goes in at its
                    // index, so a rebuilt line replaces rather than duplicates it; a failed insert
                    // shows an error through the parent's presenter and moves to the next entry.
                    binding?.lineItemRoot?.removeView(binding?.lineItemRoot?.findViewById(index + 1))
                    binding?.lineItemRoot?.addView(lineItemBinding?.root, index)
                } catch (e: Exception) {
                    (parentFragment as AssociateCreditsFragment).presenter.mView?.showErrorMessage(
                        getString(R.string.item_add_exception_message)
                    )

                    continue
                }
            }
            (parentFragment as AssociateCreditsFragment).updateMenu(0)
        }
    }

    /**
     * Writes the header's balance, balance-due label and amount column label; does nothing once
     * the view is destroyed.
     */
    fun setHeaderTexts(
        balText: String?,
        balDueText: String?,
        amountToCreditText: String?
    ) {
        binding?.run {
            invBalance.text = balText
            invBalanceDueLabel.text = balDueText
            amountToCreditLabel.text = amountToCreditText
        }
    }

    /**
     * Called only on tablets: fills the header's column titles and sizes the bottom fields.
     */
    fun setSectionTexts(
        amountLabelText: String?,
        balanceLabelText: String?,
        moduleNameText: String?,
        moduleDateText: String?,
        moduleAmountText: String?,
    ) {
        binding?.run {
            amountLabel?.text = amountLabelText
            balanceLabel?.text = balanceLabelText
            moduleName?.text = moduleNameText
            moduleDate?.text = moduleDateText
            moduleAmount?.text = moduleAmountText
        }

        if (hasNoOtherBranchesInvoices) {
            // The header branch column shows under the same condition as each line's branch name.
            binding?.branchLabel?.visibility = View.VISIBLE
        }

        // Retainer-invoice pages weight the bottom fields 10 with the branch column and 8 without;
        // all other types use 8 and 6, so the fields widen by 2 whenever the branch column shows.
        if (type.equals("isFromInvoice")) {
            setLayoutWeights(
                binding?.amountToCreditBottomField, binding?.totalBalanceBottomField,
                if (hasNoOtherBranchesInvoices) 10f else 8f)
        } else {
            setLayoutWeights(
                binding?.amountToCreditBottomField, binding?.totalBalanceBottomField,
                if (hasNoOtherBranchesInvoices) 8f else 6f
            )
        }
    }

    fun showError() {
        binding?.errorInfo?.visibility = View.VISIBLE
        // Invoice-side types, including customer advances, get the invoice message; bill and
        // vendor types and any unknown or null type get the bill message.
        binding?.errorInfo?.text = if (type.equals("isFromRetainers")
            || type.equals("isFromCN")
            || type.equals("isFromCustomerAdvance")
            || type.equals("isUseCredits")
        ) {
            getString(R.string.apply_inv_error)
        } else {
            getString(R.string.apply_bill_error)
        }

        // Hides the list container so only the message shows.
        binding?.rootContainer?.visibility = View.GONE
        (parentFragment as AssociateCreditsFragment).updateMenu(-1)
    }
}
