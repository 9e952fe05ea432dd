package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the search app bar of BankAccountBinding3; its parent holds it by type only.
 */
public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SearchLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    return new SearchLayoutBinding(rootView);
  }
}
