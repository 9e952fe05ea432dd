/*
 * Maps the share_invoice_layout tree onto typed fields: text views, a spinner, a material button,
 * several containers and three included blocks that get bindings of their own. inflate creates the
 * tree from the layout and hands its root to bind. bind looks up each required child in a fixed
 * sequence, binds each included block as soon as its view is found, and calls the constructor only
 * when all of them exist. The first absent view ends construction with a NullPointerException that
 * names its id.
 */
package app.databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout share_invoice_layout: the views that ShareInvoiceFragment reads.
 */
public final class ShareInvoiceLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * titleLayout, fromDateLayout and progressbar are bindings for included blocks, so their views
   * are reached through them and not directly from this class.
   */
  @NonNull
  public final ShareInvoiceLayoutTitleLayoutBinding titleLayout;

  @NonNull
  public final ShareInvoiceLayoutFromDateLayoutBinding fromDateLayout;

  @NonNull
  public final TextView generateText;

  @NonNull
  public final TextView disableAllLink;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextView goToCustomer;

  @NonNull
  public final TextView copyLink;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView shareLink;

  /**
   * This class sets no adapter on the spinner, so its entries come from the layout or from the
   * caller.
   */
  @NonNull
  public final Spinner visibleToSpinner;

  @NonNull
  public final ShareInvoiceLayoutProgressbarBinding progressbar;

  /**
   * Found below the root by the id share_invoice_layout, so it is a child view distinct from
   * rootView, because the lookup never matches the root itself.
   */
  @NonNull
  public final LinearLayout shareInvoiceLayout;

  @NonNull
  public final LinearLayout generateButtonLayout;

  @NonNull
  public final LinearLayout shareLinkLayout;

  @NonNull
  public final LinearLayout publicLayout;

  @NonNull
  public final LinearLayout privateLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView portalInfo;

  /**
   * Public, and it stores its arguments without checks. Callers other than bind must supply views
   * in this parameter order, and many parameters share the TextView or LinearLayout type, so a
   * swap still compiles.
   */
  public ShareInvoiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull ShareInvoiceLayoutTitleLayoutBinding titleLayout, @NonNull ShareInvoiceLayoutFromDateLayoutBinding fromDateLayout, @NonNull TextView generateText, @NonNull TextView disableAllLink, @NonNull MaterialButton doneButton, @NonNull TextView goToCustomer, @NonNull TextView copyLink, @NonNull TextView link, @NonNull TextView shareLink, @NonNull Spinner visibleToSpinner, @NonNull ShareInvoiceLayoutProgressbarBinding progressbar, @NonNull LinearLayout shareInvoiceLayout, @NonNull LinearLayout generateButtonLayout, @NonNull LinearLayout shareLinkLayout, @NonNull LinearLayout publicLayout, @NonNull LinearLayout privateLayout, @NonNull TextView description, @NonNull TextView portalInfo) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.fromDateLayout = fromDateLayout;
    this.generateText = generateText;
    this.disableAllLink = disableAllLink;
    this.doneButton = doneButton;
    this.goToCustomer = goToCustomer;
    this.copyLink = copyLink;
    this.link = link;
    this.shareLink = shareLink;
    this.visibleToSpinner = visibleToSpinner;
    this.progressbar = progressbar;
    this.shareInvoiceLayout = shareInvoiceLayout;
    this.generateButtonLayout = generateButtonLayout;
    this.shareLinkLayout = shareLinkLayout;
    this.publicLayout = publicLayout;
    this.privateLayout = privateLayout;
    this.description = description;
    this.portalInfo = portalInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind casts; a
    // non-null parent then only supplies layout params.
    View root = inflater.inflate(R.layout.share_invoice_layout, parent, false);
    // Needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareInvoiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title_layout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // The included title block is bound at once, before the remaining ids are checked, so
      // anything this nested bind throws surfaces ahead of a later missing view here.
      ShareInvoiceLayoutTitleLayoutBinding titleLayout = ShareInvoiceLayoutTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.from_date_layout;
      View fromDateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLayoutView == null) {
        break missingId;
      }
      ShareInvoiceLayoutFromDateLayoutBinding fromDateLayout = ShareInvoiceLayoutFromDateLayoutBinding.bind(fromDateLayoutView);

      id = R.id.generate_text;
      TextView generateText = ViewBindings.findChildViewById(rootView, id);
      if (generateText == null) {
        break missingId;
      }

      id = R.id.disable_all_link;
      TextView disableAllLink = ViewBindings.findChildViewById(rootView, id);
      if (disableAllLink == null) {
        break missingId;
      }

      id = R.id.done_button;
      // A view with this id that is not a MaterialButton makes the assignment throw
      // ClassCastException, since the generic result of the lookup is cast to the declared type.
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.go_to_customer;
      TextView goToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (goToCustomer == null) {
        break missingId;
      }

      id = R.id.copy_link;
      TextView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.share_link;
      TextView shareLink = ViewBindings.findChildViewById(rootView, id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.visible_to_spinner;
      Spinner visibleToSpinner = ViewBindings.findChildViewById(rootView, id);
      if (visibleToSpinner == null) {
        break missingId;
      }

      // For example, if both progressbar and portal_info are absent, the message names
      // progressbar, since lookups stop at the first failure and portal_info is checked last.
      id = R.id.progressbar;
      View progressbarView = ViewBindings.findChildViewById(rootView, id);
      if (progressbarView == null) {
        break missingId;
      }
      ShareInvoiceLayoutProgressbarBinding progressbar = ShareInvoiceLayoutProgressbarBinding.bind(progressbarView);

      id = R.id.share_invoice_layout;
      LinearLayout shareInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.generate_button_layout;
      LinearLayout generateButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (generateButtonLayout == null) {
        break missingId;
      }

      id = R.id.share_link_layout;
      LinearLayout shareLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkLayout == null) {
        break missingId;
      }

      id = R.id.public_layout;
      LinearLayout publicLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicLayout == null) {
        break missingId;
      }

      id = R.id.private_layout;
      LinearLayout privateLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.portal_info;
      TextView portalInfo = ViewBindings.findChildViewById(rootView, id);
      if (portalInfo == null) {
        break missingId;
      }

      return new ShareInvoiceLayoutBinding((LinearLayout) rootView, titleLayout, fromDateLayout, generateText, disableAllLink, doneButton, goToCustomer, copyLink, link, shareLink, visibleToSpinner, progressbar, shareInvoiceLayout, generateButtonLayout, shareLinkLayout, publicLayout, privateLayout, description, portalInfo);
    }
    // id still holds the value of the failed lookup; getResourceName expands it into the full
    // resource name, or throws NotFoundException if the id is unknown.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
