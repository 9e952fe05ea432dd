/*
 * Wraps the rate-info block, which declares no child views. inflate builds it from
 * create_refund_layout_rate_info, and bind keeps only its root.
 */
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
 * Binding of layout create_refund_layout_rate_info: the views that CreateRefundFragment reads.
 */
public final class CreateRefundLayoutRateInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CreateRefundLayoutRateInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRefundLayoutRateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRefundLayoutRateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens through addView, and only
    // when asked.
    View root = inflater.inflate(R.layout.create_refund_layout_rate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRefundLayoutRateInfoBinding bind(@NonNull View rootView) {
    // No lookup runs, so this bind never reports a missing view. A root that is not a LinearLayout
    // throws ClassCastException, and null passes the cast and is stored as is.
    return new CreateRefundLayoutRateInfoBinding((LinearLayout) rootView);
  }
}
