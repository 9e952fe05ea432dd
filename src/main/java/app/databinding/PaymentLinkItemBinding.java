/*
 * Holds the views of one payment-link row: a LinearLayout root with a title text, an icon and a
 * value text. The constructor only stores the views it is given, so the caller supplies views
 * already found, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class PaymentLinkItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RobotoRegularTextView valueText;

  public PaymentLinkItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView titleText, @NonNull ImageView iconImage,
      @NonNull RobotoRegularTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
