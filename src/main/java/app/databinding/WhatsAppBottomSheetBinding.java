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
 * Binding of layout whats_app_bottom_sheet: the views that WhatsAppBottomSheetFragment reads.
 */
public final class WhatsAppBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView whatsappShareLinkTv;

  @NonNull
  public final TextView whatsappSharePdfTv;

  @NonNull
  public final LinearLayout shareTypeLayout;

  @NonNull
  public final WhatsAppBottomSheetTitleLayoutBinding titleLayout;

  @NonNull
  public final LinearLayout contactListContainer;

  @NonNull
  public final TextView verifyNumber;

  public WhatsAppBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView whatsappShareLinkTv, @NonNull TextView whatsappSharePdfTv, @NonNull LinearLayout shareTypeLayout, @NonNull WhatsAppBottomSheetTitleLayoutBinding titleLayout, @NonNull LinearLayout contactListContainer, @NonNull TextView verifyNumber) {
    this.rootView = rootView;
    this.whatsappShareLinkTv = whatsappShareLinkTv;
    this.whatsappSharePdfTv = whatsappSharePdfTv;
    this.shareTypeLayout = shareTypeLayout;
    this.titleLayout = titleLayout;
    this.contactListContainer = contactListContainer;
    this.verifyNumber = verifyNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.whats_app_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsAppBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.whatsapp_share_link_tv;
      TextView whatsappShareLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (whatsappShareLinkTv == null) {
        break missingId;
      }

      id = R.id.whatsapp_share_pdf_tv;
      TextView whatsappSharePdfTv = ViewBindings.findChildViewById(rootView, id);
      if (whatsappSharePdfTv == null) {
        break missingId;
      }

      id = R.id.share_type_layout;
      LinearLayout shareTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTypeLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      WhatsAppBottomSheetTitleLayoutBinding titleLayout = WhatsAppBottomSheetTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.contact_list_container;
      LinearLayout contactListContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactListContainer == null) {
        break missingId;
      }

      id = R.id.verify_number;
      TextView verifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumber == null) {
        break missingId;
      }

      return new WhatsAppBottomSheetBinding((LinearLayout) rootView, whatsappShareLinkTv, whatsappSharePdfTv, shareTypeLayout, titleLayout, contactListContainer, verifyNumber);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
