package com.zoho.invoice.modules.settings.common

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2

/**
 * Follows the settings banner pager: the dot of the page that is shown is highlighted. The dots
 * are in page order.
 */
class CardSheetDismissListener(private val fragment: SettingsFragment, private val dots: Array<ImageView?>) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        BannerDotsUpdater(fragment, dots, position).run()
    }
}
