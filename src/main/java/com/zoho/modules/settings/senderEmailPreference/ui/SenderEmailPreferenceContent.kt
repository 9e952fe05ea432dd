/*
 * Renders the sender email preference screen as a composable function object that takes the
 * scaffold-style inner padding. A derived loading flag, built from loadingState, drives three
 * things: a centred progress indicator, whether both options are enabled, and the dimming of the
 * options card. Inside the card, two delivery method options sit between equal top and bottom
 * spacing with a divider between them. Which option shows as selected comes only from the
 * deliveryMethod integer, and each option's click goes through a lambda object bound to viewModel.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.w4_2
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.zoho.invoice.compose.components.CommonComponents
import com.zoho.invoice.settings.preferences.RequestState
import com.zoho.finance.module.custommodule.creation.ui.DerivedValueLambda
import com.zoho.finance.module.custommodule.creation.ui.ViewModelActionLambda
import com.zoho.modules.settings.senderEmailPreference.viewModel.EmailDeliveryMethodViewModel
import com.zoho.zsm.R

class SenderEmailPreferenceContent(
    @JvmField val loadingState: State<RequestState<Unit>>,
    @JvmField val email: String?,
    @JvmField val deliveryMethod: Int,
    @JvmField val viewModel: EmailDeliveryMethodViewModel
) :
    @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Derived flag: true while the delivery method request is in progress
        val loadingFlag = remember {
            // Without keys, the derived state is created on first composition and kept across
            // recompositions, and it tracks reads of loadingState.
            derivedStateOf(DerivedValueLambda(1, loadingState))
        }
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)) {
            // The derived value is cast to Boolean, so a non-Boolean result would throw
            // ClassCastException here and at every other read.
            if (loadingFlag.value as Boolean) {
                CommonComponents.ProgressIndicator(Modifier.align(Alignment.Center), currentComposer, 0)
            }
            // Modifier order matters: the first 16dp padding acts as an outer margin, the
            // background fills the rounded 10dp shape, and the second 16dp pads the content. Alpha
            // comes after the background, so it dims the options to 0.5 but not the card colour.
            Column(
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.zb_dimen_16dp))
                    .background(
                        colorResource(id = R.color.zb_sender_email_preference_content_bg),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp))
                    )
                    .padding(dimensionResource(id = R.dimen.zb_dimen_16dp))
                    .alpha(if (loadingFlag.value as Boolean) 0.5f else 1f)
            ) {
                CommonComponents.VerticalSpace(R.dimen.zb_dimen_10dp, 0, currentComposer, 0)
                // The first option's description is filled with email, using an empty string when
                // email is null. It is selected for deliveryMethod 0 or 1 and disabled while
                // loading.
                DeliveryMethodOptions.Option(
                    stringResource(id = R.string.zb_zoho_books_email_address),
                    String.format(
                        stringResource(id = R.string.zb_zoho_books_email_address_desc),
                        email ?: ""
                    ),
                    !(loadingFlag.value as Boolean),
                    deliveryMethod == 1 || deliveryMethod == 0,
                    ViewModelActionLambda(viewModel, 3),
                    currentComposer,
                    0
                )
                // The 20dp padding applies on every side, so it also spaces the divider away from
                // both options.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.dimen_20dp)),
                    color = colorResource(R.color.zb_divider_line)
                )
                // The second option's description is filled with the app name, and it is selected
                // only for deliveryMethod 2. For example, deliveryMethod 3 leaves neither option
                // selected.
                DeliveryMethodOptions.Option(
                    stringResource(id = R.string.zb_senders_email_address),
                    String.format(
                        stringResource(id = R.string.zb_senders_email_address_desc),
                        stringResource(id = R.string.app_name)
                    ),
                    !(loadingFlag.value as Boolean),
                    deliveryMethod == 2,
                    w4_2(viewModel, 3),
                    currentComposer,
                    0
                )
                CommonComponents.VerticalSpace(R.dimen.zb_dimen_10dp, 0, currentComposer, 0)
            }
        }
    }
}
