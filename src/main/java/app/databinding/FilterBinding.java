package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the filter block of ScrollFormBinding; its parent holds it by type only.
 */
public final class FilterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public FilterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    return new FilterBinding(rootView);
  }
}
