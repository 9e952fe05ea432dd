/*
 * Drives domain authentication for sender email preferences. Each of the two public actions
 * launches a coroutine in viewModelScope that collects a repository flow and maps its ApiResult
 * states onto StateFlows. Both actions write to the same verification result flow, so its value
 * reflects whichever request emitted last. Successful payloads go to the domain state flow or the
 * DKIM/SPF flow respectively. Each success also logs an analytics event before success is
 * reported.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.settings.preferences.SignatureUiState
import com.zoho.invoice.util.APIUtil
import com.zoho.modules.settings.senderEmailPreference.dataLayer.AuthenticateDomainRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.BundleKeys
import authentication.AuthenticationState
import authentication.DkimRecord
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class AuthenticateDomainViewModel @Inject constructor(
    private val repository: AuthenticateDomainRepo
) : ViewModel() {
    private val _domainState = MutableStateFlow<AuthenticationState?>(null)
    val domainStateFlow = _domainState.asStateFlow()

    private val _dkimSpfValues = MutableStateFlow<DkimRecord?>(null)
    val dkimSpfValuesFlow = _dkimSpfValues.asStateFlow()

    /**
     * The flow starts as Loading before any request has run, so observers see a loading state even
     * if neither action has been called.
     */
    private val _verificationResult = MutableStateFlow<SignatureUiState<Unit>>(SignatureUiState.Loading)
    val verificationResultFlow = _verificationResult.asStateFlow()

    fun authenticateUnverifiedDomain(domainName: String) {
        viewModelScope.launch {
            // Sends the domain and the current company id as a multipart body. fetchDkimAndSpf
            // instead receives a plain map holding only the domain.
            val params = APIUtil.createMultipartBody(
                arrayListOf(
                    Pair("domain", domainName),
                    Pair(BundleKeys.COMPANY_ID, CompanyUtil.getCompanyId())
                )
            )
            // collectLatest cancels handling of an earlier emission when a newer one arrives.
            // Calling this method again starts another independent collector alongside any earlier
            // one.
            repository.authenticateDomain(params).collectLatest { authenticateState ->
                when(authenticateState) {
                    is ApiResult.ApiError -> {
                        _verificationResult.value = SignatureUiState.Error(authenticateState.error)
                    }
                    ApiResult.ApiLoading -> {
                        _verificationResult.value = SignatureUiState.Loading
                    }
                    is ApiResult.ApiSuccess -> {
                        AnalyticsTracker.trackEvent("verify_dkim", "sender_email_preference")
                        // The domain state is set before Success is published, so an observer
                        // reacting to Success can already read the new state.
                        _domainState.value = authenticateState.value
                        _verificationResult.value = SignatureUiState.Success(Unit)
                    }
                }
            }
        }
    }

    fun getDkimAndSpfValues(domainName: String) {
        viewModelScope.launch {
            repository.fetchDkimAndSpf(mapOf("domain" to domainName)).collectLatest { dkimSpfState ->
                when(dkimSpfState) {
                    is ApiResult.ApiError -> {
                        // An error leaves any previously fetched DKIM/SPF values in place; only
                        // the shared result flow changes.
                        _verificationResult.value = SignatureUiState.Error(dkimSpfState.error)
                    }
                    ApiResult.ApiLoading -> {
                        _verificationResult.value = SignatureUiState.Loading
                    }
                    is ApiResult.ApiSuccess -> {
                        AnalyticsTracker.trackEvent("authenticate_domain_page", "sender_email_preference")
                        _dkimSpfValues.value = dkimSpfState.value
                        _verificationResult.value = SignatureUiState.Success(Unit)
                    }
                }
            }

        }
    }
}
