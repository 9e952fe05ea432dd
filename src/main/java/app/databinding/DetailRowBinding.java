/*
 * Wraps a detail row whose constructor receives label, value and amount texts and a right icon,
 * but keeps only the root and detailsLayout; callers that need the other views must find them from
 * the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class DetailRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  public DetailRowBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView labelText,
      @NonNull ImageView rightIcon, @NonNull RobotoRegularTextView valueText,
      @NonNull LinearLayout detailsLayout, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
