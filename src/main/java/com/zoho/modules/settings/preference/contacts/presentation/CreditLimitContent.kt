/*
 * Draws a full-width grey row with a credit-limit switch, and below it expands or collapses the
 * contacts content according to that switch. The switch shows creditLimitEnabled and, when
 * toggled, calls listener without passing the new value. The caller therefore owns the state and
 * must change creditLimitEnabled for both the switch and the section below to update.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.stripe.android.stripe3ds2.views.b_2
import com.stripe.android.stripe3ds2.views.d_2
import com.zoho.invoice.compose.components.SwitchWithLabel
import com.zoho.zsm.R

@Composable
fun CreditLimitContent(
    creditLimitEnabled: Boolean?,
    listener: b_2,
    visible: Boolean,
    enabledState: Boolean?,
    editable: Boolean?,
    uiState: AutocompletePresenter,
    callbacks: d_2
) {
    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.zb_grey_20))
            .fillMaxWidth(),
        Alignment.TopStart
    ) {
        SwitchWithLabel(
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.dimen.zb_dimen_20dp))
                .fillMaxWidth(0.95f),
            labelModifier = Modifier.padding(start = dimensionResource(id = R.dimen.zb_dimen_15dp)),
            label = stringResource(id = R.string.zb_enable_credit_limit),
            value = creditLimitEnabled == true,
            horizontalArrangement = Arrangement.SpaceBetween,
            onValueChange = { listener() }
        )
    }
    // Null counts as false, so the section stays hidden until creditLimitEnabled is explicitly
    // true; it grows downward from the top on enter and slides up while shrinking on exit.
    AnimatedVisibility(
        visible = creditLimitEnabled == true,
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = slideOutVertically() + shrinkVertically()
    ) {
        // The remaining parameters are forwarded unchanged, and this function never reads them
        // itself.
        AnimatedContactsContent(
            visible,
            enabledState,
            editable,
            uiState,
            callbacks
        )
    }
}
