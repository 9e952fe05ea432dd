package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Binding for a row pairing an icon with a text view inside an inner container.
 */
public final class IconRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RobotoRegularTextView textView;

  /**
   * Stores references only; all views must be non-null children of the given root.
   */
  public IconRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull LinearLayout container, @NonNull RobotoRegularTextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
