/*
 * Holds typed references to the views of the contact_details layout. Either inflate method builds
 * the view tree and passes its root to bind. bind finds the one required TextView under that root,
 * casts the root to LinearLayout and keeps both in final fields. If the TextView is missing, bind
 * throws a NullPointerException that names the resource.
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
 * Binding of layout contact_details: the views that ContactDetailsSheet reads.
 */
public final class ContactDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contactDetails;

  public ContactDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView contactDetails) {
    this.rootView = rootView;
    this.contactDetails = contactDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root and not the parent, while a
    // non-null parent still supplies layout params. addView then attaches the root only on
    // request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.contact_details;
      TextView contactDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactDetails == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a root of another
      // class throws ClassCastException here and not the missing-view exception.
      return new ContactDetailsBinding((LinearLayout) rootView, contactDetails);
    }
    // getResourceName returns the package:type/entry form, so the message ends in
    // :id/contact_details.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
