/*
 * Builds the charge screen from its layout, gives a CardPaymentPresenter an API controller and the
 * fragment's arguments, and lets the presenter drive the screen through the ProgressAndErrorView
 * callbacks. The chosen card lives only in the isSelected flags of the presenter's creditCardList:
 * the radio group writes them and showEmptyView reads them back when it rebuilds the buttons.
 * Views are reached only through binding, which exists between onCreateView and onDestroyView.
 */
package cardpayment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import app.ui.view.CardPaymentPresenter
import app.ui.view.ProgressAndErrorView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view.TaxOverrideClickListener
import com.zoho.zsm.R

/**
 * Charges a customer's stored card (arguments: entity_id of the transaction, module, contact_id,
 * contact_name, amount): the cards are listed to pick one, the amount is editable, and Charge
 * sends the payment (TaxOverrideClickListener kind 2).
 */
class CardPaymentFragment : BaseFragment(), ProgressAndErrorView {
    /**
     * Set back to null in onDestroyView, so presenter callbacks that arrive after that change no
     * views.
     */
    var binding: CardPaymentBinding? = null
    lateinit var mPresenter: CardPaymentPresenter

    class CardPaymentBinding(
        val rootLayout: LinearLayout,
        val progressBar: View,
        val edPaymentAmount: EditText,
        val cardsGroup: RadioGroup,
        val chargeButton: Button,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.card_payment, container, false)
        /**
         * The cast needs the layout's root to be a LinearLayout; any other root throws
         * ClassCastException here.
         */
        binding = CardPaymentBinding(
            view as LinearLayout, view.findViewById(R.id.progress_bar), view.findViewById(R.id.payment_amount),
            view.findViewById(R.id.cards_group), view.findViewById(R.id.charge_button)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        mPresenter = CardPaymentPresenter().apply {
            mAPIRequestController = ZIApiController(mActivity.applicationContext)
            // The presenter gets the controller's network callbacks, so this is set before any
            // request is made.
            mAPIRequestController.setNetworkCallback(this)
            // "module" wins over "entity"; with neither argument present, the module is
            // "invoices".
            module = args.getString("module") ?: args.getString("entity") ?: "invoices"
            entityId = args.getString("entity_id") ?: ""
            // The transaction charged is the entity the screen was opened for.
            transactionId = entityId
            paymentId = args.getString("payment_id") ?: ""
            contactId = args.getString("contact_id") ?: ""
            contactName = args.getString("contact_name") ?: ""
            // Attached before the load at the end of this method, so the presenter's first
            // callbacks can reach this fragment.
            attachView(this@CardPaymentFragment)
        }
        mActivity.supportActionBar?.title = mPresenter.contactName
        binding?.edPaymentAmount?.setText(args.getString("amount"))
        binding?.chargeButton?.setOnClickListener(TaxOverrideClickListener(2, this))
        // Radio button ids are the list indexes (see showEmptyView), so checking id 1 marks the
        // second card and clears every other; a cleared group (-1) leaves no card selected.
        binding?.cardsGroup?.setOnCheckedChangeListener { _, checkedId ->
            mPresenter.creditCardList?.forEachIndexed { index, card -> card.isSelected = index == checkedId }
        }
        fetchCreditCardList(showProgress = true)
    }

    /** Reads the customer's cards again (after a new card was added). */
    fun fetchCreditCardList(showProgress: Boolean) {
        mPresenter.loadCardDetails()
        // With false, the bar is hidden as soon as the load is started; with true, this method
        // leaves it as it is.
        if (!showProgress) showProgressBar(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A view destroyed before onViewCreated ran has no presenter to detach.
        if (::mPresenter.isInitialized) mPresenter.detachView()
        binding = null
    }

    override fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        // The charge button stays off while a request runs, so a second charge can't start
        // meanwhile.
        binding?.chargeButton?.isEnabled = !show
    }

    override fun setLoading(loading: Boolean) = showProgressBar(loading)

    /** The card sheet's views (a new card's fields, its country list): the charge screen has none. */
    override fun hideContent() {}

    override fun hideEmptyView() {}

    /** The customer's cards, loaded (28): listed to pick the one to charge. */
    override fun showEmptyView() {
        val group = binding?.cardsGroup ?: return
        // Old buttons are removed first, so a reload does not list any card twice.
        group.removeAllViews()
        mPresenter.creditCardList?.forEachIndexed { index, card ->
            group.addView(RadioButton(mActivity).apply {
                id = index
                text = "${card.paymentGatewayFormatted.orEmpty()} **** ${card.lastFourDigits.orEmpty()}"
                // A card selected before the reload stays checked.
                isChecked = card.isSelected
            })
        }
    }

    /** The charge's answer (340): told, and the screen closes for the transaction to reload. */
    override fun showMessage(message: String) {
        if (message.isNotEmpty()) Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
        // RESULT_OK is set even when the message is empty.
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }
}
