/*
 * Stores the parameters of a CustomModuleListScreen call so the screen can be composed again from
 * a plain (Composer, Int) function.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController

import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda
import com.zoho.finance.module.custommodule.navigation.ModuleNavActionLambda
import com.zoho.finance.module.custommodule.navigation.NavigationAction

internal class ListScreenRecompose(
    private val navController: NavController,
    private val onBackPress: NavigationAction,
    private val onListItemClick: NavigateActionLambda,
    private val onCreateRecordClick: ModuleNavActionLambda,
    // Taken but not stored; the screen call below does not receive it.
    viewModel: CustomModuleListViewModel,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The screen call is wrapped in a composable lambda, which is then cast and invoked with
        // the Composer. The stored flags are passed with the force bit set, and the changed
        // argument is ignored.
        val screen: @Composable () -> Unit = {
            CustomModuleListScreen(navController, onBackPress, onListItemClick, onCreateRecordClick)
        }
        (screen as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 0x00000001))
    }

}
