package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an inner section of the contact other details (ContactDetailsBinding); its parent holds it by type only.
 */
public final class ContactOtherDetailsInnerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ContactOtherDetailsInnerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactOtherDetailsInnerBinding bind(@NonNull View rootView) {
    return new ContactOtherDetailsInnerBinding(rootView);
  }
}
