/*
 * Keeps a root LinearLayout, a second LinearLayout and a ContainerPartBinding in public final
 * fields. The constructor only assigns them, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ContainerPartBinding includedContainer;

  public ContainerBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout,
      @NonNull ContainerPartBinding includedContainer) {
    // The parameter is named rootView but stored in rootLayout, the field getRoot returns.
    this.rootLayout = rootView;
    this.containerLayout = containerLayout;
    this.includedContainer = includedContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
