/*
 * Binds the root LinearLayout of layout line_item2 and nothing else; the layout's inner views get
 * no fields here. inflate builds the view and hands it to bind, whose only check is the cast of
 * the root.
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
 * Binding of layout line_item2: the views that w1_2 reads.
 */
public final class AddLineItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AddLineItemLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and that case then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.line_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLineItemLayoutBinding bind(@NonNull View rootView) {
    return new AddLineItemLayoutBinding((LinearLayout) rootView);
  }
}
