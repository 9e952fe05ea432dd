/*
 * A zero-argument callback that picks its behaviour from kind and casts its two untyped payloads
 * to whatever that branch expects.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.runtime.MutableState
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateUiState
import templateutil.TemplateUtils

    // kind 0 opens the placeholder sheet; any other kind saves and logs the template event
    class BottomSheetAction(
        val kind: Int,
        val first: Any?,
        val second: Any?
    ) : () -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke() {
            when (kind) {
                0 -> {
                    // The casts are unchecked, so callers must pass the sheet type state first and
                    // the visibility state second; a wrong payload fails only at run time.
                    val bottomSheetType = first as MutableState<String>
                    val canShowBottomSheet = second as MutableState<Boolean>
                    bottomSheetType.value = "insert_placeholder_bottom_sheet"
                    canShowBottomSheet.value = true
                }
                else -> {
                    val onSaveClick = first as () -> Unit
                    val templateUiState = second as TemplateUiState
                    // Saving runs before the event is logged. The event name is looked up in
                    // TemplateUtils.eventNames by template type and cast to String, so a lookup
                    // that yields null makes the cast throw after the save has already run.
                    onSaveClick.invoke()
                    AnalyticsTracker.trackEvent(
                        TemplateUtils.eventNames[templateUiState.templateType] as String,
                        "template_customisation"
                    )
                }
            }
        }
    }
