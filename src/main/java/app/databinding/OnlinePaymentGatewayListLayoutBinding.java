package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.zoho.zsm.R;

/**
 * Binding of layout online_payment_gateway_list_layout: the views that OnlinePaymentGatewayListFragment reads.
 */
public final class OnlinePaymentGatewayListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabUnderline;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout fieldsContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OnlinePaymentGatewayListLayoutProgressBarBinding progressBar;

  @NonNull
  public final OnlinePaymentGatewayListLayoutToolbarLabelBinding toolbarLabel;

  @NonNull
  public final LinearLayout navigatorLayout;

  @NonNull
  public final TextView gsBack;

  @NonNull
  public final TextView gsNext;

  public OnlinePaymentGatewayListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull View tabUnderline, @NonNull ViewPager2 viewPager, @NonNull LinearLayout fieldsContainer, @NonNull LinearLayout container, @NonNull OnlinePaymentGatewayListLayoutProgressBarBinding progressBar, @NonNull OnlinePaymentGatewayListLayoutToolbarLabelBinding toolbarLabel, @NonNull LinearLayout navigatorLayout, @NonNull TextView gsBack, @NonNull TextView gsNext) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePaymentGatewayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePaymentGatewayListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_payment_gateway_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePaymentGatewayListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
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
      OnlinePaymentGatewayListLayoutProgressBarBinding progressBar = OnlinePaymentGatewayListLayoutProgressBarBinding.bind(progressBarView);

      id = R.id.toolbar_label;
      View toolbarLabelView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabelView == null) {
        break missingId;
      }
      OnlinePaymentGatewayListLayoutToolbarLabelBinding toolbarLabel = OnlinePaymentGatewayListLayoutToolbarLabelBinding.bind(toolbarLabelView);

      id = R.id.navigator_layout;
      LinearLayout navigatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigatorLayout == null) {
        break missingId;
      }

      id = R.id.gs_back;
      TextView gsBack = ViewBindings.findChildViewById(rootView, id);
      if (gsBack == null) {
        break missingId;
      }

      id = R.id.gs_next;
      TextView gsNext = ViewBindings.findChildViewById(rootView, id);
      if (gsNext == null) {
        break missingId;
      }

      return new OnlinePaymentGatewayListLayoutBinding((LinearLayout) rootView, tabLayout, tabUnderline, viewPager, fieldsContainer, container, progressBar, toolbarLabel, navigatorLayout, gsBack, gsNext);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
