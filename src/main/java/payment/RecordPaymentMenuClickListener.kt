/*
 * Validates the payment form when one of the toolbar's save actions is tapped, then copies the
 * form's values into the presenter's payment details and sends the request. The listener holds
 * only the fragment. It reads view bindings and spinner positions through the fragment, and it
 * turns positions into ids using lists the presenter owns (states, branches, accounts, taxes,
 * currencies). Validation is a chain of early returns, each showing a dialog or a field error, so
 * the first failing check ends the save. An excess amount diverts to a confirmation dialog;
 * otherwise sendPaymentRequest is called.
 */
package payment

import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.zoho.finance.util.Version
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.database.CommonDatabaseAccessor.Companion.getList
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.tax.TaxRegistrationUtils
import util.FeatureAccess

/*
 * A click listener for the menu items in the toolbar of fragment CreatePaymentFragment.
 */
class RecordPaymentMenuClickListener(private val paymentView: CreatePaymentFragment): Toolbar.OnMenuItemClickListener {

    /**
     * Returning true consumes the click for the handled ids; any other id returns false so the
     * toolbar can pass it on to other handling.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the save actions of the toolbar menu are handled here.
        when (item.itemId) {
            // Ids 0, 2, 3, 6 and 7 all run the same save path, and the id is passed along because
            // later steps set status and next_action from it.
            0, 2, 3, 6, 7 -> {
                handleSaveAction(item.itemId)
                return true
            }
        }
        return false
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one error at a
     * time; this method writes nothing into paymentDetails until every check before the apply
     * block has passed.
     */
    private fun handleSaveAction(menuItemId: Int) {
        val mActivity = paymentView.getMActivity()
        // The keyboard is hidden first so it does not cover the dialog or field error that a
        // failing check may show.
        mActivity.hideKeyboard()
        // Both single-document branches show this message when the amount paid is more than the
        // balance.
        var mErrorMessage = R.string.zb_record_payment_amount_exceed_error
        // A contact counts as present if either the loaded details or the presenter holds an id;
        // the error appears only when both are empty, worded for a customer or a vendor.
        if (TextUtils.isEmpty(paymentView.mPresenter.paymentDetails?.contactID) && TextUtils.isEmpty(paymentView.mPresenter.contactId)) {
            val error = if(paymentView.mPresenter.isCustomerPayment()) paymentView.getString(R.string.zb_customer_mandatory_message) else paymentView.getString(
                R.string.zb_vendor_mandatory_message
            )
            paymentView.mContactAutoComplete.showError(error)
            return
        }
        // Currency position 0 counts as no selection; this applies only to multi-currency payments
        // that are not against a document and whose currency spinner is visible.
        if (paymentView.mPresenter.isMultiCurrencyEnabled() && !paymentView.mPresenter.isPaymentAgainstDocument() && paymentView.getPlaceSpinnerBinding()?.currencySpinner?.visibility == View.VISIBLE && paymentView.getPlaceSpinnerBinding()?.currencySpinner?.selectedItemPosition == 0) {
            DialogUtils.showMessageDialog(mActivity, paymentView.getString(R.string.zb_currency_error_message))
            return
        }
        if(paymentView.mPresenter.isAdvancePayment()) {
            if(paymentView.mPresenter.isTaxEnabled()) {
                // With tax enabled, a null or blank treatment blocks the save, and the label in
                // the message comes from TaxRegistrationUtils for the presenter's version.
                if(paymentView.mPresenter.paymentDetails?.gst_treatment.isNullOrBlank()) {
                    DialogUtils.showMessageDialog(mActivity, paymentView.getString(R.string.zb_vat_treatment_error, TaxRegistrationUtils.getTaxLabel(paymentView.mPresenter.version, mActivity)))
                    return
                }
                // For these six treatment values a tax number is also required; any other
                // treatment passes without one.
                if(paymentView.mPresenter.paymentDetails?.gst_treatment == "business_gst" || paymentView.mPresenter.paymentDetails?.gst_treatment == "business_registered_composition" || paymentView.mPresenter.paymentDetails?.gst_treatment == "business_sez" || paymentView.mPresenter.paymentDetails?.gst_treatment == "deemed_export" || paymentView.mPresenter.paymentDetails?.gst_treatment == "tax_deductor" || paymentView.mPresenter.paymentDetails?.gst_treatment == "sez_developer") {
                    if(paymentView.mPresenter.paymentDetails?.gst_no.isNullOrBlank()) {
                        DialogUtils.showMessageDialog(mActivity, R.string.errormsg_gstin_number_required_contact)
                        return
                    }
                }
            }
            // Position 0 of the place-of-supply spinner is the unselected entry, which matches the
            // minus-one offset used when the state id is read later.
            if(paymentView.getPlaceSpinnerBinding()?.placeOfSupplyLayout?.visibility == View.VISIBLE && paymentView.getPlaceOfSupplySpinner()?.selectedItemPosition== 0) {
                DialogUtils.showMessageDialog(mActivity, paymentView.getString(R.string.select_a_choice, paymentView.getString(R.string.place_of_supply)))
                return
            }
            if (paymentView.mPresenter.isVendorAdvance()) {
                if (paymentView.getPlaceSpinnerBinding()?.destinationOfSupplyLayout?.visibility == View.VISIBLE && paymentView.getDestinationSpinner()?.selectedItemPosition== 0) {
                    DialogUtils.showMessageDialog(mActivity, paymentView.getString(R.string.select_a_choice, StringUtils.formatLabel(paymentView.getString(R.string.destination_of_supply))))
                    return
                }
            }
        }
        // The exchange rate is checked from paymentDetails rather than a text field, and only
        // while its layout is shown.
        if (paymentView.getGstBinding()?.exchangeRateLayout?.visibility == View.VISIBLE && !StringUtils.isValidNumber(paymentView.mPresenter.paymentDetails?.exchangeRate,true)) {
            DialogUtils.showMessageDialog(mActivity, R.string.zb_exchange_rate_error_message)
            return
        }

        if (!StringUtils.isValidNumber(paymentView.getPlaceSpinnerBinding()?.amount?.text?.toString(),true)) {
            paymentView.getPlaceSpinnerBinding()?.amount?.requestFocusFromTouch()
            paymentView.getPlaceSpinnerBinding()?.amount?.error =
                paymentView.getString(R.string.zohoinvoice_android_expense_errormsg_amount)
            return
        }

        // Withheld tax is validated only while its layout is visible, so a hidden field with bad
        // text does not block the save.
        if (paymentView.getLayoutBinding()?.taxWithheldLayout?.visibility == View.VISIBLE) {
            if (!StringUtils.isValidNumber(paymentView.getLayoutBinding()?.taxWithheldAmount?.text?.toString(),true)) {
                paymentView.getLayoutBinding()?.taxWithheldAmount?.requestFocus()
                paymentView.getLayoutBinding()?.taxWithheldAmount?.error =
                    paymentView.getString(R.string.zohoinvoice_android_expense_errormsg_amount)
                return
            }
        }
        // When automatic numbering is switched off for this payment, the user must type a payment
        // number.
        if (paymentView.mPresenter.paymentDetails?.isIgnoreAutoNumberGeneration == true && paymentView.getLayoutBinding()?.paymentNumberLayout?.paymentNumber?.text?.toString().isNullOrBlank()) {
                DialogUtils.showMessageDialog(mActivity, R.string.zb_payment_error_msg)
            return
        }
        // A posting date is required only when the feature is both active and mandatory.
        if (paymentView.mPresenter.isTxnPostingDateActive()) {
            if (paymentView.mPresenter.isTxnPostingDateMandatory()) {
                if (paymentView.getPostingDateBinding()?.postingDate?.text?.toString().isNullOrBlank()) {
                    DialogUtils.showMessageDialog(mActivity, R.string.zb_txn_posting_date_error)
                    return
                }
            }
        }
        // A null handler gives null, not false, so the save continues when there are no custom
        // fields.
        if (paymentView.customFieldHandler?.validateMandatoryFields() == false) {
            return
        }
        // Balance checks depend on the entity type; any other type skips this step.
        when (paymentView.mPresenter.entityType) {
            "payments_received" -> {
                // The return inside this inline lambda leaves handleSaveAction itself at the first
                // invoice that fails; invoices pass 0.0 as the withheld amount, while bills pass
                // their own withheld tax.
                paymentView.mPresenter.paymentDetails?.invoices?.forEachIndexed { index, invoice ->
                    if (!paymentView.validatePaymentAmount(invoice.amount_due, 0.0, index)) {
                        return
                    }
                }
            }
            "invoice_payment" -> {
                // Only the first invoice's balance is compared; both values go through
                // parseDoubleOrZero, so a missing invoice yields whatever that gives for null.
                val amountPaid = StringUtils.parseDoubleOrZero(paymentView.getPlaceSpinnerBinding()?.amount?.text?.toString())
                val invoiceBalance = paymentView.mPresenter.paymentDetails?.let { paymentDetails ->
                    paymentDetails.invoices?.getOrNull(0)?.getBalance()
                }
                val balanceAmount = StringUtils.parseDoubleOrZero(invoiceBalance)
                if(paymentView.getLayoutBinding()?.taxWithheldLayout?.visibility == View.VISIBLE) {
                    // Example: balance 100, amount 90, withheld 15 gives 105, which is over 100,
                    // so the withholding error shows even though 90 alone would fit.
                    if(balanceAmount < amountPaid + StringUtils.parseDoubleOrZero(paymentView.getLayoutBinding()?.taxWithheldAmount?.text?.toString())) {
                        DialogUtils.showMessageDialog(mActivity, R.string.zb_record_payment_invoice_amount_withhold_tax_exceed_error)
                        return
                    }
                }
                // Example: balance 100 and amount 120 shows the default exceed message; 100
                // against 100 passes.
                if (balanceAmount < amountPaid) {
                    DialogUtils.showMessageDialog(mActivity, mErrorMessage)
                    return
                }
            }
            "payments_made" -> {
                paymentView.mPresenter.paymentDetails?.bills?.forEachIndexed { index, bill ->
                    if (!paymentView.validatePaymentAmount(bill.amount_due, StringUtils.parseDoubleOrZero(bill.getTax_amount_withheld()), index)) {
                        return
                    }
                }
            }
            "bill_payment" -> {
                val amountPaid = StringUtils.parseDoubleOrZero(paymentView.getPlaceSpinnerBinding()?.amount?.text?.toString())
                val billBalance = paymentView.mPresenter.paymentDetails?.let { paymentDetails ->
                    paymentDetails.bills?.getOrNull(0)?.getBalance()
                }
                val balanceAmount = StringUtils.parseDoubleOrZero(billBalance)
                // Same rule as the invoice branch, using the first bill's balance and the
                // bill-specific message.
                if(paymentView.getLayoutBinding()?.taxWithheldLayout?.visibility == View.VISIBLE) {
                    if(balanceAmount < amountPaid + StringUtils.parseDoubleOrZero(paymentView.getLayoutBinding()?.taxWithheldAmount?.text?.toString())) {
                        DialogUtils.showMessageDialog(mActivity, R.string.zb_record_payment_bill_amount_withhold_tax_exceed_error)
                        return
                    }
                }
                if (balanceAmount < amountPaid) {
                    DialogUtils.showMessageDialog(mActivity, mErrorMessage)
                    return
                }
            }
        }

        // If paymentDetails is null, this whole block is skipped, but the excess check and
        // sendPaymentRequest below still run.
        paymentView.mPresenter.paymentDetails?.apply {
            // Id 6 marks the payment as a draft and 7 as paid; every other id clears status to
            // null.
            status = when (menuItemId) {
                6 -> "draft"
                7 -> "paid"
                else -> null
            }
            // Id 2 requests submit and 3 approve; the other ids leave next_action null.
            next_action = when (menuItemId) {
                2 -> "submit"
                3 -> "approve"
                else -> null
            }
            is_advance_payment = paymentView.mPresenter.isAdvancePayment()
            if(paymentView.mPresenter.isTaxEnabled()) {
                if (paymentView.mPresenter.isAdvancePayment()) {
                    paymentView.mPresenter.paymentDetails?.apply {
                        // A hidden layout stores an empty string; otherwise the position minus one
                        // indexes states, so position 3 picks states[2], and position 0 or a
                        // missing spinner gives index -1, which getOrNull turns into null.
                        place_of_supply = if (paymentView.getPlaceSpinnerBinding()?.placeOfSupplyLayout?.visibility == View.GONE) "" else paymentView.mPresenter.states?.getOrNull((paymentView.getPlaceOfSupplySpinner()?.selectedItemPosition ?: 0) - 1)?.getId()
                    }
                    if (paymentView.mPresenter.isVendorAdvance()) {
                        paymentView.mPresenter.paymentDetails?.apply {
                            // Destination of supply follows the same offset and hidden-layout
                            // rules as place of supply, and only for vendor advances.
                            destination_of_supply =
                                if (paymentView.getPlaceSpinnerBinding()?.destinationOfSupplyLayout?.visibility == View.GONE) "" else paymentView.mPresenter.states?.getOrNull(
                                    (paymentView.getDestinationSpinner()?.selectedItemPosition
                                        ?: 0) - 1
                                )?.getId()
                        }
                    }
                }
            }
            if (PreferenceUtil.isLocationsEnabled(paymentView.mPresenter.mSharedPreference)) {
                // A position of -1 (nothing selected) falls back to 0, and the branch list is
                // indexed without an offset, so its first entry is a real branch.
                val selectedItemPosition =
                    paymentView.getPlaceSpinnerBinding()?.branchSpinner?.selectedItemPosition
                        .takeIf { it != -1 } ?: 0
                location_id =
                    paymentView.mPresenter.getBranches()?.getOrNull(selectedItemPosition)
                        ?.getLocation_id()
            }
            // The result is null when the feature is off, an empty string when it is on but the
            // field is blank, and otherwise the date converted from the display format.
            txnPostingDate = if (paymentView.mPresenter.isTxnPostingDateActive())
                paymentView.getPostingDateBinding()?.postingDate?.text?.toString()?.takeIf { it.isNotEmpty() }?.let { InvoiceDateUtil.toStandardDate(
                    it, paymentView.mPresenter.getDateFormat()) }.orEmpty() else null
            paymentView.mPresenter.paymentDetails?.apply {
                // For vendor advances the stored amount is net of withheld tax when both values
                // are valid numbers, e.g. "1000" minus "100" is stored as "900.0" through
                // Double.toString; otherwise the raw text is kept.
                amount = if(paymentView.mPresenter.isVendorAdvance()) {
                    var amount = paymentView.getPlaceSpinnerBinding()?.amount?.text?.toString().orEmpty()
                    if(StringUtils.isValidNumber(amount, true) && StringUtils.isValidNumber(paymentView.mPresenter.paymentDetails?.taxAmountWithHeld, true)) {
                        amount =
                            (StringUtils.parseDoubleOrZero(amount) - StringUtils.parseDoubleOrZero(paymentView.mPresenter.paymentDetails?.taxAmountWithHeld)).toString()
                    }
                    amount
                } else {
                    paymentView.getPlaceSpinnerBinding()?.amount?.text?.toString().orEmpty()
                }
            }
            if (paymentView.mPresenter.isVendorAdvance()) {
                if (paymentView.mPresenter.canOpenTdsAdvanceRevamp()) {
                    paymentView.mPresenter.paymentDetails?.apply {
                        // The gross entered amount is kept separately here, since amount above may
                        // already have the withheld tax taken out.
                        this.total_payment_amount = paymentView.getPlaceSpinnerBinding()?.amount?.text?.toString().orEmpty()
                    }
                }
            }

            bankCharges = paymentView.getPlaceSpinnerBinding()?.bankCharges?.text?.toString()?.let {
                StringUtils.parseDoubleOrZero(
                    it
                )
            }
            // Payment modes are indexed by spinner position with no offset, so position 0 is the
            // first mode.
            payment_mode = paymentView.mPresenter.getPaymentModes()?.getOrNull(paymentView.getLayoutBinding()?.paymentModeSpinner?.selectedItemPosition ?: 0)?.name


            if (FeatureAccess.hasAccount()) {
                // An account id already chosen on the presenter takes precedence over the
                // deposit-to spinner.
                accountID = if(StringUtils.hasText(paymentView.mPresenter.selectedAccountId)) {
                    paymentView.mPresenter.selectedAccountId
                } else {
                    paymentView.mPresenter.getDepositAccounts()?.getOrNull(paymentView.getLayoutBinding()?.depositToSpinner?.selectedItemPosition ?: 0)?.getAccount_id()
                }
                val taxAccount = paymentView.getLayoutBinding()?.taxAccountSpinner?.selectedItemPosition ?: 0
                // The tax account is set only when its layout is visible and the tax-deducted box
                // is checked; otherwise it is cleared to null.
                taxAccountID = if(paymentView.getLayoutBinding()?.taxAccountLayout?.visibility == View.VISIBLE && paymentView.getLayoutBinding()?.taxDeductedCheckbox?.isChecked == true) paymentView.mPresenter.getTaxAccounts()?.getOrNull(taxAccount)?.getAccount_id() else null
                if (paymentView.mPresenter.isVendorAdvance()) {
                    // The TDS tax spinner has a leading entry, hence the minus one; position 0
                    // resolves to null.
                    val position = (paymentView.getLayoutBinding()?.tdsTaxSpinner?.selectedItemPosition ?: 0) - 1
                    tds_tax_id = paymentView.mPresenter.getTdsTaxes()?.getOrNull(position)?.getTax_id()
                    val offsetAccountPosition = paymentView.getLayoutBinding()?.offsetAccountSpinner?.selectedItemPosition ?: 0
                    offset_account_id = paymentView.mPresenter.getOffsetAccounts()?.getOrNull(offsetAccountPosition)?.getAccount_id()
                }
            }
            description = paymentView.getNotesBinding()?.notes?.text?.toString()
            reference_number = paymentView.getNotesBinding()?.referenceNumber?.text?.toString()
            documents = paymentView.attachmentHandler?.state?.attachments
            if (paymentView.mPresenter.version == Version.mx) {
                // For the mx version, the payment form is read from the stored "payment_form" list
                // at the payment-mode position; the safe cast gives null if that list is not an
                // ArrayList.
                payment_form = (paymentView.mPresenter.mDataBaseAccessor.getList("payment_form") as? ArrayList<PaymentForm>)
                    ?.getOrNull(paymentView.getLayoutBinding()?.paymentModeSpinner?.selectedItemPosition ?: 0)?.value
            }

            // Missing date text is converted as an empty string rather than skipped.
            paymentDate = InvoiceDateUtil.toStandardDate(paymentView.getLayoutBinding()?.paymentDateLayout?.date?.text?.toString() ?: "", paymentView.mPresenter.getDateFormat())

            if (is_advance_payment) {
                // The chosen tax goes into exactly one of tax_id or reverse_charge_tax_id, and the
                // other is set to an empty string so a value from an earlier save does not remain.
                val taxId = paymentView.mPresenter.getTaxes(paymentView.getSupplyType())?.getOrNull((paymentView.getLayoutBinding()?.taxSpinner?.selectedItemPosition ?: 0) - 1)?.getTax_id().orEmpty()
                if (paymentView.getLayoutBinding()?.reverseChargeCheckbox?.isChecked == true) {
                    reverse_charge_tax_id = taxId
                    tax_id = ""
                } else {
                    tax_id = taxId
                    reverse_charge_tax_id = ""
                }
                product_description = paymentView.getPlaceSpinnerBinding()?.productDescription?.text?.toString()
            }

            custom_fields = paymentView.customFieldHandler?.collectFieldValues()
            isCanSendInMail = paymentView.attachmentHandler?.multipleFragment?.binding?.displayAttachmentInEmail?.isChecked ?: false

            // Called after the fields above are written and before the currency and contact
            // persons are set.
            paymentView.collectPaymentDetails()

            if (paymentView.mPresenter.isMultiCurrencyEnabled()) {
                // Uses the same minus-one offset as the currency check above, so position 0 yields
                // an empty id.
                currencyID =
                    paymentView.mPresenter.currencies?.getOrNull((paymentView.getPlaceSpinnerBinding()?.currencySpinner?.selectedItemPosition ?: 0) - 1)?.getCurrency_id().orEmpty()
            }
            // Unless the box is checked, the associated contact persons are cleared so none go
            // with the payment.
            if (paymentView.getNotesBinding()?.contactPersonsCheckbox?.isChecked != true) {
                contactPersonsAssociated = null
            }
        }
        // Only non-advance payments that are not against a document and have a positive excess
        // amount reach the prompt, e.g. "$" and "50" build the amount text "$50".
        val mUserChangeAmount = paymentView.getSettingsBinding()?.excessAmount?.text?.toString()
        if(!paymentView.mPresenter.isAdvancePayment()) {
            if (!paymentView.mPresenter.isPaymentAgainstDocument() && StringUtils.parseDoubleOrZero(mUserChangeAmount) > 0) {
                val currencySymbol = paymentView.mPresenter.getCurrencySymbol((paymentView.getPlaceSpinnerBinding()?.currencySpinner?.selectedItemPosition ?: 0) - 1)
                val mCurrencySymbol = StringBuilder()
                    .append(currencySymbol)
                    .append(mUserChangeAmount)
                val alertMessage = paymentView.getString(
                    R.string.customer_payments_excessamount_error_message,
                    mCurrencySymbol.toString(),
                    if (paymentView.mPresenter.isVendorPayment()) paymentView.getString(R.string.zb_vendor) else paymentView.getString(R.string.zb_customer)
                )
                val title = paymentView.getString(R.string.excess_payment)
                // The fragment is wrapped as the positive listener; this method returns here, so
                // the request is not sent from this path.
                val dataModel = AlertDialogViewModel(paymentView)
                DialogUtils.showAlertDialogWithResIds(mActivity, title, alertMessage, R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_no, positiveListener = dataModel)
                return
            }
        }
        // Reached only when every check has passed and no excess prompt was needed.
        paymentView.mPresenter.sendPaymentRequest()
    }
}
