/*
 * Holds one subscription record as Gson fills it from JSON, with each field bound to its wire key
 * by @SerializedName, plus three helpers that turn the raw fields into yes/no answers.
 * isMobileStoreSubscription looks only at channel_source. isPauseDateInFuture and
 * isResumeDateInFuture first require a live status and a non-empty date, then pass that date to
 * the companion isDateInFuture, which compares it with today to the day. Beyond Gson filling the
 * fields first, the methods need no call order and share no state apart from the fields they read.
 */
package modules.subscription.model

import android.annotation.SuppressLint
import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.modules.taxes.model.Tax

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * Because the class implements java.io.Serializable, Java serialization of an instance succeeds
 * only if every non-null nested object it holds (plans, taxes, cards, custom fields and the rest)
 * is itself serializable; otherwise writing it throws NotSerializableException.
 */
class SubscriptionDetails : Serializable {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("reference_id")
    var reference_id: String? = null

    @SerializedName("subscription_id")
    var subscription_id: String? = null

    @SerializedName("subscription_number")
    var subscription_number: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("status_formatted")
    var status_formatted: String? = null

    @SerializedName("expires_at")
    var expires_at: String? = null

    @SerializedName("starts_at")
    var starts_at: String? = null

    @SerializedName("starts_at_formatted")
    var starts_at_formatted: String? = null

    @SerializedName("trial_ends_at_formatted")
    var trial_ends_at_formatted: String? = null

    @SerializedName("trial_starts_at_formatted")
    var trial_starts_at_formatted: String? = null

    @SerializedName("next_billing_at")
    var next_billing_at: String? = null

    /**
     * Nothing in this class derives the *_formatted strings from their numeric counterparts such
     * as amount or initial_discount; each holds exactly what the JSON sent, so the two can
     * disagree if only one is updated in code.
     */
    @SerializedName("sub_total_formatted")
    var sub_total_formatted: String? = null

    @SerializedName("product_id")
    var product_id: String? = null

    @SerializedName("product_name")
    var product_name: String? = null

    @SerializedName("created_time")
    var created_time: String? = null

    @SerializedName("expires_at_formatted")
    var expires_at_formatted: String? = null

    @SerializedName("payment_terms")
    var payment_terms: String? = null

    @SerializedName("payment_terms_label")
    var payment_terms_label: String? = null

    @SerializedName("salesperson_id")
    var salesperson_id: String? = null

    @SerializedName("salesperson_name")
    var salesperson_name: String? = null

    @SerializedName("notes")
    var notes: ArrayList<SubscriptionComments>? = null

    @SerializedName("contactpersons")
    var contactpersons: ArrayList<ContactPerson>? = null

    /**
     * The class has a no-argument constructor, so Gson starts from these initializers; when the
     * key is missing, a number stays 0.0 and cannot be told apart from a real zero.
     */
    @SerializedName("amount")
    var amount = 0.0

    @SerializedName("initial_discount")
    var initial_discount = 0.0

    @SerializedName("initial_discount_formatted")
    var initial_discount_formatted: String? = null

    @SerializedName("payment_forms")
    var payment_forms: ArrayList<PaymentForm>? = null

    @SerializedName("coupon")
    var coupon: Coupon? = null

    @SerializedName("recurring_discount")
    var recurring_discount = 0.0

    @SerializedName("recurring_discount_formatted")
    var recurring_discount_formatted: String? = null

    @SerializedName("taxes")
    var taxes: ArrayList<Tax>? = null

    @SerializedName("initial_taxes")
    var initial_taxes: ArrayList<Tax>? = null

    @SerializedName("unbilled_taxes")
    var unbilled_taxes: ArrayList<Tax>? = null

    @SerializedName("recurring_taxes")
    var recurring_taxes: ArrayList<Tax>? = null

    /**
     * Holds only the count; the matching unit reaches this class solely as display text in
     * interval_unit_formatted.
     */
    @SerializedName("interval")
    var interval = 0

    @SerializedName("interval_unit_formatted")
    var interval_unit_formatted: String? = null

    @SerializedName("plan")
    var plan: Plan? = null

    @SerializedName("allow_partial_payments")
    var allow_partial_payments = false

    @SerializedName("prefix_string")
    var prefix_string: String? = null

    @SerializedName("next_number")
    var next_number: String? = null

    @SerializedName("invoice_number")
    var invoice_number: String? = null

    @SerializedName("credits_total_formatted")
    var credits_total_formatted: String? = null

    @SerializedName("credits_total")
    var credits_total = 0.0

    @SerializedName("excess_amount_total")
    var excess_amount_total = 0.0

    @SerializedName("excess_amount_total_formatted")
    var excess_amount_total_formatted: String? = null

    @SerializedName("customer_name")
    var customer_name: String? = null

    @SerializedName("customer_id")
    var customer_id: String? = null

