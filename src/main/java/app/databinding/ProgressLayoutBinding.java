package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included progress layout: its root, a LinearLayout, is the progress layout that
 * the screens show while they load.
 */
public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressLayout;

  public ProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progressLayout) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    LinearLayout progressLayout = (LinearLayout) rootView;
    return new ProgressLayoutBinding(progressLayout, progressLayout);
  }
}
