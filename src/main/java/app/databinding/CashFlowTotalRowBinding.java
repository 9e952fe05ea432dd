package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of an incoming or outgoing total row of the dashboard's cash-flow chart; the dashboard only checks that it is there. */
public final class CashFlowTotalRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CashFlowTotalRowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static CashFlowTotalRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CashFlowTotalRowBinding(rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
