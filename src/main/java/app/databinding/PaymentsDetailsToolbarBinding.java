/*
 * Wraps the toolbar block of the payment details screen: a LinearLayout root, exposed twice as
 * rootView and rootLayout, and the Toolbar inside it. bind casts the root, looks up the toolbar,
 * and throws with the toolbar's resource name when it is absent. PaymentsDetailsBinding calls bind
 * on the view it finds for its toolbar_binding include.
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
 * Binding of layout payments_details_toolbar: the views that PaymentsDetailsFragment reads.
 */
public final class PaymentsDetailsToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  public PaymentsDetailsToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.payments_details_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsDetailsToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // below the root; a root of another type fails here, before the toolbar lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The first two arguments are the same view object.
      return new PaymentsDetailsToolbarBinding((LinearLayout) rootView, rootLayout, toolbar);
    }
    // Only the toolbar lookup can break out of the block, so the message always names
    // R.id.toolbar.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
