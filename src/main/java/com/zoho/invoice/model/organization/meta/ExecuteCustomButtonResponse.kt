package com.zoho.invoice.model.organization.meta

import com.zoho.finance.model.common.BaseJsonModel

/** The answer to running a custom button: its code and the message to show. */
class ExecuteCustomButtonResponse : BaseJsonModel()
