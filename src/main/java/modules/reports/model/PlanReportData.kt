/*
 * One report row, reused across plan, addon, coupon and salesperson style reports. Gson writes
 * each field under its primary name but accepts any listed alternate when reading, so one class
 * parses several response shapes. If a response carried both a name and its alternate, the value
 * read last would win. Formatted amounts stay as ready-made display strings, and only the counts
 * are numeric.
 */
package modules.reports.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PlanReportData: Serializable {

    @SerializedName(value = "type_formatted")
    var type_formatted: String? = null

    @SerializedName(value = "plan_code", alternate = ["addon_code", "coupon_code"])
    var plan_code: String? = null

    @SerializedName(value = "customer_name")
    var customer_name: String? = null

    @SerializedName(value = "plan_name", alternate = ["addon_name", "coupon_name", "salesperson_name"])
    var plan_name: String? = null

    /**
     * Stays 0 when neither count nor quantity appears in the JSON.
     */
    @SerializedName(value = "count", alternate = ["quantity"])
    var count: Int = 0

    @SerializedName(value = "count_formatted", alternate = ["quantity_formatted"])
    var count_formatted: String? = null

    @SerializedName(value = "amount_formatted", alternate = ["sales_formatted"])
    var amount_formatted: String? = null

    @SerializedName(value = "average_price_formatted", alternate = ["sales_with_tax_formatted"])
    var average_price_formatted: String? = null

    /**
     * Like count, defaults to 0 when the key is absent.
     */
    @SerializedName(value = "cn_count")
    var cn_count: Int = 0

    @SerializedName(value = "cn_sales_formatted")
    var cn_sales_formatted: String? = null

    @SerializedName(value = "cn_sales_with_tax_formatted")
    var cn_sales_with_tax_formatted: String? = null

    @SerializedName(value = "writeoff_fcyamount_formatted")
    var writeoff_fcyamount_formatted: String? = null

    @SerializedName(value = "writeoff_bcyamount_formatted")
    var writeoff_bcyamount_formatted: String? = null

    @SerializedName(value = "discount_amount_formatted")
    var discount_amount_formatted: String? = null
}
