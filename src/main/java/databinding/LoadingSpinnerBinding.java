/*
 * Binds the loading spinner layout, which exposes only its LinearLayout root. Both inflate
 * overloads end in bind, which does no child lookups and so throws only if the root is not a
 * LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout loading_spinner: the views that ExceptionListFragment reads.
 */
public final class LoadingSpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LoadingSpinnerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the spinner comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with false so bind sees the spinner root itself and not parent; attaching is done
    // by addView on request.
    View root = inflater.inflate(R.layout.loading_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingSpinnerBinding bind(@NonNull View rootView) {
    // With nothing to look up, there is no missing-view path; a root of another type fails with
    // ClassCastException.
    return new LoadingSpinnerBinding((LinearLayout) rootView);
  }
}
