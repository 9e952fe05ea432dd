/*
 * Binds a tabbed screen whose LinearLayout root contains a progress bar include, a toolbar
 * include, a tab layout and a ViewPager2 for transactions. bind looks up all four children, binds
 * the two included layouts through their own bind methods and builds the binding. The first
 * missing child ends the lookup with a NullPointerException naming it. getRoot returns the root
 * LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.finance.views.insets.InsetAwareTabLayout;
import com.zoho.zsm.R;

public final class TabsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressLayoutBinding progressBarLayout;

  @NonNull
  public final InsetAwareTabLayout tabs;

  @NonNull
  public final ToolbarLabelBinding toolbarLayout;

  @NonNull
  public final ViewPager2 transactionsViewpager;

  public TabsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressLayoutBinding progressBarLayout, @NonNull ToolbarLabelBinding toolbarLayout,
      @NonNull InsetAwareTabLayout tabs, @NonNull ViewPager2 transactionsViewpager) {
    this.rootView = rootView;
    this.progressBarLayout = progressBarLayout;
    this.toolbarLayout = toolbarLayout;
    this.tabs = tabs;
    this.transactionsViewpager = transactionsViewpager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Casting the root to LinearLayout happens only after all four lookups succeed, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The included layouts are first found as plain Views; only once every lookup has succeeded
      // are they turned into nested bindings.
      id = R.id.progress_bar_layout;
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      InsetAwareTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.transactions_viewpager;
      ViewPager2 transactionsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (transactionsViewpager == null) {
        break missingId;
      }

      // ProgressLayoutBinding.bind and ToolbarLabelBinding.bind wrap the two found include roots.
      // The resulting nested bindings, not the raw views, are stored in the fields.
      return new TabsBinding((LinearLayout) rootView, ProgressLayoutBinding.bind(progressBarLayout),
          ToolbarLabelBinding.bind(toolbarLayout), tabs, transactionsViewpager);
    }
    // For example, if tabs is absent, the first two lookups succeed and id is R.id.tabs when the
    // block exits, so the message names that resource.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
