package com.zoho.invoice.model.sdk.model

/** The same response base under the name the custom-field holders import. */
typealias BaseJsonModel = com.zoho.finance.model.common.BaseJsonModel
