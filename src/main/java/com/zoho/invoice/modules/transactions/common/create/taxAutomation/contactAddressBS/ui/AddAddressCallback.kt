package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

/**
 * The contact address sheet's add-address action, as ContactAddressBottomSheet takes it: whether the bill address,
 * the ship address is to be added, and the third flag (a dispatch address, as AddNewAddressAction passes it).
 */
typealias AddAddressCallback = (Boolean, Boolean, Boolean) -> Unit
