package com.zoho.finance.module.task.list.ui.list

import androidx.compose.foundation.text.v3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.finance.commentsandhistory.ui.UserSelectHandler

/**
 * Restart lambda that re-invokes the user selection sheet with the captured arguments.
 */
class UserFilterSheetLambda(
    private val filteredUsers: List<*>,
    private val filterTitle: String,
    private val selectedUser: Any?,
    private val onUserSelected: UserSelectHandler,
    private val onDismiss: v3_2,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The captured selection and list are replayed unchanged on restart; changed is ignored and
     * bit 0 is set on the captured flags to force recomposition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SelectionBottomSheet(
            filteredUsers,
            filterTitle,
            selectedUser,
            onUserSelected,
            onDismiss,
            composer,
            updateChangedFlags(changedFlags or 0x00000001)
        )
    }
}
