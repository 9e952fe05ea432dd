package com.zoho.finance.module.task.creation.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import com.zoho.finance.util.showAppDialog
import com.zoho.finance.core.util.HapticFeedbackUtil
import kotlinx.coroutines.flow.FlowCollector
import event.UiEvent

/**
 * A collector implementation that observes and handles UI side effects from the ViewModel.
 * 
 * Handles:
 * - [UiEvent.ToastEvent]: Displays a system toast message.
 * - [UiEvent.BackPressed]: Shows a dialog wired to the back-press callback.
 * - [UiEvent.HapticEvent]: Triggers tactile feedback based on the provided haptic type.
 */
class ActionCollector(
    val context: Context,
    val view: View,
    val onBackPress: () -> Unit
) : FlowCollector<UiEvent> {
    /**
     * Each event is handled once, in the order it was emitted.
     */
    override suspend fun emit(action: UiEvent) {
        if (action is UiEvent.ToastEvent) {
            Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
        } else if (action is UiEvent.BackPressed) {
            // Confirms leaving through a dialog. onBackPress runs only through the listener, never
            // straight away here.
            showAppDialog(
                action.code,
                context,
                BackPressClickListener(action, onBackPress),
                action.message
            )
        } else if (action is UiEvent.HapticEvent) {
            // The cast is redundant after the smart cast, but it is harmless.
            val hapticEvent = action as UiEvent.HapticEvent
            HapticFeedbackUtil.perform(view, hapticEvent.type)
        } else {
            // Any UiEvent subtype without a branch here throws, so new event kinds must be added
            // to this chain.
            throw NoWhenBranchMatchedException()
        }
    }
}
