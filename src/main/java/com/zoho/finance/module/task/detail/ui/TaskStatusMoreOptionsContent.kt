/*
 * Stores two click handlers and renders ActionBar with them, the change-status one first, when
 * invoked as a composable.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import com.stripe.android.link.h
import com.stripe.android.paymentsheet.j

class TaskStatusMoreOptionsContent(
    private val onChangeStatusClick: h,
    private val onMoreOptionClick: j
) {
    @Composable
    operator fun invoke() {
        ActionBar(onChangeStatusClick, onMoreOptionClick)
    }
}
