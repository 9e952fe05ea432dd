/*
 * Wraps the inflated online payment gateway list screen: a tab strip with an underline over a
 * pager, a scrolling fields area, a progress block, a toolbar block and a back and next button
 * bar. inflate builds the view tree from the layout and hands its root to bind. bind looks up each
 * required child by id and either returns a binding holding all eleven references or throws,
 * naming the first id it could not find. Two of the children are included layouts, so bind wraps
 * them in their own bindings rather than storing the raw views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.finance.views.insets.InsetAwareTabLayout;
import com.zoho.zsm.R;

/**
 * Binding of layout online_payment_gateway_list_layout: the views that OnlinePaymentGatewayListFragment reads.
 */
public final class OnlinePaymentGatewayListLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final InsetAwareTabLayout tabLayout;

  @NonNull
  public final View tabUnderline;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final InsetAwareScrollView fieldsContainer;

  @NonNull
  public final LinearLayout container;

  /**
   * A nested binding, not a view: ProgressBarBinding.bind builds it from the child with id
   * progress_bar.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  /**
   * Nested binding built from the child with id online_payment_gateway_toolbar, so the field name
   * does not match the id it comes from.
   */
  @NonNull
  public final ToolbarLabelBinding toolbarLabel;

  @NonNull
  public final InsetAwareLinearLayout navigatorLayout;

  @NonNull
  public final Button gsBack;

  @NonNull
  public final Button gsNext;

  /**
   * Stores the given references as they are, with no lookup or null check; bind is the path that
   * confirms each view exists before calling this.
   */
  public OnlinePaymentGatewayListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull InsetAwareTabLayout tabLayout, @NonNull View tabUnderline, @NonNull ViewPager2 viewPager, @NonNull InsetAwareScrollView fieldsContainer, @NonNull LinearLayout container, @NonNull ProgressBarBinding progressBar, @NonNull ToolbarLabelBinding toolbarLabel, @NonNull InsetAwareLinearLayout navigatorLayout, @NonNull Button gsBack, @NonNull Button gsNext) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabUnderline = tabUnderline;
    this.viewPager = viewPager;
    this.fieldsContainer = fieldsContainer;
    this.container = container;
    this.progressBar = progressBar;
    this.toolbarLabel = toolbarLabel;
    this.navigatorLayout = navigatorLayout;
    this.gsBack = gsBack;
    this.gsNext = gsNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePaymentGatewayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePaymentGatewayListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params for the root.
    // Attaching is left to the next step, because with attach set to false the inflater returns
    // the layout's own root, which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.online_payment_gateway_list_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePaymentGatewayListLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so once a check breaks out, the code after the block
    // still knows which view was missing.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.tab_layout;
      InsetAwareTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_underline;
      View tabUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tabUnderline == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.fields_container;
      InsetAwareScrollView fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // The included block is bound only after its root view is found, so a missing progress_bar
      // is reported by its own id.
      ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);

      id = R.id.online_payment_gateway_toolbar;
      View toolbarLabelView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabelView == null) {
        break missingId;
      }
      ToolbarLabelBinding toolbarLabel = ToolbarLabelBinding.bind(toolbarLabelView);

      id = R.id.gs_navigator_layout;
      InsetAwareLinearLayout navigatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigatorLayout == null) {
        break missingId;
      }

      id = R.id.gs_back;
      Button gsBack = ViewBindings.findChildViewById(rootView, id);
      if (gsBack == null) {
        break missingId;
      }

      id = R.id.gs_next;
      Button gsNext = ViewBindings.findChildViewById(rootView, id);
      if (gsNext == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast assumes the root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new OnlinePaymentGatewayListLayoutBinding((RelativeLayout) rootView, tabLayout, tabUnderline, viewPager, fieldsContainer, container, progressBar, toolbarLabel, navigatorLayout, gsBack, gsNext);
    }
    // Example: if view_pager and gs_next are both absent, the break at view_pager leaves id set to
    // it. The message then ends with the full resource name in the form package:id/view_pager, and
    // gs_next is never checked.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
