/*
 * Rebuilds a comments-and-history state from a saved list of strings; the selector is ignored
 * because only the else branch exists.
 */
package androidx.compose.foundation.text.input.internal

import app.collections.ImmutableList
import com.finance.commentsandhistory.model.CommentDetails
import comments2.CommentDetailsListType
import comments2.CommentsAndHistoryState

/**
 * One-argument callback whose behaviour is chosen by [selector].
 */
class SwitchingFunction1F(@JvmField val selector: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (selector) {
            else -> {
                // Rebuilds the state from its saved list form.
                val list = obj as List<String?>
                // The list needs at least seven entries; index 0 holds the JSON comment list and
                // index 2 is not read.
                val str = list[0] as String
                val type = CommentDetailsListType().type
                val list2: List<Any?>? = CommentsAndHistoryState.gson.fromJson(str, type)
                // A null parse result becomes an empty list.
                val immutableList = ImmutableList(list2 ?: emptyList())
                val str2 = list[1]
                // Only the exact text true gives true; null or True gives false.
                val isTrue = list[5] == "true"
                val str3 = list[3]
                val str4 = list[4]
                // A missing or non-numeric value, such as 4x, becomes null.
                val intOrNull = str4?.toIntOrNull()
                val str5 = list[6]
                return CommentsAndHistoryState(immutableList.items as List<CommentDetails>, str2, str3, intOrNull, isTrue, str5, 4)
            }
        }
    }
}
