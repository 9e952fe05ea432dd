package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the settings panel block of ScrollFormBinding; its parent holds it by type only.
 */
public final class SettingsPanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SettingsPanelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPanelBinding bind(@NonNull View rootView) {
    return new SettingsPanelBinding(rootView);
  }
}
