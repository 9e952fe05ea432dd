/*
 * Binds an auto-complete form with a text input and a spinner under a LinearLayout root. Both
 * inflate overloads route through the three-argument one, which inflates the layout and then calls
 * bind. bind checks the name input and then the spinner, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zsm.R;

public final class AutoCompleteFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView nameInput;

  @NonNull
  public final Spinner spinner;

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

  @NonNull
  public static AutoCompleteFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root view, and adding it
    // afterwards keeps that view as the binding root; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.auto_complete_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_input;
      AutoCompleteTextView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      return new AutoCompleteFormBinding((LinearLayout) rootView, nameInput, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
