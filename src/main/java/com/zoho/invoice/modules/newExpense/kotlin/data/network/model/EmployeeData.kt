package com.zoho.invoice.modules.newExpense.kotlin.data.network.model

import com.google.gson.annotations.SerializedName

/** An employee an expense can be recorded for, as the employees list sends it. */
data class EmployeeData(
    @SerializedName("employee_id")
    val employeeId: String = "",
    @SerializedName("name_formatted")
    val nameFormatted: String? = null,
)
