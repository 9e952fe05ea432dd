package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a section block of the scroll forms and report details; its parent holds it by type only.
 */
public final class SectionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    return new SectionBinding(rootView);
  }
}
