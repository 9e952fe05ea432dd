/*
 * Models the data behind a subscription create or edit screen and turns its current choices into
 * JSON request bodies. Gson fills the annotated fields from a response; exchangeRate and
 * fetchedPlans have no annotation and are usually set by callers. getJsonStringForComputeCall
 * sends customer, plan, addon, coupon and tax choices, while getResultJsonString adds payment,
 * contact, gateway and custom field data, or a reduced body when isForAdvRenewal is true. Both
 * builders read the fields live on each call, so subscription and customer must be set first, and
 * both use the companion helpers for blank strings and item custom fields.
 */
package modules.subscription.model

import com.zoho.invoice.util.TransactionJsonBuilder.putTelriFen
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.settings.tax.AvalaraTaxCode
import com.zoho.invoice.model.settings.tax.AvalaraUseCode
import com.zoho.invoice.model.transaction.PaymentMethods
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.TransactionJsonBuilder
import java.io.Serializable
import modules.product.model.ProductDetails
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements Serializable, so Java-serializing an instance also requires every non-null referenced
 * field type to be serializable.
 */
class SubscriptionEditpage : Serializable {
	@SerializedName("subscription")
	var subscription: SubscriptionDetails? = null

	@SerializedName("customer")
	var customer: ZSCustomer? = null

	/**
	 * Sent unchanged in the full request only; it has no effect on the lighter request.
	 */
	@SerializedName("is_metered_billing")
	var is_metered_billing = false

	@SerializedName("payment_method")
	var payment_method: ArrayList<PaymentMethods>? = null

	@SerializedName("custom_fields")
	var customFields: ArrayList<CustomField>? = null

	@SerializedName("plans")
	var plans: ArrayList<Plan>? = null

	@SerializedName("addons")
	var addons: ArrayList<Addon>? = null

	@SerializedName("coupons")
	var coupons: ArrayList<Coupon>? = null

	@SerializedName("payment_gateways")
	var paymentGateways: ArrayList<ZSPaymentGateway>? = null

	@SerializedName("taxes")
	var taxes: ArrayList<Tax>? = null

	@SerializedName("tax_exemptions")
	var taxExemptions: ArrayList<TaxExemption>? = null

    @SerializedName("payment_terms")
    var payment_terms: ArrayList<PaymentTerm>? = null

	@SerializedName("avatax_use_codes")
	var avataxUseCodes: ArrayList<AvalaraUseCode>? = null

	@SerializedName("avatax_tax_codes")
	var avataxTaxCodes: ArrayList<AvalaraTaxCode>? = null

	@SerializedName("tax_authorities")
	var taxAuthorities: ArrayList<TaxAuthority>? = null

	@SerializedName("default_template_id")
	var default_template_id: String? = null

	@SerializedName("is_sales_person_required")
	var is_sales_person_required = false

	@SerializedName("salespersons")
	var salespersons: ArrayList<SalesPerson>? = null

	@SerializedName("payment")
	var payment: PaymentMode? = null

	@SerializedName("payment_forms")
	var payment_forms: ArrayList<PaymentForm>? = null

	@SerializedName("payment_form")
	var payment_form: String? = null

	@SerializedName("subscription_preferences")
	var subscriptionPreferences: SubscriptionPreferences? = null

	@SerializedName("default_tax_id")
	var default_tax_id: String? = null

	@SerializedName("uae_emirates")
	var uaeEmirates: ArrayList<Emirates>? = null

	@SerializedName("gcccountries")
	var gccCountries: ArrayList<Emirates>? = null

	@SerializedName("products")
	var products: ArrayList<ProductDetails>? = null

	/**
	 * Read only in the full request, where it is checked together with auto_collect being false.
	 */
	@SerializedName("is_partial_payment_enabled_for_org")
	var is_partial_payment_enabled_for_org: Boolean = false

	@SerializedName("today_date")
	var todayDate: String? = null

	@SerializedName("reporting_tags")
	var telriFen: ArrayList<ReportingTag>? = null

