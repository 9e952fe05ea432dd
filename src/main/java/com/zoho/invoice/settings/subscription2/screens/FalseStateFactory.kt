package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Factory for a mutable state that starts as false. */
class FalseStateFactory : () -> MutableState<Boolean> {
    /**
     * Each call returns a new state, so callers do not share a flag.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
