/*
 * Binds the toolbar block included in the payment-link form. inflate attaches the inflated root if
 * asked; bind then finds the title text and the toolbar beneath it and throws NullPointerException
 * naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout create_payment_link_create_pl_toolbar: an included block of CreatePaymentLinkBinding.
 */
public final class CreatePaymentLinkCreatePlToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * Declared as the AndroidX Toolbar, so the view at tool_bar must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolBar;

  public CreatePaymentLinkCreatePlToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView toolBarTitle, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.toolBarTitle = toolBarTitle;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePaymentLinkCreatePlToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePaymentLinkCreatePlToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the block's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.create_payment_link_create_pl_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePaymentLinkCreatePlToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The title is checked before the toolbar, so if both are absent the exception names
      // tool_bar_title.
      id = R.id.tool_bar_title;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the included layout's root to be a LinearLayout, and it runs only after
      // both lookups succeed.
      return new CreatePaymentLinkCreatePlToolbarBinding((LinearLayout) rootView, toolBarTitle, toolBar);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
