package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the content block of ContainerBinding; its parent holds it by type only.
 */
public final class ContentBinding4 implements ViewBinding {
  @NonNull
  public final View rootView;

  public ContentBinding4(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding4 bind(@NonNull View rootView) {
    return new ContentBinding4(rootView);
  }
}
