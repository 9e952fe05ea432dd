/*
 * Wraps a spinner that is its own layout root, exposing the same object as both the root and the
 * spinner field.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included filter spinner: the layout's root is the spinner itself.
 */
public final class TransactionFilterSpinnerBinding implements ViewBinding {
  @NonNull
  public final Spinner rootView;

  @NonNull
  public final Spinner spinner;

  public TransactionFilterSpinnerBinding(@NonNull Spinner rootView, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionFilterSpinnerBinding bind(@NonNull View rootView) {
    // A null root fails at once with the parameter's name. A root that is not a Spinner fails on
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    Spinner spinner = (Spinner) rootView;
    return new TransactionFilterSpinnerBinding(spinner, spinner);
  }
}