    @SerializedName("customer")
    var customer: ContactDetails? = null

    @SerializedName("customer_email")
    var customer_email: String? = null

    @SerializedName("payment_mode_formatted")
    var payment_mode_formatted: String? = null

    @SerializedName("auto_collect")
    var auto_collect = false

    @SerializedName("payment_gateways")
    var payment_gateways: ArrayList<ZSPaymentGateway>? = null

    /**
     * The PayPal account, card and bank account arrive under three separate keys but share the
     * CreditCards type, so any of them may be null on its own.
     */
    @SerializedName("paypal_account")
    var paypal_account: CreditCards? = null

    @SerializedName("card")
    var card: CreditCards? = null

    @SerializedName("bank_account")
    var bank_account: CreditCards? = null

    @SerializedName("payment_modes")
    var payment_modes: ArrayList<PaymentMode>? = null

    @SerializedName("child_invoice_id")
    var child_invoice_id: String? = null

    @SerializedName("currency_code")
    var currency_code: String? = null

    @SerializedName("currency_symbol")
    var currency_symbol: String? = null

    @SerializedName("deposit_to_account_list")
    var deposit_to_account_list: ArrayList<Account>? = null

    @SerializedName("amount_formatted")
    var amount_formatted: String? = null

    @SerializedName("is_taxable")
    var is_taxable = false

    @SerializedName("card_id")
    var card_id: String? = null

    @SerializedName("payment_form")
    var payment_form: String? = null

    @SerializedName("addons")
    var addons: ArrayList<Addon>? = null

    @SerializedName("custom_fields")
    var custom_fields: ArrayList<CustomField>? = null

    @SerializedName("product_num_enabled")
    var product_num_enabled = false

    @SerializedName("plan_name")
    var plan_name: String? = null

    @SerializedName("is_metered_billing")
    var is_metered_billing = false

    @SerializedName("trial_remaining_days")
    var trial_remaining_days = 0

    var isUnBilledChargesApplicable: Boolean = false

    @SerializedName("last_four_digits")
    var last_four_digits: String? = null

    @SerializedName("country_code")
    var country_code: String? = null

    @SerializedName("bcy_amount_formatted")
    var bcy_amount_formatted: String? = null

    @SerializedName("fcy_amount_formatted")
    var fcy_amount_formatted: String? = null

    /**
     * Kept as text, so callers must parse it before doing arithmetic with it.
     */
    @SerializedName("exchange_rate")
    var exchange_rate: String? = null

    @SerializedName("end_of_term")
    var end_of_term = false

    @SerializedName("end_of_term_scheduled_date_formatted")
    var end_of_term_scheduled_date_formatted: String? = null

    @SerializedName("retry_number")
    var retry_number = 0

    @SerializedName("gateway_error_code")
    var gateway_error_code: String? = null

    @SerializedName("gateway_error_message")
    var gateway_error_message: String? = null

    @SerializedName("next_retry_at_formatted")
    var next_retry_at_formatted: String? = null

    @SerializedName("recurring_charge_items")
    var recurring_charge_items: ArrayList<SubscriptionChargeItem>? = null

    @SerializedName("recurring_charge_subtotal_formatted")
    var recurring_charge_subtotal_formatted: String? = null

    @SerializedName("recurring_charge_amount_formatted")
    var recurring_charge_amount_formatted: String? = null

    @SerializedName("recurring_charge_total_formatted")
    var recurring_charge_total_formatted: String? = null

    @SerializedName("initial_charge_items")
    var initial_charge_items: ArrayList<SubscriptionChargeItem>? = null

    @SerializedName("initial_charge_subtotal_formatted")
    var initial_charge_subtotal_formatted: String? = null

    @SerializedName("initial_charge_amount_formatted")
    var initial_charge_amount_formatted: String? = null

    @SerializedName("initial_charge_date_formatted")
    var initial_charge_date_formatted: String? = null

    @SerializedName("initial_charge_total_formatted")
    var initial_charge_total_formatted: String? = null

    @SerializedName("unbilled_charge_items")
    var unbilled_charge_items: ArrayList<UnBilledChargeItem>? = null

    @SerializedName("unbilled_charge_subtotal_formatted")
    var unbilled_charge_subtotal_formatted: String? = null

    @SerializedName("unbilled_discount")
    var unbilled_discount = 0.0

    @SerializedName("unbilled_charge_total_formatted")
    var unbilled_charge_total_formatted: String? = null

    @SerializedName("next_billing_at_formatted")
    var next_billing_at_formatted: String? = null

    @SerializedName("current_term_ends_at_formatted")
    var current_term_ends_at_formatted: String? = null

    @SerializedName("last_billed_at_formatted")
    var last_billed_at_formatted: String? = null

    @SerializedName("created_at_formatted")
    var created_at_formatted: String? = null

