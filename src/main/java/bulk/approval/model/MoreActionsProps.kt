/*
 * Plain holder for one action's display settings and its click callback.
 */
package bulk.approval.model

data class MoreActionsProps(
    val label: String,
    val onClick: () -> Unit,
    val isLimitExceeded: Boolean,
    val event: String,
    val icon: Int?,
    val isPrimary: Boolean
)
