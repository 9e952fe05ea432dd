/*
 * Lists users as radio rows in a scrolling column and reports the tapped user to the caller.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R
import model.User

/** The user filter's choices: one radio row per user, [selectedItem] ticked; a tap reports the user. */
@Composable
fun UserSelectionSheetContent(
    users: List<Any?>,
    selectedItem: Any?,
    onUserSelected: (Any?) -> Unit,
) {
    // A scrolling Column composes every row at once, unlike a lazy list, so a long user list is
    // built whole.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // Elements that are not User are skipped and get no row.
        users.filterIsInstance<User>().forEach { user ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onUserSelected(user) }
                    .padding(horizontal = dimensionResource(R.dimen.zf_core_16dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The radio is ticked when the user equals selectedItem by ==; the radio and the
                // whole row report the same user.
                RadioButton(selected = user == selectedItem, onClick = { onUserSelected(user) })
                // Shows the user name, else the email, else an empty label.
                Text(text = user.userName ?: user.email.orEmpty(), modifier = Modifier.weight(1f))
            }
        }
    }
}
