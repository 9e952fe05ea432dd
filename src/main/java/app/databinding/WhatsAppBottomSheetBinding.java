/*
 * Binds the contacts_list_selection_bottom_sheet layout to typed fields for a share bottom sheet:
 * two containers, an included header and three text views. inflate builds the tree and passes the
 * root to bind. bind looks up the six children in order and binds the header through its own
 * class. It returns the holder only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout contacts_list_selection_bottom_sheet: the views that WhatsAppBottomSheetFragment reads.
 */
public final class WhatsAppBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactListContainer;

  @NonNull
  public final LinearLayout shareTypeLayout;

  @NonNull
  public final SheetHeaderBinding titleLayout;

  @NonNull
  public final RobotoRegularTextView verifyNumber;

  @NonNull
  public final RobotoRegularTextView whatsappShareLinkTv;

  @NonNull
  public final RobotoRegularTextView whatsappSharePdfTv;

  /**
   * Takes every view ready-made and stores it; no lookup or validation happens here.
   */
  public WhatsAppBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactListContainer, @NonNull LinearLayout shareTypeLayout, @NonNull SheetHeaderBinding titleLayout, @NonNull RobotoRegularTextView verifyNumber, @NonNull RobotoRegularTextView whatsappShareLinkTv, @NonNull RobotoRegularTextView whatsappSharePdfTv) {
    this.rootView = rootView;
    this.contactListContainer = contactListContainer;
    this.shareTypeLayout = shareTypeLayout;
    this.titleLayout = titleLayout;
    this.verifyNumber = verifyNumber;
    this.whatsappShareLinkTv = whatsappShareLinkTv;
    this.whatsappSharePdfTv = whatsappSharePdfTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is left free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout resource name differs from the class name; changes belong in
    // contacts_list_selection_bottom_sheet.
    View root = inflater.inflate(R.layout.contacts_list_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by inflate, so attachToParent true with a null parent
      // fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsAppBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.contact_list_container;
      LinearLayout contactListContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactListContainer == null) {
        break missingId;
      }

      id = R.id.share_type_layout;
      LinearLayout shareTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTypeLayout == null) {
        break missingId;
      }

      // title_layout is found as a plain View because it is the root of an included header, not a
      // view this class uses directly.
      id = R.id.title_layout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // SheetHeaderBinding.bind resolves the header's inner views and can throw on its own before
      // verify_number is looked up.
      SheetHeaderBinding titleLayout = SheetHeaderBinding.bind(titleLayoutView);

      id = R.id.verify_number;
      RobotoRegularTextView verifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumber == null) {
        break missingId;
      }

      id = R.id.whatsapp_share_link_tv;
      RobotoRegularTextView whatsappShareLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (whatsappShareLinkTv == null) {
        break missingId;
      }

      id = R.id.whatsapp_share_pdf_tv;
      RobotoRegularTextView whatsappSharePdfTv = ViewBindings.findChildViewById(rootView, id);
      if (whatsappSharePdfTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for a tree with
      // another root type.
      return new WhatsAppBottomSheetBinding((LinearLayout) rootView, contactListContainer, shareTypeLayout, titleLayout, verifyNumber, whatsappShareLinkTv, whatsappSharePdfTv);
    }
    // id still names the lookup that broke out; for example, a sheet lacking whatsapp_share_pdf_tv
    // passes five lookups and reports that last id.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
