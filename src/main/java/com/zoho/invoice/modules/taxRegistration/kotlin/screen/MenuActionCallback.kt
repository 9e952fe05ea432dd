/*
 * Shared zero-argument click action whose untyped constructor arguments are cast according to
 * kind. Kind 0 marks a tax registration row active. Any other kind applies the voice input
 * settings and then dismisses.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration
import com.zoho.invoice.ui.voiceInput.DownloadState
import com.zoho.invoice.ui.voiceInput.VoiceInputState
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager

class MenuActionCallback(
  private val first: Any?,
  private val second: Any?,
  private val third: State<*>,
  private val kind: Int
) : () -> Unit {
  override fun invoke() {
    // The casts below only hold if the constructor arguments match the kind, otherwise a
    // ClassCastException is thrown.
    when (kind) {
          0 -> {
              val onMarkActive = first as (String) -> Unit
              val row = second as TaxRegistration
              val menuExpanded = third as MutableState<Boolean>
              menuExpanded.value = false
              onMarkActive(row.taxRegistrationId ?: "")
          }
          else -> {
              val voiceFeatureManager = first as VoicePoweredFeatureManager
              val onDismiss = second as () -> Unit
              val state = third as State<VoiceInputState>
              // Voice is switched on only when the model is Available and voice is either enabled
              // or still downloading. For example, a Downloading state with an Available model
              // enables it.
              if ((state.value.isVoiceEnabled || state.value.downloadState is DownloadState.Downloading) && state.value.modelStatus == ModelStatus.Available) {
                voiceFeatureManager.setVoiceEnabled(true)
              }
              // onDismiss is called on every path, even when voice stays off.
              onDismiss()
          }
    }
  }
}
