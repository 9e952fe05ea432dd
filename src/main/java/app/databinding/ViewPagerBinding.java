package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareTabLayout;
import com.zoho.finance.views.insets.InsetAwareToolbar;

/**
 * View binding for a tabbed page: an app bar holding a toolbar, a filter header and tabs above a
 * ViewPager.
 */
public final class ViewPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Binding of an included filter layout shown in the app bar, not a single view.
     */
    @NonNull
    public final ReportFilterBinding headerLayout;

    @NonNull
    public final InsetAwareTabLayout tabs;

    @NonNull
    public final RobotoRegularTextView titleText;

    @NonNull
    public final InsetAwareToolbar toolbarContainer;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Views are taken as given with no lookup. They must come from one inflated layout for the
     * tabs and pager to belong together.
     */
    public ViewPagerBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull ReportFilterBinding headerLayout,
            @NonNull InsetAwareTabLayout tabs,
            @NonNull RobotoRegularTextView titleText,
            @NonNull InsetAwareToolbar toolbarContainer,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.headerLayout = headerLayout;
        this.tabs = tabs;
        this.titleText = titleText;
        this.toolbarContainer = toolbarContainer;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
