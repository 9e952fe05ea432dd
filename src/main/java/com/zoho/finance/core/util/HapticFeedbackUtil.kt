/*
 * Picks a HapticFeedbackConstants value for each HapticType according to the running API level and
 * plays it on the given view.
 */
package com.zoho.finance.core.util

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View

/** Plays a haptic pulse on a view; the pulses added in later Android versions fall back to older ones. */
object HapticFeedbackUtil {
    fun perform(view: View, type: HapticType) {
        // For example, SUCCESS plays CONFIRM from API 30 (R) and VIRTUAL_KEY below it; TOGGLE_ON
        // and TOGGLE_OFF need API 34, and below it both play the same KEYBOARD_TAP.
        val constant = when (type) {
            HapticType.SUCCESS ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.CONFIRM else HapticFeedbackConstants.VIRTUAL_KEY
            HapticType.FAILURE, HapticType.WARNING ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.REJECT else HapticFeedbackConstants.LONG_PRESS
            HapticType.SELECTION -> HapticFeedbackConstants.CLOCK_TICK
            HapticType.TOGGLE_ON ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) HapticFeedbackConstants.TOGGLE_ON else HapticFeedbackConstants.KEYBOARD_TAP
            HapticType.TOGGLE_OFF ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) HapticFeedbackConstants.TOGGLE_OFF else HapticFeedbackConstants.KEYBOARD_TAP
        }
        // The returned flag is ignored, and the view's own haptic setting can still suppress the
        // pulse.
        view.performHapticFeedback(constant)
    }
}
