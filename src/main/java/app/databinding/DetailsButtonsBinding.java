/*
 * Wraps the buttons row layout, whose root LinearLayout is the only view it keeps; inflate creates
 * the row and passes it to bind, which only casts it.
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

/** The buttons row heading a transaction details screen. Layout details_buttons_row. */
public final class DetailsButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DetailsButtonsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_buttons_row, parent, false);
    // A true attachToParent needs a non-null parent; the inflated row, not the parent, is what
    // gets bound and returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsButtonsBinding bind(@NonNull View rootView) {
    return new DetailsButtonsBinding((LinearLayout) rootView);
  }
}
