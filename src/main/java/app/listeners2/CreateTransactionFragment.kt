package app.listeners2

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import com.zoho.invoice.model.common.BatchPaymentDetail
import splitpayment.SplitPaymentFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.TaxBasisSwitchClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.UnbilledItemsFragment
import com.zoho.zsm.R

/**
 * Creates or edits an invoice or a sales receipt (ModuleNavigator, "invoices" / "sales_receipt").
 * The common rows are the base's; this screen adds the unbilled items of the contact, the PMS bills
 * section, the sales receipt's payment rows and the save menu.
 */
class CreateTransactionFragment : BaseTransactionsFragment() {

    private val isSalesReceipt: Boolean
        get() = presenter.module == "sales_receipt"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isEdit = !presenter.entityId.isNullOrBlank()
        binding?.toolbarLabelBinding?.label?.text = getString(
            when {
                isSalesReceipt && isEdit -> R.string.zb_edit_sales_receipt
                isSalesReceipt -> R.string.zb_new_sales_receipt
                isEdit -> R.string.zb_edit_invoice
                else -> R.string.zb_new_invoice
            }
        )
        lazyBinding?.transactionNumberText?.text =
            getString(if (isSalesReceipt) R.string.zb_sales_receipt_no else R.string.zohoinvoice_android_invoice_number)
        dateBinding?.dateLabel?.text = getMandatoryFieldLabel(getString(R.string.zb_invoice_date))
        dateLayoutBinding?.dateLabel?.text = getString(R.string.zohoinvoice_android_invoice_duedate)
        dateLayoutBinding?.root?.visibility = if (isSalesReceipt) View.GONE else View.VISIBLE
        binding?.unbilledItemsText?.setOnClickListener(ViewClickListener(this, 0))
        if (presenter.details == null) {
            fetchDetails(null)
        } else {
            onDetailsLoaded()
        }
    }

    override fun onDetailsLoaded() {
        setupLocationSpinner()
        setupContactView()
        setupDateViews()
        populateViews()
        if (!presenter.details?.invoice_number.isNullOrEmpty()) {
            lazyBinding?.transactionNumber?.setText(presenter.details?.invoice_number)
        }
        setupSubjectField()
        setupAmountFields(false)
        populateTransactionDetails()
        setupTermsView()
        if (isSalesReceipt) {
            setupSalesReceiptSection()
        }
        setUnbilledSectionVisibility(presenter.details?.line_items.isNullOrEmpty())
        setupAttachmentsFragment()
        handleTransactionCreated()
        onSaveClicked()
    }

    override fun updateMenu() {
        val menu = binding?.toolbarLabelBinding?.toolbar?.menu ?: return
        menu.clear()
        if (presenter.details?.status.isNullOrBlank() || presenter.details?.status == "draft") {
            menu.add(0, 0, 0, getString(R.string.save_as_draft)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        } else {
            menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == 0) {
            saveTransaction()
            return true
        }
        return false
    }

    /** Checks the form, writes it into the details and sends them; a second tap while sending is ignored. */
    fun saveTransaction() {
        if (isSubmitting || !validateTransaction()) {
            return
        }
        prepareForSave()
        val details = presenter.details ?: return
        val number = lazyBinding?.transactionNumber?.text?.toString()
        if (!number.isNullOrBlank()) {
            details.invoice_number = number
        }
        updatePlaceOfSupply()
        savePaymentOptions()
        setSubmitting(true)
        presenter.submitTransactionRequest()
    }

    /** Save and send: the record is saved as above and sent once saved. */
    fun sendTransaction() {
        presenter.sendAction = "send"
        saveTransaction()
    }

    /** The contact's unbilled time and expenses, to pick into the invoice. */
    fun openUnbilledItems(view: View?) {
        val contactId = presenter.contactDetails?.contact_id ?: presenter.details?.customer_id ?: return
        val args = Bundle()
        args.putString("entity", presenter.module)
        args.putString("contact_id", contactId)
        UnbilledItemsFragment().apply { arguments = args }.show(childFragmentManager, "unbilled_items")
    }

    /** The "include unbilled items" link shows only while the invoice has no rows of its own. */
    fun setUnbilledSectionVisibility(visible: Boolean) {
        binding?.unbilledItemsText?.visibility =
            if (visible && !isSalesReceipt && presenter.contactDetails != null) View.VISIBLE else View.GONE
    }

    fun showPmsBills() {
        binding?.pmsBillsLayout?.visibility = View.VISIBLE
        setUnbilledSectionVisibility(false)
    }

    fun hidePmsBills() {
        binding?.pmsBillsLayout?.visibility = View.GONE
        setUnbilledSectionVisibility(presenter.details?.line_items.isNullOrEmpty())
    }

    /** A sales receipt is paid at once: its payment mode and deposit rows show, with the button that splits the payment. */
    fun setupSalesReceiptSection() {
        binding?.recordPaymentLayout?.visibility = View.VISIBLE
        setupPaymentModeSpinner()
        binding?.itemDetails?.apply {
            offlinePaymentLayout.visibility = View.VISIBLE
            addSplitPaymentTextButton.visibility = View.VISIBLE
            addSplitPaymentTextButton.setOnClickListener(TaxBasisSwitchClickListener(this@CreateTransactionFragment, 2))
        }
    }

    fun setBatchPaymentChecked(checked: Boolean) {
        checkboxRowBinding?.checkBox?.isChecked = checked
        binding?.recordPaymentLayout?.visibility = if (checked || isSalesReceipt) View.VISIBLE else View.GONE
    }

    /** The contact row; pinned to the bottom, it stays visible while the line items scroll. */
    fun setCustomerInfoVisibility(visible: Boolean, pinToBottomEnabled: Boolean) {
        subjectBinding?.root?.visibility = if (visible || !pinToBottomEnabled) View.VISIBLE else View.GONE
    }

    fun showReferenceInvoiceSection() {
        binding?.referenceLayout?.visibility = View.VISIBLE
    }

    /** The split payment sheet for the record's total, in its currency and precision. */
    fun showSplitPaymentSheet() {
        if (childFragmentManager.findFragmentByTag("split_payment_sheet") != null) return
        val details = presenter.details
        val paymentModes = presenter.getPaymentModes()
        SplitPaymentFragment().apply {
            arguments = bundleOf(
                "total" to details?.total?.toString(),
                "currencySymbol" to details?.currency_symbol,
                "price_precision" to (details?.price_precision ?: 2),
                "selectedPaymentModes" to paymentModes,
            )
        }.show(childFragmentManager, "split_payment_sheet")
        // The saved parts come back as the sheet closes; the record keeps them as its batch payments.
        childFragmentManager.setFragmentResultListener("split_payment_details", this) { _, result ->
            @Suppress("UNCHECKED_CAST")
            presenter.details?.batchPayments = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) SplitPaymentArgs.getSplitPaymentResultData(result)
                else result.getSerializable("split_payment_details_result_data")) as ArrayList<BatchPaymentDetail>?
        }
    }
}
