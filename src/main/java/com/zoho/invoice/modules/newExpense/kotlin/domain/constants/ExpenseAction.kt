package com.zoho.invoice.modules.newExpense.kotlin.domain.constants

/**
 * What the expense screen is opened to do, handed on in the intent extra "expenseAction" as its
 * [value]: record a new expense, record one from an uploaded document, edit one, or record a copy.
 */
enum class ExpenseAction(val value: String) {
    CREATE("create"),
    CREATE_FROM_DOCUMENT("create_from_document"),
    EDIT("edit"),
    CLONE("clone"),
}
