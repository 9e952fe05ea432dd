/*
 * Holds a view binding whose root is a CoordinatorLayout around two nested bindings, one kept as
 * the app bar and one as the content. getRoot returns the coordinator, and all three parts arrive
 * through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class BankAccountBinding3 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SearchLayoutBinding appBarBinding;

  @NonNull
  public final FilterHeaderBinding contentBinding;

  public BankAccountBinding3(@NonNull CoordinatorLayout rootView,
      @NonNull SearchLayoutBinding appBarBinding, @NonNull FilterHeaderBinding contentBinding) {
    this.rootView = rootView;
    this.appBarBinding = appBarBinding;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
