package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_receipt_scan_banner: an included block of ListFragmentBinding.
 */
public final class ListFragmentReceiptScanBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataContactLayout;

  private ListFragmentReceiptScanBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noDataContactLayout) {
    this.rootView = rootView;
    this.noDataContactLayout = noDataContactLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentReceiptScanBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentReceiptScanBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_fragment_receipt_scan_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentReceiptScanBannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.no_data_contact_layout;
      LinearLayout noDataContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataContactLayout == null) {
        break missingId;
      }

      return new ListFragmentReceiptScanBannerBinding((LinearLayout) rootView, noDataContactLayout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
