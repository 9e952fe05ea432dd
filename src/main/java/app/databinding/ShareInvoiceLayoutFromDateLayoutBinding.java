/*
 * Binds the share_invoice_layout_from_date_layout block: a label text, a date text and a date
 * container under a LinearLayout root. inflate builds it from that layout and calls bind, which
 * checks the three children in the order label, date text, date container before constructing.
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
 * Binding of layout share_invoice_layout_from_date_layout: an included block of ShareInvoiceLayoutBinding.
 */
public final class ShareInvoiceLayoutFromDateLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView dateText;

  /**
   * dateLayout is found under the root, so it is a container distinct from rootView even though
   * both are LinearLayout.
   */
  @NonNull
  public final LinearLayout dateLayout;

  public ShareInvoiceLayoutFromDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull TextView dateText, @NonNull LinearLayout dateLayout) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.dateText = dateText;
    this.dateLayout = dateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareInvoiceLayoutFromDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareInvoiceLayoutFromDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_invoice_layout_from_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareInvoiceLayoutFromDateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // If only date_layout is missing, the two text lookups succeed and the exception names
      // date_layout; if label_text is missing, nothing after it is searched.
      id = R.id.label_text;
      // When more than one descendant has this id, the view comes from the first child subtree of
      // the root that holds one.
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      // Cast of the root; a root of another view class throws ClassCastException here instead of
      // the missing-view exception.
      return new ShareInvoiceLayoutFromDateLayoutBinding((LinearLayout) rootView, labelText, dateText, dateLayout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
