package com.zoho.invoice.model.common

/** A bank account of the organization, under the name the transaction form imports. */
typealias BankAccount = com.zoho.books.clientapi.Banking.BankAccount
