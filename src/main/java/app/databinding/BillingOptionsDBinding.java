/*
 * Holds the four TextViews of layout billing_options_d, found by ids c, d, b and a under a
 * LinearLayout root, and two getters that return b and a. Callers either call inflate, which
 * parses the layout and then calls bind, or call bind on a view that is already inflated. bind
 * checks each id in turn and throws a NullPointerException naming the first one it cannot find.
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
 * Binding of layout billing_options_d: an included block of BillingOptionsBinding.
 */
public final class BillingOptionsDBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView a;

  /**
   * The parameters come in the order c, d, b, a, which is the order bind looks the views up, and
   * the constructor stores them without checking them.
   */
  public BillingOptionsDBinding(@NonNull LinearLayout rootView, @NonNull TextView c, @NonNull TextView d, @NonNull TextView b, @NonNull TextView a) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.b = b;
    this.a = a;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingOptionsDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingOptionsDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens on the
    // next line, so with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.billing_options_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingOptionsDBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.a;
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed, and the cast needs the layout's
      // root to be a LinearLayout; any other root type throws ClassCastException here.
      return new BillingOptionsDBinding((LinearLayout) rootView, c, d, b, a);
    }
    // Only a break reaches this line, so id holds the lookup that failed. For example, a layout
    // lacking only R.id.b gets past c and d, and b's resource name goes into the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  /** The option's icon (b), under the name the option listeners use. */
  @NonNull
  public TextView getIcon() {
    return b;
  }

  /** The option's card (a), under the name the option listeners use. */
  @NonNull
  public TextView getContainer() {
    return a;
  }
}
