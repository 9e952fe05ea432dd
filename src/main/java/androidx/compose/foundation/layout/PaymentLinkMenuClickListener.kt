/*
 * Serves both as a vertical-alignment function and as a toolbar menu listener for one target,
 * casting it to whatever type the called method needs. The menu path checks the payment link form
 * in a fixed order: customer, amount, description, then the optional place of supply, tax,
 * exchange rate and currency. The first empty required field gets focus and an error, and the
 * handler stops there, so later fields stay unchecked. Once every check passes, it builds a fresh
 * PaymentLinks on the presenter, posts it as JSON with source and contact parameters, and shows
 * the progress bar.
 */
package androidx.compose.foundation.layout

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import com.zoho.accounts.zohoaccounts.MapHelper
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.zsm.R
import app.common2.CreatePaymentLinkFragment

/**
 * target is untyped and each method casts it, so an instance built for one role throws
 * ClassCastException if it is used in the other.
 */
class PaymentLinkMenuClickListener(val target: Any?) :
    (Int, LayoutDirection) -> Int,
    Toolbar.OnMenuItemClickListener {

    override fun invoke(size: Int, direction: LayoutDirection): Int {
        // Aligns a zero-sized item within size, so the result is the offset this vertical
        // alignment gives an empty child; direction is not used.
        return (target as Alignment.Vertical).align(0, size)
    }

    // Validates the payment link form and, when valid, sends the create request.
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val fragment = target as CreatePaymentLinkFragment

        // Only the item with id 0 is handled; returning false tells the toolbar that any other
        // item was not consumed.
        if (menuItem.itemId != 0) {
            return false
        }

        fragment.hideKeyboard()
        val presenter = fragment.mPresenter
        
        // Each failed check returns true, so the click counts as consumed and the form stays open
        // for correction.
        if (presenter.contact == null) {
            fragment.customerAutocomplete?.requestFocusFromTouch()
            fragment.customerAutocomplete?.setError(
                fragment.getString(R.string.zohoinvoice_android_invoice_errormsg_customer)
            )
            return true
        }

        val binding = fragment.binding
        val paymentAmountEditText = binding?.paymentAmount
        val paymentAmountText = paymentAmountEditText?.text
        
        // A null binding also lands here; the safe calls then do nothing and the click is still
        // consumed.
        if (binding == null || paymentAmountText == null || paymentAmountText.length == 0) {
            binding?.paymentAmount?.requestFocusFromTouch()
            binding?.paymentAmount?.setError(
                fragment.getString(R.string.payment_links_enter_amount_error)
            )
            return true
        }

        val paymentAmount = paymentAmountText.toString()
        val description = binding.description.text

        if (description == null || description.length == 0) {
            binding.description.requestFocusFromTouch()
            binding.description.setError(
                fragment.getString(R.string.zohoinvoice_android_retainer_invoice_errormsg)
            )
            return true
        }

        val descriptionStr = description.toString()
        var placeOfSupply: String? = null

        // Hidden optional fields are never read or validated.
        if (binding.selectCustomerLayout.placeOfSupplyLayout.visibility == View.VISIBLE) {
            val spinnerPos = binding.selectCustomerLayout.placeOfSupplySpinner.selectedItemPosition
            // Position 0 counts as no selection, so only later positions are recorded.
            if (spinnerPos > 0) {
                placeOfSupply = binding.selectCustomerLayout.placeOfSupplySpinner.selectedItem.toString()
            }
        }

        var selectedTaxIndex: Int? = null
        if (binding.plTaxLayout.visibility == View.VISIBLE) {
            val spinnerPos = binding.taxSpinner.selectedItemPosition
            if (spinnerPos > 0) {
                // The raw spinner position is kept and turned into a tax id later by offsetting
                // into presenter.items.
                selectedTaxIndex = spinnerPos
            }
        }

        var exchangeRate: String? = null
        if (binding.plExchangeRateLayout.visibility == View.VISIBLE) {
            val rateText = binding.plExchangeRate.text
            // The exchange rate is required only while its layout is visible.
            if (rateText == null || rateText.length == 0) {
                binding.plExchangeRate.requestFocusFromTouch()
                binding.plExchangeRate.setError(
                    fragment.getString(R.string.zohoinvoice_android_expense_errormsg_exrate)
                )
                return true
            }
            exchangeRate = rateText.toString()
        }

        var selectedCurrencyId = ""
        val detailsBinding = fragment.getDetailsBinding()
        
        if (detailsBinding != null && detailsBinding.contactMultiCurrencySpinnerLayout.visibility == View.VISIBLE) {
            val spinnerPos = detailsBinding.contactMultiCurrencySpinner.selectedItemPosition
            val currencies = presenter.getCurrencies()
            if (currencies != null) {
                // An out-of-range position or a missing currency_id leaves the id empty, and
                // currency_id is then not set.
                selectedCurrencyId = currencies.getOrNull(spinnerPos)?.currency_id ?: ""
            }
        }

        // A new object replaces any earlier one, so fields from a previous attempt do not carry
        // over.
        presenter.paymentLinks = PaymentLinks()
        
        presenter.paymentLinks?.customer_id = presenter.contact?.contact_id
        presenter.paymentLinks?.payment_amount = paymentAmount
        presenter.paymentLinks?.description = descriptionStr
        presenter.paymentLinks?.expiry_time = fragment.formattedDate

        if (exchangeRate != null && exchangeRate.length != 0) {
            presenter.paymentLinks?.exchange_rate = exchangeRate
        }

        if (placeOfSupply != null && placeOfSupply.length != 0) {
            // The stored value is whatever findIdByText returns for the spinner text, not the text
            // itself.
            presenter.paymentLinks?.place_of_supply = presenter.findIdByText(placeOfSupply)
        }

        if (selectedTaxIndex != null && selectedTaxIndex > 0) {
            var taxId = ""
            if (selectedTaxIndex > 0) {
                // Spinner position p maps to items[p - 1] because position 0 is the placeholder;
                // for example, position 2 reads items[1]. The cast throws if that entry is not a
                // String.
                taxId = presenter.items[selectedTaxIndex - 1] as String
            }
            presenter.paymentLinks?.tax_id = taxId
        }

        if (selectedCurrencyId.length > 0) {
            presenter.paymentLinks?.currency_id = selectedCurrencyId
        }

        // JSON construction gets true only when the version is india and the presenter is editing.
        val isInIndiaEdition = presenter.version == Version.india && presenter.isEditing
        val jsonString = presenter.paymentLinks?.constructJSONString(isInIndiaEdition)

        // The map starts with the JSON body, and source and contact_id are added before the post.
        val params = MapHelper.singleEntryMap("json", jsonString)
        params.put("source", presenter.label)
        params.put("contact_id", presenter.selectedId)

        val apiController = presenter.mAPIRequestController
        ApiRequestHelper.sendPostRequest(
            apiController,
            503,
            additionalParams = "&formatneeded=true",
            dataHash = params
        )

        val view = presenter.mView
        // Progress is shown only when the presenter has a view attached.
        if (view != null) {
            view.showProgressBar(true)
        }

        return true
    }
}
