/*
 * A bottom sheet hosts the Compose content for turning on autoscan, backed by a view model from
 * viewModels(). onViewCreated builds the terms URL from the app's base domain and hands it to the
 * sheet content, together with the view model and two callbacks. Enabling posts a fragment result
 * to the parent manager and then dismisses the sheet. While the view model reports loading or a
 * completed save, the sheet can't be cancelled or dragged.
 */
package com.zoho.invoice.ui.autoscan

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.ui.autoscan.presentation.EnableAutoscanViewModel
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AutoscanSheetBinding
import theme.ComposeTheme

@AndroidEntryPoint
class EnableAutoscanBS : HiltEnableAutoscanBottomSheet() {

    private val viewModel: EnableAutoscanViewModel by viewModels()
    private var binding: AutoscanSheetBinding? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AutoscanSheetBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not outlive the view. Later safe calls then see null and do
        // nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val base = BaseAppDelegate.instance?.dcBaseDomain ?: ""
        // An empty or missing base domain falls back to a fixed host, so the URL format always
        // gets a value.
        val safeBase = if (TextUtils.isEmpty(base)) "billing.example" else base
        val termsUrl = getString(R.string.autoscan_terms_url, safeBase)

        binding?.composeView?.setContent {
            ComposeTheme.SurfaceComponent(darkTheme = false) {
                LockBottomSheetWhileSubmitting(view)
                EnableAutoScanSheetContent(
                    termsUrl = termsUrl,
                    viewModel = viewModel,
                    onEnabled = {
                        // The screen that opened the sheet goes on once autoscan is on.
                        parentFragmentManager.setFragmentResult("enable_autoscan_result", Bundle())
                        dismiss()
                    },
                    onCloseRequested = { dismiss() }
                )
            }
        }
    }

    // Keeps the sheet from being cancelled or dragged while a request runs or after it is saved.
    @Composable
    fun LockBottomSheetWhileSubmitting(view: View) {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        val loading = state.isLoading == true
        val saved = state.isDetailsSavedOrDeleted == true

        val shouldLock = loading || saved

        // Runs again only when the lock flag changes. The drag lock is set on the behavior of the
        // view's parent. If that parent is not a View, only cancelability is updated.
        LaunchedEffect(shouldLock) {
            setCancelable(!shouldLock)
            val bottomSheet = view.parent as? View ?: return@LaunchedEffect
            BottomSheetBehavior.from(bottomSheet).isDraggable = !shouldLock
        }
    }
}
