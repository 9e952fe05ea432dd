package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.text.c0_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.finance.attachments.ui.AttachmentActionLambda
import com.stripe.android.uicore.elements.i_2
import com.stripe.android.uicore.elements.j
import com.zoho.finance.module.custommodule.creation.ui.NavigationActionLambda
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

@Composable
fun SenderEmailPreferenceNavigation(
    viewModel: SenderEmailPreferenceViewModel,
    onBack: () -> Unit,
    navController: NavHostController
) {
    // Each action holder is given the same controller plus a distinct integer argument; changing
    // one of these integers changes which action it builds.
    HomeScreen(
        viewModel = viewModel,
        modeCallbacks = h0_2(navController, 3),
        confirmationActions = AttachmentActionLambda(navController, 3),
        customDateActions = c0_2(navController, 2),
        dateTimeActions = i_2(navController, 3),
        fileActions = j(navController, 2),
        fiscalYearActions = NavigationActionLambda(navController, 2),
        onBackClick = onBack,
    )
}
