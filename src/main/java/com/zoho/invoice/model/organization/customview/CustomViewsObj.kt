package com.zoho.invoice.model.organization.customview

import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.invoice.model.organization.CustomViewInfo

/** The entity views response: the list views of every module. */
class CustomViewsObj : BaseJsonModel() {
    var entity_views: CustomViewInfo? = null
}
