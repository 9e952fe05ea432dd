/*
 * Draws one sender-email domain category as a rounded, tinted card inside an animated-visibility
 * block. Compose calls the class as a three-argument function with the animation scope, composer
 * and change flags. It builds a Column that shows a red-tinted authentication warning only for
 * unauthenticated domains, then the domain list, then a view-all row when the pair's flag is set.
 * All data and callbacks come from constructor fields captured when the instance is created.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.SearchTextChangeCallback
import androidx.compose.foundation.layout.c2_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.c0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.stripe.android.uicore.elements.i_2
import com.zoho.invoice.compose.components.DimensionSpacer
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.zsm.R
import eo.ContactRecord
import java.util.HashMap
import kotlin.Pair
import kotlin.jvm.functions.Function3

/**
 * Everything the card shows is held as fields because invoke only receives the scope, composer and
 * flags; domainEntries pairs the list rows with a flag that turns the view-all row on.
 */
class SenderEmailDomainAnimatedContent(
    val domainType: SenderEmailPreferenceDomainType,
    val domainEntries: Pair<List<HashMap<String, List<ContactRecord>>>, Boolean>,
    val onEmailAction: (String) -> Unit,
    val listState: SearchTextChangeCallback,
    val scrollState: c2_2,
    val textStyle: c0_2,
    val elementController: i_2,
    val onDomainTypeChange: (SenderEmailPreferenceDomainType) -> Unit
) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * The scope and changed arguments are not read here.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(
                modifier = Modifier
                    .background(
                        colorResource(R.color.zb_sender_email_preference_content_bg),
                        RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only UNAUTHENTICATED_DOMAIN gets the warning band; every other type goes
                // straight to the list.
                if (domainType == SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN) {
                    Column(
                        modifier = Modifier
                            .background(colorResource(R.color.zb_light_red)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Adds 16dp of space above the warning inside the red band.
                        DimensionSpacer(R.dimen.zb_dimen_16dp, 0)
                        AuthenticateWarning(true)
                    }
                }
                // Only the first half of the pair is listed; the state, style and controller
                // fields are forwarded unchanged.
                DomainList(
                    domainType,
                    domainEntries.first,
                    onEmailAction,
                    listState,
                    scrollState,
                    textStyle,
                    elementController
                )
                // For example, a pair of (rows, true) adds ViewAllRow with the current type and
                // onDomainTypeChange; false ends the card after the list.
                if (domainEntries.second) {
                    ViewAllRow(domainType, onDomainTypeChange)
                }
            }
        }
        // A composable lambda compiles to a (Composer, Int) function, so it runs with the given composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
