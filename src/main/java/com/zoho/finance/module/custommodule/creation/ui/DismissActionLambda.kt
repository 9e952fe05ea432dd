/*
 * Dismiss callback that clears a Boolean state: index 0 goes through setFlagState with false, and
 * any other index writes false directly.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState

internal class DismissActionLambda(
    private val stateHolder: MutableState<Boolean>,
    private val actionIndex: Int
) : Function0<Unit> {

    override fun invoke() {
        when (actionIndex) {
            0 -> setFlagState(stateHolder, false)
            else -> stateHolder.value = false
        }
    }

}
