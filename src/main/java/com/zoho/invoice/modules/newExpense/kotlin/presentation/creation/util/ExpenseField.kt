package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util

/** The expense form's fields that ExpenseValidator checks and whose errors the line item sheet shows. */
enum class ExpenseField {
    EXPENSE_ACCOUNT,
    AMOUNT,
    TAX_CATEGORY,
    REVERSE_CHARGE_TAX,
}
