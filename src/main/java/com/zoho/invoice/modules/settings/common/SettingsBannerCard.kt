/*
 * Holds the display data for one settings banner: colour and drawable resource ids, which default
 * to 0, plus optional type, title and description text.
 */
package com.zoho.invoice.modules.settings.common

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class SettingsBannerCard(
   @ColorRes val backgroundColour : Int = 0,
   @DrawableRes val icon: Int = 0,
   @ColorRes val titleTextColor: Int = 0,
   val type: String? = null,
   val title: String? = null,
   val description: String? = null
)
