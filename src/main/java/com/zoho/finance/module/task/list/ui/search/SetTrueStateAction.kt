/*
 * Zero-argument action that sets the given Boolean state to true; every actionType value, 0 or
 * otherwise, has the same effect.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.runtime.MutableState

class SetTrueStateAction(

    val visibilityState: MutableState<Boolean>,

    val actionType: Int

) : Function0<Unit> {



    override fun invoke() {

        when (actionType) {

            0 -> visibilityState.value = true

            else -> {

                visibilityState.value = true

            }
        }
    }
}
