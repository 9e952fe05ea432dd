/*
 * No-argument action chosen by branch: 0 opens the discard dialog through the given state, 1
 * returns the Lottie animation's current progress, and any other value navigates to the sender
 * email preference settings screen. Only branch 1 returns something other than Unit.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimationState
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceSettingsScreen

// branch picks the action performed on the captured target.
class NavigationActionLambda(
    val target: Any,
    val branch: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                setShowDiscardDialog(target as MutableState<Boolean>, true)
                return Unit
            }
            1 -> return (target as LottieAnimationState).value
            else -> {
                (target as NavHostController).navigate(SenderEmailPreferenceSettingsScreen.INSTANCE)
                return Unit
            }
        }
    }
}
