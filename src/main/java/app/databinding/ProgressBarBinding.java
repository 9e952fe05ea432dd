package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of an included progress bar: the layout is the ProgressBar alone. */
public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  public ProgressBarBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  /** The bar itself, which is the root. */
  @NonNull
  public ProgressBar getProgressBar() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ProgressBarBinding((ProgressBar) rootView);
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }
}
