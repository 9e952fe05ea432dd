/*
 * Holds one subscription plan as Gson maps it from JSON, including nested coupons, addons, taxes,
 * custom fields and reporting tags. Gson builds it through the no-arg constructor, so the
 * initializer values remain whenever a key is missing. Numbers default to 0, except quantity,
 * which defaults to 1, and billing_cycles, which defaults to -1. The class is Serializable, so a
 * whole Plan can be passed as one object. getPlanIntervalName reads only interval and
 * interval_unit and turns them into display text through string resources.
 */
package modules.subscription.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import com.zoho.zsm.R
import java.io.Serializable

class Plan: Serializable {
    @SerializedName("plan_id")
    var plan_id: String? = null
    @SerializedName(value = "description", alternate = arrayOf("plan_description"))
    var description: String? = null
    @SerializedName("quantity")
    var quantity = 1
    @SerializedName("quantity_formatted")
    var quantity_formatted: String? = null
    @SerializedName("plan_code")
    var code: String? = null
    @SerializedName("pricing_scheme")
    var pricing_scheme: String? = null
    @SerializedName("price")
    var price: Double = 0.toDouble()
    @SerializedName("price_formatted")
    var price_formatted: String? = null
    @SerializedName("interval")
    var interval: Int = 0
    @SerializedName("interval_unit")
    var interval_unit: String? = null
    @SerializedName("status")
    var status: String? = null
    @SerializedName("setup_fee")
    var setup_fee: Double = 0.toDouble()
    @SerializedName("setup_fee_formatted")
    var setup_fee_formatted: String? = null
    @SerializedName("tax_id")
    var tax_id: String? = null
    @SerializedName("tax_name")
    var tax_name: String? = null
    @SerializedName("tax_percentage")
    var tax_percentage: String? = null
    @SerializedName("tax_exemption_code")
    var tax_exemption_code: String? = null
    @SerializedName("setup_fee_account_id")
    var setup_fee_account_id: String? = null
    @SerializedName("billing_cycles")
    var billing_cycles = -1
    @SerializedName("setup_fee_tax_id")
    var setup_fee_tax_id: String? = null
    @SerializedName("setup_fee_tax_percentage")
    var setup_fee_tax_percentage: String? = null
    @SerializedName("setup_fee_tax_exemption_code")
    var setup_fee_tax_exemption_code: String? = null
    @SerializedName("setup_fee_tax_name")
    var setup_fee_tax_name: String? = null
    @SerializedName("product_id")
    var product_id: String? = null
    @SerializedName("product_type")
    var product_type: String? = null
    @SerializedName("unit")
    var unit: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("trial_days")
    var trial_days: Int = 0
    @SerializedName("trial_period")
    var trial_period: Int = 0
    @SerializedName("url")
    var url: String? = null
    @SerializedName("recurring_price")
    var recurring_price: Double = 0.toDouble()
    @SerializedName("recurring_price_formatted")
    var recurring_price_formatted: String? = null
    @SerializedName("unit_name")
    var unit_name: String? = null
    @SerializedName("image_id")
    var image_id: String? = null
    var planImageUrl: String? = null

    @SerializedName("is_taxable")
    var is_taxable: Boolean = false

    @SerializedName("account_id")
    var account_id: String? = null

    var isSelected: Boolean = false

    @SerializedName("bcy_setup_fee")
    var bcy_setup_fee: Double = 0.toDouble()

    @SerializedName("bcy_price")
    var bcy_price: Double = 0.toDouble()

    @SerializedName("coupons")
    var coupons: ArrayList<Coupon>? = null

    @SerializedName("total_formatted")
    var total_formatted: String? = null

    @SerializedName("total")
    var total: Double = 0.toDouble()

    @SerializedName("discount_amount")
    var discount_amount: Double = 0.toDouble()

    @SerializedName("discount_formatted")
    var discount_formatted: String? = null

    @SerializedName("show_in_widget")
    var show_in_widget: Boolean = false

    @SerializedName("avatax_tax_code")
    var avatax_tax_code: String? = null

    @SerializedName("store_markup_description")
    var store_markup_description: String? = null

    @SerializedName("exchange_rate")
    var exchange_rate: ExchangeRate? = null

    @SerializedName("hsn_or_sac")
    var hsn_or_sac: String? = null

    @SerializedName("product_tax_category")
    var productTaxCategory: ProductCategory? = null

    @SerializedName("item_tax_preferences")
    var item_tax_preferences: ArrayList<Tax>? = null

    @SerializedName("addons")
    var addons: ArrayList<Addon>? = null

    @SerializedName("allocation_mode")
    var allocation_mode: String? = null

    @SerializedName("revenue_recognition_rule_id")
    var revenue_recognition_rule_id: String? = null

    @SerializedName("revenue_recognition_rule_name")
    var revenue_recognition_rule_name: String? = null

    @SerializedName("custom_fields")
    var custom_fields: ArrayList<CustomField>? = null

    @SerializedName("item_custom_fields")
    var item_custom_fields: ArrayList<CustomField>? = null

    @SerializedName("tags")
    var tags: ArrayList<SelectedReportingTag>? = null

    /**
     * Builds the display text from interval and interval_unit only. An interval of 1 uses the
     * singular unit format, and every other value, including 0 or a negative number, uses the
     * format that takes the count.
     */
    fun getPlanIntervalName(context: Context): String {
        if (interval == 1) {
            // Drops the last character of the unit to make it singular, so "months" becomes
            // "month". A null unit gives "" instead.
            var planIntervalUnit = interval_unit?.substring(0, interval_unit!!.length - 1) ?: ""
            // The trimmed unit is the only format argument. With interval 1 and unit "weeks",
            // "week" is passed to zsm_android_plan_frequency_unit.
            return context.getString(R.string.zsm_android_plan_frequency_unit, planIntervalUnit)
        }
        // Passes the count and the unit unchanged. For interval 3 and unit "months", it formats
        // zsm_android_plan_frequency with 3 and "months", and a null unit is passed as null.
        return context.getString(R.string.zsm_android_plan_frequency, interval, interval_unit)
    }
}
