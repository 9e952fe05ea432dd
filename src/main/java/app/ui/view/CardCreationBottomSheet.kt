package app.ui.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.os.bundleOf
import app.databinding.CardCreationSheetBinding
import app.databinding.StripeCardWidgetBinding
import adapters.ColoredSpinnerAdapter
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.clientapi.invoices.Gateway
import com.zoho.invoice.clientapi.payments.ChargeCustomer
import com.zoho.invoice.model.common.AVSObject
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

/**
 * Adds a card to a customer (arguments: entity_id, the customer; module). The gateways come from
 * the server; a Stripe card is entered in Stripe's card widget and stored as the payment method
 * Stripe makes of it, any other card in the sheet's own fields. The save button
 * (CardPaymentClickListener) checks the card and stores it; closing reports
 * "is_card_creation_bottom_sheet_dismissed" to the parent.
 */
class CardCreationBottomSheet : BaseBottomSheetFragment(), ProgressAndErrorView {

    var binding: CardCreationSheetBinding? = null
    var stripeWidgetBinding: StripeCardWidgetBinding? = null
    var presenter: CardPaymentPresenter? = null

    /** The presenter that stores the card (the sheet's own). */
    val createPresenter: CardPaymentPresenter?
        get() = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CardCreationSheetBinding.inflate(inflater, container, false)
        stripeWidgetBinding = binding?.root?.findViewById<View>(R.id.stripe_widget)?.let { StripeCardWidgetBinding.bind(it) }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = CardPaymentPresenter().apply {
            mAPIRequestController = ZIApiController(mActivity)
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            customerId = arguments?.getString("entity_id")
            moduleName = arguments?.getString("module")
            // A saved card's Edit (CreditCardMenuListener) opens the sheet on that card: the save puts to card/{card_id}.
            isEdit = arguments?.getBoolean("isEdit") ?: false
            cardId = arguments?.getString("card_id")
            chargeCustomer = ChargeCustomer()
            attachView(this@CardCreationBottomSheet)
        }
        binding?.apply {
            saveButton.setOnClickListener(CardPaymentClickListener(0, this@CardCreationBottomSheet))
            closeIcon.setOnClickListener(SheetShareClickListener(0, this@CardCreationBottomSheet))
            infoIcon.setOnClickListener(ActionClickListener(this@CardCreationBottomSheet, 0))
            expiryEdit.setOnClickListener(DatePickerClickListener(this@CardCreationBottomSheet, 0))
            amountEdit.setOnEditorActionListener(SearchEditorActionListener(this@CardCreationBottomSheet))
            gatewaySpinner.onItemSelectedListener = GatewaySelectionListener()
        }
        presenter?.loadCardDetails()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        binding = null
        stripeWidgetBinding = null
    }

    /**
     * Keeps a card field for the request under its identifier (cardNumber, expireMonth,
     * expireYear). The sheet has no key of its own to encrypt with, so the value goes as typed.
     */
    fun encryptField(value: String, identifier: String) {
        presenter?.chargeCustomer?.cardFields?.put(identifier, value)
    }

    /**
     * The card is complete: it is stored with the verifying gateway (or charged, when the sheet
     * collects a payment and the amount is valid).
     */
    fun validateCardForm(avs: AVSObject, gateways: ArrayList<Gateway>?) {
        if (!validateAmount()) return
        presenter?.chargeCustomer?.gateway = avs.gateway
        presenter?.chargeCustomer?.paymentGateways = gateways
        createPresenter?.createCard(presenter?.chargeCustomer, presenter?.itemList)
    }

    /**
     * Checks the amount of a payment being collected (a positive number) and keeps it; storing a
     * card alone needs no amount.
     */
    fun validateAmount(): Boolean {
        if (presenter?.isCollect != true) return true
        val amount = binding?.amountEdit?.text?.toString()?.trim().orEmpty()
        if ((amount.toDoubleOrNull() ?: 0.0) <= 0.0) {
            binding?.amountEdit?.requestFocus()
            binding?.amountEdit?.error = getString(R.string.zb_amount)
            return false
        }
        presenter?.chargeCustomer?.amount = amount
        return true
    }

    /** Stripe could not make a payment method of the card. */
    fun handleError(e: Exception) {
        showProgressBar(false)
        DialogUtils.showMessageDialog(mActivity, e.message ?: getString(R.string.zb_enter_valid_card_details))
    }

    override fun setLoading(loading: Boolean) = showProgressBar(loading)

    override fun hideContent() {
        binding?.cardFieldsLayout?.visibility = View.GONE
        stripeWidgetBinding?.root?.visibility = View.GONE
    }

    /** The card is stored: the parent hears of it and the sheet closes. */
    override fun hideEmptyView() {
        parentFragmentManager.setFragmentResult("is_card_creation_bottom_sheet_dismissed", bundleOf("is_card_added" to true, "refresh_and_show_details" to true))
        dismiss()
    }

    /** The gateways have come: the spinner offers them after its prompt at position 0. */
    override fun showEmptyView() {
        val gateways = presenter?.cardDetails?.paymentGateways.orEmpty()
        val names = arrayOf<String?>(getString(R.string.zb_select_payment_gateway)) + gateways.map { it.nameFormatted ?: it.name }
        binding?.gatewaySpinner?.adapter = ColoredSpinnerAdapter(mActivity, names, true)
        binding?.amountLayout?.visibility = if (presenter?.isCollect == true) View.VISIBLE else View.GONE
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        showProgressBar(false)
        DialogUtils.showMessageDialog(mActivity, errorMessage ?: getString(R.string.zb_enter_valid_card_details))
    }

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.saveButton?.isEnabled = !show
    }

    /**
     * A gateway picked: it becomes the verifying gateway, and a Stripe card is entered in Stripe's
     * widget instead of the sheet's fields.
     */
    inner class GatewaySelectionListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val gateway = presenter?.cardDetails?.paymentGateways?.getOrNull(position - 1) ?: return
            binding?.gatewayError?.visibility = View.GONE
            presenter?.cardDetails?.avs?.gateway = gateway.name
            val isStripe = gateway.name.equals("stripe", true)
            stripeWidgetBinding?.root?.visibility = if (isStripe) View.VISIBLE else View.GONE
            binding?.cardFieldsLayout?.visibility = if (isStripe) View.GONE else View.VISIBLE
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
