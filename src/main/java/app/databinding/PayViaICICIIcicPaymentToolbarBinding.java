/*
 * Binds the included payment toolbar block, whose one checked view is the title text.
 * PayViaICICIBinding.bind builds it from the container found under icic_payment_toolbar. The
 * inflate methods build the same block from pay_via_iciciicic_payment_toolbar and pass the root to
 * bind.
 */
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
import com.zoho.zsm.R;

/**
 * Binding of layout pay_via_iciciicic_payment_toolbar: an included block of PayViaICICIBinding.
 */
public final class PayViaICICIIcicPaymentToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * No checks are made here; bind supplies a title view it has already found.
   */
  public PayViaICICIIcicPaymentToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayViaICICIIcicPaymentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayViaICICIIcicPaymentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated root as bind's input; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.pay_via_iciciicic_payment_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayViaICICIIcicPaymentToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the block's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new PayViaICICIIcicPaymentToolbarBinding((LinearLayout) rootView, toolbarTitle);
    }
    // With a single lookup, id can only be R.id.toolbar_title here.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
