/*
 * Holds itcEligibility, null by default, and a toolbar color resource id.
 */
package telvedor

import com.zoho.zsm.R

data class InputTelveDorUIState(
    val itcEligibility: String? = null,
    val toolBarColorRes: Int = R.color.zb_filter_header_bg
)
