package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Row with a label, a value input and an included title bar.
 */
public final class FormRowBinding2 implements ViewBinding {
  @NonNull
  public final TitleBarBinding includedTitle;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RobotoRegularEditText valueInput;

  /**
   * The rootView parameter is stored as rootLayout; the included binding comes last in the
   * arguments.
   */
  public FormRowBinding2(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView labelText,
      @NonNull RobotoRegularEditText valueInput, @NonNull TitleBarBinding includedTitle) {
    this.includedTitle = includedTitle;
    this.labelText = labelText;
    this.rootLayout = rootView;
    this.valueInput = valueInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
