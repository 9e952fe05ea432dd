/*
 * Drives the create-and-edit screen for a credit note on top of BaseTransactionsFragment, with the
 * presenter holding the transaction details, settings and contact that every step reads. Setup
 * runs in onViewCreated, then in initializeView when details already exist. initializeView builds
 * the form and attaches an invoice-number autocomplete when credit is applicable; for a credit
 * note raised from an invoice it also lists shipped items and drops them from the line items. The
 * toolbar menu built by updateMenuItems maps item ids to save actions in onMenuItemSelected, which
 * set draft or nextAction on the details before saving. saveCreditNote validates in a fixed order,
 * copies form values into the details and finally calls presenter.submitTransactionRequest.
 */
package app.creditnote

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.core.ResourceStrings
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.finance.util.CompanyUtil
import com.zoho.zsm.R

import app.dialogs2.ZsignPreferences

import listeners.BaseInterfaceListener
import listeners.OrientationType

class CreateCreditNoteFragment : BaseTransactionsFragment() , BaseInterfaceListener, OrientationType {

    /**
     * Stays null unless initializeView finds credit applicable; every use goes through ?., so with
     * no invoice link offered the refresh, clear and selection calls do nothing.
     */
    var autoCompleteHandler: AutocompleteField? = null

    /**
     * Sends the current contact, currency and location query from buildAutoCompleteParams to the
     * handler, so invoice suggestions follow the chosen customer; does nothing before the handler
     * exists.
     */
    override fun refreshAutoComplete() {
        autoCompleteHandler?.setParam(buildAutoCompleteParams())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both listeners are set before super.onViewCreated runs, so they are already in place
        // during the base class setup.
        baseInterfaceListener = this
        listInterface = this
        super.onViewCreated(view, savedInstanceState)
        // The title depends on presenter.hasTaxOverride: set gives the edit label, unset gives the
        // add label.
        binding?.toolbarLabelBinding?.label?.let {
            it.text =
                if (presenter.hasTaxOverride) getString(R.string.edit_creditnote) else getString(
                    R.string.zb_android_common_add_creditnote
                )
        }
        lazyBinding?.transactionNumberText?.text = getString(R.string.zb_creditnotes_CNNo)
        dateBinding?.dateLabel?.text =
            getMandatoryFieldLabel(getString(R.string.zb_settings_CreditNotes_CreditNoteDate))
        // Hides the date row and the reference row used by the base form; the rate and quantity
        // inputs are hidden just below.
        dateLayoutBinding?.root?.visibility = View.GONE
        binding?.referenceLayout?.visibility = View.GONE
        // A credit note saves its reference from reference_number (see the save), not from the other forms' quantity_input.
        contentBinding?.referenceNumber?.visibility = View.VISIBLE
        contentBinding?.rateText?.visibility = View.GONE
        contentBinding?.quantityInput?.visibility = View.GONE
        // Only Mexican transactions mark the CFDI reference type as mandatory; saveCreditNote
        // later rejects the save while the CFDI reference spinner sits at position 0.
        if (presenter.isMexicoTransaction) {
            contentBinding?.cfdiReferenceTypeText?.text =
                CompanyUtil.getMandatoryText(requireContext(), getString(R.string.zb_cfdi_reference_type))
        }
        // With details already loaded the form is filled straight away; otherwise
        // presenter.saveTransaction(null) is called and initializeView is not run from here.
        presenter.details?.let {
            initializeView()
        } ?: presenter.saveTransaction(null)

        // Screen tracking, only when analytics is permitted
        if (BaseAppDelegate.instance?.diagnosticsPermitted == true) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a.a("create_credit_note")
        }
    }


    /**
     * Order matters: spinners and contact views are set up before populateViews, and details are
     * created if missing before setupLineItems, the totals and the menu, which all read
     * presenter.details.
     */
    override fun initializeView() {
        setupLocationSpinner()
        setupContactView()
        setupDateViews()
        setupReferenceInvoiceTypeSpinner()
        setupTransactionTypeSpinner()
        if (presenter.isMexicoTransaction) {
            loadCfdiReferenceTypes()
            // The TDS view is refreshed only inside the Mexico branch, so TDS being enabled alone
            // does not trigger it.
            if (presenter.isTdsEnabled) {
                updateTdsView(false)
            }
        }

        populateViews()
        setupTermsView()
        setupSubjectField()

        // The autocomplete searches invoices for the current contact, currency and location; its
        // query comes from buildAutoCompleteParams and is rebuilt later through
        // refreshAutoComplete.
        if (presenter.isCreditApplicable()) {
            val params = HashMap<String, Any?>()
            params["autocomplete_hint"] =
                getString(R.string.autocomplete_invoice_number_hint)
            params["autocomplete_url"] = "autocomplete/creditnotes/invoices"
            params["autocomplete_param"] = buildAutoCompleteParams()
            params["autocomplete_entity"] = 11

            // The field is bound to the summary view of the content binding, and ApiRequestHelper
            // is set as its listener.
            autoCompleteHandler = AutocompleteField(
                this, contentBinding?.summaryBinding?.root, params, false
            )
            autoCompleteHandler?.listener = ApiRequestHelper(this)
        }
        if (presenter.canRecordPayment())
            binding?.recordPaymentLayout?.visibility = View.VISIBLE

        // When a contact is already chosen, tax, custom fields and contact values are applied as
        // for a customer change, which also refreshes the autocomplete query.
        if (presenter.contactDetails != null)
            refreshTaxDetails(true, false)

        presenter.details?.let {
            populateTransactionDetails()

            //transaction #
            if (presenter.isStatusLocked()) {
                // A locked status shows the draft text in a disabled, greyed number field, so no
                // number can be typed; otherwise a stored number, if any, is shown.
                lazyBinding?.transactionNumber?.setText(getString(R.string.invoice_draft))
                lazyBinding?.transactionNumber?.isEnabled = false
                lazyBinding?.transactionNumber?.setTextColor(ContextCompat.getColor(requireContext(), R.color.zb_disabled_text_color))
            } else {
                if (!TextUtils.isEmpty(it.creditnote_number))
                    lazyBinding?.transactionNumber?.setText(it.creditnote_number)
            }
            //invoice number autocomplete
            if (presenter.isCreditApplicable() && !TextUtils.isEmpty(it.invoice_number)) {
                val invoiceNo = it.invoice_number
                val invoice_id = it.invoice_id
                autoCompleteHandler?.showSelection(invoiceNo)
                presenter.details?.invoice_id = invoice_id
                presenter.details?.invoice_number = invoiceNo
                if (presenter.parentModule == "invoices") {
                    autoCompleteHandler?.resetSelection()
                }            }
            // For a credit note raised from an invoice, shipped items get special handling only if
            // at least one product line item has is_item_shipped true.
            if (presenter.parentModule == "invoices") {
                it.productLineItems?.let { lineItems ->
                    val hasShippedItems = lineItems.any { item -> item.is_item_shipped == true }

                    if (hasShippedItems) {
                        // The list shown holds line items that are both linked to a sales order
                        // and shipped. For example, Bolt with quantity 2 and unit pcs, and Nut
                        // with quantity 5 and no unit, give "• Bolt - 2 pcs" and "• Nut - 5" (with
                        // formatQuantity giving 2 and 5), once the final newline is removed.
                        val shippedItems = it.line_items?.filter { item ->
                            item.is_linked_with_salesorder == true && item.is_item_shipped == true
                        }
                        if (!shippedItems.isNullOrEmpty()) {
                            val updateListedTextBinding =  binding?.itemsCard
                            val sb = StringBuilder()

                            for (item in shippedItems) {
                                val baseStringText = "${item.name} - ${StringUtils.formatQuantity(item.quantity)}"
                                sb.append("• $baseStringText")
                                if (StringUtils.isValidString(item.unit)) {
                                    ResourceStrings.appendConcatenated(sb, " ", item.unit)
                                }
                                sb.append("\n")
                            }
                            var displayText = sb.toString().removeSuffix("\n")

                            val attachmentDetails = AttachmentDetails2(updateListedTextBinding, this@CreateCreditNoteFragment)

                            updateListedTextBinding?.titleText?.text = displayText
                            val ssb = SpannableStringBuilder()

                            updateListedTextBinding?.valueText?.apply {
                                val secondaryText = getString(R.string.zb_create_sales_return_for_shipped_items)+ " "
                                val displayResource = getString(R.string.zb_show_item_list)
                                ssb.append(secondaryText)
                                // The spans cover only the appended link text: a 39-character
                                // sentence plus its trailing space puts the start at 40, and a
                                // 15-character link ends both spans at 55.
                                val previousLength = secondaryText.length
                                val linkTextColor = ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.blue))
                                ssb.append(displayResource)
                                ssb.setSpan(attachmentDetails, previousLength, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                ssb.setSpan(linkTextColor, previousLength,ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                                text = SpannedString(ssb)
                            }
                            // Without LinkMovementMethod, clickable spans in valueText receive no
                            // taps.
                            updateListedTextBinding?.valueText?.movementMethod = LinkMovementMethod.getInstance()
                            updateListedTextBinding?.root?.visibility = View.VISIBLE
                        }
                        // Available items are product line items with is_item_shipped exactly
                        // false; an item whose flag is null counts as neither shipped above nor
                        // available here.
                        val itemsAvail = lineItems.filter { item ->
                                item.is_item_shipped == false  }
                        // When nothing is left to credit, a dialog with ShippedItemsDialogListener
                        // is shown and the line items are left as they are.
                        if (itemsAvail.isEmpty()) {
                            val message = getString(R.string.zb_restricting_shipped_line_items_in_credit_note)
                            DialogUtils.showDialogWithPlaceholder(mActivity,"",message,R.string.zb_close_back, ShippedItemsDialogListener(this),false)
                        } else {
                            // Otherwise the details keep only line items that are not shipped,
                            // sales-order-linked product rows, and showEmptyState then runs.
                            presenter.details?.let { details ->
                                details.line_items = presenter.details?.line_items?.filter { item ->
                                    !(item.is_linked_with_salesorder && item.is_item_shipped && item.isProductRow)
                                }
                            }
                            showEmptyState()
                        }
                    }
                }
            }
// When opened from a sales return, the contact autocomplete selection is reset after the details
// are populated.
if (presenter.parentModule == "sales_return") { contactAutoComplete.resetSelection() }

            }


        // Creates details for a new credit note, so the steps below have details to read and
        // write.
        if (presenter.details == null)
            presenter.createDetails()
        setupLineItems()
        updateTotals()
        handleTransactionCreated()
        updateTransactionView(false, true)

        updateMenuItems()
    }

    /**
     * initializeView calls this with isCustomerChanged true. A customer change rebuilds the
     * invoice query, while a call without a change drops any linked invoice id and number and
     * clears the field.
     */
    override fun refreshTaxDetails(isCustomerChanged: Boolean, isReset: Boolean) {
        if (presenter.isCreditApplicable()) {
            if (isCustomerChanged)
                refreshAutoComplete()
            else {
                presenter.details?.invoice_id = null
                presenter.details?.invoice_number = null
                autoCompleteHandler?.clearSelection()

            }
        }
        setShowCustomFields(isCustomerChanged)
        updateTaxCheckboxVisibility(isCustomerChanged)
        applyContactDetails(isCustomerChanged, isReset)
    }

    /**
     * Ids match those added in updateMenuItems: 0 Save, 6 Save as draft, 2 Save and submit, 3 Save
     * and approve, 4 Save as open. Any other id returns false, so the caller can handle it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Save and Save as draft differ only in the draft flag; both go through confirmAndSave
            // for the signature check.
            0 -> {
                presenter.details?.draft = false
                confirmAndSave()
                return true
            }

            6 -> {
                presenter.details?.draft = true
                confirmAndSave()
                return true
            }

            // Submit and approve skip confirmAndSave and go straight to saveCreditNote with
            // nextAction set.
            2 -> {
                presenter.details?.nextAction = "submit"
                saveCreditNote()
                return true
            }

            3 -> {
                presenter.details?.nextAction = "approve"
                saveCreditNote()
                return true
            }

            // When editableFlags.second is set, a warning with OK and Cancel is shown first and
            // OpenCreditNoteListener handles the answer; otherwise nextAction becomes open and the
            // save runs at once.
            4 -> {
                presenter.details?.draft = false
                if (editableFlags.second) {
                    DialogUtils.showAlertDialogWithResIds(
                        mActivity,
                        "",
                        getString(
                            R.string.zb_credit_note_automatically_open_warning,
                            presenter.details?.getModuleName(mActivity)
                        ),
                        R.string.zohoinvoice_android_common_ok,
                        R.string.zohoinvoice_android_common_cancel,
                        OpenCreditNoteListener(this),
                        null
                    )
                } else {
                    presenter.details?.nextAction = "open"
                    saveCreditNote()
                }
                return true
            }
        }
        return false
    }

    /**
     * Each check after validateTransaction runs only while isValidated is still true, so just the
     * first failing rule shows its message and nothing is submitted. Fields are copied into the
     * details only once every check passes.
     */
    fun saveCreditNote() {
        var isValidated = validateTransaction()
        if (isValidated) {
            // With auto numbering off for this credit note or in the settings, a number must be
            // typed. For India with tax enabled it must also contain no space, a check reached
            // only when the number is not blank.
            if (presenter.details?.isIgnoreAutoNumberGeneration == true || presenter.getTransactionSettings()?.auto_generate == false
            ) {
                if (lazyBinding?.transactionNumber?.text.isNullOrBlank()) {
                    isValidated = false
                    lazyBinding?.transactionNumber?.requestFocus()
                    lazyBinding?.transactionNumber?.error =
                        getString(R.string.zb_credit_note_number_mandatory_message)
                } else if (presenter.version == Version.india && presenter.isTaxEnabled) {
                    lazyBinding?.transactionNumber?.text?.toString()?.let { creditNoteNumber ->
                        if (creditNoteNumber.contains(" ")) {
                            isValidated = false
                            lazyBinding?.transactionNumber?.requestFocus()
                            lazyBinding?.transactionNumber?.error =
                                getString(
                                    R.string.invoice_number_gst_india_error_msg,
                                    StringUtils.formatLabel(
                                        (getString(R.string.zb_common_cn))
                                    )
                                )
                        }
                    }
                }
            }
            // Position 0 of the reason spinner is treated as no choice, so Saudi Arabian tax needs
            // a reason other than the first entry.
            if (isValidated && presenter.isSaudiArabiaTaxApplicable() && (contentBinding?.reasonSpinner?.selectedItemPosition
                    ?: 0) == 0
            ) {
                isValidated = false
                DialogUtils.showMessageDialog(
                    mActivity,
                    getString(
                        R.string.zohoinvoice_android_empty_warning,
                        getString(R.string.zohoinvoice_android_cn_reason)
                    )
                )

            }
            // A GST credit note with no linked invoice needs canSubmitTransaction to hold and a
            // reference invoice type chosen beyond position 0; each missing part has its own
            // message.
            if (isValidated && presenter.isCreditApplicable() && presenter.isGstTreatmentApplicable() && (presenter.details?.invoice_id.isNullOrBlank())) {
                if (!presenter.canSubmitTransaction()) {
                    isValidated = false
                    DialogUtils.showMessageDialog(
                        mActivity,
                        getString(
                            R.string.zohoinvoice_android_empty_warning,
                            getString(R.string.zohoinvoice_android_invoice_number)
                        )
                    )
                } else if ((contentBinding?.referenceInvoiceTypeSpinner?.selectedItemPosition ?: 0) == 0) {
                    isValidated = false
                    DialogUtils.showMessageDialog(
                        mActivity,
                        getString(R.string.zb_mandatory_invoice_number_or_type_message)
                    )
                }
            }
            // Mexican credit notes need both CFDI usage and CFDI reference chosen, with usage
            // checked first.
            if (isValidated && presenter.isMexicoTransaction) {
                if ((contentBinding?.cfdiUsageSpinner?.selectedItemPosition ?: 0) == 0){
                    isValidated = false
                    DialogUtils.showMessageDialog(
                        mActivity,
                        getString(R.string.zb_cfdi_usage_spinner_error)
                    )
                } else if ((contentBinding?.cfdiReferenceSpinner?.selectedItemPosition ?: 0) == 0){

                    isValidated = false
                    DialogUtils.showMessageDialog(
                        mActivity,
                        R.string.zb_cfdi_reference_spinner_error
                    )
                }
            }
        }
        if (isValidated) {
            // prepareForSave runs before the credit-note specific fields are written into the
            // details.
            prepareForSave()
            presenter.details?.let {
                it.reference_number = contentBinding?.referenceNumber?.text?.toString()

                // The number is taken from the field only when a tax override is set or auto
                // numbering is off; otherwise creditnote_number keeps its current value.
                if (presenter.hasTaxOverride || it.isIgnoreAutoNumberGeneration || presenter.getTransactionSettings()?.auto_generate == false
                ) {
                    it.creditnote_number = lazyBinding?.transactionNumber?.text?.toString()
                }
                if (presenter.isTaxRuleApplicable()) {
                    // Spinner positions are one ahead of the list because position 0 is a
                    // placeholder. Position 3 reads getGstReasons()[2], and position 0 gives index
                    // -1, which getOrNull turns into an empty reason; non-Saudi cases also get an
                    // empty reason.
                    val reason =
                        if (presenter.isSaudiArabiaTaxApplicable()) presenter.getGstReasons()?.getOrNull(
                            (contentBinding?.reasonSpinner?.selectedItemPosition ?: 0) - 1
                        )?.reason
                            ?: "" else ""
                    it.reason_for_credit_debit_note = reason
                }
                if (presenter.isInclusiveTax) {
                    // The same offset applies to the reference invoice type: position 1 reads the
                    // first type, and position 0 or a missing list gives an empty code. Without
                    // canSubmitTransaction the code is always empty.
                    val code =
                        if (presenter.canSubmitTransaction()) {
                            val selectedIndex = contentBinding?.referenceInvoiceTypeSpinner?.selectedItemPosition ?: 0
                            presenter.getReferenceInvoiceTypes()?.getOrNull(selectedIndex - 1)
                                ?.reference_invoice_type.orEmpty()
                        } else {
                            ""
                        }
                    it.reference_invoice_type = code
                }
                // A contact's default credit note template is applied only when the presenter has
                // no tax override.
                if (!presenter.hasTaxOverride && StringUtils.isValidString(presenter.contactDetails?.default_templates?.creditnote_template_id)) {
                    it.template_id = presenter.contactDetails?.default_templates?.creditnote_template_id
                }
                updatePlaceOfSupply()
            }
            presenter.submitTransactionRequest()
        }
    }


    /**
     * For a module that needs a digital signature and a document that is already signed, a warning
     * with OK and Cancel is shown and ContactDetailsView handles the answer; otherwise the save
     * runs directly.
     */
    fun confirmAndSave() {
        if (ZsignPreferences.isZsignRequired(mActivity, presenter.module) && presenter.details?.is_digitally_signed == true) {
            DialogUtils.showAlertDialogWithResIds(
                mActivity,
                "",
                getString(
                    R.string.warning_share_edited_transaction,
                    presenter.details?.getModuleName(mActivity)
                ),
                R.string.zohoinvoice_android_common_ok,
                R.string.zohoinvoice_android_common_cancel,
                ContactDetailsView(this),
                null
            )
        } else {
            saveCreditNote()
        }
    }

    /**
     * The menu is cleared before items are added, so repeated calls do not duplicate entries;
     * nothing is added while the toolbar container is hidden.
     */
    override fun updateMenuItems() {
        binding?.toolbarLabelBinding?.toolbar?.let { toolbar ->
            toolbar.menu.clear()
            if (binding?.toolbarContainer?.visibility == View.VISIBLE) {
                // Save as draft takes the place of Save when it is offered
                if ((presenter.details?.status.isNullOrBlank() || presenter.details?.status == "draft") && !isInvoiceUnpaid()) {
                    // Example: a draft status with a paid parent invoice gives Save as draft. An
                    // open credit note from an unpaid invoice gives Save, because Save is hidden
                    // only when approval is enabled and the parent is paid.
                    toolbar.menu.add(0, 6, 0, getString(R.string.save_as_draft))
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                } else if (!(presenter.parentModule == "invoices" && presenter.isApprovalEnabled()
                            && presenter.parentTransactionStatus == "paid")) {
                    toolbar.menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
                // Save as open is offered only for editable credit notes that are not yet open,
                // and never for one raised from an unpaid invoice.
                if (canEditTransaction()) {
                    if (presenter.details?.status != "open" && !isInvoiceUnpaid()) {
                        toolbar.menu.add(0, 4, 0, getString(R.string.save_asopen))
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                    }
                }
                // editableFlags.first controls Submit and editableFlags.second controls Approve;
                // both also need canEditTransaction2.
                val flags = editableFlags
                if (flags.first && canEditTransaction2()) {
                    toolbar.menu.add(0, 2, 0, getString(R.string.save_and_submit))
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
                if (flags.second && canEditTransaction2()) {
                    toolbar.menu.add(0, 3, 0, getString(R.string.save_and_approve))
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
            }
        }
    }

    override fun onNoAction() {}

    /**
     * True when the credit note is not raised from an invoice, or when the parent invoice is paid
     * and approval is enabled.
     */
    fun canEditTransaction2(): Boolean {
        return presenter.parentModule != "invoices" || (presenter.isApprovalEnabled() && presenter.parentTransactionStatus == "paid")
    }

    /**
     * A null parent status counts as unpaid when the parent module is invoices.
     */
    fun isInvoiceUnpaid(): Boolean {
        return presenter.parentModule == "invoices" && presenter.parentTransactionStatus != "paid"
    }

    fun buildAutoCompleteParams(): String {
        // The currency is added only while the currency row is shown, and it is read by the
        // selected spinner position.
        val currencyId =
            if (contentBinding?.currencyLayout?.visibility == View.VISIBLE) presenter.getCurrency(
                contentBinding?.currencySpinner?.selectedItemPosition ?: 0)?.currency_id
                ?: "" else ""

        // The location id is taken only while dateLayout in the content binding is visible; a null
        // location gives an empty id, which is then left out.
        val locationId =
            if (contentBinding?.dateLayout?.visibility == View.VISIBLE) getSelectedLocation()?.location_id
                ?: "" else ""

        // Builds a query fragment that starts with "&". For example, contact 5, currency 7 and no
        // location give "&contact_id=5&currency_id=7".
        var params = "&contact_id=${presenter.contactDetails?.contact_id}"
        params += if (currencyId.isNotEmpty()) "&currency_id=$currencyId" else ""
        params += if (locationId.isNotEmpty()) "&location_id=$locationId" else ""

        return params
    }
}
