package com.zoho.invoice.modules.home.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * State of the home screen: the unread counts shown as badges (announcements on the tab,
 * notifications on the toolbar) and the organization's business type. The counts start from
 * what the last start kept.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val homeRepository: HomeRepository,
    @ApplicationContext context: Context,
) : ViewModel() {

    val appPreferences = HomePreferences(context)
    val announcementCountLiveData = MutableLiveData(appPreferences.selectedTab)
    val badgeCounts = MutableLiveData(hashMapOf("notifications_count" to appPreferences.retryCount))
    val showUkBusinessTypePrompt = MutableLiveData(false)
    val businessTypeMissing = MutableLiveData(false)
    val organizationUpdated = MutableLiveData<Unit>()
}
