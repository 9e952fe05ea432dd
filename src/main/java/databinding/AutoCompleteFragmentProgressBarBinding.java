/*
 * Gives typed access to the auto_complete_fragment_progress_bar block, holding only its
 * LinearLayout root with no child views bound. bind does no id lookups, so unlike the other
 * bindings here it never reports a missing view. Its only failure is a ClassCastException when the
 * root is not a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout auto_complete_fragment_progress_bar: the views that AutoCompleteFragment reads.
 */
public final class AutoCompleteFragmentProgressBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AutoCompleteFragmentProgressBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteFragmentProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteFragmentProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.auto_complete_fragment_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteFragmentProgressBarBinding bind(@NonNull View rootView) {
    // No child ids are required, so the cast and constructor call make up the whole bind.
    return new AutoCompleteFragmentProgressBarBinding((LinearLayout) rootView);
  }
}
