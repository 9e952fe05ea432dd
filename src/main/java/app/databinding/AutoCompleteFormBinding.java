package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a row with an auto-complete text field and a spinner inside a linear layout root.
 */
public final class AutoCompleteFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView nameInput;

  @NonNull
  public final Spinner spinner;

  /**
   * Stores the three given references unchanged and checks none of them.
   */
  public AutoCompleteFormBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView nameInput, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
