/*
 * Runs one of two actions chosen by the id given at construction. Id 0 dismisses the view model's
 * dialog and then runs its alternate action; any other id flips a MutableState<Boolean> held in
 * the same slot.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.MutableState
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel

class ToggleActionLambda(
    @JvmField val `$this`: Any,
    private val `$id`: Int,
) :
    Function0<Unit> {
    override fun invoke(): Unit =
        when (`$id`) {
            0 -> {
                (`$this` as CustomModuleDetailViewModel).dismissDialog()
                (`$this` as CustomModuleDetailViewModel).onAlternateAction()
                Unit
            }
            else -> {
                val mutableState = `$this`  as  MutableState<Boolean>
                mutableState.value  =  !(mutableState.value  as  Boolean)
                Unit
            }
        }
}
