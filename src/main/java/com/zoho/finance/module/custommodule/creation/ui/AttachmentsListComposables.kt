package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState

/**
 * One reusable callback whose action depends on args and which only ever writes to the given
 * state.
 */
class AttachmentsListComposables(
    val function: MutableState<Boolean>,
    val args: Int
) : () -> Unit {

    // 0 dismisses the approve confirmation dialog; any other value expands the menu
    override fun invoke() = when (args) {
        0 -> {
            function.value = false
        }

        else -> {
            function.value = true
        }
    }
}
