package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a section: a content layout plus an included header, which is kept as its own nested
 * binding rather than as flat views.
 */
public final class SectionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ContainerPartBinding headerBinding;

  /**
   * Stores the given references unchanged; nothing here looks views up.
   */
  public SectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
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
