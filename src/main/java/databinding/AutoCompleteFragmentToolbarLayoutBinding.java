/*
 * Gives typed access to the auto_complete_fragment_toolbar_layout block: two TextViews under a
 * LinearLayout. AutoCompleteFragmentBinding.bind calls bind on the included block's root, and the
 * inflate overloads allow standalone use. bind resolves txt_all_contacts, then img_cancel, and
 * throws NullPointerException naming the first one missing.
 */
package databinding;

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
 * Binding of layout auto_complete_fragment_toolbar_layout: an included block of AutoCompleteFragmentBinding.
 */
public final class AutoCompleteFragmentToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtAllContacts;

  /**
   * Typed as TextView, so the view under R.id.img_cancel must be a TextView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView imgCancel;

  public AutoCompleteFragmentToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAllContacts, @NonNull TextView imgCancel) {
    this.rootView = rootView;
    this.txtAllContacts = txtAllContacts;
    this.imgCancel = imgCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteFragmentToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteFragmentToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens through addView, and only
    // when asked.
    View root = inflater.inflate(R.layout.auto_complete_fragment_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteFragmentToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.txt_all_contacts;
      TextView txtAllContacts = ViewBindings.findChildViewById(rootView, id);
      // A missing txt_all_contacts stops bind here, before img_cancel is checked, so only this id
      // is reported.
      if (txtAllContacts == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      TextView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new AutoCompleteFragmentToolbarLayoutBinding((LinearLayout) rootView, txtAllContacts, imgCancel);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
