package comments

import androidx.fragment.app.Fragment

/**
 * Base of the comment screens that show a transaction's comments or its history; the reload
 * TaggedClickListener (type 3) runs is the screen's own.
 */
abstract class CommentsBaseFragment<T, S> : Fragment() {
    abstract fun loadCommentsOrHistoryForTransaction()
}