	/**
	 * Both builders send this as "exchange_rate". Android's JSONObject.put drops the key when the
	 * value is null, so an unset rate sends no key rather than null.
	 */
	var exchangeRate: String? = null

	var fetchedPlans: ArrayList<Plan>? = null

	/**
	 * Builds the lighter request from the current subscription and customer. Keys whose values are
	 * null are left out, but coupon_code and addons are always present. isAddMode and the
	 * "is_unbilled_enabled" preference together decide whether unbilled charges are sent.
	 */
	fun getJsonStringForComputeCall(prefs: SharedPreferences, isAddMode: Boolean = true): String {
		val jsonRequest = JSONObject()
		jsonRequest.put("customer_id", customer?.customer_id)

		// The subscription's own place_of_supply wins. If it is blank, the customer's
		// place_of_contact is used, and if both are blank the key is omitted.
		if (!subscription?.place_of_supply.isNullOrEmpty()) {
			jsonRequest.put("place_of_supply", subscription?.place_of_supply)
		} else if (!customer?.place_of_contact.isNullOrEmpty()) {
			jsonRequest.put("place_of_supply", customer?.place_of_contact)
		}

		//Transaction level coupon
		var couponCode: String? = null
		// When there is no coupon, couponCode stays null, and putStringOrEmpty turns that into
		// "coupon_code": "".
		if (subscription?.coupon != null) {
			couponCode = subscription?.coupon?.coupon_code
		}
		putStringOrEmpty("coupon_code", couponCode, jsonRequest)

		val salesperson_name = subscription?.salesperson_name
		if (!salesperson_name.isNullOrEmpty()) {
			jsonRequest.put("salesperson_name", salesperson_name)
		}
		val salesperson_id = subscription?.salesperson_id
		if (!salesperson_id.isNullOrEmpty()) {
			jsonRequest.put("salesperson_id", salesperson_id)
		}

		jsonRequest.put("exchange_rate", exchangeRate)
		jsonRequest.put("auto_collect", subscription?.auto_collect)

		// The plan object is only written when a plan is chosen; with no plan the request has no
		// "plan" key at all.
		subscription?.plan?.let { plan ->
			val plan_obj = JSONObject()
			plan_obj.put("plan_code", plan.code)
			plan_obj.put("quantity", plan.quantity)
			plan_obj.put("price", plan.price)
			plan_obj.put("billing_cycles", plan.billing_cycles)
			plan_obj.put("trial_days", plan.trial_days)
			// tax_id is always written. For example, a null tax_id with exemption "EX1" gives
			// {"tax_exemption_code":"EX1","tax_id":""}, and when both are blank the result is just
			// "tax_id":"".
			if (!plan.tax_id.isNullOrEmpty()) {
				plan_obj.put("tax_id", plan.tax_id)
			} else if (!plan.tax_exemption_code.isNullOrEmpty()) {
				plan_obj.put("tax_exemption_code", plan.tax_exemption_code)
				plan_obj.put("tax_id", "")
			} else {
				plan_obj.put("tax_id", "")
			}
			if (!plan.avatax_tax_code.isNullOrEmpty()) {
				plan_obj.put("avatax_tax_code", plan.avatax_tax_code)
			}
			// The setup fee tax uses the same precedence as the plan tax: a tax id first, then an
			// exemption code, then an empty id.
			if (!plan.setup_fee_tax_id.isNullOrEmpty()) {
				plan_obj.put("setup_fee_tax_id", plan.setup_fee_tax_id)
			} else if (!plan.setup_fee_tax_exemption_code.isNullOrEmpty()) {
				plan_obj.put("setup_fee_tax_exemption_code", plan.setup_fee_tax_exemption_code)
				plan_obj.put("setup_fee_tax_id", "")
			} else {
				plan_obj.put("setup_fee_tax_id", "")
			}
			// toString runs before the empty check, so "" is written only when that text is itself
			// empty.
			putStringOrEmpty("setup_fee", plan.setup_fee.toString(), plan_obj)

			// When the list is null, item_custom_fields is left out. An empty list sends [].
			val planCustomFields = plan.custom_fields
			if (planCustomFields != null) {
				val customFieldArray = JSONArray()
				for (item in planCustomFields) {
					val obj = customFieldToJson(item)
					customFieldArray.put(obj)
				}
				plan_obj.put("item_custom_fields", customFieldArray)
			}
			jsonRequest.put("plan", plan_obj)
		}

		// Created before the null check, so "addons": [] is sent even when the subscription has no
		// addons.
		val addons_array = JSONArray()
		subscription?.addons?.let { addons ->
			for (addon in addons) {
				val addon_obj = JSONObject()
				addon_obj.put("addon_code", addon.code)
				addon_obj.put("quantity", addon.quantity)
				addon_obj.put("price", addon.price)
				if (!addon.tax_id.isNullOrEmpty()) {
					addon_obj.put("tax_id", addon.tax_id)
				} else if (!addon.tax_exemption_code.isNullOrEmpty()) {
					addon_obj.put("tax_exemption_code", addon.tax_exemption_code)
					addon_obj.put("tax_id", "")
				} else {
					addon_obj.put("tax_id", "")
				}

				if (!addon.avatax_tax_code.isNullOrEmpty()) {
					addon_obj.put("avatax_tax_code", addon.avatax_tax_code)
				}

				val addonCustomFields = addon.custom_fields
				if (addonCustomFields != null) {
					val customFieldArray = JSONArray()
					for (item in addonCustomFields) {
						val obj = customFieldToJson(item)
						customFieldArray.put(obj)
					}
					addon_obj.put("item_custom_fields", customFieldArray)
				}
				addons_array.put(addon_obj)
			}
		}
		jsonRequest.put("addons", addons_array)
		jsonRequest.put("end_of_term", subscription?.end_of_term)

		// Comparing with false makes a null subscription or a null id count as absent, so the key
		// is written only for a non-empty id.
		if (subscription?.subscription_id?.isNullOrEmpty() == false) {
			jsonRequest.put("subscription_id", subscription?.subscription_id)
		}
		if (subscription?.starts_at?.isNullOrEmpty() == false) {
			jsonRequest.put("starts_at", subscription?.starts_at)
		}
		if (subscription?.create_backdated_invoice == true) {
			jsonRequest.put("create_backdated_invoice", true)
		}
		// All three conditions must hold. The preference defaults to false when it is missing.
		if (isAddMode && prefs.getBoolean("is_unbilled_enabled", false) &&
				subscription?.isUnBilledChargesApplicable == true) {
			jsonRequest.put("add_to_unbilled_charges", subscription?.add_to_unbilled_charges)
		}
		if(subscription?.payment_form?.isNullOrEmpty() == false){
			jsonRequest.put("payment_form", subscription?.payment_form)
		}
		// Sent without any condition here. A null value drops the key.
		jsonRequest.put("allow_partial_payments", subscription?.allow_partial_payments)
		return jsonRequest.toString()
	}

