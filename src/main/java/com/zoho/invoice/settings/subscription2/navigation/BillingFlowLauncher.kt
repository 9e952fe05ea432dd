/*
 * Starts a Google Play Billing subscription purchase for the chosen plan, using the view model's
 * billing client, stored purchases and preference repository. The first offer's token is bought,
 * and the purchase is tagged with mapped user and organization ids. When a stored purchase already
 * holds the current plan, update parameters make the new plan replace it.
 */
package com.zoho.invoice.settings.subscription2.navigation

import android.app.Activity
import billing.PurchaseIdentityMapper
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.util.StringUtils

/**
 * Launches the Google Billing purchase flow for the selected plan.
 */
class BillingFlowLauncher(private val viewModel: InAppSubscribeViewModel) : Function2<ProductDetails?, Activity?, Unit> {
    override fun invoke(selectedPlan: ProductDetails?, activity: Activity?) {
        val prefRepo = viewModel.prefRepo
        // Nothing is launched without both an activity and a plan; the call just returns.
        if (activity == null || selectedPlan == null) return
        // Only the plan's first subscription offer is used, and its token picks the offer that is
        // bought.
        val productDetailsParamsList = listOf(
            selectedPlan.subscriptionOfferDetails?.get(0)?.let { offerDetails ->
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(selectedPlan)
                    .setOfferToken(offerDetails.offerToken)
                    .build()
            },
        )
        // This is the plan code of the first current plan in the loaded subscription. It is null
        // when any step of the chain is missing, so no stored purchase matches below.
        val planCode = viewModel.uiState.value.currentSubscriptionObj?.data?.currentPlanDetails?.get(0)?.licensedetails?.planCode

        viewModel.checkSubscriptionStatus()
        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(PurchaseIdentityMapper.map(prefRepo.getUserId()))
            .setObfuscatedProfileId(PurchaseIdentityMapper.map(prefRepo.getOrganizationId()))

        // When a purchase already holds the current plan, its token is passed on so the new plan replaces it.
        val oldSkuPurchaseTokenValue: String =
            viewModel.purchases?.find { purchase ->
                purchase.products.contains(planCode)
            }?.purchaseToken ?: ""

        if (StringUtils.isValidString(oldSkuPurchaseTokenValue)) {
            val subsUpgradeParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(oldSkuPurchaseTokenValue)
                .setSubscriptionReplacementMode(1)
                .build()
            billingFlowParamsBuilder.setSubscriptionUpdateParams(subsUpgradeParams)
        }

        viewModel.billingClient.launchBillingFlow(activity, billingFlowParamsBuilder.build())
    }
}
