package androidx.compose.foundation

import android.text.TextUtils
import android.view.View
import autocomplete3.AutocompleteFragment

public class AutocompleteFilterAction(
    @JvmField public val target: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The fallback filters the local list when there is one and otherwise searches remotely.
     * (Cases 0 and 1, border and selection lambdas internal to Compose, are never built by the app
     * and are left out.)
     */
    public override fun invoke(p1: Any?): Any? = when (kind) {
        else -> target.let {
            it as AutocompleteFragment
            val filterText = p1 as String
            // A non-null local list, even an empty one, means no remote search happens.
            if (it.localSelectionList != null) {
                it.filterLocalList(filterText)
            } else {
                it.performSearch(filterText, true)
            }
            // The cancel button is shown only while the input field has text, and this is updated
            // after every filter or search.
            it.mBinding.cancelSearch.visibility =
                if (!TextUtils.isEmpty(it.mBinding.searchText.text.toString())) View.VISIBLE else View.GONE
            Unit
        }
    }
}
