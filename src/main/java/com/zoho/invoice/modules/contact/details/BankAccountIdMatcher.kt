package com.zoho.invoice.modules.contact.details

import com.zoho.books.clientapi.Banking.BankAccount

/** Matches the bank account whose id is [accountId] (kind 0: the account deleted from a contact). */
class BankAccountIdMatcher(private val accountId: String?, private val kind: Int) : (BankAccount) -> Boolean {
    override fun invoke(account: BankAccount): Boolean = account.accountID == accountId
}
