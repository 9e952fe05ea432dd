/*
 * Holds typed references to the views of the tax dialog layout so callers don't have to look them
 * up by id again and again. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind finds each required child by id, wraps each included layout in its own
 * binding type, and passes everything to the constructor. bind either returns a complete binding
 * or throws, naming the first id it could not find; it never builds a partly filled instance.
 * getRoot returns the outer LinearLayout, which the caller puts on screen or into a dialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout tds_tcs_tax_dialog: the create/edit TDS or TCS tax sheet (name, rate, type, factor and the
 * payable and receivable accounts, each list with its loading row).
 */
public final class TdsTcsTaxDialogBinding implements ViewBinding {
  /**
   * Outer container of the whole sheet. bind casts the root it is given to this type, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included header, built from the view found under title_layout rather
   * than from a widget.
   */
  @NonNull
  public final ContactTaxUpdateLayoutTitleLayoutBinding titleLayout;

  /**
   * Nested binding for the included loading layout found under progressbar; despite the name it is
   * a binding object, not a ProgressBar widget.
   */
  @NonNull
  public final LoadingLayoutBinding progressbar;

  @NonNull
  public final LinearLayout createTaxLayout;

  @NonNull
  public final EditText taxName;

  @NonNull
  public final EditText taxRate;

  @NonNull
  public final TextView taxTypeText;

  /**
   * One of three separate ItemProgressbarBinding instances. Each sits beside its own spinner (tax
   * type, payable account, receivable account), so loading can be shown for one list without
   * affecting the others.
   */
  @NonNull
  public final ItemProgressbarBinding taxTypeLoadingLayout;

  @NonNull
  public final Spinner taxType;

  @NonNull
  public final LinearLayout taxFactorLayout;

  @NonNull
  public final Spinner taxFactor;

  @NonNull
  public final LinearLayout payableAccountLayout;

  @NonNull
  public final TextView payableAccountText;

  @NonNull
  public final ImageView payableAccountInfo;

  @NonNull
  public final ItemProgressbarBinding payableAccountLoadingLayout;

  @NonNull
  public final Spinner payableAccountSpinner;

  @NonNull
  public final LinearLayout receivableAccountLayout;

  @NonNull
  public final TextView receivableAccountText;

  @NonNull
  public final ImageView receivableAccountInfo;

  @NonNull
  public final ItemProgressbarBinding receivableAccountLoadingLayout;

  @NonNull
  public final Spinner receivableAccountSpinner;

  /**
   * Stores each reference as given and does no lookup or checking. Any caller other than bind must
   * supply views from the same inflated tree.
   */
  public TdsTcsTaxDialogBinding(@NonNull LinearLayout rootView, @NonNull ContactTaxUpdateLayoutTitleLayoutBinding titleLayout, @NonNull LoadingLayoutBinding progressbar, @NonNull LinearLayout createTaxLayout, @NonNull EditText taxName, @NonNull EditText taxRate, @NonNull TextView taxTypeText, @NonNull ItemProgressbarBinding taxTypeLoadingLayout, @NonNull Spinner taxType, @NonNull LinearLayout taxFactorLayout, @NonNull Spinner taxFactor, @NonNull LinearLayout payableAccountLayout, @NonNull TextView payableAccountText, @NonNull ImageView payableAccountInfo, @NonNull ItemProgressbarBinding payableAccountLoadingLayout, @NonNull Spinner payableAccountSpinner, @NonNull LinearLayout receivableAccountLayout, @NonNull TextView receivableAccountText, @NonNull ImageView receivableAccountInfo, @NonNull ItemProgressbarBinding receivableAccountLoadingLayout, @NonNull Spinner receivableAccountSpinner) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.progressbar = progressbar;
    this.createTaxLayout = createTaxLayout;
    this.taxName = taxName;
    this.taxRate = taxRate;
    this.taxTypeText = taxTypeText;
    this.taxTypeLoadingLayout = taxTypeLoadingLayout;
    this.taxType = taxType;
    this.taxFactorLayout = taxFactorLayout;
    this.taxFactor = taxFactor;
    this.payableAccountLayout = payableAccountLayout;
    this.payableAccountText = payableAccountText;
    this.payableAccountInfo = payableAccountInfo;
    this.payableAccountLoadingLayout = payableAccountLoadingLayout;
    this.payableAccountSpinner = payableAccountSpinner;
    this.receivableAccountLayout = receivableAccountLayout;
    this.receivableAccountText = receivableAccountText;
    this.receivableAccountInfo = receivableAccountInfo;
    this.receivableAccountLoadingLayout = receivableAccountLoadingLayout;
    this.receivableAccountSpinner = receivableAccountSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static TdsTcsTaxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdsTcsTaxDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. When a parent is given, it is used
    // only to create the root's layout params, and attaching is done below with addView instead.
    View root = inflater.inflate(R.layout.tds_tcs_tax_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so removing or renaming an id in
    // the layout shows up here at inflation time.
    return bind(root);
  }

