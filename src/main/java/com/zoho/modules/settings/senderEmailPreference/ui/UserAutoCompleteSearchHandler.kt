package com.zoho.modules.settings.senderEmailPreference.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import senderdata.SenderEmailUser

/** Searches the sender e-mail sheet's users: those whose name or address holds the typed [searchQuery]. */
class UserAutoCompleteSearchHandler(private val senderEmails: List<SenderEmailUser>?) {
    val searchQuery = MutableStateFlow("")

    val users: Flow<List<SenderEmailUser>?> = searchQuery.map { query ->
        senderEmails?.filter { it.email.orEmpty().contains(query, true) || it.name.orEmpty().contains(query, true) }
    }
}
