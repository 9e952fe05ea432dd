package com.zoho.invoice.modules.transactions.common.create.taxAutomation.model

import com.zoho.invoice.model.settings.misc.Address
import java.io.Serializable

/** The party address the transaction's tax is worked out from. */
class TaxSplitAddressData(val address: Address?) : Serializable
