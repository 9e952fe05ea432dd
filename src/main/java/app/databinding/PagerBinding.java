/*
 * Binds the pager layout: inflate builds the view tree and bind finds each child by id, wrapping
 * the toolbar and header includes in their own bindings. Every child except the empty text is
 * required, and a missing one makes bind throw a NullPointerException naming its resource. The
 * result exposes a tab layout and a ViewPager2 next to the coordinator layouts, with getRoot
 * returning the root coordinator.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareTabLayout;
import com.zoho.zsm.R;

public final class PagerBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Nullable because bind looks it up without requiring it; callers must check it before use.
     */
    @Nullable
    public final RobotoRegularTextView emptyText;

    @NonNull
    public final ToolbarLabelBinding includedToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ProgressLayoutBinding includedHeader;

    @NonNull
    public final InsetAwareTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public PagerBinding(@NonNull CoordinatorLayout rootLayout, @NonNull ToolbarLabelBinding includedToolbar, @NonNull ProgressLayoutBinding includedHeader, @NonNull CoordinatorLayout coordinatorLayout, @Nullable RobotoRegularTextView emptyText, @NonNull InsetAwareTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.includedToolbar = includedToolbar;
        this.includedHeader = includedHeader;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyText = emptyText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and adding the view by hand keeps root as the pager's own
        // view, which bind needs; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds pager: the toolbar and loading header as their included bindings, the rest by id. */
    @NonNull
    public static PagerBinding bind(@NonNull View rootView) {
        // id holds the last required lookup, so breaking out of the block reports exactly which
        // view was missing; a missing tab layout, for example, leaves id at R.id.tab_layout.
        int id;
        missingId: {
            id = R.id.included_toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) break missingId;
            id = R.id.included_header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) break missingId;
            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) break missingId;
            // Neither stored in id nor checked, so an absent empty text gives a null field instead
            // of an exception.
            RobotoRegularTextView emptyText = ViewBindings.findChildViewById(rootView, R.id.empty_text);
            id = R.id.tab_layout;
            InsetAwareTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break missingId;
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;
            // rootView must itself be a CoordinatorLayout, or this cast fails.
            return new PagerBinding((CoordinatorLayout) rootView, ToolbarLabelBinding.bind(toolbarView),
                    ProgressLayoutBinding.bind(headerView), coordinatorLayout, emptyText, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
