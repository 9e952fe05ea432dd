/*
 * Acts by kind: 0 or 1 set a Boolean MutableState to false or true, and other kinds pass state as
 * a function to ModalBottomSheetKt.o.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.runtime.MutableState

internal class SheetStateAction(private val state: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> { (state as MutableState<Boolean>).value = false; return Unit }
            1 -> { (state as MutableState<Boolean>).value = true; return Unit }
            else -> return ModalBottomSheetKt.o(state as () -> Unit)
        }
    }
}
