/*
 * Stores a label, click handler and modifier, and renders ChangeStatusButton with them when
 * invoked as a composable.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.stripe.android.link.h

class TaskDetailTextButton(
    private val text: String,
    private val onClick: h,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        ChangeStatusButton(text, onClick, modifier)
    }
}
