package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included content of ComposeContainerBinding; its parent holds it by type only.
 */
public final class IncludedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public IncludedBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedBinding bind(@NonNull View rootView) {
    return new IncludedBinding(rootView);
  }
}
