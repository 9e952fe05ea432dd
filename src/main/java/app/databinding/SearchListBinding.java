/*
 * Binds a searchable list screen. A recycler view, a nested empty-state binding, a custom search
 * layout and a nested header binding sit under a RelativeLayout root, all stored once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import com.zoho.invoice.common.CustomSearchLayout;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final InsetAwareRecyclerView recyclerView;

    /**
     * Nested binding; the empty-state layout's own views are reached through it.
     */
    @NonNull
    public final EmptyTextLayoutBinding recyclerEmptyLayout;

    @NonNull
    public final CustomSearchLayout searchContainer;

    /**
     * Typed as FilterHeaderBinding, so this field exposes that layout's views through a nested
     * binding, not a single widget.
     */
    @NonNull
    public final FilterHeaderBinding pullToRefresh;

    public SearchListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull InsetAwareRecyclerView recyclerView,
            @NonNull EmptyTextLayoutBinding recyclerEmptyLayout,
            @NonNull CustomSearchLayout searchContainer,
            @NonNull FilterHeaderBinding pullToRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.recyclerEmptyLayout = recyclerEmptyLayout;
        this.searchContainer = searchContainer;
        this.pullToRefresh = pullToRefresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
