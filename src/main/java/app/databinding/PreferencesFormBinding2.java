package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the preferences form block of ScrollFormBinding; its parent holds it by type only.
 */
public final class PreferencesFormBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  public PreferencesFormBinding2(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesFormBinding2 bind(@NonNull View rootView) {
    return new PreferencesFormBinding2(rootView);
  }
}
