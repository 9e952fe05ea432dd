/*
 * Serializable holder of selected reporting tags plus module, tag type, location and toolbar
 * resources, so it can travel in a Bundle; every field has a default, so callers set only what
 * they need.
 */
package com.zoho.invoice.modules.reportingTags.kotlin.domain.model

import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.zsm.R
import java.io.Serializable

data class TelriFenProps(
    val selectedTelriFen: List<SelectedReportingTag> = listOf(),
    val entityLevelTags: List<SelectedReportingTag> = listOf(),
    val module: String = "",
    val reportingTagType: String = "",
    val locationID: String? = null,
    val toolBarBgRes: Int = R.color.zb_filter_header_bg,
    val toolBarBackRes: Int = R.drawable.ic_zb_back,
) : Serializable
