package com.zoho.invoice.modules.contact.create.contact

import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.zsm.R

/**
 * The name rows and address rows of create_contact_layout. Salutation, first and last name are the
 * primary contact person's; the display name offers names made of them (AddressSuggestionFocusListener).
 */
class ContactNameViews(root: View, onAddress: (String, Address) -> Unit) {
    val salutation: EditText = root.findViewById(R.id.contact_form_salutation)
    val firstName: EditText = root.findViewById(R.id.contact_form_first_name)
    val lastName: EditText = root.findViewById(R.id.contact_form_last_name)
    val nameText: EditText = root.findViewById(R.id.contact_form_company_name)
    val displayNameText: AutoCompleteTextView = root.findViewById(R.id.contact_form_display_name)
    val websiteText: EditText = root.findViewById(R.id.contact_form_website)
    val billingAddressCoupler = AddressRowCoupler("billing_address", root.findViewById(R.id.contact_form_billing_address), onAddress)
    val shippingAddressCoupler = AddressRowCoupler("shipping_address", root.findViewById(R.id.contact_form_shipping_address), onAddress)
}

/**
 * One address row: shows the address, and takes an edited one from a fragment result that holds it
 * under the row's key ("billing_address" / "shipping_address").
 */
class AddressRowCoupler(val key: String, val textView: TextView, private val onAddress: (String, Address) -> Unit) {
    private val label: CharSequence = textView.text

    fun handleResult(bundle: Bundle) {
        val address = bundle.getSerializable(key) as? Address ?: return
        onAddress(key, address)
        show(address)
    }

    fun show(address: Address?) {
        val lines = listOfNotNull(address?.attention, address?.streetOne, address?.streetTwo, address?.city,
            address?.state, address?.zip, address?.country).filter { it.isNotBlank() }
        textView.text = if (lines.isEmpty()) label else "$label\n" + lines.joinToString("\n")
    }
}

/** The GSTIN row and the PAN that GstinTextWatcher takes from the GSTIN, shown for Indian organisations. */
class GstinViews(root: View) {
    val panInput: EditText = root.findViewById(R.id.contact_form_pan_input)
    val gstinLayout: LinearLayout = root.findViewById(R.id.contact_form_gstin_layout)
    val gstinInput: EditText = root.findViewById(R.id.contact_form_gstin_input)
    val searchButton: Button = root.findViewById(R.id.contact_form_gstin_search)
}

/** The W-9 upload row of a US vendor. */
class W9Views(root: View) {
    val layout: LinearLayout = root.findViewById(R.id.contact_form_w9_layout)
    val uploadW9Button: Button = root.findViewById(R.id.contact_form_upload_w9)
    val mileNexView: TextView = root.findViewById(R.id.contact_form_w9_file)
}

/** The folded "more details" section: bank accounts and the W-9 row. */
class MoreDetailsViews(root: View) {
    val moreDetailsButton: TextView = root.findViewById(R.id.contact_form_more_details_button)
    val moreDetailsLayout: LinearLayout = root.findViewById(R.id.contact_form_more_details_layout)
    val bankAccountsLayout: LinearLayout = root.findViewById(R.id.contact_form_bank_accounts_layout)
    val addBankAccountButton: Button = root.findViewById(R.id.contact_form_add_bank_account)
    val w9Layout = W9Views(root)
}

/**
 * The tax preference of a US, Canadian or Australian contact: taxable (with its tax) or exempt (with the exemption
 * reason and, for a customer, the tax authority); TaxRadioCheckedListener shows the rows of the choice.
 */
class TaxSettingsViews(root: View) {
    val layout: LinearLayout = root.findViewById(R.id.contact_form_tax_settings)
    val taxPreference: RadioGroup = root.findViewById(R.id.contact_form_tax_preference)
    val taxableButton: RadioButton = root.findViewById(R.id.contact_form_taxable)
    val exemptionReasonLayout = TaxRowViews(root.findViewById(R.id.contact_form_exemption_reason))
    val cylaRelLayout = TaxRowViews(root.findViewById(R.id.contact_form_tax_authority))
    val taxAutocompleteLayout: LinearLayout = root.findViewById(R.id.contact_form_tax_autocomplete_layout)
}

/** One row of the tax preference, the field itself. */
class TaxRowViews(val rootLayout: EditText) {
    /** The row's text, or null while the row is hidden. */
    val shownText: String? get() = if (rootLayout.visibility == View.VISIBLE) rootLayout.text.toString().trim() else null
}
