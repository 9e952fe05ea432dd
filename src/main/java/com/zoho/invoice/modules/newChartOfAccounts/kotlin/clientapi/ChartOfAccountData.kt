package com.zoho.invoice.modules.newChartOfAccounts.kotlin.clientapi

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An account of the chart of accounts, as the server sends it; the create-account screen hands the
 * created one back under "create_account_selection_result".
 */
data class ChartOfAccountData(
    @SerializedName("account_id")
    val accountID: String? = null,
    @SerializedName("account_name")
    val accountName: String? = null,
    @SerializedName("account_type")
    val accountType: String? = null,
    @SerializedName("account_type_formatted")
    val accountTypeFormatted: String? = null,
    @SerializedName("disable_tax")
    val disableTax: Boolean = false,
    @SerializedName("is_mileage")
    val isMileage: Boolean = false,
) : Serializable
