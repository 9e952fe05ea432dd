/*
 * Wraps a RelativeLayout row and exposes it as the ViewBinding root.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class RelativeItemBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  public RelativeItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView catalogOptionImage,
      @NonNull RobotoRegularTextView catalogOptionName) {
    // Only the root is stored; the image and name arguments are accepted but not kept, so they
    // cannot be reached through this object.
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
