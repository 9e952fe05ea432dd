package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout subscription_unbilled_charges_fragment: the views that SubscriptionUnbilledChargesFragment reads.
 */
public final class SubscriptionUnbilledChargesFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout chargesContainer;

  public SubscriptionUnbilledChargesFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyStateView, @NonNull LinearLayout contentView, @NonNull LinearLayout loadingView, @NonNull LinearLayout chargesContainer) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.chargesContainer = chargesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionUnbilledChargesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionUnbilledChargesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_unbilled_charges_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionUnbilledChargesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.empty_state_view;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.charges_container;
      LinearLayout chargesContainer = ViewBindings.findChildViewById(rootView, id);
      if (chargesContainer == null) {
        break missingId;
      }

      return new SubscriptionUnbilledChargesFragmentBinding((LinearLayout) rootView, emptyStateView, contentView, loadingView, chargesContainer);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
