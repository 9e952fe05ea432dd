package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

/** Closes the address sheet when its header's close icon is tapped. */
typealias DismissHandler = () -> Unit
