/*
 * Serves two roles by casting its client: as a task it reapplies insets on an InsetsHolder, and as
 * a fragment result listener it lowers the home announcement count.
 */
package com.zoho.invoice.modules.home.presentation

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import insets.InsetsHolder
import tasks.Tasks2

class AnnouncementReadListener(private val client: Any) : Tasks2.Task2<Any?>, FragmentResultListener {

    override fun execute(): Any? {
        val insetsListener = (this.client as InsetsHolder).insetsListener
        insetsListener.applyInsets()
        return null
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = this.client as HomeFragment
        val entity = result.getString("entity")
        // Results whose entity is anything else are ignored.
        if (entity == "mark_announcement_as_read") {
            val viewModel = fragment.homeViewModel
            val appPrefs = viewModel.appPreferences
            // The stored unread count goes down by one; the new count is saved and shown.
            val newCount = appPrefs.selectedTab - 1
            appPrefs.selectedTab = newCount
            // setValue updates observers at once and must run on the main thread.
            viewModel.announcementCountLiveData.setValue(newCount)
        }
    }

}
