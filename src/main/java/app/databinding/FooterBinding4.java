package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The footer include of ContentLayoutBinding; nothing reads a view of it, so it holds its root only. */
public final class FooterBinding4 implements ViewBinding {
  @NonNull
  public final View rootView;

  public FooterBinding4(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
