/*
 * Holds a LinearLayout root and a title text view for a simple text row. The constructor keeps
 * those two references and getRoot returns the LinearLayout, so callers set the title through
 * titleText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class SimpleTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView titleText;

  public SimpleTextBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconContainer, @NonNull RobotoRegularTextView titleText,
      @NonNull ImageView userProfileIcon, @NonNull LinearLayout userProfileLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
