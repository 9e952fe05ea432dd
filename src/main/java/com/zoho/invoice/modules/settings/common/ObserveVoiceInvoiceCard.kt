/*
 * Shows the voice invoice card only for Indian English users whose voice model is available,
 * downloadable or downloading, and hides it otherwise. Collection runs only while the fragment's
 * view is at least STARTED and restarts each time it returns there; the call suspends until that
 * view lifecycle is destroyed.
 */
package com.zoho.invoice.modules.settings.common

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.invoice.genai.ModelStatus
import kotlinx.coroutines.flow.collectLatest
import util.FeatureAccess

internal suspend fun observeVoiceInvoiceCard(fragment: SettingsFragment, card: LinearLayout) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest abandons handling an older state when a newer one arrives, so visibility
        // follows the latest state.
        fragment.voiceFeatureManager.uiState.collectLatest { uiState ->
            val context = fragment.requireContext()
            val shouldShow =
                FeatureAccess.isIndianEnglishUser(context) &&
                    (uiState.modelStatus == ModelStatus.Available || uiState.modelStatus == ModelStatus.Downloadable || uiState.modelStatus == ModelStatus.Downloading)
            card.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
    }
}
