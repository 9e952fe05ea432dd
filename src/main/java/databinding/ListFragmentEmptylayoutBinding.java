/*
 * Binds the empty-state layout, whose top LinearLayout holds a container, a text, an icon, a
 * Material button and an included receipt-scan banner. bind resolves the five ids in declaration
 * order and wraps the banner's view in its own ReceiptScanBannerBinding. It constructs the object
 * only when every lookup has succeeded; the first absent id ends the search and is reported by
 * name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import app.databinding.ReceiptScanBannerBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_emptylayout: an included block of ListFragmentBinding.
 */
public final class ListFragmentEmptylayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyview;

  /**
   * A nested binding object rather than a view; bind builds it from the view found with the id
   * receipt_scan_banner.
   */
  @NonNull
  public final ReceiptScanBannerBinding receiptScanBanner;

  @NonNull
  public final TextView emptytext;

  @NonNull
  public final ImageView emptyicon;

  @NonNull
  public final MaterialButton emptyBtn;

  public ListFragmentEmptylayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyview, @NonNull ReceiptScanBannerBinding receiptScanBanner, @NonNull TextView emptytext, @NonNull ImageView emptyicon, @NonNull MaterialButton emptyBtn) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.receiptScanBanner = receiptScanBanner;
    this.emptytext = emptytext;
    this.emptyicon = emptyicon;
    this.emptyBtn = emptyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentEmptylayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentEmptylayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_fragment_emptylayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentEmptylayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.emptyview;
      LinearLayout emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.receipt_scan_banner;
      // The banner is fetched as a plain View and handed to ReceiptScanBannerBinding.bind. A
      // missing banner breaks out with id receipt_scan_banner before that call.
      View receiptScanBannerView = ViewBindings.findChildViewById(rootView, id);
      if (receiptScanBannerView == null) {
        break missingId;
      }
      // Any exception thrown by this call leaves bind directly, not through the missing-id path
      // below, and it happens before emptytext, emptyicon or empty_btn are searched.
      ReceiptScanBannerBinding receiptScanBanner = ReceiptScanBannerBinding.bind(receiptScanBannerView);

      id = R.id.emptytext;
      TextView emptytext = ViewBindings.findChildViewById(rootView, id);
      if (emptytext == null) {
        break missingId;
      }

      id = R.id.emptyicon;
      ImageView emptyicon = ViewBindings.findChildViewById(rootView, id);
      if (emptyicon == null) {
        break missingId;
      }

      id = R.id.empty_btn;
      // Example: if emptyview, the banner, emptytext and emptyicon are all found but no view has
      // id empty_btn, id is left as R.id.empty_btn and the exception names it.
      MaterialButton emptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn == null) {
        break missingId;
      }

      return new ListFragmentEmptylayoutBinding((LinearLayout) rootView, emptyview, receiptScanBanner, emptytext, emptyicon, emptyBtn);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
