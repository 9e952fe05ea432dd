/*
 * Gson model of a customer for subscriptions, bundling identity, currency, contact persons, tax
 * settings, billing address and saved payment methods. Every field except is_taxable is nullable
 * and stays null when its key is absent, while is_taxable defaults to false. Bank accounts, cards
 * and PayPal accounts all share the CreditCards type, so callers tell them apart only by which
 * list holds them.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.settings.misc.Address
import java.io.Serializable

class ZSCustomer : Serializable {
    @SerializedName("customer_id")
    var customer_id: String? = null
    @SerializedName("display_name")
    var display_name: String? = null
    @SerializedName("place_of_contact")
    var place_of_contact: String? = null
    @SerializedName("currency_id")
    var currency_id: String? = null
    @SerializedName("currency_code")
    var currency_code: String? = null
    @SerializedName("currency_symbol")
    var currency_symbol: String? = null
    @SerializedName("contactpersons")
    var contactpersons: ArrayList<ContactPerson>? = null
    @SerializedName("is_taxable")
    var is_taxable = false
    @SerializedName("exchange_rate")
    var exchange_rate: ExchangeRate? = null
    /**
     * Boxed Int so a missing precision stays null rather than becoming 0.
     */
    @SerializedName("price_precision")
    var price_precision: Int? = null
    @SerializedName("payment_terms_label")
    var payment_terms_label: String? = null
    @SerializedName("billing_address")
    var billing_address: Address? = null
    @SerializedName("bank_accounts")
    var bank_accounts: ArrayList<CreditCards>? = null
    @SerializedName("cards")
    var cards: ArrayList<CreditCards>? = null
    @SerializedName("paypal_accounts")
    var paypal_accounts: ArrayList<CreditCards>? = null
    /**
     * The GST, tax and VAT treatments are parsed independently; nothing here picks which one
     * applies.
     */
    @SerializedName("gst_treatment")
    var gst_treatment: String? = null
    @SerializedName("tax_treatment")
    var tax_treatment: String? = null
    @SerializedName("vat_treatment")
    var vat_treatment: String? = null
    @SerializedName("tax_id")
    var tax_id: String? = null
}
