/*
 * Wraps the root of layout advance_search_autocomplete in a binding without finding any child
 * view, so callers see only the LinearLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout advance_search_autocomplete (the autocomplete field with its input layout, loading indicator and
 * clear button); users look the inner views up from the root.
 */
public final class AdvanceSearchAutocompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AdvanceSearchAutocompleteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvanceSearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, reaches bind; addView attaches
    // it when asked.
    View root = inflater.inflate(R.layout.advance_search_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvanceSearchAutocompleteBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. Casting null does not throw, so without
    // this check a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new AdvanceSearchAutocompleteBinding((LinearLayout) rootView);
  }
}
