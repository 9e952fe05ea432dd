/*
 * Binds the extend billing cycle sheet from a view that is already inflated. There is no inflate
 * method, so callers inflate the sheet layout themselves and then call bind. The private
 * constructor casts the root to LinearLayout and fills every other field with findViewById. It has
 * none of the missing-view checks that the other bindings in this package perform.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/**
 * Binding for extend_billing_cycle_bottom_sheet: the remaining-cycles field with its "never expires"
 * box and error, the save button, and the spinner shown while the change is sent.
 */
public final class ExtendBillingCycleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout sheetRoot;

  /** The form: hidden while the request runs. */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout billingCyclesRootview;

  @NonNull
  public final EditText numberOfCycleEt;

  @NonNull
  public final TextView cyclesErrorTv;

  @NonNull
  public final CheckBox neverExpiresCb;

  /**
   * This is typed as View, so click listeners can be set directly, but any button-specific member
   * needs a cast.
   */
  @NonNull
  public final View save;

  @NonNull
  public final LinearLayout loadingSpinnerLayout;

  /**
   * A view absent from the layout leaves its field null here rather than throwing, and a root that
   * is not a LinearLayout fails the cast.
   */
  private ExtendBillingCycleBinding(@NonNull View root) {
    this.sheetRoot = (LinearLayout) root;
    this.rootLayout = root.findViewById(R.id.root_layout);
    this.billingCyclesRootview = root.findViewById(R.id.billing_cycles_rootview);
    this.numberOfCycleEt = root.findViewById(R.id.number_of_cycle_et);
    this.cyclesErrorTv = root.findViewById(R.id.cycles_error_tv);
    this.neverExpiresCb = root.findViewById(R.id.never_expires_cb);
    this.save = root.findViewById(R.id.save);
    this.loadingSpinnerLayout = root.findViewById(R.id.loading_spinner_layout);
  }

  /**
   * Each call builds a new binding and repeats all seven lookups, so callers should keep the
   * returned instance.
   */
  @NonNull
  public static ExtendBillingCycleBinding bind(@NonNull View root) {
    return new ExtendBillingCycleBinding(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return sheetRoot;
  }
}
