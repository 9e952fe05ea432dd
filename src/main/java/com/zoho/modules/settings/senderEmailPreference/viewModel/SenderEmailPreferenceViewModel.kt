package com.zoho.modules.settings.senderEmailPreference.viewModel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.modules.settings.senderEmailPreference.dataLayer.SenderEmailPreferenceRepo
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.ui.State
import dagger.hilt.android.lifecycle.HiltViewModel
import di.modules.SenderEmailResult
import di.modules.SenderEmailState
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.EnumMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject
import senderdata.SenderEmailUser
import senderemail.SenderEmailItemData

/**
 * The organisation's sender e-mails, read from the server and grouped by the kind of their domain
 * (authenticated, unauthenticated, public) and then by domain, for the sender e-mail preference
 * screens; deleting, marking primary, resending the verification mail and adding a domain go to
 * the server and the list is read again or edited after the answer.
 */
@HiltViewModel
class SenderEmailPreferenceViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repo: SenderEmailPreferenceRepo
) : ViewModel() {

    val mutableUiState = MutableStateFlow<UiState<Unit>>(UiState.Loading)
    val uiState: StateFlow<UiState<Unit>> = mutableUiState.asStateFlow()

    // The sender e-mail last verified or marked primary.
    val selectedContactId = MutableStateFlow<String?>(null)

    // The domain last added; the navigation reloads the sender e-mails when it is set.
    private val mutableDomainName = MutableStateFlow<String?>(null)
    val domainName: StateFlow<String?> = mutableDomainName.asStateFlow()

    // The server's message about the last change (a sender e-mail deleted), shown once.
    val messageState = MutableStateFlow<String?>(null)

    // The failure of setting an address as sender, until the next success.
    private val mutableEmailResult = MutableStateFlow<State<String>?>(null)
    val emailResult: StateFlow<State<String>?> = mutableEmailResult.asStateFlow()

    // Sender e-mails keyed by domain type, then by domain name, as the server listed them.
    private val senderEmails = MutableStateFlow(
        EnumMap<SenderEmailPreferenceDomainType, LinkedHashMap<String?, List<SenderEmailItemData>>>(
            SenderEmailPreferenceDomainType::class.java
        )
    )

    // One expanded flag per domain type, looked up by the enum ordinal; all sections start expanded.
    val expandedStates = ArrayList(SenderEmailPreferenceDomainType.entries.map { true })

    // The organisation's users, whose addresses the add-sender screen offers.
    val users = MutableStateFlow<ArrayList<SenderEmailUser>?>(null)

    init {
        orgDetails()
        loadUsers()
    }

    /** Reads the organisation's users from the server. */
    fun loadUsers() {
        viewModelScope.launch {
            repo.fetchUsers().collect { result ->
                val list = (result as? ApiResult.ApiSuccess)?.data?.optJSONArray("users") ?: return@collect
                users.value = ArrayList((0 until list.length()).mapNotNull { list.optJSONObject(it) }.map { SenderEmailUser(it.optString("name"), it.optString("email")) })
            }
        }
    }

    /** Reads the organisation's sender e-mails from the server. */
    fun orgDetails() {
        viewModelScope.launch {
            repo.fetchSenderEmails().collect { result ->
                when (result) {
                    is ApiResult.ApiSuccess -> {
                        senderEmails.value = group(result.data)
                        mutableUiState.value = UiState.Success(Unit)
                    }
                    is ApiResult.ApiError -> mutableUiState.value = UiState.Error(result.errorCode, result.errorMessage)
                    ApiResult.ApiLoading -> mutableUiState.value = UiState.Loading
                }
            }
        }
    }

    private fun group(json: JSONObject): EnumMap<SenderEmailPreferenceDomainType, LinkedHashMap<String?, List<SenderEmailItemData>>> {
        val grouped = EnumMap<SenderEmailPreferenceDomainType, LinkedHashMap<String?, List<SenderEmailItemData>>>(
            SenderEmailPreferenceDomainType::class.java
        )
        val list = json.optJSONArray("senderemails") ?: return grouped
        for (index in 0 until list.length()) {
            val record = list.optJSONObject(index) ?: continue
            val item = BaseAppDelegate.gson.fromJson(record.toString(), SenderEmailItemData::class.java)
            val type = when (record.optString("domain_type")) {
                "authenticated" -> SenderEmailPreferenceDomainType.AUTHENTICATED_DOMAIN
                "public" -> SenderEmailPreferenceDomainType.PUBLIC_DOMAIN
                else -> SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN
            }
            val domain = record.optString("domain").ifEmpty { item.email?.substringAfter('@') }
            val domains = grouped.getOrPut(type) { LinkedHashMap() }
            domains[domain] = domains[domain].orEmpty() + item
        }
        return grouped
    }

    fun onEmailSetSuccess(data: Any?) {
        mutableEmailResult.value = null
        orgDetails()
    }

    fun onSetEmailFailure(error: State.Error.ApiError) {
        mutableEmailResult.value = error
    }

    /** Adds the organisation's own sender domain; once the server has it, [domainName] is set. */
    fun addDomain(domain: String) {
        viewModelScope.launch {
            repo.addDomain(JSONObject().put("domain", domain).toString()).collect { result ->
                when (result) {
                    is ApiResult.ApiSuccess -> mutableDomainName.value = domain
                    is ApiResult.ApiError -> mutableUiState.value = UiState.Error(result.errorCode, result.errorMessage)
                    ApiResult.ApiLoading -> {}
                }
            }
        }
    }

    // The sender e-mail the screens name by its organisation contact id or by its address.
    private fun find(key: String): SenderEmailItemData? = senderEmails.value.values
        .flatMap { it.values.flatten() }
        .firstOrNull { it.organizationContactId == key || it.email == key }

    internal fun edit(transform: (SenderEmailItemData) -> SenderEmailItemData?) {
        val updated = EnumMap<SenderEmailPreferenceDomainType, LinkedHashMap<String?, List<SenderEmailItemData>>>(
            SenderEmailPreferenceDomainType::class.java
        )
        senderEmails.value.forEach { (type, domains) ->
            val kept = LinkedHashMap<String?, List<SenderEmailItemData>>()
            domains.forEach { (domain, list) -> list.mapNotNull(transform).takeIf { it.isNotEmpty() }?.let { kept[domain] = it } }
            if (kept.isNotEmpty()) updated[type] = kept
        }
        senderEmails.value = updated
    }

    fun deleteSenderEmail(organizationContactId: String?) {
        val id = organizationContactId?.let { find(it)?.organizationContactId } ?: return
        viewModelScope.launch {
            repo.deleteSenderEmail(id).collect { result -> deleteEmailPreferenceContact(this, result.messageOf(), id) }
        }
    }

    /** Adds the chosen address as a sender e-mail; [result] (the add screen's) follows the request and the list is read again. */
    fun addSenderEmail(add: SenderEmailState.AddSenderEmailPreference, result: MutableStateFlow<SenderEmailResult>) {
        val json = JSONObject().put("name", add.contactName).put("email", add.email).toString()
        viewModelScope.launch {
            repo.addSenderEmail(json).collect {
                result.value = it.toSenderEmailResult()
                addSenderEmailPreferenceContactResult(this, it.messageOf())
            }
        }
    }

    // Error and loading set the screens' state at once; success runs [onSuccess] in [scope].
    fun commonApiResponseAction(scope: CoroutineScope, result: ApiResult<String>, onSuccess: suspend (ApiResult.ApiSuccess<Any>) -> Unit) {
        when (result) {
            is ApiResult.ApiError -> mutableUiState.value = UiState.Error(result.errorCode, result.errorMessage)
            ApiResult.ApiLoading -> mutableUiState.value = UiState.Loading
            is ApiResult.ApiSuccess -> scope.launch { commonApiResponseSuccess(onSuccess, result) }
        }
    }

    fun addSenderEmailPreferenceContactSuccess(): suspend (ApiResult.ApiSuccess<Any>) -> Unit = { orgDetails() }

    /** Saves the edited sender's name; [result] (the edit sheet's) follows the request and the list is read again. */
    fun updateSenderEmail(edit: SenderEmailState.EditSenderEmailPreference, result: MutableStateFlow<SenderEmailResult>) {
        val json = JSONObject().put("name", edit.contactName).put("email", edit.email).toString()
        viewModelScope.launch {
            repo.updateSenderEmail(edit.orgContactID, json).collect {
                result.value = it.toSenderEmailResult()
                if (it is ApiResult.ApiSuccess) orgDetails()
            }
        }
    }

    private fun ApiResult<JSONObject>.toSenderEmailResult(): SenderEmailResult = when (this) {
        is ApiResult.ApiSuccess -> SenderEmailResult.Success(data.optString("message"))
        is ApiResult.ApiError -> SenderEmailResult.Error(errorCode, errorMessage)
        ApiResult.ApiLoading -> SenderEmailResult.Loading
    }

    fun resendVerificationEmail(key: String) {
        val id = find(key)?.organizationContactId ?: return
        viewModelScope.launch {
            val handler = VerifyEmailPreferenceContactHandler(this@SenderEmailPreferenceViewModel, this)
            repo.resendVerificationEmail(id).collect { result -> handler(result.idOf(id)) }
        }
    }

    fun markAsPrimary(key: String) {
        val id = find(key)?.organizationContactId ?: return
        viewModelScope.launch {
            val handler = MarkEmailAsPrimaryForContactHandler(this@SenderEmailPreferenceViewModel, this, id)
            repo.markAsPrimary(id).collect { result -> handler(result.idOf(id)) }
        }
    }

    // The answer of a sender e-mail action as the id of the sender e-mail it acted on.
    private fun ApiResult<JSONObject>.idOf(id: String): ApiResult<String> = when (this) {
        is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(data.optString("data").ifEmpty { id })
        is ApiResult.ApiError -> this
        ApiResult.ApiLoading -> ApiResult.ApiLoading
    }

    // The answer of a sender e-mail action as the server's message.
    private fun ApiResult<JSONObject>.messageOf(): ApiResult<String> = when (this) {
        is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(data.optString("message"))
        is ApiResult.ApiError -> this
        ApiResult.ApiLoading -> ApiResult.ApiLoading
    }

    private fun domainsOf(map: Map<SenderEmailPreferenceDomainType, Map<String?, List<SenderEmailItemData>>>, type: SenderEmailPreferenceDomainType) =
        map[type]?.map { (domain, list) -> hashMapOf<String?, List<SenderEmailItemData>?>(domain to list) } ?: emptyList()

    fun getDataByDomainType(domainType: SenderEmailPreferenceDomainType): Flow<List<HashMap<String?, List<SenderEmailItemData>?>>> =
        senderEmails.map { domainsOf(it, domainType) }

    /**
     * Each domain type with the domains the home page shows (the first three), and whether there
     * are more to see under "View all".
     */
    fun getSenderEmailPreferenceHomePageData(): Flow<EnumMap<SenderEmailPreferenceDomainType, Pair<List<HashMap<String?, List<SenderEmailItemData>?>>, Boolean>>> =
        senderEmails.map { map ->
            val result = EnumMap<SenderEmailPreferenceDomainType, Pair<List<HashMap<String?, List<SenderEmailItemData>?>>, Boolean>>(
                SenderEmailPreferenceDomainType::class.java
            )
            SenderEmailPreferenceDomainType.entries.forEach { type ->
                val domains = domainsOf(map, type)
                result[type] = Pair(domains.take(HOME_PAGE_DOMAINS), domains.size > HOME_PAGE_DOMAINS)
            }
            result
        }

    fun toggleSectionExpansion(domainType: SenderEmailPreferenceDomainType) {
        expandedStates[domainType.ordinal] = !expandedStates[domainType.ordinal]
    }

    fun openUrl(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private companion object {
        const val HOME_PAGE_DOMAINS = 3
    }
}
