/*
 * Builds the general preferences screen from GeneralPreferenceViewModel as a scaffold with a top
 * bar, a save button bar and the preference content. It collects the API state and loading flows
 * as lifecycle-aware state, and observes a LiveData pair holding the loading and error flags. The
 * screen goes back when the error flag turns true, and each API state change is handed to
 * ErrorStateHandler. Two remembered states, a visibility flag and a sheet type string, are shared
 * with the content so its actions can open and close sheets. The helper action classes reach back
 * into this screen for its viewModel.
 */
package com.zoho.modules.settings.preference.general.presentation

import android.content.ContextWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel

class GeneralPreferenceScreen(mViewModel: GeneralPreferenceViewModel) {

    val viewModel: GeneralPreferenceViewModel = mViewModel

    @Composable
    fun content(
        onBackPressed: () -> Unit
    ) {
        // These states are remembered, so they survive recomposition but reset when content leaves
        // the composition. NavigationAction hides a sheet by setting the flag false and the type
        // to empty.
        val canShowBottomSheet = remember { mutableStateOf(false) }
        val bottomSheetType = remember { mutableStateOf("") }

        val apiState = viewModel.apiState.collectAsStateWithLifecycle().value
        val loadingState = viewModel.isLoading.collectAsStateWithLifecycle().value
        // The initial pair means loading with no error, so the first frame shows loading until the
        // LiveData emits.
        val uiState =
            viewModel.uiStateLiveData.observeAsState(
                initial = Pair(first = true, second = false)
            ).value
        val isLoading = uiState.first
        val hasError = uiState.second
        // Keyed on hasError, this effect reruns only when the flag changes, so back is pressed
        // once each time the flag switches to true, not on every recomposition.
        LaunchedEffect(hasError) {
            if (hasError) {
                onBackPressed()
            }
        }
        val context = LocalContext.current
        val resources = LocalResources.current
        // Both casts throw unless the current context is a ContextWrapper whose unwrapped activity
        // is a FragmentActivity; the fragment manager taken from it is passed to the save bar.
        val activity = InvoiceUtil.unwrapActivity(LocalContext.current as ContextWrapper)
        val fragmentActivity = activity as FragmentActivity
        val fragmentManager = fragmentActivity.supportFragmentManager
        // Restarts whenever apiState changes and hands each new value, with this screen, to
        // ErrorStateHandler.
        LaunchedEffect(apiState) {
            ErrorStateHandler(errorState = apiState, context = context, screen = this@GeneralPreferenceScreen).handle()
        }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBarContent(
                    loadingState = loadingState,
                    screen = this,
                    onBackPressed = onBackPressed
                )
            },
            bottomBar = {
                SaveButtonContent(
                    isLoading,
                    loadingState,
                    context,
                    fragmentManager,
                    this@GeneralPreferenceScreen
                ).invoke(currentComposer, 0)
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // Content gets the shared sheet states so child actions can open or close sheets.
                // The Box already pads by the scaffold insets, so the content gets no further insets.
                GeneralPreferenceScreenContent(
                    innerPadding = PaddingValues(),
                    isLoading = isLoading,
                    placeholder = loadingState,
                    generalPreferenceScreenViewModel = this@GeneralPreferenceScreen,
                    flag = canShowBottomSheet,
                    helpText = bottomSheetType,
                    updatePreference = viewModel::savePreferences,
                    resources = resources,
                    context = context
                )
            }
        }
    }
}