	/**
	 * Builds the full save request. When isForAdvRenewal is true, trial, setup fee, customer,
	 * payment and contact data are skipped, and the body carries subscription_id and a possible
	 * extend_billing_cycle instead. Plan, addons, custom fields, reference_id, coupon_code,
	 * exchange_rate and allow_partial_payments are written in both modes.
	 */
	fun getResultJsonString(prefs: SharedPreferences, isAddMode: Boolean = true,
							isForAdvRenewal: Boolean = false): String {
		val jsonRequest = JSONObject()

		subscription?.plan?.let { plan ->
			val plan_obj = JSONObject()
			plan_obj.put("plan_code", plan.code)
			plan_obj.put("quantity", plan.quantity)
			plan_obj.put("price", plan.price)
			// Descriptions appear only in this request, not in the compute request.
			plan_obj.put("plan_description", plan.description)
			plan_obj.put("billing_cycles", plan.billing_cycles)
			if (!plan.tax_id.isNullOrEmpty()) {
				plan_obj.put("tax_id", plan.tax_id)
			} else if (!plan.tax_exemption_code.isNullOrEmpty()) {
				plan_obj.put("tax_exemption_code", plan.tax_exemption_code)
				plan_obj.put("tax_id", "")
			} else {
				plan_obj.put("tax_id", "")
			}
			// Advance renewal leaves out trial_days and every setup fee key.
			if(!isForAdvRenewal) {
				plan_obj.put("trial_days", plan.trial_days)
				if (!plan.setup_fee_tax_id.isNullOrEmpty()) {
					plan_obj.put("setup_fee_tax_id", plan.setup_fee_tax_id)
				} else if (!plan.setup_fee_tax_exemption_code.isNullOrEmpty()) {
					plan_obj.put("setup_fee_tax_exemption_code", plan.setup_fee_tax_exemption_code)
					plan_obj.put("setup_fee_tax_id", "")
				} else {
					plan_obj.put("setup_fee_tax_id", "")
				}
				putStringOrEmpty("setup_fee", plan.setup_fee.toString(), plan_obj)
			}

			if (!plan.avatax_tax_code.isNullOrEmpty()) {
				plan_obj.put("avatax_tax_code", plan.avatax_tax_code)
			}
			// The plan's tags are passed together with prefs to the imported putTelriFen extension
			// on plan_obj.
			plan_obj.putTelriFen(prefs, plan.tags)

			val planCustomFields = plan.custom_fields
			if (planCustomFields != null) {
				val customFieldArray = JSONArray()
				for (item in planCustomFields) {
					val obj = customFieldToJson(item)
					customFieldArray.put(obj)
				}
				plan_obj.put("item_custom_fields", customFieldArray)
			}
			// These keys are added only when the preference check reports revenue recognition as
			// enabled.
			if(PreferenceUtil.isRevenueRecognitionEnabled(prefs)) {
				plan_obj.put("revenue_recognition_rule_id", plan.revenue_recognition_rule_id)
				plan_obj.put("allocation_mode", plan.allocation_mode)
			}
			jsonRequest.put("plan", plan_obj)
		}

		val addons_array = JSONArray()
		subscription?.addons?.let { addons ->
			for (addon in addons) {
				val addon_obj = JSONObject()
				addon_obj.put("addon_code", addon.code)
				addon_obj.put("quantity", addon.quantity)
				addon_obj.put("price", addon.price)
				addon_obj.put("addon_description", addon.description)
				if (!addon.tax_id.isNullOrEmpty()) {
					addon_obj.put("tax_id", addon.tax_id)
				} else if (!addon.tax_exemption_code.isNullOrEmpty()) {
					addon_obj.put("tax_exemption_code", addon.tax_exemption_code)
					addon_obj.put("tax_id", "")
				} else {
					addon_obj.put("tax_id", "")
				}

				if (!addon.avatax_tax_code.isNullOrEmpty()) {
					addon_obj.put("avatax_tax_code", addon.avatax_tax_code)
				}
				addon_obj.putTelriFen(prefs, addon.tags)

				val addonCustomFields = addon.custom_fields
				if (addonCustomFields != null) {
					val customFieldArray = JSONArray()
					for (item in addonCustomFields) {
						val obj = customFieldToJson(item)
						customFieldArray.put(obj)
					}
					addon_obj.put("item_custom_fields", customFieldArray)
				}
				addons_array.put(addon_obj)
			}
		}
		jsonRequest.put("addons", addons_array)

		// This branch applies to normal create or edit saves.
		if(!isForAdvRenewal) {
			jsonRequest.put("customer_id", customer?.customer_id)

			// At most one payment source is sent, checked in the order card, bank account, PayPal.
			// All three read their card_id field but send it under different keys.
			if (!subscription?.card?.card_id.isNullOrEmpty()) {
				putStringOrEmpty("card_id", subscription?.card?.card_id, jsonRequest)
			} else if (!subscription?.bank_account?.card_id.isNullOrEmpty()) {
				putStringOrEmpty("account_id", subscription?.bank_account?.card_id, jsonRequest)
			} else if (!subscription?.paypal_account?.card_id.isNullOrEmpty()) {
				putStringOrEmpty("paypal_id", subscription?.paypal_account?.card_id, jsonRequest)
			}

			if (subscription?.starts_at?.isNullOrEmpty() == false) {
				jsonRequest.put("starts_at", subscription?.starts_at)
			}

			// A non-null subscription list wins even when it is empty, which sends [] and ignores
			// the customer's list. The customer's contacts are used only when the subscription
			// list is null. Only the contactperson_id of each entry is sent.
			if (subscription?.contactpersons != null) {
				val array = JSONArray()
				for (obj1 in subscription?.contactpersons!!) {
					val contactpersonObj = JSONObject()
					contactpersonObj.put("contactperson_id", obj1.contactperson_id)
					array.put(contactpersonObj)
				}
				jsonRequest.put("contactpersons", array)
			} else {
				if (customer?.contactpersons != null) {
					val array = JSONArray()
					for (obj1 in customer?.contactpersons!!) {
						val contactpersonObj = JSONObject()
						contactpersonObj.put("contactperson_id", obj1.contactperson_id)
						array.put(contactpersonObj)
					}
					jsonRequest.put("contactpersons", array)
				}
			}
            subscription?.payment_gateways?.let{ paymentGateways ->
                val gatewayArray = JSONArray()
                for (payment_gateway in paymentGateways) {
                    val gatewayObj = JSONObject()
                    gatewayObj.put("payment_gateway", payment_gateway.payment_gateway)
                    // Only a gateway named exactly "paypal" carries additional_field1.
                    if ("paypal" == payment_gateway.payment_gateway) {
                        gatewayObj.put("additional_field1", payment_gateway.additional_field1)
                    }
                    gatewayArray.put(gatewayObj)
                }
                jsonRequest.put("payment_gateways", gatewayArray)
            }
			jsonRequest.put("auto_collect", subscription?.auto_collect)
			jsonRequest.put("end_of_term", subscription?.end_of_term)
			if (subscription?.create_backdated_invoice == true) {
				jsonRequest.put("create_backdated_invoice", true)
			}
			jsonRequest.put("is_metered_billing", is_metered_billing)
			putStringOrEmpty("salesperson_name", subscription?.salesperson_name, jsonRequest)
			putStringOrEmpty("salesperson_id", subscription?.salesperson_id, jsonRequest)
			// A nested payment object is sent only when payment is set. A non-empty payment_form
			// replaces payment_mode, and blank text fields become "".
			payment?.let {
				val payment_obj = JSONObject()
				if (StringUtils.isNotEmpty(payment_form)) {
					putStringOrEmpty("payment_form",payment_form, payment_obj)
				} else {
					putStringOrEmpty("payment_mode", payment?.name, payment_obj)
				}
				putStringOrEmpty("description", payment?.description, payment_obj)
				putStringOrEmpty("reference_number", payment?.reference_number, payment_obj)
				// The deposit account is added only when its id is non-empty.
				if(payment?.depositToAccountID?.isNullOrEmpty() == false){
					payment_obj.put("deposit_to_account_id", payment?.depositToAccountID)
				}
				jsonRequest.put("payment", payment_obj)
			}
			if(subscription?.template_id?.isNullOrEmpty() == false)
				jsonRequest.put("template_id", subscription?.template_id)

			// Partial payments are offered only when the organisation allows them and auto
			// collection is off.
			if (is_partial_payment_enabled_for_org && subscription?.auto_collect == false) {
				jsonRequest.put("allow_partial_payments", subscription?.allow_partial_payments)
			}

			if (isAddMode && prefs.getBoolean("is_unbilled_enabled", false) &&
					subscription?.isUnBilledChargesApplicable == true) {
				jsonRequest.put("add_to_unbilled_charges", subscription?.add_to_unbilled_charges)
			}
			// Both payment term keys are always present, as "" when blank.
			putStringOrEmpty("payment_terms", subscription?.payment_terms, jsonRequest)
			putStringOrEmpty("payment_terms_label", subscription?.payment_terms_label, jsonRequest)

			if (subscription?.subscription_number?.isNullOrEmpty() == false) {
				jsonRequest.put("subscription_number", subscription?.subscription_number)
			}


			// Uses the same place of supply fallback as the compute request.
			if (!subscription?.place_of_supply.isNullOrEmpty()) {
				jsonRequest.put("place_of_supply", subscription?.place_of_supply)
			} else if (!customer?.place_of_contact.isNullOrEmpty()) {
				jsonRequest.put("place_of_supply", customer?.place_of_contact)
			}
		}
		else{
			// In advance renewal the subscription id is always written, but it is dropped if null.
			// When remaining_billing_cycles is exactly 0, the request also asks to extend the
			// billing cycle.
			jsonRequest.put("subscription_id", subscription?.subscription_id)
			if(subscription?.remaining_billing_cycles == 0) {
				jsonRequest.put("extend_billing_cycle", true)
			}
		}
		// Subscription-level custom fields are built by each field's own constructCfJsonObj, not
		// by customFieldToJson, which is used for item-level fields.
		customFields?.let{ customFields ->
			val array = JSONArray()
            for(cusFieldItem in customFields){
                array.put(cusFieldItem.constructCfJsonObj())
            }
			jsonRequest.put("custom_fields", array)
		}
		putStringOrEmpty("reference_id", subscription?.reference_id, jsonRequest)

		//Transaction level coupon
		var couponCode: String? = null
		if (subscription?.coupon != null) {
			couponCode = subscription?.coupon?.coupon_code
		}
		putStringOrEmpty("coupon_code", couponCode, jsonRequest)

		jsonRequest.put("exchange_rate", exchangeRate)
		// JSONObject.put replaces an earlier value for the same key, so this value is the one that
		// ends up in the request.
		jsonRequest.put("allow_partial_payments", subscription?.allow_partial_payments)
		if(subscription?.payment_form?.isNullOrEmpty() == false){
			jsonRequest.put("payment_form", subscription?.payment_form )
		}

		return jsonRequest.toString()
	}

