/*
 * Builds the JSON request body for saving a subscription plan or addon from the edit page,
 * returned as a string. Each builder method reads only this object's plan or addon plus flags in
 * the given SharedPreferences, and ignores the Gson-filled list fields. The Version argument picks
 * which tax keys are written, and that branch sits between the generic pricing keys and the shared
 * account, name, tag, revenue and custom-field keys. Neither method changes this object. Set plan
 * or addon before calling the matching method, since a null one yields "{}".
 */
package modules.product.model

import com.zoho.invoice.util.TransactionJsonBuilder.putTelriFen
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.Version
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.model.settings.tax.AvalaraTaxCode
import com.zoho.invoice.model.settings.tax.AvalaraUseCode
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.TransactionJsonBuilder
import modules.subscription.model.Addon
import modules.subscription.model.Plan
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

class SubscriptionLineItemEditpage : Serializable {

    @SerializedName("income_accounts_list")
    var incomeAccountsList: ArrayList<Account>? = null

    @SerializedName("units")
    var units: ArrayList<Units>? = null

    @SerializedName("plans")
    var plans: ArrayList<Plan>? = null

    @SerializedName("default_taxes")
    var defaultTaxes: ArrayList<Tax>? = null

    @SerializedName("tax_authorities")
    var taxAuthorities: ArrayList<TaxAuthority>? = null

    /**
     * Holds the list from the "reporting_tags" key; the property name is independent of the JSON
     * key.
     */
    @SerializedName("reporting_tags")
    var telriFen: ArrayList<ReportingTag>? = null

    @SerializedName("avatax_tax_codes")
    var avataxTaxCodes: ArrayList<AvalaraTaxCode>? = null

    @SerializedName("avatax_use_codes")
    var avataxUseCodes: ArrayList<AvalaraUseCode>? = null

    @SerializedName("tax_exemptions")
    var taxExemptions: ArrayList<TaxExemption>? = null

    @SerializedName("custom_fields")
    var customFields: ArrayList<CustomField>? = null


    @SerializedName("taxes")
    var taxes: ArrayList<Tax>? = null

    /**
     * Source for getPlanResultJsonString; while null that method returns an empty object.
     */
    @SerializedName("plan")
    var plan: Plan? = null

    /**
     * Source for getAddonResultJsonString, with the same rule on null.
     */
    @SerializedName("addon")
    var addon: Addon? = null


