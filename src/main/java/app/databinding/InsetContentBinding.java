/*
 * Pairs an inset-aware root layout with the binding of the alert dialog layout nested inside it.
 * getRoot returns the outer layout, and the dialog's own views are reached through contentBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareLinearLayout;

public final class InsetContentBinding implements ViewBinding {
  @NonNull
  public final InsetAwareLinearLayout rootView;

  @NonNull
  public final AlertDialogBinding contentBinding;

  public InsetContentBinding(@NonNull InsetAwareLinearLayout rootView,
      @NonNull AlertDialogBinding contentBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
