/*
 * Plain holder for a LinearLayout root, an inner content LinearLayout and the binding of a nested
 * header part. It has no lookup method, so the caller must find the views and pass them to the
 * constructor; getRoot returns the root it was given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContentLayoutBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ContainerPartBinding headerBinding;

  public ContentLayoutBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ContainerPartBinding headerBinding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