    /**
     * Serialises plan into a flat JSON object and returns its text. The version decides the tax
     * keys, and the preference flags decide tax, revenue-recognition and product-tax-category
     * keys.
     */
    fun getPlanResultJsonString(version: Version, mPrefs: SharedPreferences): String {
        val jsonobj = JSONObject()
        plan?.let {
            jsonobj.put("plan_code", it.code)


            if (it.trial_period > 0) {
                jsonobj.put("trial_period", it.trial_period)
            }

            // A setup_fee of 0 or less leaves the key out, so a free setup sends no setup_fee at
            // all.
            if (it.setup_fee > 0) {
                jsonobj.put("setup_fee", it.setup_fee)
            }
            jsonobj.put("trial_period", it.trial_period)
            jsonobj.put("recurring_price", it.recurring_price)
            jsonobj.put("interval", it.interval)
            jsonobj.put("interval_unit", it.interval_unit)
            jsonobj.put("billing_cycles", it.billing_cycles)
            jsonobj.put("show_in_widget", it.show_in_widget)


            jsonobj.put("setup_fee_account_id", it.setup_fee_account_id)
            jsonobj.put("store_markup_description", it.store_markup_description)

            // The unit is sent only when non-empty, so a blank unit never overwrites a stored one
            // with "".
            if (!TextUtils.isEmpty(it.unit)) {
                jsonobj.put("unit", it.unit)
            }
            // A missing preference reads as false, which skips the registration-guarded tax keys
            // in every branch except global.
            val isTaxRegistered = mPrefs.getBoolean("is_tax_registered", false)

            // Example: version us, is_avalara_enabled false, is_tax_registered true, is_taxable
            // true and an empty exemption code writes only "is_taxable": true. With
            // is_avalara_enabled true it writes avatax_tax_code and an empty tax_id, whatever the
            // registration flag.
            when (version) {
                Version.canada, Version.us -> {
                    val isAvalaraEnabled = mPrefs.getBoolean("is_avalara_enabled", false)

                    // An empty code is still sent explicitly as "", so the key is always present
                    // while this flag is on.
                    if (isAvalaraEnabled) {
                        if (!TextUtils.isEmpty(it.avatax_tax_code)) {
                            jsonobj.put("avatax_tax_code", it.avatax_tax_code)
                        } else {
                            jsonobj.put("avatax_tax_code", "")
                        }
                        // Clears tax_id whenever this flag is on, so no tax id is sent alongside
                        // the avatax code.
                        jsonobj.put("tax_id", "")
                    } else {
                        if (isTaxRegistered) {
                            jsonobj.put("is_taxable", it.is_taxable)

                            if (!TextUtils.isEmpty(it.tax_exemption_code)) {
                                jsonobj.put("tax_exemption_code", it.tax_exemption_code)
                            }
                        }
                    }
                }

                // Same keys as the non-flag us/canada path, with no second preference check.
                Version.australia -> {
                    if (isTaxRegistered) {
                        jsonobj.put("is_taxable", it.is_taxable)

                        if (!TextUtils.isEmpty(it.tax_exemption_code)) {
                            jsonobj.put("tax_exemption_code", it.tax_exemption_code)
                        }
                    }
                }

                // Writes product_type and tax_id. An empty tax_id is sent as "", so the key is
                // always present for a registered business.
                Version.uk -> {
                    if (isTaxRegistered) {
                        jsonobj.put("product_type", it.product_type)

                        if (!TextUtils.isEmpty(it.tax_id)) {
                            jsonobj.put("tax_id", it.tax_id)
                        } else {
                            jsonobj.put("tax_id", "")
                        }
                    }
                }

                // Same keys as the uk branch, in a different order, which does not change the
                // resulting object's meaning.
                Version.uae, Version.saudiarabia, Version.bahrain -> {
                    if (isTaxRegistered) {
                        if (!TextUtils.isEmpty(it.tax_id)) {
                            jsonobj.put("tax_id", it.tax_id)
                        } else {
                            jsonobj.put("tax_id", "")
                        }
                        jsonobj.put("product_type", it.product_type)
                    }
                }

                // For a registered business, is_taxable picks between two shapes. Taxable sends
                // the preferences and a blank exemption code. Non-taxable sends an empty
                // preference array with the plan's exemption code.
                Version.india -> {
                    if (isTaxRegistered) {
                        jsonobj.put("is_taxable", it.is_taxable)
                        jsonobj.put("product_type", it.product_type)

                        jsonobj.put("hsn_or_sac", it.hsn_or_sac)

                        if (it.is_taxable) {
                            // Each preference becomes {"tax_id", "tax_specification"}; two
                            // preferences give a two-element array in list order.
                            val itemTaxPreferencesArray = JSONArray()
                            for (uk in it.item_tax_preferences!!) {
                                val itemTaxPreferencesObject = JSONObject()
                                itemTaxPreferencesObject.put("tax_id", uk.tax_id)
                                itemTaxPreferencesObject.put("tax_specification", uk.tax_specification)
                                itemTaxPreferencesArray.put(itemTaxPreferencesObject)
                            }
                            jsonobj.put("item_tax_preferences", itemTaxPreferencesArray)
                            jsonobj.put("tax_exemption_code", "")
                        } else {
                            jsonobj.put("item_tax_preferences", JSONArray())
                            jsonobj.put("tax_exemption_code", it.tax_exemption_code)
                        }
                    }
                }

                // Unlike the other branches, tax_id is written without checking is_tax_registered.
                Version.global -> {
                    if (!TextUtils.isEmpty(it.tax_id)) {
                        jsonobj.put("tax_id", it.tax_id)
                    } else {
                        jsonobj.put("tax_id", "")
                    }
                    // product_type is added only when the is_vat_moss_enabled preference is true.
                    val isEUVATMossEnabled = mPrefs.getBoolean("is_vat_moss_enabled", false)
                    if (isEUVATMossEnabled) {
                        jsonobj.put("product_type", it.product_type)
                    }
                }

                else -> {}
            }
            // From here on, keys are written for every version, after the tax branch.
            jsonobj.put("account_id", it.account_id)
            jsonobj.put("product_id", it.product_id)
            jsonobj.put("name", it.name)
            jsonobj.put("description", it.description)

            jsonobj.putTelriFen(mPrefs, it.tags)

            // revenue_recognition_rule_id is added only when PreferenceUtil reports the feature
            // enabled.
            if (PreferenceUtil.isRevenueRecognitionEnabled(mPrefs)) {
                jsonobj.put("revenue_recognition_rule_id", it.revenue_recognition_rule_id)
            }

            if (PreferenceUtil.isProductTaxCategoryEnabled(mPrefs)) {
                // When productTaxCategory is null the value passed is null, and org.json's put
                // with a null value removes the key instead of storing null.
                jsonobj.put("product_tax_category",
                        it.productTaxCategory?.constructJsonForProductCategory(PreferenceUtil.getProductCategoryJsonOption(mPrefs)))
            }

            // A null list omits custom_fields, while an empty list sends an empty array; each
            // field is serialised by its own constructCfJsonObj.
            it.custom_fields?.apply {
                val custom_fields_array = JSONArray()
                forEach { cf ->
                    val cfObj = cf.constructCfJsonObj()
                    custom_fields_array.put(cfObj)
                }
                jsonobj.put("custom_fields", custom_fields_array)
            }
        }
        // With plan null nothing was added, so the result is "{}".
        return jsonobj.toString()
    }


