package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R

// Subscription plan screen composables: the more-actions dropdown, the platform
// notice and the free plan upgrade banner.
@Composable
fun MoreActionsMenu(expanded: MutableState<Boolean>) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier
            .background(colorResource(R.color.white))
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_10dp), vertical = 0.dp),
        shape = shape
    ) {
        // The menu holds one entry and gives it no click handler.
        com.zoho.invoice.compose.components.TextComponents.text(
            text = stringResource(R.string.zb_view_benefits),
            modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_10dp)),
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
fun PlatformNotice(details: LicenseDetails?) {
    // Held with remember so the menu's open state survives recomposition but resets when this
    // notice leaves the composition.
    val showMoreActions = remember { mutableStateOf(false) }
    val platform = details?.platform
    // Only "WEB" and "APPSTORE" map to localized names; any other platform value is shown raw, and
    // a null platform or null details gives an empty string in the notice.
    val platformText = when {
        platform == "WEB" -> stringResource(R.string.zb_web_platform)
        platform == "APPSTORE" -> stringResource(R.string.zb_appstore_platform)
        else -> details?.platform ?: ""
    }
    val notPurchasedText = stringResource(R.string.zb_not_purchased_from_play_store, platformText)
    // Only the bottom corners are rounded, so the notice sits flush under whatever is above it.
    val bgShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = dimensionResource(R.dimen.zb_dimen_20dp),
        bottomStart = dimensionResource(R.dimen.zb_dimen_20dp)
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.zb_divider_bg), bgShape)
            .padding(horizontal = 0.dp, vertical = dimensionResource(R.dimen.zb_dimen_10dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The end padding of 60dp leaves room for the more-actions icon aligned at CenterEnd in
        // the same Box, so long text does not run under it.
        com.zoho.invoice.compose.components.TextComponents.text(
            text = notPurchasedText,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.zb_dimen_20dp),
                    end = dimensionResource(R.dimen.zb_dimen_60dp)
                )
                .align(Alignment.CenterStart),
            textAlign = TextAlign.Start
        )
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                    vertical = dimensionResource(R.dimen.zb_dimen_5dp)
                )
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_5dp)))
                .clickable {
                    // Opens the menu; the flag is cleared only by the dropdown's dismiss request.
                    showMoreActions.value = true
                }
        ) {
            com.zoho.invoice.compose.components.IconComponents.icon(
                drawableResId = R.drawable.ic_zb_horizontal_more_action,
                modifier = Modifier
                    .background(
                        colorResource(R.color.white),
                        RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_5dp))
                    )
                    .padding(dimensionResource(R.dimen.zb_dimen_10dp))
            )
            // The menu is composed only while the flag is true. Dismissing it sets the same state
            // to false, which removes it until the icon is tapped again.
            if (showMoreActions.value) {
                MoreActionsMenu(showMoreActions)
            }
        }
    }
}

@Composable
fun FreePlanUpgradeBanner(details: LicenseDetails?) {
    // Shown only outside the com.zoho.zsm build, and only to unpaid users.
    val isNotInvoice = BuildConfig.APPLICATION_ID != "com.zoho.zsm"
    // Shows nothing when the build's application id equals "com.zoho.zsm", when no license details
    // are loaded yet, or when the user is already paid; the banner needs a non-null, unpaid
    // license.
    if (!isNotInvoice || details == null || details.paidUser) {
        return
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zb_dimen_15dp))
                .border(
                    width = dimensionResource(R.dimen.dp1),
                    color = colorResource(R.color.getting_started_border_stroke_color),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_5dp))
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weight of 1f lets the text fill the row's remaining width, so centered alignment
            // centers it across the whole banner.
            com.zoho.invoice.compose.components.TextComponents.weightedText(
                text = stringResource(R.string.zf_move_to_free_plan),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(dimensionResource(R.dimen.zb_dimen_15dp))
                    .weight(1f),
                textAlign = TextAlign.Center,
                fontSize = 16.sp
            )
        }
    }
}
