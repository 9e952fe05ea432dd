/*
 * Runs one of three fixed actions chosen by actionType: 0 submits through the view model, 1 sets a
 * MutableState to null, and any other value invokes a TypedCommandAction.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.animation.core.TypedCommandAction
import androidx.compose.runtime.MutableState
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class ViewModelActionRunner(private val target: Any, private val actionType: Int) : () -> Unit {
    override fun invoke() {
        // target is cast only at invocation, so its runtime type must match actionType or a
        // ClassCastException is thrown.
        when (actionType) {
            0 -> (target as CustomFieldCreationViewModel).performAction("submit")
            1 -> (target as MutableState<Any?>).value = null
            else -> (target as TypedCommandAction).invoke()
        }
    }
}
