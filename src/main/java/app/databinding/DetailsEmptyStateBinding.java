/*
 * Wraps the details notice layout and keeps only its root LinearLayout, so showing or hiding the
 * block means acting on getRoot(). Both inflate overloads end in bind, which casts without looking
 * up any child.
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
 * Binding of the transaction details notice (details_empty_state): a block the details screen
 * shows or hides as a whole through its root.
 */
public final class DetailsEmptyStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DetailsEmptyStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a container and is left unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsEmptyStateBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout makes this cast throw a ClassCastException.
    return new DetailsEmptyStateBinding((LinearLayout) rootView);
  }
}
