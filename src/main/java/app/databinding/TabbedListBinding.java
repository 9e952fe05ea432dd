/*
 * Holds the views of a tabbed list screen under a NestedScrollView root: a tab layout, a spinner,
 * a recycler list, three sub-header texts, several containers, and two included bindings. Each
 * getter returns one of the public fields under another name, so a field and its getter always
 * give the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zoho.finance.views.RobotoRegularTextView;

public final class TabbedListBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ListHeaderBinding headerBinding;

    @NonNull
    public final Spinner spinner;

    /**
     * One declaration creates four LinearLayout fields; the annotation applies to all four.
     */
    @NonNull
    public final LinearLayout layoutContainer, linearContainer, linearMiddle, layoutEmpty;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final RobotoRegularTextView subHeaderFirst;

    @NonNull
    public final RobotoRegularTextView subHeaderSecond;

    @NonNull
    public final ProgressLayoutBinding toolbarBinding;

    @NonNull
    public final LinearLayout totalContainer;

    @NonNull
    public final RobotoRegularTextView subHeaderLast;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Several parameter names differ from the fields they fill: layoutTop goes to linearContainer,
     * layoutMiddle to linearMiddle and layoutBottom to totalContainer, and layoutContainer is
     * passed last. Five arguments are LinearLayout, so a swap among them still compiles.
     */
    public TabbedListBinding(@NonNull NestedScrollView rootView, @NonNull ListHeaderBinding headerBinding,
                              @NonNull Spinner spinner,
                              @NonNull LinearLayout layoutTop,
                               @NonNull LinearLayout layoutMiddle,
                              @NonNull RecyclerView recyclerList, @NonNull RobotoRegularTextView subHeaderFirst,
                              @NonNull LinearLayout layoutEmpty, @NonNull RobotoRegularTextView subHeaderSecond,
                              @NonNull ProgressLayoutBinding toolbarBinding, @NonNull LinearLayout layoutBottom,
                              @NonNull RobotoRegularTextView subHeaderLast, @NonNull TabLayout tabLayout,@NonNull LinearLayout layoutContainer) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.spinner = spinner;
        this.linearContainer = layoutTop;
        this.linearMiddle = layoutMiddle;
        this.recyclerList = recyclerList;
        this.subHeaderFirst = subHeaderFirst;
        this.layoutEmpty = layoutEmpty;
        this.subHeaderSecond = subHeaderSecond;
        this.toolbarBinding = toolbarBinding;
        this.totalContainer = layoutBottom;
        this.subHeaderLast = subHeaderLast;
        this.tabLayout = tabLayout;
        this.layoutContainer = layoutContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /** The views under the names DetailsSubModuleFragment reads them by. */
    @NonNull
    public final NestedScrollView getScrollRoot() {
        // Same object as getRoot() and rootView.
        return rootView;
    }

    @NonNull
    public final RecyclerView getRecyclerView() {
        // Returns recyclerList.
        return recyclerList;
    }

    /** The pagination row (passed as layoutEmpty). */
    @NonNull
    public final LinearLayout getLayoutFooter() {
        return layoutEmpty;
    }

    /** The "next" control (passed as subHeaderFirst). */
    @NonNull
    public final RobotoRegularTextView getLabelTitle() {
        return subHeaderFirst;
    }

    /** The "previous" control (passed as subHeaderSecond). */
    @NonNull
    public final RobotoRegularTextView getLabelCount() {
        return subHeaderSecond;
    }

    @NonNull
    public final LinearLayout getLayoutBottom() {
        // Returns totalContainer, which is filled from the constructor's layoutBottom parameter.
        return totalContainer;
    }
}
