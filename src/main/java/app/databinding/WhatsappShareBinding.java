/*
 * Binds the whatsapp_share layout to typed fields: an add action, a share text, a PDF checkbox, an
 * included header, and the text views and layout of a payment-link block. inflate builds the tree
 * and passes the root to bind. bind performs eleven lookups in a fixed order and binds the header
 * through its own class. It builds the holder only when every lookup succeeds. A missing view ends
 * in a NullPointerException naming that view's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout whatsapp_share: the views that NoContactPersonWarningBottomSheetDialog reads.
 */
public final class WhatsappShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView shareViaWhatsapp;

  @NonNull
  public final CheckBox sharePdf;

  @NonNull
  public final WhatsappShareHeaderBinding header;

  @NonNull
  public final TextView paymentLinkDetails;

  @NonNull
  public final LinearLayout paymentLinkLayout;

  @NonNull
  public final TextView paymentLinkNumber;

  @NonNull
  public final TextView paymentLinkAmount;

  @NonNull
  public final TextView plLink;

  @NonNull
  public final TextView plExpiryDate;

  @NonNull
  public final TextView moduleTitle;

  /**
   * Stores all eleven child references and the root as passed; callers going around bind get no
   * existence checks.
   */
  public WhatsappShareBinding(@NonNull LinearLayout rootView, @NonNull TextView add, @NonNull TextView shareViaWhatsapp, @NonNull CheckBox sharePdf, @NonNull WhatsappShareHeaderBinding header, @NonNull TextView paymentLinkDetails, @NonNull LinearLayout paymentLinkLayout, @NonNull TextView paymentLinkNumber, @NonNull TextView paymentLinkAmount, @NonNull TextView plLink, @NonNull TextView plExpiryDate, @NonNull TextView moduleTitle) {
    this.rootView = rootView;
    this.add = add;
    this.shareViaWhatsapp = shareViaWhatsapp;
    this.sharePdf = sharePdf;
    this.header = header;
    this.paymentLinkDetails = paymentLinkDetails;
    this.paymentLinkLayout = paymentLinkLayout;
    this.paymentLinkNumber = paymentLinkNumber;
    this.paymentLinkAmount = paymentLinkAmount;
    this.plLink = plLink;
    this.plExpiryDate = plExpiryDate;
    this.moduleTitle = moduleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsappShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params while attach stays false; attaching is done by
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.whatsapp_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsappShareBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.add;
      // Lookups search the whole subtree of rootView, so these views may be nested inside the
      // payment-link block or elsewhere.
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.share_via_whatsapp;
      TextView shareViaWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (shareViaWhatsapp == null) {
        break missingId;
      }

      id = R.id.share_pdf;
      // sharePdf is typed as CheckBox, so the layout must place a CheckBox, or a subclass of one,
      // under share_pdf.
      CheckBox sharePdf = ViewBindings.findChildViewById(rootView, id);
      if (sharePdf == null) {
        break missingId;
      }

      id = R.id.header;
      // header is the root of an included layout, so it is found as a plain View and wrapped
      // below.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // WhatsappShareHeaderBinding.bind checks the header's own views and can throw before
      // payment_link_details is looked up.
      WhatsappShareHeaderBinding header = WhatsappShareHeaderBinding.bind(headerView);

      id = R.id.payment_link_details;
      TextView paymentLinkDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentLinkDetails == null) {
        break missingId;
      }

      id = R.id.payment_link_layout;
      LinearLayout paymentLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLinkLayout == null) {
        break missingId;
      }

      id = R.id.payment_link_number;
      TextView paymentLinkNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentLinkNumber == null) {
        break missingId;
      }

      id = R.id.payment_link_amount;
      TextView paymentLinkAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentLinkAmount == null) {
        break missingId;
      }

      id = R.id.pl_link;
      TextView plLink = ViewBindings.findChildViewById(rootView, id);
      if (plLink == null) {
        break missingId;
      }

      id = R.id.pl_expiry_date;
      TextView plExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (plExpiryDate == null) {
        break missingId;
      }

      id = R.id.module_title;
      TextView moduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new WhatsappShareBinding((LinearLayout) rootView, add, shareViaWhatsapp, sharePdf, header, paymentLinkDetails, paymentLinkLayout, paymentLinkNumber, paymentLinkAmount, plLink, plExpiryDate, moduleTitle);
    }
    // Only a break reaches here; for example, a layout with no payment-link block stops at
    // payment_link_details, the fifth lookup, and reports that id's name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
