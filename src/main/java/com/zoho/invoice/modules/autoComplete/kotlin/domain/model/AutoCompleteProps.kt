package com.zoho.invoice.modules.autoComplete.kotlin.domain.model

import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.zsm.R

import java.io.Serializable

/**
 * Serializable so that the whole configuration can be passed as one value.
 */
data class AutoCompleteProps(
    val entity: AutoCompleteEntity,
    val selectedResult: AutoCompleteResult? = null,
    val requestParams: Map<String, String> = emptyMap(),
    val threshold: Int = 0,
    val hint: String? = null,
    val toolBarBgRes: Int = R.color.zb_filter_header_bg,
    val canShowAdd: Boolean = false,
    /** The line item the pick is for (-1: the document itself), and whether the entity's search is on, as the expense form sends them; no picker reads them. */
    val position: Int = -1,
    val isSearchEntityEnabled: Boolean = true
) : Serializable