    /**
     * Serialises addon the same way as getPlanResultJsonString, adding applicable plans and
     * pricing brackets. The tax branches and trailing shared keys match the plan method key for
     * key.
     */
    fun getAddonResultJsonString(version: Version, mPrefs: SharedPreferences): String {
        val jsonobj = JSONObject()
        addon?.let {
            jsonobj.put("addon_code", it.code)
            jsonobj.put("applicable_to_all_plans", it.applicable_to_all_plans)
            jsonobj.put("unit_name", it.unit_name)

            // The plan list is sent only when the addon is limited to some plans and a list
            // exists. Each entry carries just its plan_code, for example [{"plan_code": "p1"}].
            if (!it.applicable_to_all_plans && it.plans != null) {
                val plans_array = JSONArray()
                it.plans!!.forEach { plan ->
                    val plansJSONObj = JSONObject()
                    plansJSONObj.put("plan_code", plan.code)
                    plans_array.put(plansJSONObj)
                }
                jsonobj.put("plans", plans_array)
            }

            // interval_unit is sent only when non-empty.
            if (!TextUtils.isEmpty(it.interval_unit)) {
                jsonobj.put("interval_unit", it.interval_unit)
            }
            jsonobj.put("type", it.type)

            jsonobj.put("pricing_scheme", it.pricing_scheme)

            // A null bracket list omits price_brackets, while an empty list sends an empty array.
            if (it.price_brackets != null) {
                val jsonArray = JSONArray()
                for (uk in it.price_brackets!!) {

                    val jsonObject = JSONObject()

                    // The scheme picks the bracket fields: "unit" keeps price only, "package" adds
                    // end_quantity, and any other scheme adds start and end quantity. Example:
                    // price 10, start 1, end 5 gives {"price":10,"end_quantity":5} under "package"
                    // and all three keys otherwise.
                    when (it.pricing_scheme) {

                        "unit" -> jsonObject.put("price", uk.price)

                        "package" -> {
                            jsonObject.put("price", uk.price)
                            jsonObject.put("end_quantity", uk.end_quantity)
                        }

                        else -> {
                            jsonObject.put("price", uk.price)
                            jsonObject.put("start_quantity", uk.start_quantity)
                            jsonObject.put("end_quantity", uk.end_quantity)
                        }

                    }
                    jsonArray.put(jsonObject)
                }
                jsonobj.put("price_brackets", jsonArray)
            }

            // Read once here and used by every registration-guarded branch below.
            val isTaxRegistered = mPrefs.getBoolean("is_tax_registered", false)

            // Same per-version rules as in getPlanResultJsonString, applied to the addon's fields.
            when (version) {
                Version.canada, Version.us -> {
                    val isAvalaraEnabled = mPrefs.getBoolean("is_avalara_enabled", false)

                    if (isAvalaraEnabled) {
                        if (!TextUtils.isEmpty(it.avatax_tax_code)) {
                            jsonobj.put("avatax_tax_code", it.avatax_tax_code)
                        } else {
                            jsonobj.put("avatax_tax_code", "")
                        }
                        jsonobj.put("tax_id", "")
                    } else {
                        if (isTaxRegistered) {
                            jsonobj.put("is_taxable", it.is_taxable)

                            if (!TextUtils.isEmpty(it.tax_exemption_code)) {
                                jsonobj.put("tax_exemption_code", it.tax_exemption_code)
                            }
                        }
                    }
                }

                Version.australia -> {
                    if (isTaxRegistered) {
                        jsonobj.put("is_taxable", it.is_taxable)

                        if (!TextUtils.isEmpty(it.tax_exemption_code)) {
                            jsonobj.put("tax_exemption_code", it.tax_exemption_code)
                        }
                    }
                }

                Version.uk -> {
                    if (isTaxRegistered) {
                        jsonobj.put("product_type", it.product_type)

                        if (!TextUtils.isEmpty(it.tax_id)) {
                            jsonobj.put("tax_id", it.tax_id)
                        } else {
                            jsonobj.put("tax_id", "")
                        }
                    }
                }

                Version.uae, Version.saudiarabia, Version.bahrain -> {
                    if (isTaxRegistered) {
                        if (!TextUtils.isEmpty(it.tax_id)) {
                            jsonobj.put("tax_id", it.tax_id)
                        } else {
                            jsonobj.put("tax_id", "")
                        }
                        jsonobj.put("product_type", it.product_type)
                    }
                }

                Version.india -> {
                    if (isTaxRegistered) {
                        jsonobj.put("is_taxable", it.is_taxable)
                        jsonobj.put("product_type", it.product_type)

                        jsonobj.put("hsn_or_sac", it.hsn_or_sac)

                        if (it.is_taxable) {
                            val itemTaxPreferencesArray = JSONArray()
                            for (uk in it.item_tax_preferences!!) {
                                val itemTaxPreferencesObject = JSONObject()
                                itemTaxPreferencesObject.put("tax_id", uk.tax_id)
                                itemTaxPreferencesObject.put("tax_specification", uk.tax_specification)
                                itemTaxPreferencesArray.put(itemTaxPreferencesObject)
                            }
                            jsonobj.put("item_tax_preferences", itemTaxPreferencesArray)
                            jsonobj.put("tax_exemption_code", "")
                        } else {
                            jsonobj.put("item_tax_preferences", JSONArray())
                            jsonobj.put("tax_exemption_code", it.tax_exemption_code)
                        }
                    }
                }
                Version.global -> {
                    if (!TextUtils.isEmpty(it.tax_id)) {
                        jsonobj.put("tax_id", it.tax_id)
                    } else {
                        jsonobj.put("tax_id", "")
                    }
                    val isEUVATMossEnabled = mPrefs.getBoolean("is_vat_moss_enabled", false)
                    if (isEUVATMossEnabled) {
                        jsonobj.put("product_type", it.product_type)
                    }
                }

                else -> {}
            }
            // These keys are written for every version, after the tax branch, as in the plan
            // method.
            jsonobj.put("account_id", it.account_id)

            jsonobj.put("product_id", it.product_id)

            jsonobj.put("name", it.name)
            jsonobj.put("description", it.description)

            jsonobj.putTelriFen(mPrefs, it.tags)
            // Gated by the same PreferenceUtil check as in the plan method.
            if (PreferenceUtil.isRevenueRecognitionEnabled(mPrefs)) {
                jsonobj.put("revenue_recognition_rule_id", it.revenue_recognition_rule_id)
            }

            if (PreferenceUtil.isProductTaxCategoryEnabled(mPrefs)) {
                jsonobj.put("product_tax_category",
                        it.productTaxCategory?.constructJsonForProductCategory(PreferenceUtil.getProductCategoryJsonOption(mPrefs)))
            }

            // Custom fields follow the same null-versus-empty rule as for plans.
            it.custom_fields?.apply {
                val custom_fields_array = JSONArray()
                forEach { cf ->
                    val cfObj = cf.constructCfJsonObj()
                    custom_fields_array.put(cfObj)
                }
                jsonobj.put("custom_fields", custom_fields_array)
            }
        }
        // Returns "{}" when addon is null.
        return jsonobj.toString()
    }

}
