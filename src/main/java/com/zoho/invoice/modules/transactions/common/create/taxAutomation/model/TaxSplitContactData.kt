package com.zoho.invoice.modules.transactions.common.create.taxAutomation.model

import java.io.Serializable

/** The transaction's contact as the tax split-up sheet shows it. */
class TaxSplitContactData(val contactName: String?) : Serializable
