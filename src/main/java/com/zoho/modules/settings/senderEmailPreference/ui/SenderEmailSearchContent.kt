/*
 * Shows a search field and an add button above a list of users whose emails pass validation. The
 * query and the users both come from flows on the handler, each collected with lifecycle
 * awareness. Typing is sent back to the handler through SearchQueryChangeHandler, and the list
 * redraws whenever the users flow emits. Choosing an entry reports its email through
 * onEmailSelected. A null or empty filtered result shows UsersNotFoundState instead of the list.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zoho.finance.module.custommodule.creation.ui.DialogActions
import com.zoho.finance.core.ui.components.HorizontalSpacer
import com.zoho.finance.core.ui.components.SearchTextField
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

@Composable
fun SenderEmailSearchContent(
    handler: UserAutoCompleteSearchHandler,
    onFabClick: () -> Unit,
    onDismissRequest: () -> Unit,
    currentEmail: String,
    onEmailSelected: (String) -> Unit
) {
    // The initial value is an empty query, so the field renders blank until the flow emits.
    val searchItem by handler.searchQuery.collectAsStateWithLifecycle("")

    // In portrait the sheet content takes 75% of the available height so it does not cover the
    // whole screen; in landscape it uses the full height.
    Column(
        modifier = Modifier.fillMaxHeight(if (LocalConfiguration.current.orientation == ORIENTATION_PORTRAIT) 0.75f else 1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.zf_size_13dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the field all the row width left after the button and spacer are
            // measured.
            SearchTextField(
                modifier = Modifier.weight(1f),
                hint = stringResource(id = R.string.zb_search_by_email_address),
                value = searchItem,
                onValueChange = SearchQueryChangeHandler(handler)
            )

            FloatingActionButton(
                modifier = Modifier.size(dimensionResource(id = R.dimen.dimens_43dp)),
                elevation = FloatingActionButtonDefaults.loweredElevation(),
                onClick = remember(onFabClick, onDismissRequest) {
                    DialogActions(1, onFabClick, onDismissRequest)
                }
            ) { Icon(Icons.Filled.Add, contentDescription = null) }

            // Trailing spacer keeps the button off the row's end edge.
            HorizontalSpacer(R.dimen.zb_dimen_16dp)
        }

        // The flow starts from an empty list, so before the first emission the not-found state is
        // shown.
        val users by handler.users.collectAsStateWithLifecycle(emptyList())

        // Only users whose email passes validation are listed
        val filteredUsers = users?.filter { StringUtils.isValid(it.email) }?.toList()

        // For example, three users where one has an invalid email leave two entries, so the list
        // branch runs; if all three were invalid, the empty result would show UsersNotFoundState.
        if (!filteredUsers.isNullOrEmpty()) {
            // currentEmail marks which entry is selected. A null email from a selection is passed
            // on as an empty string through orEmpty, and closing the sheet goes to
            // onDismissRequest.
            LazyColumn(
                content = SenderEmailListLambda(
                    domains = filteredUsers,
                    selectedEmail = currentEmail,
                    onListItemSelected = { onEmailSelected(it.orEmpty()) },
                    onBottomSheetClose = onDismissRequest
                )
            )
        } else {
            UsersNotFoundState()
        }
    }
}
