package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the subscription summary body of InsetLayoutBinding; its parent holds it by type only.
 */
public final class SubscriptionSummaryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SubscriptionSummaryBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionSummaryBinding bind(@NonNull View rootView) {
    return new SubscriptionSummaryBinding(rootView);
  }
}