	companion object {
		@JvmStatic
		fun putStringOrEmpty(key: String?, value: String?, jsonObject: JSONObject) {
			if (!TextUtils.isEmpty(value)) {
				jsonObject.put(key, value)
			} else {
				jsonObject.put(key, "")
			}
		}

		@JvmStatic
		fun customFieldToJson(customField:CustomField):JSONObject{
			val cusFieldObj = JSONObject()
			// This first value is only a default, because both branches below write "value" again.
			cusFieldObj.put("value", customField.getValue())
			if (!TextUtils.isEmpty(customField.getCustomfield_id())) {
				cusFieldObj.put("label", customField.getLabel())
				// For multiselect fields, ms_value becomes a JSON array, for example ["A","B"]. A
				// null ms_value sends [].
				if(customField.getData_type() == DataType.multiselect.toString()){
					val msValue = customField.getMs_value()
					if(msValue != null) {
						val array = JSONArray()
						msValue.forEach{
							array.put(it)
						}
						cusFieldObj.put("value", array)
					}
					else{
						cusFieldObj.put("value", JSONArray())
					}
				}
				else{
					// Non-multiselect fields send "" instead of a null or empty value.
					if(TextUtils.isEmpty(customField.getValue())){
						cusFieldObj.put("value", "")
					} else {
						cusFieldObj.put("value", customField.getValue())
					}
				}
			} else {
				// Here the raw value is written, so a null value leaves the object with only an
				// index.
				cusFieldObj.put("index", customField.getIndex())
				cusFieldObj.put("value", customField.getValue())
			}
			return cusFieldObj
		}
	}
}
