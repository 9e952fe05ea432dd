/*
 * Holds the exception list's views so the fragment reaches them directly: the empty and loading
 * layouts, the swipe-to-refresh recycler and the toolbar. getRoot returns the outer LinearLayout.
 */
package exceptionlist

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.databinding.ToolbarLabelBinding
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.invoice.ui.ZISwipeRefreshLayout
import databinding.EmptyListBinding
import databinding.LoadingSpinnerBinding

/** The views of fragment_exception_list, bound by [ExceptionListFragment.onCreateView]. */
class ExceptionListBinding(
    private val rootView: LinearLayout,
    val emptyLayout: EmptyListBinding,
    val loadingSpinner: LoadingSpinnerBinding,
    val recycler: InsetAwareRecyclerView,
    val swipeRefresh: ZISwipeRefreshLayout,
    val toolbarLayout: ToolbarLabelBinding
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
