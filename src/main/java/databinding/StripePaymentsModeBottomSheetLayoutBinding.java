package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout stripe_payments_mode_bottom_sheet_layout: the views that PaymentModeBottomSheet reads.
 */
public final class StripePaymentsModeBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public StripePaymentsModeBottomSheetLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StripePaymentsModeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripePaymentsModeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stripe_payments_mode_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripePaymentsModeBottomSheetLayoutBinding bind(@NonNull View rootView) {
    return new StripePaymentsModeBottomSheetLayoutBinding((LinearLayout) rootView);
  }
}
