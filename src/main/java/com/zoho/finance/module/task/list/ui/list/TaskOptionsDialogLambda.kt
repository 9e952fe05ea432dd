/*
 * Keeps every argument of the task options menu, including the edit and delete permissions. When
 * given a composer, it renders OptionsDropdownMenu with them so the menu can be recomposed by
 * itself.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.finance.module.custommodule.details.ui.ListStateOrTaskClickAction

/**
 * Restart lambda that re-invokes the task options menu with the captured arguments.
 */
class TaskOptionsDialogLambda(
    private val visible: Boolean,
    private val onDismissRequest: () -> Unit,
    private val onSelectClick: ListStateOrTaskClickAction<*, *>,
    private val onEditClick: ActionInvoker,
    private val onDeleteClick: () -> Unit,
    private val onTaskChangeStatusClick: () -> Unit,
    private val canEdit: Boolean,
    private val canDelete: Boolean,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // onSelectClick is passed through a new lambda that calls it with no arguments, so the
        // menu gets a plain function. The other handlers are passed as they are, and the menu then
        // runs with the stored flags plus the forcing lowest bit.
        val menu: @Composable () -> Unit = {
            OptionsDropdownMenu(
                visible,
                onDismissRequest,
                { onSelectClick() },
                onEditClick,
                onDeleteClick,
                onTaskChangeStatusClick,
                canEdit,
                canDelete
            )
        }
        (menu as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 0x00000001))
    }
}
