/*
 * Binds layout form_row2: a LinearLayout root with a label, an edit text and an included title bar
 * wrapped as a TitleBarBinding. inflate inflates the layout and optionally attaches it, then bind
 * looks up the views and builds the object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class TdsAmountSheetBinding implements ViewBinding {
  @NonNull
  public final TitleBarBinding includedTitle;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RobotoRegularEditText valueInput;

  public TdsAmountSheetBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView labelText,
      @NonNull RobotoRegularEditText valueInput, @NonNull TitleBarBinding includedTitle) {
    this.includedTitle = includedTitle;
    this.labelText = labelText;
    // The rootView parameter is stored as rootLayout, which getRoot returns.
    this.rootLayout = rootView;
    this.valueInput = valueInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** The included title bar under the name the sheets use. */
  @NonNull
  public TitleBarBinding getIncludedRow() {
    return includedTitle;
  }

  @NonNull
  public static TdsAmountSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself only when asked, so bind always
    // receives the form_row2 root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.form_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdsAmountSheetBinding bind(@NonNull View rootView) {
    // Looks each view up with findViewById and passes the results straight to the constructor.
    // label_text, value_input and included_title must be present in the layout, and the last one
    // is converted through TitleBarBinding.bind.
    return new TdsAmountSheetBinding((LinearLayout) rootView, rootView.findViewById(R.id.label_text),
        rootView.findViewById(R.id.value_input), TitleBarBinding.bind(rootView.findViewById(R.id.included_title)));
  }
}
