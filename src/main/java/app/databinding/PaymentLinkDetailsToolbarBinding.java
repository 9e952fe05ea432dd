/*
 * Binds payment_link_details_toolbar: a LinearLayout root holding a Toolbar and a loading
 * LinearLayout, found by toolbar and loading_layout. Both inflate overloads end in bind. bind
 * returns the binding when both views exist and throws a NullPointerException naming the first
 * missing id otherwise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout payment_link_details_toolbar: the views that PaymentLinkDetailsFragment reads.
 */
public final class PaymentLinkDetailsToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout loadingLayout;

  public PaymentLinkDetailsToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLinkDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLinkDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends only layout params here because attachToRoot is false. Attaching happens by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_link_details_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLinkDetailsToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Looked up only after the toolbar was found, so a layout missing both views is reported as
      // missing toolbar.
      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The cast requires the top of the layout to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new PaymentLinkDetailsToolbarBinding((LinearLayout) rootView, toolbar, loadingLayout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
