/*
 * Emits a lazy list as a function object: a PlanDetailsItem header, one PlanCardItem per plan,
 * then a NavigationDividerItem footer. A null plan list still yields the header and the footer.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import subscription.ui.PlanDetailsUiState

class PlanListContent(
    private val plans: ArrayList<PlanDetailsUiState>?,
    private val selectedPlan: String,
    private val planIndex: Int,
    private val viewModel: InAppSubscribeViewModel,
    private val navController: NavHostController
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            PlanDetailsItem(selectedPlan, planIndex, viewModel)
        }
        val list = plans ?: ArrayList()
        // Content type is the recommended flag, so recommended cards reuse compositions only with
        // one another; a null flag counts as not recommended.
        scope.items(list.size, null,
            { index -> list[index].isRecommended == true },
            { index ->
                PlanCardItem(planState = list[index])
        })
        scope.item {
            NavigationDividerItem(navController)
        }

    }
}
