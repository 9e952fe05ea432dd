/*
 * Emits lazy-list items for sender email domains. For every map in domains, each entry adds a
 * domain header row, then one row per sender user when that entry's list has items. After the last
 * map's entries, a single divider item closes the list. The authenticate, unselect and delete
 * callbacks are wrapped once per invocation and shared by all rows.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import com.zoho.invoice.modules.contact.details.ContactCallbackRouter
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountCallbackLambda
import com.zoho.invoice.util.StringUtils
import model.SenderEmailUser

class SenderEmailDomainListLambda(private val domainType: SenderEmailPreferenceDomainType, private val domains: ArrayList<HashMap<String, java.util.ArrayList<SenderEmailUser>?>>?, private val onEditSenderEmailPreferenceClick: (SenderEmailUser) -> Unit, private val onDeleteEmailPreferenceClick: NavigateToDeleteDialog, private val onAuthenticateDomainClick: CreateAccountCallbackLambda, private val domainPreferenceViewModel: SenderEmailPreferenceViewModel) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope): Unit = with(lazyListScope) {
        val onAuthenticateDomain = ContactCallbackRouter(onAuthenticateDomainClick, 2)
        val onItemUnselect = androidx.compose.foundation.text.modifiers.f_2(domainPreferenceViewModel, 2)
        val deleteFromList = androidx.compose.animation.core.b0_2(domainPreferenceViewModel, 6)
        val listVal = domains
        // Counts the outer maps already processed. With three maps, the divider is added on the
        // third iteration, when listEnd is 2, after that map's rows.
        var listEnd = 0
        // A null domains list emits nothing, and an empty one emits no divider either.
        listVal?.forEach { domainMap ->
            domainMap.forEach { (domainName, senderEmailList) ->
                item {
                    SenderEmailDomainItem(domainName = domainName, onAuthenticateDomainClick = onAuthenticateDomain, domainType = domainType)
                }
                var newList = senderEmailList
                // An empty or missing user list becomes null, so the let below emits no rows and
                // only the header remains.
                if(!StringUtils.hasItems(newList)) newList = null
                newList?.let { senderEmailUsers ->
                    items(count = senderEmailUsers.size) { index ->
                        SpacerKt2(senderEmailUsers, senderEmailList, onItemUnselect , deleteFromList, onDeleteEmailPreferenceClick, onEditSenderEmailPreferenceClick).invoke(index)
                    }
                }
            }
            // closing item after the last domain group
            if (listEnd == listVal.size-1){
                item(null, null, SenderEmailPreferenceLambdas.dividerItemLambda()) }
            listEnd++
        }
    }
}
