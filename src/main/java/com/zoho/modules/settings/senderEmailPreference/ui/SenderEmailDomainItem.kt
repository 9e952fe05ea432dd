/*
 * Renders one sender-email domain entry inside a lazy list. The class implements the composable
 * LazyItemScope function type, so an instance can be passed directly as item content. Each call
 * draws a card with rounded top corners containing a DomainRow. Authentication taps from that row
 * are forwarded to the listener.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.contact.details.ContactCallbackRouter
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.zsm.R

class SenderEmailDomainItem(
    private val domainType: SenderEmailPreferenceDomainType,
    private val email: String?,
    private val listener: ContactCallbackRouter
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        VerticalSpacer(R.dimen.zb_dimen_16dp, 0)
        // The order of the modifiers sets the look. Padding comes first, so the 16dp margin stays
        // outside the card. Clip comes before background, so the colour fills only the rounded
        // top-corner shape.
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp))
                .clip(
                    shape = RoundedCornerShape(
                        topStart = dimensionResource(R.dimen.zb_dimen_10dp),
                        topEnd = dimensionResource(R.dimen.zb_dimen_10dp)
                    )
                )
                .background(color = colorResource(R.color.zb_sender_email_preference_content_bg)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DomainRow(
                domainType = domainType,
                domainName = email.orEmpty(),
                onAuthenticateDomain = remember(listener, email) {
                    { selected -> listener.invoke(selected, email) }
                }
            )
            VerticalSpacer(R.dimen.zb_dimen_24dp, 0)
        }
    }
}
