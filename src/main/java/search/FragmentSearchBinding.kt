/*
 * Hand-written view binding for the search layout. inflate() creates the view tree and casts its
 * root to a CoordinatorLayout. The constructor then finds every view by id once, in declaration
 * order, and stores each in a field. Included sections get small nested binding classes that
 * search only their own subtree. Each lookup is assigned to a non-null type, so an id missing from
 * the layout makes construction fail with an exception rather than leave a null field.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.invoice.common.BarcodeScannerView
import com.zoho.zsm.R

/**
 * View binding of the search screen (layout fragment_search): the search bar, the advance-search
 * criteria bar, the result list with its empty and loading states, and the advance-search sheet.
 */
class FragmentSearchBinding private constructor(private val rootView: CoordinatorLayout) : ViewBinding {

    /**
     * The root is typed as CoordinatorLayout rather than View, so callers get it without casting.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    /**
     * This is the same view that getRoot() returns, under a second name.
     */
    val coordinatorLayout: CoordinatorLayout = rootView
    /**
     * Nested bindings receive the include's root and find children under it, so generic ids such
     * as toolbar, title, icon or label are looked up only inside that include.
     */
    val searchToolBar = ToolbarBinding(rootView.findViewById(R.id.search_tool_bar))
    val toolbarDivider: View = rootView.findViewById(R.id.toolbar_divider)
    val searchCriteriaLayout = CriteriaBinding(rootView.findViewById(R.id.search_criteria_root))
    val searchHeader: LinearLayout = rootView.findViewById(R.id.search_header)
    val searchRoot: CardView = rootView.findViewById(R.id.search_root)
    val searchBackIcon: ImageView = rootView.findViewById(R.id.search_back_icon)
    val searchText: EditText = rootView.findViewById(R.id.search_text)
    val searchClear: ImageView = rootView.findViewById(R.id.search_clear)
    val barcodeScanner: BarcodeScannerView = rootView.findViewById(R.id.barcode_scanner)
    val advanceSearchIconLayout: ImageView = rootView.findViewById(R.id.advance_search_icon_layout)
    val sortLayout: ImageView = rootView.findViewById(R.id.sort_layout)
    val filterDivider: View = rootView.findViewById(R.id.filter_divider)
    val searchRecentSearchTitle: TextView = rootView.findViewById(R.id.search_recent_search_title)
    val listRoot: FrameLayout = rootView.findViewById(R.id.list_root)
    val searchList: InsetAwareRecyclerView = rootView.findViewById(R.id.search_list)
    val emptyListLayout = EmptyListBinding(rootView.findViewById(R.id.empty_list_layout))
    val listLoadingSpinner = PlainBinding(rootView.findViewById(R.id.list_loading_spinner))
    val listScreenOverlay = PlainBinding(rootView.findViewById(R.id.list_screen_overlay))
    val advanceSheetBottomSheet = AdvanceSearchSheetBinding(rootView.findViewById(R.id.advance_sheet_bottom_sheet))

    /**
     * Wraps a view that has no children to reach, such as the loading spinner and the overlay,
     * which are shown or hidden as a whole.
     */
    class PlainBinding(private val rootView: View) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    class ToolbarBinding(private val rootView: LinearLayout) : ViewBinding {
        override fun getRoot(): LinearLayout = rootView
        val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
        val title: TextView = rootView.findViewById(R.id.title)
    }

    class CriteriaBinding(private val rootView: LinearLayout) : ViewBinding {
        override fun getRoot(): LinearLayout = rootView
        val searchCriteriaLayout: LinearLayout = rootView.findViewById(R.id.search_criteria_layout)
        val searchCriteria: TextView = rootView.findViewById(R.id.search_criteria)
        val changeSearchCriteria: TextView = rootView.findViewById(R.id.change_search_criteria)
        val closeSearch: ImageView = rootView.findViewById(R.id.close_search)
    }

    /**
     * Holds the result list's empty-state views; this binding only finds them and sets no content.
     */
    class EmptyListBinding(private val rootView: LinearLayout) : ViewBinding {
        override fun getRoot(): LinearLayout = rootView
        val icon: ImageView = rootView.findViewById(R.id.icon)
        val message: TextView = rootView.findViewById(R.id.message)
        val action: TextView = rootView.findViewById(R.id.action)
    }

    /**
     * Built by AdvanceSearchSheetBinding for the sheet's title row, two levels below the screen's
     * root.
     */
    class TitleBinding(private val rootView: LinearLayout) : ViewBinding {
        override fun getRoot(): LinearLayout = rootView
        val backButton: ImageView = rootView.findViewById(R.id.back_button)
        val label: TextView = rootView.findViewById(R.id.label)
    }

    class AdvanceSearchSheetBinding(private val rootView: LinearLayout) : ViewBinding {
        override fun getRoot(): LinearLayout = rootView
        val advanceSearchTitleLayout = TitleBinding(rootView.findViewById(R.id.advance_search_title_layout))
        val advanceSearchItemBodyLayout: LinearLayout = rootView.findViewById(R.id.advance_search_item_body_layout)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentSearchBinding =
            FragmentSearchBinding(inflater.inflate(R.layout.fragment_search, parent, attachToParent) as CoordinatorLayout)
    }
}
