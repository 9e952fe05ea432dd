package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.wn_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.stripe.android.payments.core.authentication.threeds2.a_2
import com.zoho.invoice.compose.components.LabelText
import com.zoho.invoice.compose.components.TitleText
import com.zoho.invoice.compose.components.ValueText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.zsm.R

@Composable
fun CurrentPlanDetails(details: LicenseDetails?, orgDateFormat: () -> String) {
    Column {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_20dp))) {
            // A null details or null plan name renders an empty title rather than skipping the
            // row, so the layout keeps its height.
            TitleText(text = details?.planName ?: "", fontSize = 18.sp, letterSpacing = 2.sp)
            Spacer(modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_8dp)))
            // The gradient is painted before the border so the rounded border draws over it. The
            // background itself is not clipped to the rounded shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.linearGradient(
                            listOf(
                                colorResource(R.color.zb_subscriptions_currentplan_bg_gradient),
                                colorResource(R.color.white)
                            )
                        )
                    )
                    .border(
                        dimensionResource(R.dimen.dp1),
                        colorResource(R.color.getting_started_border_stroke_color),
                        RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))
                    )
            ) {
                Column(modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp))) {
                    Row {
                        LabelText(
                            text = stringResource(R.string.zb_billing_frequency) + " ",
                            textAlign = TextAlign.Start,
                            fontSize = 16.sp
                        )
                        ValueText(
                            text = if (details?.payPeriod == "YEAR") {
                                stringResource(R.string.zf_yearly)
                            } else {
                                stringResource(R.string.monthly)
                            },
                            textAlign = TextAlign.Start,
                            fontSize = 16.sp
                        )
                    }
                    VerticalSpacer()
                    Row {
                        LabelText(
                            text = stringResource(R.string.zb_current_plan_next_renewal_date) + " ",
                            textAlign = TextAlign.Start,
                            fontSize = 16.sp
                        )
                        ValueText(
                            text = InvoiceDateUtil.formatDate(details?.nextPaymentDate ?: "", orgDateFormat()),
                            textAlign = TextAlign.Start,
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
        // The notice sits outside the padded column, so it keeps its own spacing and is passed the
        // same details, which may be null.
        PlatformNotice(details)
    }
}

@Composable
fun PlanOptionsDropdownMenu(
    details: LicenseDetails?,
    navigateToPlanFeaturesPage: a_2,
    showMenu: MutableState<Boolean>,
    hostState: wn_2,
    onClick: () -> Unit
) {
    DropdownMenu(
        expanded = showMenu.value,
        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp)),
        modifier = Modifier
            .background(colorResource(R.color.white))
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_10dp)),
        onDismissRequest = { showMenu.value = false }
    ) {
        // The click handler, the menu state and the host state all go to the content, so an item
        // can close the menu or report through the host itself.
        PlanDropdownMenuContent(onClick, showMenu, details, hostState, navigateToPlanFeaturesPage)
    }
}
