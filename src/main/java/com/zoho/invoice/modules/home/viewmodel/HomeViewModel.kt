package com.zoho.invoice.modules.home.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import com.zoho.invoice.util.safeApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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

    init {
        fetchAnnouncementCount()
    }

    /** Asks the server for the announcements and posts how many of them are unread. */
    fun fetchAnnouncementCount() {
        viewModelScope.launch {
            val result = when (val answer = safeApiCall(Dispatchers.IO) { homeRepository.apiService.getAnnouncements(hashMapOf()) }) {
                is com.zoho.invoice.util.ApiResult.Success -> ApiResult.ApiSuccess(
                    answer.value.announcements.orEmpty().sumOf { group -> group.announcements.orEmpty().count { it.isUnread == true } }
                )
                is com.zoho.invoice.util.ApiResult.Failure -> ApiResult.ApiError(answer.code, answer.errorMessage)
            }
            onAnnouncementCountResult(result)
        }
    }
}
