/*
 * Refreshes the announcements badge on the home fragment's second tab, writing the current count
 * into a shared IntRef.
 */
package com.zoho.invoice.modules.home.presentation

import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref

class AnnouncementBadgeUpdater(
    private val announcementCount: Ref.IntRef,
    private val fragment: HomeFragment
) : Function1<Int?, Unit> {

    override fun invoke(count: Int?) {
        // The argument is not read; the count comes from announcementCountLiveData, with null
        // taken as 0, and is stored in the IntRef for the caller.
        announcementCount.element = this.fragment.homeViewModel.announcementCountLiveData.value ?: 0
        val binding = this.fragment.binding
        if (binding != null) {
            val tab = binding.tabLayout.getTabAt(1)
            if (tab != null) {
                val badge = tab.getOrCreateBadge()
                // The badge shows only for a count above zero.
                val isVisible = announcementCount.element > 0
                badge.setVisible(isVisible)
                val color = ContextCompat.getColor(
                    this.fragment.mActivity,
                    com.zoho.zsm.R.color.zb_notification_color
                )
                badge.setBackgroundColor(color)
                badge.setHorizontalOffset(15)
                badge.setVerticalOffset(15)
            }
        }
    }

}
