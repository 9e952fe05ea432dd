/*
 * Stores the sixteen arguments of SubscriptionPlanContent, plus two change-flag words, and replays
 * that content when invoked with a composer. The view model is held by reference, so anything the
 * content reads from it is read at replay time. isLoading, isSubscribed and the other plain values
 * stay as they were when this holder was built. The callbacks, including getPlanListFromServer,
 * are kept as the same function objects for every replay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.settings.subscription2.screens

import android.content.Context
import androidx.compose.material3.SelectPlanToExploreAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.stripe.android.payments.core.authentication.threeds2.GettingStartedAndSubscribeActions
import com.stripe.android.uicore.elements.SubscriptionPlanCodeProvider
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

// Restarts the subscription plan content with its original arguments on recomposition.
internal class SubscriptionScreenLambda(
    @JvmField val viewModel: InAppSubscribeViewModel,
    @JvmField val primaryValue: Int,
    @JvmField val secondaryValue: Int,
    @JvmField val isLoading: Boolean,
    @JvmField val isTrialActive: Boolean,
    @JvmField val isRestorable: Boolean,
    @JvmField val getSubscriptionPlanDetails: SubscriptionPlanCodeProvider,
    @JvmField val navigateToPlanFeaturesPage: GettingStartedAndSubscribeActions,
    @JvmField val onCancelPlanClick: () -> Unit,
    @JvmField val onRestorePurchaseClick: () -> Unit,
    @JvmField val orgDateFormat: () -> String,
    @JvmField val orgCurrencyFormat: () -> String,
    @JvmField val orgMode: String,
    @JvmField val isSubscribed: Boolean,
    @JvmField val setSelectedPlanToExplore: SelectPlanToExploreAction,
    @JvmField val getPlanListFromServer: (Context) -> Unit,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The restart draws the content again with the arguments captured when the group was first composed.
     */
    private val content: @Composable () -> Unit = {
        // The order of arguments must match the declaration exactly.
        SubscriptionPlanContent(
            viewModel,
            primaryValue,
            secondaryValue,
            isLoading,
            isTrialActive,
            isRestorable,
            getSubscriptionPlanDetails,
            navigateToPlanFeaturesPage,
            onCancelPlanClick,
            onRestorePurchaseClick,
            orgDateFormat,
            orgCurrencyFormat,
            orgMode,
            isSubscribed,
            setSelectedPlanToExplore,
            getPlanListFromServer)
    }

    /**
     * The incoming flags reach the content unchanged, so a caller passing 0 gives the content 0,
     * unlike the plan menu holder, which forces the lowest bit on. The as-cast targets the
     * function shape only; if the lambda did not match it, invoke would throw a ClassCastException
     * instead of drawing.
     */
    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(composer: Composer, flags: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, flags)
}
