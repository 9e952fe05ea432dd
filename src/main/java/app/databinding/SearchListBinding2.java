/*
 * Holds the views of a search list screen: a RelativeLayout root with a CoordinatorLayout, a
 * search layout, a recycler view and three included layouts, each with its own binding. Nothing
 * here looks views up; the caller must supply every reference already found.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import com.zoho.invoice.common.CustomSearchLayout;

public final class SearchListBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomSearchLayout searchLayout;

    /**
     * A CoordinatorLayout nested under the RelativeLayout root; it is a separate view, not
     * rootView.
     */
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final EmptyTextLayoutBinding appBarBinding;

    @NonNull
    public final ProgressLayoutBinding toolbarBinding;

    @NonNull
    public final InsetAwareRecyclerView recyclerView;

    @NonNull
    public final EmptyStateBinding3 emptyStateBinding;

    /**
     * The parameter order differs from the field order. Two of the arguments are included bindings
     * of different types, so mixing those two up fails to compile.
     */
    public SearchListBinding2(@NonNull RelativeLayout rootView,
                               @NonNull EmptyTextLayoutBinding appBarBinding,
                               @NonNull ProgressLayoutBinding toolbarBinding,
                               @NonNull CoordinatorLayout coordinatorRoot,
                               @NonNull CustomSearchLayout searchLayout,
                               @NonNull InsetAwareRecyclerView recyclerView, @NonNull EmptyStateBinding3 emptyStateBinding) {
        this.rootView = rootView;
        this.appBarBinding = appBarBinding;
        this.toolbarBinding = toolbarBinding;
        this.coordinatorRoot = coordinatorRoot;
        this.searchLayout = searchLayout;
        this.recyclerView = recyclerView;
        this.emptyStateBinding = emptyStateBinding;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the RelativeLayout, not coordinatorRoot.
        return rootView;
    }
}
