/*
 * Inflates or binds the receipt scan banner layout and exposes its root, count text and two inner
 * layouts. Both inflate overloads end in bind, which looks each required child up by id on the
 * given root. If a child is not found, bind throws a NullPointerException naming the first absent
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout receipt_scan_banner: the views that ListFragment reads.
 */
public final class ReceiptScanBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumTextView countText;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final LinearLayout noDataContactLayout;

  public ReceiptScanBannerBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView countText, @NonNull LinearLayout bannerLayout, @NonNull LinearLayout noDataContactLayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.bannerLayout = bannerLayout;
    this.noDataContactLayout = noDataContactLayout;
  }

  /**
   * Returns the root typed as LinearLayout, a narrower return type than the interface's View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * to resolve against.
   */
  @NonNull
  public static ReceiptScanBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then attaches through addView, so passing attachToParent as true
   * needs a non-null parent.
   */
  @NonNull
  public static ReceiptScanBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.receipt_scan_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptScanBannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.count_text;
      RobotoMediumTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.no_data_contact_layout;
      LinearLayout noDataContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataContactLayout == null) {
        break missingId;
      }

      return new ReceiptScanBannerBinding((LinearLayout) rootView, countText, bannerLayout, noDataContactLayout);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, an absent
    // banner layout leaves id at R.id.banner_layout, and the message ends in that id's full
    // resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
