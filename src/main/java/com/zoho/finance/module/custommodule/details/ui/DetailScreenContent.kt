/*
 * Holds a navigation controller and screen callbacks, so the custom module detail screen can be
 * composed later by invoking an instance.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel

/**
 * DetailScreenContent Wrapper
 */
class DetailScreenContent(
    private val navController: NavController,
    private val onRecordDeleted : () -> Unit,
    private val onBackPress: () -> Unit,
    private val onEditClicked : (String) -> Unit,
    private val onCloneClicked: (String) -> Unit,
    model: CustomModuleDetailViewModel,
    private val changed : Int

) {
    @Composable
    operator fun invoke() {
        // Only the navigation controller and the four callbacks are forwarded, in constructor
        // order.
        CustomModuleDetailScreen(
            navController, onRecordDeleted, onBackPress, onEditClicked, onCloneClicked
        )
    }
}
