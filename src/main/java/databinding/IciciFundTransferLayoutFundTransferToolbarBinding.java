/*
 * Binds a block whose root is an androidx Toolbar holding one title text view.
 * IciciFundTransferLayoutBinding.bind passes the view it found for fund_transfer_toolbar into bind
 * here, and inflate offers the same path for a freshly inflated block.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout icici_fund_transfer_layout_fund_transfer_toolbar: an included block of IciciFundTransferLayoutBinding.
 */
public final class IciciFundTransferLayoutFundTransferToolbarBinding implements ViewBinding {
  /**
   * Typed as Toolbar, so getRoot returns a Toolbar and callers need no cast.
   */
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final TextView titleTextView;

  public IciciFundTransferLayoutFundTransferToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IciciFundTransferLayoutFundTransferToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IciciFundTransferLayoutFundTransferToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.icici_fund_transfer_layout_fund_transfer_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IciciFundTransferLayoutFundTransferToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The only lookup; findChildViewById searches the views below the toolbar, not the toolbar
      // itself.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed in is not an androidx Toolbar, for
      // instance a platform android.widget.Toolbar.
      return new IciciFundTransferLayoutFundTransferToolbarBinding((Toolbar) rootView, titleTextView);
    }
    // Reached only when title_text_view was absent, so the message always names that id.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
