/*
 * Holds two prebuilt composable lambdas that screens reuse: a vertical spacer usable as lazy list
 * item content, and the message text shown for an unverified sender e-mail.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R

object SenderEmailPreferenceLambdas {

    /**
     * Its receiver is LazyItemScope, so it fits where a lazy list expects item content; all it
     * draws is a VerticalSpacer sized by zb_dimen_24dp.
     */
    val dividerItemLambda: ComposableLambda = composableLambdaInstance(
        1139123591,
        false,
        @Composable fun LazyItemScope.() {
            VerticalSpacer(
                R.dimen.zb_dimen_24dp,
                0
            )
        }
    )

    /**
     * Takes no receiver and draws the unverified-email message in white, aligned to the start.
     */
    val unverifiedEmailTextLambda: ComposableLambda = composableLambdaInstance(-1803473933, false) @Composable {
        TextComponents.Text(
            text = stringResource(R.string.zb_unverified_email_sender_email_pref),
            modifier = Modifier
                .widthIn(max = LocalWindowInfo.current.containerDpSize.width * 0.75f)
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_10dp),
                    vertical = dimensionResource(R.dimen.zb_dimen_10dp)
                ),
            textAlign = TextAlign.Start,
            color = colorResource(R.color.zb_white)
        )
    }
}
