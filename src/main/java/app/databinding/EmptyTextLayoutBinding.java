package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the empty-list text block of the search lists; its parent holds it by type only.
 */
public final class EmptyTextLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public EmptyTextLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTextLayoutBinding bind(@NonNull View rootView) {
    return new EmptyTextLayoutBinding(rootView);
  }
}
