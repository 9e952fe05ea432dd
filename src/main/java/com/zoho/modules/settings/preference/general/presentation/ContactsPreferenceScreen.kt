/*
 * Draws a single full-width text row; tapping it starts ContactPreferencesActivity, where the
 * contact preferences are edited.
 */
package com.zoho.modules.settings.preference.general.presentation

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.product.address.GeneralPreferenceSettings
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.ui.preferences.ContactPreferencesActivity
import com.zoho.zsm.R
import dimens.DimensionResolver

/** Card row that opens the contact preferences, which are kept on a screen of their own. */
@Composable
internal fun ContactsPreferenceScreen(
    generalPreferenceScreenViewModel: GeneralPreferenceScreen,
    generalState: GeneralPreferenceSettings
) {
    // The composable's current context starts the activity.
    val context = LocalContext.current
    // The intent carries no extras, so the contact preferences screen loads its own data.
    TextComponents.StyledText(
        text = stringResource(R.string.zb_contact_preferences),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { context.startActivity(Intent(context, ContactPreferencesActivity::class.java)) }
            .padding(dimensionResource(R.dimen.zf_size_10dp)),
        textAlign = TextAlign.Start,
        fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp)
    )
}
