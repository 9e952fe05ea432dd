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
 * Binding of layout billing_options: the views that BusinessProfileFragment reads. The three included options are
 * found by ids of their own (billing_options_c/d/e): each repeats the ids c and d, which a search for the option d
 * would find first inside option c.
 */
public final class BillingOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  /** The error shown when no industry is chosen. */
  @NonNull
  public final TextView k;

  @NonNull
  public final BillingOptionsCBinding c;

  @NonNull
  public final BillingOptionsDBinding d;

  @NonNull
  public final BillingOptionsEBinding e;

  public BillingOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView g, @NonNull TextView l, @NonNull TextView f, @NonNull TextView h, @NonNull TextView i, @NonNull TextView j, @NonNull TextView k, @NonNull BillingOptionsCBinding c, @NonNull BillingOptionsDBinding d, @NonNull BillingOptionsEBinding e) {
    this.rootView = rootView;
    this.g = g;
    this.l = l;
    this.f = f;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.billing_options_c;
      View cView = ViewBindings.findChildViewById(rootView, id);
      if (cView == null) {
        break missingId;
      }
      BillingOptionsCBinding c = BillingOptionsCBinding.bind(cView);

      id = R.id.billing_options_d;
      View dView = ViewBindings.findChildViewById(rootView, id);
      if (dView == null) {
        break missingId;
      }
      BillingOptionsDBinding d = BillingOptionsDBinding.bind(dView);

      id = R.id.billing_options_e;
      View eView = ViewBindings.findChildViewById(rootView, id);
      if (eView == null) {
        break missingId;
      }
      BillingOptionsEBinding e = BillingOptionsEBinding.bind(eView);

      return new BillingOptionsBinding((LinearLayout) rootView, g, l, f, h, i, j, k, c, d, e);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  /** The one-time sales option (c); the option listeners call it oneTimeOption or invoicesOption. */
  @NonNull
  public BillingOptionsCBinding getOneTimeOption() {
    return c;
  }

  @NonNull
  public BillingOptionsCBinding getInvoicesOption() {
    return c;
  }

  /** The subscription sales option (d). */
  @NonNull
  public BillingOptionsDBinding getSubscriptionOption() {
    return d;
  }

  @NonNull
  public BillingOptionsDBinding getSubscriptionsOption() {
    return d;
  }

  /** The option for both (e). */
  @NonNull
  public BillingOptionsEBinding getBothOption() {
    return e;
  }

  /** The error under the options (k), hidden once an option is picked. */
  @NonNull
  public TextView getBottomLayout() {
    return k;
  }

  @NonNull
  public TextView getSelectionError() {
    return k;
  }
}
