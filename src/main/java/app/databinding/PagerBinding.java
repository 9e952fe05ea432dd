package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareTabLayout;

/**
 * View binding for a tabbed pager screen with an included toolbar and header.
 */
public final class PagerBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Nullable, unlike the other views. This view may be absent in some layout configurations, so
     * callers must null-check it.
     */
    @Nullable
    public final RobotoRegularTextView emptyText;

    @NonNull
    public final ToolbarLabelBinding includedToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ProgressBarBinding2 includedHeader;

    @NonNull
    public final InsetAwareTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The root and coordinatorLayout are separate parameters, so they may or may not be the same
     * view.
     */
    public PagerBinding(@NonNull CoordinatorLayout rootLayout, @NonNull ToolbarLabelBinding includedToolbar, @NonNull ProgressBarBinding2 includedHeader, @NonNull CoordinatorLayout coordinatorLayout, @Nullable RobotoRegularTextView emptyText, @NonNull InsetAwareTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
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
        // The outer CoordinatorLayout is returned as the screen's root.
        return rootLayout;
    }

}
