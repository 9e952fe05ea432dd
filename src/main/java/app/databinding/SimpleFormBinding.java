/*
 * Holds final references to a small form's views under a LinearLayout root: two title texts, two
 * inputs, an icon, two labels and a spinner. The constructor only stores its arguments in field
 * order, and getRoot returns the root; there is no inflate or bind here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class SimpleFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView titleText1;

  @NonNull
  public final RobotoRegularTextView titleText2;

  @NonNull
  public final RobotoRegularEditText input1;

  @NonNull
  public final RobotoRegularEditText input2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RobotoRegularTextView label;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RobotoRegularTextView label2;

  /**
   * titleText1, titleText2, label and label2 are all RobotoRegularTextView, so swapping them in a
   * call compiles but shows text in the wrong view.
   */
  public SimpleFormBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView titleText1,
      @NonNull RobotoRegularTextView titleText2, @NonNull RobotoRegularEditText input1,
      @NonNull RobotoRegularEditText input2, @NonNull ImageView icon,
      @NonNull RobotoRegularTextView label, @NonNull Spinner spinner,
      @NonNull RobotoRegularTextView label2) {
    this.rootView = rootView;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.input1 = input1;
    this.input2 = input2;
    this.icon = icon;
    this.label = label;
    this.spinner = spinner;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
