package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the footer block of the forms and report details; its parent holds it by type only.
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public FooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    return new FooterBinding(rootView);
  }
}
