/*
 * A Material 3 top app bar shared by the sender e-mail screens, with a back arrow that runs
 * onBackPressed and a title text.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

/** The top bar of the sender e-mail screens: back, and the screen's title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SenderEmailPreferenceTopBar(
    title: String = stringResource(R.string.zb_sender_email_preferences),
    onBackPressed: () -> Unit
) {
    // By default the title is the sender email preferences string. Screens with another title pass
    // their own.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                // The icon has no content description, so accessibility services get no label from
                // the icon itself.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    )
}
