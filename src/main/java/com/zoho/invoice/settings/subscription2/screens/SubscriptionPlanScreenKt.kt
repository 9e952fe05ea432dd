package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.zsm.R
import dimension.DimensionResolver

/**
 * Takes the RowScope explicitly because weight is only available inside a Row. Each call claims an
 * equal share of the row, so several calls split the width evenly.
 */
@Composable
fun showIconWithText(rowScope: RowScope, icon: Int, text: String) {
    with(rowScope) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_10dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp)),
                contentAlignment = Alignment.TopStart
            ) {
                IconComponents.DrawableIcon(icon, modifier = Modifier.size(dimensionResource(R.dimen.zf_size_30dp)))
            }
            VerticalSpacer.Space(R.dimen.zb_dimen_5dp)
            TextComponents.Text(text, modifier = Modifier)
        }
    }
}

@Composable
fun showAccessPlanAnywhere() {
    // The outer padding is applied before background, so the tinted rounded box is inset by 15dp
    // from its container instead of filling to the edge.
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.zb_dimen_15dp))
            .background(
                color = Color(0xFFF3F5FF),
                shape = RoundedCornerShape(
                    dimensionResource(
                        R.dimen.zb_dimen_10dp
                    )
                )
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconComponents.DrawableIcon(
                drawableId = R.drawable.zb_new_info_icon,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_17dp))
            )
            // A vertical spacer inside a Row adds no horizontal gap, so the icon and text rely on
            // their own padding for separation.
            VerticalSpacer.Space()
            TextComponents.Text(
                text = stringResource(R.string.zb_access_plan_anywhere),
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_15dp)),
                textAlign = TextAlign.Start,
                color = Color.Black,
                fontSize = DimensionResolver.spResource(R.dimen.zf_size_20sp)
            )
        }
    }
}

/**
 * Renders nothing when licenseDetails is null or the user is already paid, so the banner shows
 * only for a known free user. The spacers sit inside the check, so a hidden banner leaves no gap
 * either.
 */
@Composable
fun showUpgradeTodayBanner(licenseDetails: LicenseDetails?) {
    if (licenseDetails != null && !licenseDetails.paidUser) {
        VerticalSpacer.Space(R.dimen.zb_dimen_5dp)
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) makes this inner row take the full width of the outer row, letting
            // Arrangement.Center center the decorated label horizontally.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconComponents.DrawableIcon(
                    drawableId = R.drawable.upgrade_today_left_design_icon,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                VerticalSpacer.Space(R.dimen.zf_size_8dp)
                // The label is uppercased here, so the string resource can be stored in normal
                // case.
                TextComponents.LabelText(text = stringResource(R.string.zb_upgrade_today).uppercase(), color = colorResource(R.color.zb_subscriptions_freetouse_text_color), letterSpacing = 2.sp)
                VerticalSpacer.Space(R.dimen.zf_size_8dp)
                IconComponents.DrawableIcon(
                    drawableId = R.drawable.upgrade_today_right_design_icon,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }
        VerticalSpacer.Space(R.dimen.zb_dimen_5dp)
    }
}

@Composable
fun showContactSupportButton(onContactSupportClick: () -> Unit) {
    // Modifier order matters here: clip comes before background so the white fill is circular, and
    // clickable comes before padding so the whole padded circle is the touch target rather than
    // only the icon.
    IconComponents.DrawableIcon(
        drawableId = R.drawable.zb_new_contact_support,
        modifier = Modifier
            .clip(CircleShape)
            .background(colorResource(R.color.white))
            .clickable { onContactSupportClick.invoke() }
            .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
        tint = ColorFilter.tint(colorResource(R.color.black))
    )
    VerticalSpacer.Space(R.dimen.zb_dimen_5dp)
}
