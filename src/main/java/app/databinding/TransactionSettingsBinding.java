/*
 * Holds the views of a transaction settings form: a name field; spinners for account, discount,
 * payment, currency, tax, template and shipping; two switches; signature and currency texts; a
 * template image; several section layouts; and three included layouts. The constructor only
 * assigns the given views and getRoot returns the outer LinearLayout, so callers fill and read
 * each control through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;

public final class TransactionSettingsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout accountLayout;

  /**
   * The only edit text in this form; every other input is a spinner or a switch.
   */
  @NonNull
  public final RobotoRegularEditText nameEdit;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final Spinner accountSpinner;

  /**
   * Label for the discount row, of a different text view type from signatureText and currencyText.
   */
  @NonNull
  public final MandatoryRegularTextView discountLabel;

  @NonNull
  public final LinearLayout paymentDetailsLayout;

  @NonNull
  public final Spinner discountSpinner;

  /**
   * Included date field layout, whose views are reached through this binding's own fields.
   */
  @NonNull
  public final DateFieldBinding accountInclude;

  @NonNull
  public final Spinner paymentSpinner;

  @NonNull
  public final RobotoRegularTextView signatureText;

  /**
   * Included posting date layout binding, kept in the field taxInclude.
   */
  @NonNull
  public final PostingDateBinding taxInclude;

  /**
   * Shipping and enable are switches, so their state is a checked flag rather than a spinner
   * selection.
   */
  @NonNull
  public final RobotoRegularSwitchCompat shippingSwitch;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final LinearLayout shippingLayout;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final LinearLayout signatureLayout;

  @NonNull
  public final Spinner taxSpinner;

  @NonNull
  public final RobotoRegularSwitchCompat enableSwitch;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final LinearLayout taxSettingsLayout;

  @NonNull
  public final Spinner templateSpinner;

  /**
   * Plain ImageView, the only image view in the form.
   */
  @NonNull
  public final ImageView templateImage;

  @NonNull
  public final LinearLayout templateDetailsLayout;

  @NonNull
  public final RobotoRegularTextView currencyText;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final Spinner shippingSpinner;

  /**
   * Included invoice number layout, stored under the name unitInclude; all three included bindings
   * are non-null.
   */
  @NonNull
  public final InvoiceNumberBinding unitInclude;

  public TransactionSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountLayout,
      @NonNull RobotoRegularEditText nameEdit, @NonNull LinearLayout discountLayout,
      @NonNull Spinner accountSpinner, @NonNull MandatoryRegularTextView discountLabel,
      @NonNull LinearLayout paymentDetailsLayout, @NonNull Spinner discountSpinner,
      @NonNull DateFieldBinding accountInclude, @NonNull Spinner paymentSpinner,
      @NonNull RobotoRegularTextView signatureText, @NonNull PostingDateBinding taxInclude,
      @NonNull RobotoRegularSwitchCompat shippingSwitch, @NonNull LinearLayout paymentLayout,
      @NonNull LinearLayout shippingLayout, @NonNull Spinner currencySpinner,
      @NonNull LinearLayout signatureLayout, @NonNull Spinner taxSpinner,
      @NonNull RobotoRegularSwitchCompat enableSwitch, @NonNull LinearLayout taxLayout,
      @NonNull LinearLayout taxSettingsLayout, @NonNull Spinner templateSpinner,
      @NonNull ImageView templateImage, @NonNull LinearLayout templateDetailsLayout,
      @NonNull RobotoRegularTextView currencyText, @NonNull LinearLayout templateLayout,
      @NonNull Spinner shippingSpinner, @NonNull InvoiceNumberBinding unitInclude) {
    // Each view is stored exactly as passed; none is inflated, looked up or validated here.
    this.rootLayout = rootView;
    this.accountLayout = accountLayout;
    this.nameEdit = nameEdit;
    this.discountLayout = discountLayout;
    this.accountSpinner = accountSpinner;
    this.discountLabel = discountLabel;
    this.paymentDetailsLayout = paymentDetailsLayout;
    this.discountSpinner = discountSpinner;
    this.accountInclude = accountInclude;
    this.paymentSpinner = paymentSpinner;
    this.signatureText = signatureText;
    this.taxInclude = taxInclude;
    this.shippingSwitch = shippingSwitch;
    this.paymentLayout = paymentLayout;
    this.shippingLayout = shippingLayout;
    this.currencySpinner = currencySpinner;
    this.signatureLayout = signatureLayout;
    this.taxSpinner = taxSpinner;
    this.enableSwitch = enableSwitch;
    this.taxLayout = taxLayout;
    this.taxSettingsLayout = taxSettingsLayout;
    this.templateSpinner = templateSpinner;
    this.templateImage = templateImage;
    this.templateDetailsLayout = templateDetailsLayout;
    this.currencyText = currencyText;
    this.templateLayout = templateLayout;
    this.shippingSpinner = shippingSpinner;
    this.unitInclude = unitInclude;
  }

  /**
   * ViewBinding contract: the outer LinearLayout is what a caller attaches or passes as the
   * content view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
