package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.wn_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.stripe.android.payments.core.authentication.threeds2.a_2
import com.zoho.invoice.compose.components.BodyText
import com.zoho.invoice.compose.components.IconImage
import com.zoho.invoice.compose.components.LargeText
import com.zoho.invoice.compose.components.TitleText
import com.zoho.invoice.compose.components.VSpacer_dp8
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import subscription.ui.InAppSubscribeUiState
import subscription.ui.PlanDetailsUiState

// Paid plan layout: plan name, price, billing period, followed by the plan dates and the plan actions.
@Composable
fun PaidPlanLayout(
	inAppSubscribeUIState: InAppSubscribeUiState,
	navigateToPlanFeaturesPage: a_2,
	details: LicenseDetails?,
	isCancelable: Boolean,
	isPaid: Boolean,
	orgDateFormat: () -> String,
	setSelectedPlanToExplore: wn_2,
	onCancelPlanClick: () -> Unit,
	orgCurrencyFormat: () -> String,
) {
	val planDetailsState = remember { mutableStateOf(PlanDetailsUiState()) }
	// The key is a Boolean, so the lookup reruns only when "cancelable or unpaid" flips, not when
	// the UI state or details change; newer plan data arriving under the same key is not picked
	// up.
	LaunchedEffect(key1 = isCancelable || !isPaid) {
		// The alias map translates the license plan code into the plan id used by the plan details
		// list; with no response, no alias or a null plan code, the state stays at its default.
		val planId = inAppSubscribeUIState.planDetailsResponseSuccess?.aliases?.get(details?.planCode)
		planId?.let {
			val planDetailsResponseSuccess = inAppSubscribeUIState.planDetailsResponseSuccess
			// Ids are compared case-insensitively and the first match wins; if none matches, the
			// button text becomes null but the state is still replaced.
			val planDetailsData = planDetailsResponseSuccess?.planDetailsList?.filter { planDetails ->
				planDetails?.planId?.lowercase() == it.lowercase()
			}?.firstOrNull()
			// The matched plan id, not a formatter, is stored as currencyFormatter.
			planDetailsState.value = PlanDetailsUiState(buttonText = planDetailsData?.additionalInfo, currencyFormatter = it)
		}
	}
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Column(
			modifier = Modifier.padding(dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_20dp)),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			TitleText(
				text = details?.planName ?: "",
				fontSize = 18.sp,
				lineHeight = 2.sp,
			)
			Spacer(modifier = Modifier.padding(dimensionResource(id = com.zoho.zsm.R.dimen.zf_size_8dp)))
			val gradientBrush = Brush.linearGradient(
				listOf(
					colorResource(id = com.zoho.zsm.R.color.zb_subscriptions_currentplan_bg_gradient),
					colorResource(id = com.zoho.zsm.R.color.white)
				)
			)
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.background(
						brush = gradientBrush,
					)
					.border(
						width = dimensionResource(id = com.zoho.zsm.R.dimen.dp1),
						color = colorResource(com.zoho.zsm.R.color.getting_started_border_stroke_color),
						shape = RoundedCornerShape(dimensionResource(id = com.zoho.zsm.R.dimen.zf_size_8dp))
					),
				contentAlignment = Alignment.TopStart,
			) {
				// "year".uppercase() is "YEAR", and the ignoreCase comparison matches any casing
				// of it; every other pay period, including a null one, falls back to monthly.
				val billingPeriod = if (details?.payPeriod.equals("year".uppercase(), ignoreCase = true)) stringResource(
					id = com.zoho.zsm.R.string.zf_yearly
				) else stringResource(
					id = com.zoho.zsm.R.string.monthly
				)
				Column() {
					Row(Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
						LargeText(
							modifier = Modifier.padding(
								top = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_15dp),
								start = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_15dp)
							),
							text = planDetailsState.value.priceFormatted
								?: (orgCurrencyFormat() + details?.total_amount),
							color = colorResource(planDetailsState.value.textColor ?: com.zoho.zsm.R.color.Black),
							fontSize = 21.sp,
							lineHeight = 1.5.sp,
						)
						// The weighted spacer pushes the billing label to the end of the row.
						Spacer(modifier = Modifier.weight(1f))
						BodyText(
							modifier = Modifier.padding(
								end = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_20dp),
								top = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_20dp)
							),
							text = stringResource(id = com.zoho.zsm.R.string.zb_plan_billed) + " " + billingPeriod.uppercase(),
							color = colorResource(id = com.zoho.zsm.R.color.zb_paid_per_cycle_color),
						)
					}
					Row(Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
						Row(
							Modifier.padding(
								bottom = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_15dp),
								start = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_15dp),
								top = dimensionResource(id = com.zoho.zsm.R.dimen.zb_dimen_5dp)
							),
							horizontalArrangement = Arrangement.Start,
							verticalAlignment = Alignment.Top
						) {
							BodyText(
								text = stringResource(id = com.zoho.zsm.R.string.zb_per_org),
								color = colorResource(id = com.zoho.zsm.R.color.zb_per_org_per_year),
								lineHeight = 1.5.sp
							)
							VSpacer_dp8(com.zoho.zsm.R.dimen.dp8)
							// The 4dp square rotated 45 degrees reads as a small diamond
							// separating the two labels.
							IconImage(
								modifier = Modifier
									.size(dimensionResource(com.zoho.zsm.R.dimen.dp4))
									.rotate(45F)
									.align(Alignment.CenterVertically),
								resource = com.zoho.zsm.R.drawable.diagonal_square_dot,
								iconColor = ColorFilter.tint(colorResource(com.zoho.zsm.R.color.black))
							)
							VSpacer_dp8(com.zoho.zsm.R.dimen.dp8)
							// The yearly check compares against the same localized string chosen
							// above, so it agrees with the billing period label in any locale.
							BodyText(
								text = if (billingPeriod.contains(stringResource(id = com.zoho.zsm.R.string.zf_yearly), ignoreCase = true))
									stringResource(id = com.zoho.zsm.R.string.zb_per_year) else
									stringResource(id = com.zoho.zsm.R.string.zb_per_month),
								color = colorResource(id = com.zoho.zsm.R.color.zb_per_org_per_year),
								lineHeight = 1.5.sp
							)
						}
					}
				}
			}
			SubscriptionDates(details, orgDateFormat)
		}
		// Rendered outside the padded column, so the plan actions are not inset by the 20dp
		// padding applied to the summary above.
		renderCurrentPlan(
			inAppSubscribeUIState,
			navigateToPlanFeaturesPage,
			details,
			orgDateFormat,
			setSelectedPlanToExplore,
			onCancelPlanClick
		)
	}
}
