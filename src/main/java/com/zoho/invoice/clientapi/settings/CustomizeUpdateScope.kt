package com.zoho.invoice.clientapi.settings

import com.zoho.invoice.clientapi.core.ApiRequestHelper

/** The requests of the organisation's settings (preferences, templates, taxes, portal), made for one company. */
class CustomizeUpdateScope(companyId: String?) : ApiRequestHelper(companyId)
