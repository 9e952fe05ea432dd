package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an address input block of ContactEditFormBinding (billing and shipping); its parent holds it by type only.
 */
public final class AddressInputBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AddressInputBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressInputBinding bind(@NonNull View rootView) {
    return new AddressInputBinding(rootView);
  }
}
