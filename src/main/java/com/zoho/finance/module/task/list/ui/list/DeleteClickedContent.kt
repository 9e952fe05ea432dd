/*
 * Keeps the delete handler and, when given a composer, renders DeleteButtonBar with it so the bar
 * can be recomposed by itself.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that re-invokes the delete button bar with the captured arguments.
 */
class DeleteClickedContent(
    private val onDeleteClicked: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The bar is wrapped in a composable lambda and run with the stored flags plus the forcing
        // lowest bit.
        val content: @Composable () -> Unit = {
            DeleteButtonBar(
                onDeleteClicked,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 0x00000001))
    }
}
