package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.text.input.internal.v
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import coil3.network.i_2
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.custommodule.navigation.BackPressHandler
import com.zoho.finance.module.custommodule.navigation.RecordNavigator

/**
 * DetailScreenContent Wrapper
 */
class DetailScreenContent(
    private val navController: NavController,
    private val onRecordDeleted : i_2,
    private val onBackPress: BackPressHandler,
    private val onEditClicked : RecordNavigator,
    private val onCloneClicked: v,
    model: CustomModuleDetailViewModel,
    private val changed : Int

) {
    @Composable
    operator fun invoke() {
        CustomModuleDetailScreen(
            navController, onRecordDeleted, onBackPress, onEditClicked, onCloneClicked
        )
    }
}
