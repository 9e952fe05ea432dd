/*
 * Holds typed references to a LinearLayout root and its two TextViews from the
 * whatsapp_share_header layout. Both inflate overloads end in bind, which looks up each child by
 * id and builds the instance. A missing child ends in a NullPointerException naming its resource.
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
 * Binding of layout whatsapp_share_header: an included block of WhatsappShareBinding.
 */
public final class WhatsappShareHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeDilaog;

  @NonNull
  public final TextView titleText;

  public WhatsappShareHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView closeDilaog, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeDilaog = closeDilaog;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappShareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gets no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsappShareHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false and the view is added by hand, so bind always receives the layout's
    // own root rather than the parent; parent serves only to derive layout params.
    View root = inflater.inflate(R.layout.whatsapp_share_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsappShareHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.close_dilaog;
      TextView closeDilaog = ViewBindings.findChildViewById(rootView, id);
      if (closeDilaog == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout; any other root
      // throws ClassCastException.
      return new WhatsappShareHeaderBinding((LinearLayout) rootView, closeDilaog, titleText);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
