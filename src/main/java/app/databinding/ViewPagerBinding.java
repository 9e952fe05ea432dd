/*
 * Builds the binding for a tabbed pager screen. The one-argument inflate delegates to the
 * three-argument one with no parent. That one inflates view_pager, adds it to the parent when
 * asked, and hands the root to bind. bind finds six children in a fixed order, wraps header_layout
 * in a ReportFilterBinding, and throws naming the first missing id. getRoot returns the root
 * LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.zsm.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareTabLayout;
import com.zoho.finance.views.insets.InsetAwareToolbar;

public final class ViewPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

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

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the view is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, because inflating with attach true would return the
        // parent instead of the layout's root. Adding the root manually afterwards means bind
        // always receives the layout's own root.
        View root = inflater.inflate(R.layout.view_pager, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break carries the id of the view that was not
        // found.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.header_layout;
            // Looked up as a plain View and checked for null first, so ReportFilterBinding.bind is
            // reached only with a found view.
            View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (headerLayoutView == null) {
                break missingId;
            }
            ReportFilterBinding headerLayout = ReportFilterBinding.bind(headerLayoutView);

            id = R.id.tabs;
            InsetAwareTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.title_text;
            RobotoRegularTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            InsetAwareToolbar toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout.
            return new ViewPagerBinding((LinearLayout) rootView, appbar, headerLayout, tabs, titleText, toolbarContainer, viewpager);
        }
        // Example: if appbar and header_layout resolve but tabs does not, id is R.id.tabs at the
        // break, so the message names the tabs resource.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
