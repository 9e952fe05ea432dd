package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Wraps a LinearLayout root and the single text view inside it, both passed in by the caller;
 * getRoot returns the root.
 */
public final class LabelTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView labelText;

  public LabelTextBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
