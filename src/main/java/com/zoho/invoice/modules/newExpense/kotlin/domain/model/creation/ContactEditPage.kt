package com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation

/**
 * The vendor's edit page that the expense screen loads when a vendor is picked
 * (ExpenseRepository.getContactEditPage); nothing reads its fields yet.
 */
class ContactEditPage
