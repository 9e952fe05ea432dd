/*
 * Holds six TextView references looked up by id in the compact_address_form_mobile_number_layout
 * layout, under a LinearLayout root. Both inflate overloads inflate the layout and then call bind,
 * which also works on a view inflated elsewhere. bind either returns a binding with every
 * reference set or throws a NullPointerException naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout compact_address_form_mobile_number_layout: an included block of CompactAddressFormBinding.
 */
public final class CompactAddressFormMobileNumberLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView setPhoneHint;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView b;

  public CompactAddressFormMobileNumberLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView e, @NonNull TextView f, @NonNull TextView c, @NonNull TextView setPhoneHint, @NonNull TextView d, @NonNull TextView b) {
    this.rootView = rootView;
    this.e = e;
    this.f = f;
    this.c = c;
    this.setPhoneHint = setPhoneHint;
    this.d = d;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactAddressFormMobileNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is returned unattached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompactAddressFormMobileNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the root rather than parent is what bind receives;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.compact_address_form_mobile_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompactAddressFormMobileNumberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.set_phone_hint;
      TextView setPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (setPhoneHint == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new CompactAddressFormMobileNumberLayoutBinding((LinearLayout) rootView, e, f, c, setPhoneHint, d, b);
    }
    // The id left from the last lookup is the one that failed; getResourceName turns it into
    // package:type/entry text for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
