/*
 * Carries the organization meta payload in data, which stays null until filled.
 */
package com.zoho.invoice.model.organization

import com.zoho.finance.model.common.BaseJsonModel

/** The organization meta response. */
class MetaOrganizationObj : BaseJsonModel() {
    var data: MetaOrganizationData? = null
}
