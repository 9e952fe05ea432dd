/*
 * Wraps the apply_pms layout, whose root must be a LinearLayout, and exposes its check box. Both
 * inflate overloads end in bind, which casts the root and hands it to the constructor. The
 * constructor then finds the check box by id itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.zsm.R;

/**
 * Binding of layout apply_pms: the views that TransactionFormListener and ResetCheckboxListener read.
 */
public final class ApplyPmsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularCheckBox checkBox;

  public ApplyPmsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Resolved here rather than in bind, by a plain findViewById on the root.
    this.checkBox = rootView.findViewById(R.id.check_box);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyPmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyPmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, so the parent's layout params still apply, and is
    // added by hand when asked. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.apply_pms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyPmsBinding bind(@NonNull View rootView) {
    return new ApplyPmsBinding((LinearLayout) rootView);
  }
}
