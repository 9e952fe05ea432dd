package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of an incoming or outgoing total row of the dashboard's cash-flow chart; the dashboard only checks that it is there. */
public final class TotalRowBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  public TotalRowBinding2(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static TotalRowBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TotalRowBinding2(rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
