/*
 * A pointer-change callback that ignores the change and delta and does nothing.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.ui.input.pointer.PointerInputChange

class PointerChangeNoOp : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, delta: Float) {
    }
}