    @SerializedName("activated_at_formatted")
    var activated_at_formatted: String? = null

    @SerializedName("unbilled_discount_formatted")
    var unbilled_discount_formatted: String? = null

    @SerializedName("unbilled_charge_id")
    var unbilled_charge_id: String? = null

    @SerializedName("last_billing_at_formatted")
    var last_billing_at_formatted: String? = null

    @SerializedName("add_to_unbilled_charges")
    var add_to_unbilled_charges = false

    @SerializedName("channel_source")
    var channel_source: String? = null

    @SerializedName("template_id")
    var template_id: String? = null

    @SerializedName("create_backdated_invoice")
    var create_backdated_invoice = false

    @SerializedName("pause_date")
    var pause_date: String? = null

    @SerializedName("pause_date_formatted")
    var pause_date_formatted: String? = null

    @SerializedName("resume_date")
    var resume_date: String? = null

    @SerializedName("resume_date_formatted")
    var resume_date_formatted: String? = null

    @SerializedName("cancellation_reason")
    var cancellation_reason: String? = null

    @SerializedName("subscription_change_id")
    var subscription_change_id: String? = null

    @SerializedName("cancellation_date_formatted")
    var cancellation_date_formatted: String? = null

    @SerializedName("next_retry_date_formatted")
    var next_retry_date_formatted: String? = null

    @SerializedName("place_of_supply")
    var place_of_supply: String? = null

    /**
     * The Kotlin name differs from the wire key renewal_hosted_page; the annotation alone does the
     * mapping.
     */
    @SerializedName("renewal_hosted_page")
    var renewalHostedPage: RenewalHostedPage? = null

    @SerializedName("is_advance_invoice_present")
    var isAdvanceInvoicePresent: Boolean = false

    @SerializedName("open_invoices_count")
    var open_invoices_count: Int = 0

    @SerializedName("open_invoices_amount_formatted")
    var open_invoices_amount_formatted: String? = null

    @SerializedName("cancelled_at_formatted")
    var cancelled_at_formatted: String? = null

    /**
     * Starts at -1 rather than 0, so a response that omits the key can be told apart from one that
     * reports zero cycles left.
     */
    @SerializedName("remaining_billing_cycles")
    var remaining_billing_cycles: Int = -1

    /**
     * Same -1 default as remaining_billing_cycles, for the same reason.
     */
    @SerializedName("total_billing_cycles")
    var total_billing_cycles: Int = -1

    /**
     * Returns true only for an exact, case-sensitive match, so "PlayStore" or " playstore" gives
     * false.
     */
    fun isMobileStoreSubscription(): Boolean {
        // TextUtils.isEmpty is true for both null and "", so a missing channel_source ends here
        // with false.
        if (TextUtils.isEmpty(channel_source)) {
            return false
        }
        return channel_source == "appstore"
            || channel_source == "playstore"
    }

    @SuppressLint("SimpleDateFormat")
    fun isPauseDateInFuture(): Boolean {
        // Both conditions are needed: a status other than exactly "live" gives false whatever the
        // date is, and the emptiness check shuts out null, which the !! on the next line relies
        // on.
        if (status == "live" && !TextUtils.isEmpty(pause_date)) {
            return isDateInFuture(pause_date!!)
        }
        return false
    }

    @SuppressLint("SimpleDateFormat")
    fun isResumeDateInFuture(): Boolean {
        // Mirrors isPauseDateInFuture, with resume_date in place of pause_date and the same "live"
        // gate.
        if (status == "live" && !TextUtils.isEmpty(resume_date)) {
            return isDateInFuture(resume_date!!)
        }
        return false
    }

    companion object {
        // True when the yyyy-MM-dd date lies after today; unparsable input yields false.
        @JvmStatic
        fun isDateInFuture(dateStr: String): Boolean {
            // Any exception in the block, including the ParseException from an unmatched string,
            // is swallowed and falls through to the final return false.
            try {
                // Each call builds its own formatter in the default locale and time zone, so no
                // SimpleDateFormat instance is shared between calls or threads.
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // Formatting the current time and parsing it back drops the time of day, leaving
                // midnight today in the default zone; if it is 14:30 on day D, currentDate becomes
                // D at 00:00, so the comparison works at day precision.
                val currentDate = sdf.parse(sdf.format(Calendar.getInstance().time))
                // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13
                // roll over into a later date rather than failing, and parse(String) ignores any
                // text after a matching date; only input that does not match the pattern from its
                // start throws.
                val date = sdf.parse(dateStr)
                // after() is strict: a dateStr equal to today parses to the same midnight as
                // currentDate and yields false, while day D+1 yields true.
                if (date.after(currentDate)) {
                    return true
                }
            } catch (e: Exception) {
            }
            // Reached for past dates, for today, and for any input that failed to parse.
            return false
        }
    }
}
