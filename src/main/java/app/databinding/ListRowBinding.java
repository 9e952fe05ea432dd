package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;

/**
 * Only the root is kept; the icon, text and divider arguments are dropped, so a caller needing
 * them must find them in the root view.
 */
public final class ListRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  public ListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView leadingIcon,
      @NonNull RobotoRegularTextView titleText, @NonNull LinearLayout contentLayout, @NonNull View divider,
      @NonNull RobotoSlabRegularTextView subtitleText, @NonNull RobotoRegularTextView valueText,
      @NonNull ImageView trailingIcon, @NonNull RobotoRegularTextView trailingText) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
