/*
 * Adapts a (String) -> Unit hook to AddCommentAction: it ignores the string and sends with the
 * fixed portal flag.
 */
package com.finance.commentsandhistory.richtext

internal class AddCommentCallback(
    private val addComments: AddCommentAction,
    private val addCommentsFlag: Boolean
) : (String) -> Unit {
    override fun invoke(comment: String) {
        addComments.invoke(addCommentsFlag)
    }
}
