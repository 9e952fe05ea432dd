/*
 * Supplies nine fixed composable pieces for the subscription menu: text labels read from string
 * resources, and 20dp icons tinted black. Each nested object creates its lambda once, and the
 * top-level fields point at those instances, so every caller of a slot shares one lambda object.
 * Three of the slots draw the same settings icon with identical arguments.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

/**
 * None of these lambdas capture any argument, so a single shared instance per slot can serve every
 * composition.
 */
object SubscriptionComposableSingletons {
    /**
     * Reading a nested object's instance initializes that object first, so none of these fields is
     * ever null.
     */
    @JvmField val manageSubscriptionLambda: @Composable () -> Unit = ManageSubscriptionTextLambda.instance
    @JvmField val settingsIconLambda: @Composable () -> Unit = SettingsIconLambda.instance
    @JvmField val settingsIconLambda2: @Composable () -> Unit = SettingsIconLambda2.instance
    @JvmField val viewBenefitsTextLambda: @Composable () -> Unit = ViewBenefitsTextLambda.instance
    @JvmField val viewBenefitsIconLambda: @Composable () -> Unit = ViewBenefitsIconLambda.instance
    @JvmField val cancelSubscriptionLambda: @Composable () -> Unit = CancelSubscriptionTextLambda.instance
    @JvmField val settingsIconAltLambda: @Composable () -> Unit = SettingsIconAltLambda.instance
    @JvmField val switchToYearlyTextLambda: @Composable () -> Unit = SwitchToYearlyTextLambda.instance
    @JvmField val switchToYearlyIconLambda: @Composable () -> Unit = SwitchToYearlyIconLambda.instance

    object ManageSubscriptionTextLambda {
        /**
         * The string is looked up each time the lambda is composed, not when the object is
         * created, so the label follows the resources in effect at that moment.
         */
        val instance: @Composable () -> Unit = { ComponentText(text = stringResource(id = R.string.zb_manage_subscription)) }
    }

    object SettingsIconLambda {
        /**
         * The size and the tint color are both read from resources inside the lambda, so they
         * resolve at composition time, like the text labels.
         */
        val instance: @Composable () -> Unit = { IconImage(iconResId = R.drawable.ic_zb_settings, modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_20dp)), tint = ColorFilter.tint(colorResource(id = R.color.black))) }
    }

    object SettingsIconLambda2 {
        /**
         * Same icon, size and tint as SettingsIconLambda, but a separate object, so the two fields
         * hold different lambda instances.
         */
        val instance: @Composable () -> Unit = { IconImage(iconResId = R.drawable.ic_zb_settings, modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_20dp)), tint = ColorFilter.tint(colorResource(id = R.color.black))) }
    }

    object ViewBenefitsTextLambda {
        val instance: @Composable () -> Unit = { ComponentText(text = stringResource(id = R.string.zb_view_benefits)) }
    }

    object ViewBenefitsIconLambda {
        val instance: @Composable () -> Unit = { IconImage(iconResId = R.drawable.zb_view_benefits, modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_20dp)), tint = ColorFilter.tint(colorResource(id = R.color.black))) }
    }

    object CancelSubscriptionTextLambda {
        val instance: @Composable () -> Unit = { ComponentText(text = stringResource(id = R.string.zb_cancel_subscription)) }
    }

    object SettingsIconAltLambda {
        val instance: @Composable () -> Unit = { IconImage(iconResId = R.drawable.ic_zb_settings, modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_20dp)), tint = ColorFilter.tint(colorResource(id = R.color.black))) }
    }

    object SwitchToYearlyTextLambda {
        val instance: @Composable () -> Unit = { ComponentText(text = stringResource(id = R.string.zb_switch_to_yearly)) }
    }

    object SwitchToYearlyIconLambda {
        /**
         * Same 20dp size and black tint as the other icons; only the drawable differs.
         */
        val instance: @Composable () -> Unit = { IconImage(iconResId = R.drawable.zb_switch_to_yearly, modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_20dp)), tint = ColorFilter.tint(colorResource(id = R.color.black))) }
    }
}
