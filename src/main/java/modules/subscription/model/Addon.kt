/*
 * Serializable model of a subscription add-on that Gson fills from JSON. It covers pricing,
 * billing interval, tax, linked plans, custom fields and reporting tags. Most fields take their
 * JSON key from @SerializedName. productDigest and isSelected have no annotation, so Gson matches
 * them by field name. Two helpers turn the plan links and the type or interval into localized
 * display text.
 */
package modules.subscription.model

import android.content.Context
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import com.zoho.zsm.R
import java.io.Serializable
import modules.product.model.PriceBracket

class Addon: Serializable {

    @SerializedName("addon_id")
    var addon_id: String? = null

    @SerializedName("account_id")
    var account_id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("addon_code")
    var code: String? = null

    /**
     * The class has a no-arg constructor, so Gson keeps these defaults (0.0, 0, false, null) for
     * keys absent from the JSON.
     */
    @SerializedName("price")
    var price = 0.0

    @SerializedName("bcy_price")
    var bcy_price = 0.0

    @SerializedName("interval_unit")
    var interval_unit: String? = null

    @SerializedName("interval")
    var interval = 0

    @SerializedName("type")
    var type: String? = null

    @SerializedName("coupons")
    var coupons: ArrayList<Coupon>? = null

    @SerializedName("status")
    var status: String? = null

    /**
     * Either key fills description; if a reply carries both, Gson keeps the one it reads last.
     */
    @SerializedName(value = "description", alternate = ["addon_description"])
    var description: String? = null

    @SerializedName("created_time")
    var created_time: String? = null

    @SerializedName("updated_time")
    var updated_time: String? = null

    @SerializedName("price_formatted")
    var price_formatted: String? = null

    @SerializedName("discount_formatted")
    var discount_formatted: String? = null

    @SerializedName("total_formatted")
    var total_formatted: String? = null

    @SerializedName("quantity_formatted")
    var quantity_formatted: String? = null

    @SerializedName("discount_amount")
    var discount_amount = 0.0

    @SerializedName("total")
    var total = 0.0

    /**
     * Defaults to 1, not 0, when the reply has no quantity.
     */
    @SerializedName("quantity")
    var quantity = 1

    @SerializedName("price_brackets")
    var price_brackets: ArrayList<PriceBracket>? = null

    @SerializedName("is_taxable")
    var is_taxable = false

    @SerializedName("applicable_to_all_plans")
    var applicable_to_all_plans = false

    @SerializedName("plans")
    var plans: ArrayList<Plan>? = null

    @SerializedName("tax_id")
    var tax_id: String? = null

    @SerializedName("tax_name")
    var tax_name: String? = null

    /**
     * Kept as text, not a number, unlike price and total.
     */
    @SerializedName("tax_percentage")
    var tax_percentage: String? = null

    @SerializedName("exchange_rate")
    var exchange_rate: ExchangeRate? = null

    @SerializedName("product_id")
    var product_id: String? = null

    @SerializedName("allocation_mode")
    var allocation_mode: String? = null

    @SerializedName("pricing_scheme")
    var pricing_scheme: String? = null

    @SerializedName("product_type")
    var product_type: String? = null

    @SerializedName("custom_fields")
    var custom_fields: ArrayList<CustomField>? = null

    @SerializedName("item_custom_fields")
    var item_custom_fields: ArrayList<CustomField>? = null

    @SerializedName("unit")
    var unit: String? = null

    @SerializedName("unit_name")
    var unit_name: String? = null

    @SerializedName("hsn_or_sac")
    var hsn_or_sac: String? = null

    @SerializedName("avatax_tax_code")
    var avatax_tax_code: String? = null

    @SerializedName("revenue_recognition_rule_id")
    var revenue_recognition_rule_id: String? = null

    @SerializedName("revenue_recognition_rule_name")
    var revenue_recognition_rule_name: String? = null

    @SerializedName("item_tax_preferences")
    var item_tax_preferences: ArrayList<Tax>? = null

    @SerializedName("tags")
    var tags: ArrayList<SelectedReportingTag>? = null

    /**
     * Not annotated, so Gson reads and writes it under the key "productDigest".
     */
    var productDigest: String? = null

    @SerializedName("tax_exemption_code")
    var tax_exemption_code: String? = null

    @SerializedName("product_tax_category")
    var productTaxCategory: ProductCategory? = null

    /**
     * Not annotated, defaults to false, and is serialized under its field name like productDigest.
     */
    var isSelected = false

    /**
     * Builds the associated-plans label. applicable_to_all_plans wins over any plan list. For
     * plans named Basic and Pro, it joins them as "Basic, Pro" and formats that into the plans
     * string resource.
     */
    fun getAddonAssociatePlanName(context: Context): String {
        if (applicable_to_all_plans) return context.getString(R.string.zsm_android_product_associated_all_plans)
        val addonAssociatePlanBuilder = StringBuilder()
        plans?.let { plansList ->
            for ((index, plan) in plansList.withIndex()) {
                addonAssociatePlanBuilder.append(plan.name)
                // The separator is left off after the last plan, so a single plan gives just its
                // name.
                if (index != plansList.size - 1) {
                    addonAssociatePlanBuilder.append(", ")
                }
            }
        }
        // A null or empty plan list yields "" rather than the formatted resource.
        return if (!TextUtils.isEmpty(addonAssociatePlanBuilder.toString()))
            context.getString(R.string.zsm_android_product_associated_plans, addonAssociatePlanBuilder.toString()) else ""
    }

    /**
     * Checks type first, so a "one_time" add-on gets the one-time label whatever its
     * interval_unit. Any unit other than weekly, monthly or yearly gives "". The interval count is
     * not used.
     */
    fun getAddonIntervalName(context: Context): String {

        return if(type == "one_time")
            context.getString(R.string.zsm_android_product_addon_one_time) else if (interval_unit == "weekly")
            context.getString(R.string.zsm_android_addon_weekly_interval) else if (interval_unit == "monthly")
            context.getString(R.string.zsm_android_addon_monthly_interval) else if (interval_unit == "yearly")
            context.getString(R.string.zsm_android_addon_yearly_interval) else ""
    }
}
