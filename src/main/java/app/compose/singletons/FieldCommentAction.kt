/*
 * Chooses between two actions by kind: 0 looks up a table field's validation state, and any other
 * value forwards comment details to a more-option handler.
 */
package app.compose.singletons

import com.finance.commentsandhistory.model.CommentDetails
import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState

class FieldCommentAction(
    private val kind: Int,
    private val first: Any?,
    private val moreOptionClick: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val tableValidationStateProvider = first
            @Suppress("UNCHECKED_CAST")
            tableValidationStateProvider as () -> CustomModuleFieldValidationState
            tableValidationStateProvider().get(moreOptionClick as String)
        }
        else -> {
            val commentDetails = first as CommentDetails?
            @Suppress("UNCHECKED_CAST")
            val moreOption = moreOptionClick as (CommentDetails) -> Unit
            commentDetails?.let(moreOption)
            Unit
        }
    }
}
