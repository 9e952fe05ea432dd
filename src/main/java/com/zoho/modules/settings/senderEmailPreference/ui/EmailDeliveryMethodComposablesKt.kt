/*
 * Builds the email delivery method settings screen. The top-level composable collects two flows
 * from a Hilt view model, reruns a side effect whenever the screen state changes, and lays out a
 * top bar and content inside a Scaffold. The option row draws a title, a description and a
 * checkbox, and both of its click targets only react while the locale flag is set and the option
 * is not yet enabled.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.compose.components.TextComponents.BodyText
import com.zoho.invoice.compose.components.CheckboxComponent
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.modules.settings.senderEmailPreference.viewModel.EmailDeliveryMethodViewModel
import com.zoho.zsm.R
import resources.textUnitResource

/**
 * The model defaults to the Hilt-provided instance, so callers usually pass only userEmail and the
 * back callback; the collected values feed both the effect and the content.
 */
@Composable
fun EmailDeliveryMethodScreen(
    model: EmailDeliveryMethodViewModel = hiltViewModel<EmailDeliveryMethodViewModel>(),
    userEmail: String?,
    onBackPressed: () -> Unit
) {
    val context = LocalContext.current

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // values do not update while the screen is in the background.
    val screenState by model.e.collectAsStateWithLifecycle()
    val selectedEmailMethod by model.c.collectAsStateWithLifecycle()

    // Keyed on screenState, so each new state cancels any running effect and starts a fresh one,
    // while recomposing with an equal state does not rerun it.
    LaunchedEffect(screenState) {
        emailDeliveryMethodEffect(screenState, context)
    }

    Scaffold(
        topBar = {
            DeliveryMethodLabel(onBackClick = onBackPressed)
        },
        containerColor = colorResource(id = R.color.settings_root_bg_color),
        content = {
            SenderEmailPreferenceContent(
                screenState = screenState,
                userEmail = userEmail,
                selectedEmailMethod = selectedEmailMethod,
                model = model
            )
        }
    )
}

/**
 * With isZohoLocale true and isEnabledEmailMethod false, a tap calls action. An already enabled
 * option, or any tap while the locale flag is false, is ignored, so this row never unselects
 * itself.
 */
@Composable
fun SenderEmailOptionRow(
    titleText: String,
    descriptionText: String,
    isZohoLocale: Boolean,
    isEnabledEmailMethod: Boolean,
    action: () -> Unit
) {
    // Shared by the row and the checkbox box, so a press anywhere on the row also drives the box's
    // ripple, while the row itself draws none.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { if (isZohoLocale && !isEnabledEmailMethod) action.invoke() }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.weight(0.1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextComponents(
                text = titleText,
                color = colorResource(R.color.zb_primary_title),
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.zb_dimen_10dp))
            )
            BodyText(
                text = descriptionText,
                color = colorResource(id = R.color.zb_primary_title),
                textAlign = TextAlign.Start,
                fontSize = textUnitResource(R.dimen.zf_size_20sp)
            )
        }
        // Like the row, this click only calls action while the locale and enabled flags allow it;
        // the ripple follows the same flags.
        Box(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.dimen_20dp))
                .clip(CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    // Ripple only while the option can still be selected
                    indication = if (isZohoLocale && !isEnabledEmailMethod) {
                        LocalIndication.current
                    } else {
                        null
                    },
                    onClick = { if (isZohoLocale && !isEnabledEmailMethod) action.invoke() }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Checked state comes straight from isEnabledEmailMethod, so it changes only after the
            // caller passes a new value.
            CheckboxComponent(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.zb_dimen_5dp)),
                checked = isEnabledEmailMethod
            )
        }
    }
}
