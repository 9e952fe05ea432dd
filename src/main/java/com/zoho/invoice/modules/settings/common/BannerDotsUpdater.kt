/*
 * Marks one page-indicator dot as selected and all others as unselected by array position. For
 * example, selectedIndex 2 selects the third dot. Null slots in the array are skipped.
 */
package com.zoho.invoice.modules.settings.common

import android.widget.ImageView
import com.zoho.zsm.R

class BannerDotsUpdater(private val activity: SettingsFragment, private val dots: Array<ImageView?>, private val selectedIndex: Int) : Runnable {
   override fun run() {
      dots.forEachIndexed { index, it ->
         it?.let {
            it.setImageResource(
               if (index == selectedIndex) R.drawable.ic_settings_banner_selected_dot
               else R.drawable.ic_settings_banner_nonselected_dot
            )
         }
      }
   }
}
