/*
 * Keeps the LinearLayout root of a layout with an info text and a label text, and getRoot returns
 * that root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TextPairBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView infoText,
      @NonNull RobotoSlabRegularTextView labelText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
