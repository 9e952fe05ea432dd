/*
 * Wraps layout contact_person_item by its root alone. inflate creates the layout, and bind casts
 * the root to LinearLayout without any child lookups, so bind never raises the missing-view error
 * that the other bindings throw.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout contact_person_item: the views that ContactPersonAdapter reads.
 */
public final class ContactPersonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContactPersonItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPersonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_person_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactPersonItemBinding bind(@NonNull View rootView) {
    // A root of any class other than LinearLayout throws ClassCastException here.
    return new ContactPersonItemBinding((LinearLayout) rootView);
  }
}
