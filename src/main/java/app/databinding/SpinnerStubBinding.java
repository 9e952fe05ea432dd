/*
 * Keeps the LinearLayout root, which getRoot returns, and one Spinner. The constructor still
 * requires a ViewStub and a text view, so a caller must find four views to build an object
 * exposing two.
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class SpinnerStubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  // The stub and the label are taken but not kept.
  public SpinnerStubBinding(@NonNull LinearLayout rootView, @NonNull ViewStub spinnerLabel,
      @NonNull RobotoRegularTextView textView, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
