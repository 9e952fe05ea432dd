package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the header block of the scroll forms; its parent holds it by type only.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public HeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    return new HeaderBinding(rootView);
  }
}
