/*
 * A zero-argument callback that picks one of two behaviours by kind and casts its untyped payloads
 * to what that branch needs.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController

    // kind 0 hides the bottom sheet; any other kind navigates back
    class NavigationAction(
        val kind: Int,
        val first: Any?,
        val second: Any?
    ) : () -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke() {
            when (kind) {
                0 -> {
                    val canShowBottomSheet = first as MutableState<Boolean>
                    val bottomSheetType = second as MutableState<String>
                    canShowBottomSheet.value = false
                    // Resetting the type to empty, not just hiding, leaves the screen with no
                    // sheet type selected.
                    bottomSheetType.value = ""
                }
                else -> {
                    val navController: NavController = first as NavHostController
                    val onBackPressed = second as () -> Unit
                    // popBackStack returns false when nothing was popped, and only in that case
                    // does the back callback run, so the host handles leaving once the nav stack
                    // is exhausted.
                    if (!navController.popBackStack()) {
                        onBackPressed.invoke()
                    }
                }
            }
        }
    }
