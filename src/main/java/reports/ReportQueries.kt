/*
 * Builds the request URLs and JSON filter strings for the finance reports. Each URL method appends
 * its query fragments, each starting with &, to a StringBuilder in a fixed order: filter_by, the
 * response options, then the paging or PDF flags, then the dates. It then passes the report path
 * and that string to ApiUrlBuilder.buildUrl. The JSON helpers build the select_columns, group_by
 * and rule criteria values that callers add to those requests.
 */
package reports

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.clientapi.core.ApiUrlBuilder

import org.json.JSONArray
import org.json.JSONObject

object ReportQueries : ApiUrlBuilder() {
    /** The service makes the builder before each report request, as the helper of the other requests. */
    operator fun invoke() = this

    /**
     * The Boolean is written as true or false under cash_based. For example, dateRange ThisMonth
     * with a null from, no PDF and false gives
     * &filter_by=ThisMonth&response_option=1&formatneeded=true&cash_based=false.
     */
    @JvmStatic
    fun getProfitAndLossUrl(dateRange: String?, from: String?, toDate: String?, isPdfReport: Boolean, isAccrualcompanyIds: Boolean): String {
        val params = StringBuilder()
        params.append("&filter_by=")
        params.append(dateRange)
        params.append("&response_option=1&formatneeded=true&cash_based=")
        params.append(isAccrualcompanyIds)
        if (isPdfReport) {
            params.append("&accept=pdf")
        }
        // Whether a date range is sent depends on from; toDate is only added along with it, so a
        // toDate with a null from is dropped.
        if (from != null) {
            params.append("&from_date=")
                .append(from)
                .append("&to_date=")
                .append(toDate)
        }
        return ApiUrlBuilder.buildUrl("reports/profitandloss", "", params.toString())
    }

    @JvmStatic
    fun getBalanceSheetUrl(dateRange: String?, toDate: String?,  isPdfReport: Boolean, isAccrualcompanyIds: Boolean): String {
        val params = StringBuilder()
        params.append("&filter_by=")
        params.append(dateRange)
        params.append("&response_option=1&formatneeded=true&cash_based=")
        params.append(isAccrualcompanyIds)
        if (isPdfReport) {
            params.append("&accept=pdf")
        }
        // Unlike profit and loss, the balance sheet sends only to_date, and only when it is
        // non-null.
        if (toDate != null) {
            params.append("&to_date=")
                .append(toDate)
        }
        return ApiUrlBuilder.buildUrl("reports/balancesheet", "", params.toString())
    }

    @JvmStatic
    fun getVendorPaymentsUrl(dateRange: String?, iStart: Int, perPage: Int, from: String?, isPdfReport: Boolean, toDate: String?): String {
        val params = StringBuilder()
        params.append("&filter_by=")
        params.append(dateRange)
        params.append("&response_option=1&formatneeded=true&per_page=")
        // PDF requests use the caller's perPage and always start at page 1. Screen requests ignore
        // perPage, ask for 200 rows and use iStart as the page number, so iStart 3 gives
        // per_page=200&page=3.
        if (isPdfReport) {
            params.append(perPage).append("&accept=pdf&page=1")
        } else {
            params.append("200&page=")
            params.append(iStart)
        }
        if (from != null) {
            params.append("&from_date=")
                .append(from)
                .append("&to_date=")
                .append(toDate)
        }
        return ApiUrlBuilder.buildUrl("reports/vendorpayments", "", params.toString())
    }

    @JvmStatic
    fun getExpensesByCategoryUrl(dateRange: String?, iStart: Int, perPage: Int, from: String?, isPdfReport: Boolean, toDate: String?): String {
        val params = StringBuilder()
        params.append("&filter_by=")
        params.append(dateRange)
        // App-specific filter; the app id is fixed for this build
        if ("com.zoho.zsm" == "com.zoho.zsm") {
            // Both sides are the same literal, so these two filters are always added, and they
            // come before the response options.
            params.append("&transaction_type=expense&account_type=expense")
        }
        params.append("&response_option=1&formatneeded=true&per_page=")
        // The paging follows the same rule as vendor payments: the caller's perPage and page 1 for
        // PDF, and otherwise 200 rows at page iStart.
        if (isPdfReport) {
            params.append(perPage).append("&accept=pdf&page=1")
        } else {
            params.append("200&page=")
            params.append(iStart)
        }
        if (from != null) {
            params.append("&from_date=")
                .append(from)
                .append("&to_date=")
                .append(toDate)
        }
        return ApiUrlBuilder.buildUrl("reports/expensesbycategory", "", params.toString())
    }

    @JvmStatic
    fun getCashFlowUrl(dateRange: String?, from: String?, toDate: String?, isPdfReport: Boolean): String {
        val params = StringBuilder()
        params.append("&filter_by=")
        params.append(dateRange)
        // Cash flow sends no cash_based flag and no paging values.
        params.append("&response_option=1&formatneeded=true")
        if (isPdfReport) {
            params.append("&accept=pdf")
        }
        if (from != null) {
            params.append("&from_date=")
                .append(from)
                .append("&to_date=")
                .append(toDate)
        }
        return ApiUrlBuilder.buildUrl("reports/cashflow", "", params.toString())
    }

    /**
     * select_columns gets one entry per requested field. group_by always gets the single entry
     * built from none, which is an object with group report and field none. Each value is passed
     * with its prefix to CompanyUtil.buildQueryParam.
     */
    @JvmStatic
    fun buildSelectColumnsQuery(selectType: Array<String?>): String {
        var selectColumns = ""
        selectColumns += buildSelectColumnsJson(selectType)
        val query = StringBuilder().append(CompanyUtil.buildQueryParam("&select_columns=", selectColumns))
        var groupColumns = ""
        groupColumns += buildSelectColumnsJson(arrayOf("none"))
        query.append(CompanyUtil.buildQueryParam("&group_by=", groupColumns))
        return query.toString()
    }

    @JvmStatic
    fun buildSelectColumnsJson(selectType: Array<String?>): String {
        val jsonArray = JSONArray()
        // Each field becomes its own object tagged with group report, in array order, so the input
        // array ThisMonth, total gives two objects and an empty input gives [].
        for (type in selectType) {
            val jsonObj = JSONObject()
            jsonObj.put("group", "report")
            jsonObj.put("field", type)
            jsonArray.put(jsonObj)
        }
        // Looks up the app delegate; the result is not used here
        BaseAppDelegate.getInstance()
        return jsonArray.toString()
    }

    /**
     * The rule has one column at index 1, which the criteria_string value 1 refers to. That column
     * matches customer_id or vendor_id with the in comparator against a one-item value array
     * holding the given id. For example, vendor 42 with isCustomer false gives field vendor_id and
     * value ["42"].
     */
    @JvmStatic
    fun buildRuleJson(vendor: String?, isCustomer: Boolean): String {
        val mainObject = JSONObject()
        mainObject.put("criteria_string", 1)
        val columnObject = JSONObject()
        columnObject.put("index", 1)
        if (isCustomer) {
            columnObject.put("field", "customer_id")
        } else {
            columnObject.put("field", "vendor_id")
        }
        columnObject.put("comparator", "in")
        columnObject.put("group", "report")
        val valueArray = JSONArray()
        valueArray.put(vendor)
        columnObject.put("value", valueArray)
        val columnArray = JSONArray()
        columnArray.put(columnObject)
        mainObject.put("columns", columnArray)
        // Looks up the app delegate; the result is not used here
        BaseAppDelegate.getInstance()
        return mainObject.toString()
    }
}
