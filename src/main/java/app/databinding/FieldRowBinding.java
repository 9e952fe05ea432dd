/*
 * Holds the root LinearLayout of a field row plus its label text, input text and medium-weight
 * value text, all set once by the constructor, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class FieldRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final RobotoRegularEditText inputText;

  @NonNull
  public final RobotoMediumTextView valueText;

  /**
   * Each argument is stored in the field of the same name, and none is replaced afterwards because
   * all fields are final.
   */
  public FieldRowBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView labelText,
      @NonNull RobotoRegularEditText inputText, @NonNull RobotoMediumTextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.inputText = inputText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
