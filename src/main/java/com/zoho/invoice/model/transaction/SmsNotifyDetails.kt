package com.zoho.invoice.model.transaction

import java.io.Serializable

/** The SMS notification state of a transaction, as loaded for its details screen. */
class SmsNotifyDetails : Serializable
