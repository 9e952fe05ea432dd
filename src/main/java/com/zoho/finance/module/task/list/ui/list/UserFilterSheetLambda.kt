package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that re-invokes the user selection sheet with the captured arguments.
 */
class UserFilterSheetLambda(
    private val filteredUsers: List<*>,
    private val filterTitle: String,
    private val selectedUser: Any?,
    private val onUserSelected: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The captured selection and list are replayed unchanged on restart; changed is ignored and
     * bit 0 is set on the captured flags to force recomposition.
     */
    private val content: @Composable () -> Unit = {
        SelectionBottomSheet(
            filteredUsers,
            filterTitle,
            selectedUser,
            onUserSelected,
            onDismiss
        )
    }

    // A composable lambda is compiled to a (Composer, Int) function, so it runs with the given composer and flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 0x00000001))
}
