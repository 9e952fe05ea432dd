/*
 * Binds create_product_layout and requires its twelve direct lookups to succeed before building
 * the binding. The toolbar_label lookup yields a plain View, which ToolbarLabelBinding.bind wraps
 * only in the final return, so the included toolbar's own binding runs last. The constructor is
 * private, so instances come only from inflate or bind, and every field points into the single
 * tree under the given root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of the product create / edit screen (create_product_layout): the toolbar, the name, description,
 * notification e-mail and redirect URL fields with their help icons, and the auto-number switch with the
 * prefix and next number it shows.
 */
public final class CreateProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding of the included toolbar layout. The toolbar's inner views are reached through
   * this object rather than as fields of this class.
   */
  @NonNull
  public final ToolbarLabelBinding toolbarLabel;

  /**
   * Found under id product_scroll_view, so the field name and the id differ.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText productNameEt;

  @NonNull
  public final EditText productDescriptionEt;

  @NonNull
  public final EditText emailAddressEt;

  @NonNull
  public final ImageView notificationEmailHelp;

  @NonNull
  public final EditText redirectUrlEt;

  @NonNull
  public final ImageView redirectUrlHelp;

  @NonNull
  public final CheckBox autogenProductNumber;

  @NonNull
  public final LinearLayout optionalDetailsLayout;

  /**
   * bind only requires prefix_et and next_number_et to exist somewhere below the root. Whether
   * they sit inside optionalDetailsLayout is not checked.
   */
  @NonNull
  public final EditText prefixEt;

  @NonNull
  public final EditText nextNumberEt;

  /**
   * Private, so bind is the only way in. No instance can exist whose views failed a lookup.
   */
  private CreateProductBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding toolbarLabel, @NonNull ScrollView scrollView, @NonNull EditText productNameEt, @NonNull EditText productDescriptionEt, @NonNull EditText emailAddressEt, @NonNull ImageView notificationEmailHelp, @NonNull EditText redirectUrlEt, @NonNull ImageView redirectUrlHelp, @NonNull CheckBox autogenProductNumber, @NonNull LinearLayout optionalDetailsLayout, @NonNull EditText prefixEt, @NonNull EditText nextNumberEt) {
    this.rootView = rootView;
    this.toolbarLabel = toolbarLabel;
    this.scrollView = scrollView;
    this.productNameEt = productNameEt;
    this.productDescriptionEt = productDescriptionEt;
    this.emailAddressEt = emailAddressEt;
    this.notificationEmailHelp = notificationEmailHelp;
    this.redirectUrlEt = redirectUrlEt;
    this.redirectUrlHelp = redirectUrlHelp;
    this.autogenProductNumber = autogenProductNumber;
    this.optionalDetailsLayout = optionalDetailsLayout;
    this.prefixEt = prefixEt;
    this.nextNumberEt = nextNumberEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to it happens below, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the missing view. A
    // missing toolbar_label, for example, is reported as toolbar_label even if later views are
    // also absent.
    missingId: {
      id = R.id.toolbar_label;
      // Kept as a plain View because it is handed to ToolbarLabelBinding.bind in the return rather
      // than used directly.
      View toolbarLabelView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabelView == null) {
        break missingId;
      }
      id = R.id.product_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.product_name_et;
      EditText productNameEt = ViewBindings.findChildViewById(rootView, id);
      if (productNameEt == null) {
        break missingId;
      }
      id = R.id.product_description_et;
      EditText productDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionEt == null) {
        break missingId;
      }
      id = R.id.email_address_et;
      EditText emailAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEt == null) {
        break missingId;
      }
      id = R.id.notification_email_help;
      ImageView notificationEmailHelp = ViewBindings.findChildViewById(rootView, id);
      if (notificationEmailHelp == null) {
        break missingId;
      }
      id = R.id.redirect_url_et;
      EditText redirectUrlEt = ViewBindings.findChildViewById(rootView, id);
      if (redirectUrlEt == null) {
        break missingId;
      }
      id = R.id.redirect_url_help;
      ImageView redirectUrlHelp = ViewBindings.findChildViewById(rootView, id);
      if (redirectUrlHelp == null) {
        break missingId;
      }
      id = R.id.autogen_product_number;
      CheckBox autogenProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (autogenProductNumber == null) {
        break missingId;
      }
      id = R.id.optional_details_layout;
      LinearLayout optionalDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalDetailsLayout == null) {
        break missingId;
      }
      id = R.id.prefix_et;
      EditText prefixEt = ViewBindings.findChildViewById(rootView, id);
      if (prefixEt == null) {
        break missingId;
      }
      id = R.id.next_number_et;
      EditText nextNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (nextNumberEt == null) {
        break missingId;
      }
      // ToolbarLabelBinding.bind runs here, after the eleven other lookups have passed. Nothing in
      // this method catches what that call throws.
      return new CreateProductBinding((LinearLayout) rootView, ToolbarLabelBinding.bind(toolbarLabelView), scrollView, productNameEt, productDescriptionEt, emailAddressEt, notificationEmailHelp, redirectUrlEt, redirectUrlHelp, autogenProductNumber, optionalDetailsLayout, prefixEt, nextNumberEt);
    }
    // The local missingId shares its name with the block label. Java keeps labels and variables in
    // separate namespaces, so both are allowed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
