/*
 * Holds fiscal year start and end values, mapped by Gson from snake_case JSON keys and
 * Serializable so it can be passed between components. Every property defaults to an empty string,
 * so Kotlin generates a no-argument constructor for it.
 */
package com.zoho.books.clientapi.manual_journals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FiscalYearDetails(
    @SerializedName("fiscal_year_end_date_formatted")
    var fiscalYearEndDateFormatted: String = "",
    @SerializedName("fiscal_year_end_month_formatted")
    var fiscalYearEndMonthFormatted: String = "",
    @SerializedName("fiscal_year_start_date_formatted")
    var fiscalYearStartDateFormatted: String = "",
    @SerializedName("fiscal_year_start_month_formatted")
    var fiscalYearStartMonthFormatted: String = "",
    @SerializedName("fiscal_year_start_month")
    var fiscalYearStartMonth: String = ""
) : Serializable