  @NonNull
  public static TdsTcsTaxDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each lookup so that, after a break, it
    // still names the view that was missing.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title_layout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and then handed to their own binding's bind to
      // reach their inner widgets.
      ContactTaxUpdateLayoutTitleLayoutBinding titleLayout = ContactTaxUpdateLayoutTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.progressbar;
      View progressbarView = ViewBindings.findChildViewById(rootView, id);
      if (progressbarView == null) {
        break missingId;
      }
      LoadingLayoutBinding progressbar = LoadingLayoutBinding.bind(progressbarView);

      id = R.id.create_tax_layout;
      LinearLayout createTaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (createTaxLayout == null) {
        break missingId;
      }

      id = R.id.tax_name;
      EditText taxName = ViewBindings.findChildViewById(rootView, id);
      if (taxName == null) {
        break missingId;
      }

      id = R.id.tax_rate;
      EditText taxRate = ViewBindings.findChildViewById(rootView, id);
      if (taxRate == null) {
        break missingId;
      }

      id = R.id.tax_type_text;
      TextView taxTypeText = ViewBindings.findChildViewById(rootView, id);
      if (taxTypeText == null) {
        break missingId;
      }

      id = R.id.tax_type_loading_layout;
      View taxTypeLoadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (taxTypeLoadingLayoutView == null) {
        break missingId;
      }
      ItemProgressbarBinding taxTypeLoadingLayout = ItemProgressbarBinding.bind(taxTypeLoadingLayoutView);

      id = R.id.tax_type;
      Spinner taxType = ViewBindings.findChildViewById(rootView, id);
      if (taxType == null) {
        break missingId;
      }

      id = R.id.tax_factor_layout;
      LinearLayout taxFactorLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxFactorLayout == null) {
        break missingId;
      }

      id = R.id.tax_factor;
      Spinner taxFactor = ViewBindings.findChildViewById(rootView, id);
      if (taxFactor == null) {
        break missingId;
      }

      id = R.id.payable_account_layout;
      LinearLayout payableAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (payableAccountLayout == null) {
        break missingId;
      }

      id = R.id.payable_account_text;
      TextView payableAccountText = ViewBindings.findChildViewById(rootView, id);
      if (payableAccountText == null) {
        break missingId;
      }

      id = R.id.payable_account_info;
      ImageView payableAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (payableAccountInfo == null) {
        break missingId;
      }

      // The lookup searches by id within rootView, so nesting inside payable_account_layout does
      // not change how these views are found; only the id has to be present.
      id = R.id.payable_account_loading_layout;
      View payableAccountLoadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (payableAccountLoadingLayoutView == null) {
        break missingId;
      }
      ItemProgressbarBinding payableAccountLoadingLayout = ItemProgressbarBinding.bind(payableAccountLoadingLayoutView);

      id = R.id.payable_account_spinner;
      Spinner payableAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (payableAccountSpinner == null) {
        break missingId;
      }

      id = R.id.receivable_account_layout;
      LinearLayout receivableAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (receivableAccountLayout == null) {
        break missingId;
      }

      id = R.id.receivable_account_text;
      TextView receivableAccountText = ViewBindings.findChildViewById(rootView, id);
      if (receivableAccountText == null) {
        break missingId;
      }

      id = R.id.receivable_account_info;
      ImageView receivableAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (receivableAccountInfo == null) {
        break missingId;
      }

      id = R.id.receivable_account_loading_layout;
      View receivableAccountLoadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (receivableAccountLoadingLayoutView == null) {
        break missingId;
      }
      ItemProgressbarBinding receivableAccountLoadingLayout = ItemProgressbarBinding.bind(receivableAccountLoadingLayoutView);

      id = R.id.receivable_account_spinner;
      Spinner receivableAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (receivableAccountSpinner == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast of rootView throws
      // ClassCastException if the view passed in is not a LinearLayout.
      return new TdsTcsTaxDialogBinding((LinearLayout) rootView, titleLayout, progressbar, createTaxLayout, taxName, taxRate, taxTypeText, taxTypeLoadingLayout, taxType, taxFactorLayout, taxFactor, payableAccountLayout, payableAccountText, payableAccountInfo, payableAccountLoadingLayout, payableAccountSpinner, receivableAccountLayout, receivableAccountText, receivableAccountInfo, receivableAccountLoadingLayout, receivableAccountSpinner);
    }
    // Worked example: if title_layout, progressbar, create_tax_layout and tax_name are found but
    // tax_rate is absent, id still holds R.id.tax_rate, and getResourceName turns it into a name
    // of the form package:id/tax_rate. getResourceName throws Resources.NotFoundException if the
    // id has no resource name.
    String missingName = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name. A caller
    // catching a narrower exception type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
