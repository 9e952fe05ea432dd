package autocomplete;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included autocomplete block (report filters, tax settings, mandatory fields); its
 * parents bind it by its root.
 */
public final class AutocompleteBinder implements ViewBinding {
  @NonNull
  public final View rootView;

  public AutocompleteBinder(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteBinder bind(@NonNull View rootView) {
    return new AutocompleteBinder(rootView);
  }
}
