/*
 * Inflates the receive_adv_payment_bottomsheet_fragment layout and wraps its views in a binding,
 * all in one static inflate call. inflate creates the view tree and looks up each required child
 * by id in a fixed order. It then either passes every found view to the constructor or throws,
 * naming the first missing id. The resulting object keeps final references to the root
 * LinearLayout and its children; callers configure them through these fields and show the tree
 * through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareNestedScrollView;
import com.zoho.zsm.R;

/**
 * Has no bind method, so apart from calling the public constructor directly, an instance always
 * comes with a freshly inflated tree.
 */
public final class ReceiveAdvPaymentBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumTextView actionBtn1;

  @NonNull
  public final RobotoMediumTextView actionBtn2;

  @NonNull
  public final RobotoRegularTextView billingCycleWarningTv;

  @NonNull
  public final RobotoRegularTextView bottomSheetInfoTv;

  @NonNull
  public final RobotoRegularTextView copyUrlBtn;

  @NonNull
  public final LinearLayout hpInfoLayout;

  @NonNull
  public final RobotoRegularTextView hpUrlTv;

  @NonNull
  public final AppCompatSpinner modeOfPaymentSpinner;

  @NonNull
  public final RobotoRegularEditText notesEdittext;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recordPaymentLayout;

  @NonNull
  public final RobotoRegularEditText referenceNumberEt;

  @NonNull
  public final RobotoRegularButton saveAction;

  @NonNull
  public final LinearLayout selectOptionsLayout;

  @NonNull
  public final RobotoRegularTextView sendEmailBtn;

  @NonNull
  public final RobotoMediumTextView titleTv;

  /**
   * Parameter order matches the field declarations and the argument list in inflate. Several
   * parameters share a type (five RobotoRegularTextView, three RobotoMediumTextView, two
   * RobotoRegularEditText), so a swap compiles but assigns the wrong views.
   */
  public ReceiveAdvPaymentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoMediumTextView actionBtn1, @NonNull RobotoMediumTextView actionBtn2,
      @NonNull RobotoRegularTextView billingCycleWarningTv,
      @NonNull RobotoRegularTextView bottomSheetInfoTv,
      @NonNull RobotoRegularTextView copyUrlBtn, @NonNull LinearLayout hpInfoLayout,
      @NonNull RobotoRegularTextView hpUrlTv, @NonNull AppCompatSpinner modeOfPaymentSpinner,
      @NonNull RobotoRegularEditText notesEdittext, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout recordPaymentLayout, @NonNull RobotoRegularEditText referenceNumberEt,
      @NonNull RobotoRegularButton saveAction, @NonNull LinearLayout selectOptionsLayout,
      @NonNull RobotoRegularTextView sendEmailBtn, @NonNull RobotoMediumTextView titleTv) {
    this.rootView = rootView;
    this.actionBtn1 = actionBtn1;
    this.actionBtn2 = actionBtn2;
    this.billingCycleWarningTv = billingCycleWarningTv;
    this.bottomSheetInfoTv = bottomSheetInfoTv;
    this.copyUrlBtn = copyUrlBtn;
    this.hpInfoLayout = hpInfoLayout;
    this.hpUrlTv = hpUrlTv;
    this.modeOfPaymentSpinner = modeOfPaymentSpinner;
    this.notesEdittext = notesEdittext;
    this.progressBar = progressBar;
    this.recordPaymentLayout = recordPaymentLayout;
    this.referenceNumberEt = referenceNumberEt;
    this.saveAction = saveAction;
    this.selectOptionsLayout = selectOptionsLayout;
    this.sendEmailBtn = sendEmailBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each call returns a new binding around a new tree. If a child is missing, the inflated tree is
   * dropped and a NullPointerException is thrown instead.
   */
  @NonNull
  public static ReceiveAdvPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the inflater uses parent only to build the root's LayoutParams,
    // and the caller must add the root to a container. With a null parent, the root's layout_*
    // attributes that need a parent are ignored.
    View rootView = inflater.inflate(R.layout.receive_adv_payment_bottomsheet_fragment, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // For example, a layout lacking progress_bar passes the first nine lookups, leaves id at
    // R.id.progress_bar, and jumps past the return to the throw, which names that entry.
    missingId: {
      id = R.id.action_btn1;
      RobotoMediumTextView actionBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn1 == null) {
        break missingId;
      }

      id = R.id.action_btn2;
      RobotoMediumTextView actionBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn2 == null) {
        break missingId;
      }

      id = R.id.billing_cycle_warning_tv;
      RobotoRegularTextView billingCycleWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (billingCycleWarningTv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_info_tv;
      RobotoRegularTextView bottomSheetInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInfoTv == null) {
        break missingId;
      }

      id = R.id.copy_url_btn;
      RobotoRegularTextView copyUrlBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyUrlBtn == null) {
        break missingId;
      }

      id = R.id.hp_info_layout;
      LinearLayout hpInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hpInfoLayout == null) {
        break missingId;
      }

      id = R.id.hp_url_tv;
      RobotoRegularTextView hpUrlTv = ViewBindings.findChildViewById(rootView, id);
      if (hpUrlTv == null) {
        break missingId;
      }

      id = R.id.mode_of_payment_spinner;
      // The lookup is typed as AppCompatSpinner, so a view of another class with this id fails the
      // cast with ClassCastException instead of reaching the missing-id path.
      AppCompatSpinner modeOfPaymentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (modeOfPaymentSpinner == null) {
        break missingId;
      }

      id = R.id.notes_edittext;
      RobotoRegularEditText notesEdittext = ViewBindings.findChildViewById(rootView, id);
      if (notesEdittext == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record_payment_layout;
      LinearLayout recordPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordPaymentLayout == null) {
        break missingId;
      }

      id = R.id.reference_number_et;
      RobotoRegularEditText referenceNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumberEt == null) {
        break missingId;
      }

      id = R.id.save_action;
      RobotoRegularButton saveAction = ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }

      id = R.id.schedule_root_layout;
      InsetAwareNestedScrollView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.select_options_layout;
      LinearLayout selectOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionsLayout == null) {
        break missingId;
      }

      id = R.id.send_email_btn;
      RobotoRegularTextView sendEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      RobotoMediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout; any other type
      // throws ClassCastException.
      return new ReceiveAdvPaymentBottomSheetBinding((LinearLayout) rootView, actionBtn1,
          actionBtn2, billingCycleWarningTv, bottomSheetInfoTv, copyUrlBtn, hpInfoLayout, hpUrlTv,
          modeOfPaymentSpinner, notesEdittext, progressBar, recordPaymentLayout, referenceNumberEt,
          saveAction, selectOptionsLayout, sendEmailBtn, titleTv);
    }
    // Labels and local variables live in separate Java namespaces, so this String can share the
    // label's name without conflict.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
