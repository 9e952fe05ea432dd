/*
 * Declares the header of a transaction details screen. It holds text views for amounts, dates,
 * status, notes and labels, plus four included sub-layouts kept as their own bindings:
 * attachments, attachment count, the item list and the more section. The Details value is bindable
 * and setDetails is abstract, so a subclass decides how a Details value reaches these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.transaction.Details;

public abstract class TransactionDetailsHeaderLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RobotoRegularTextView descriptionText;
  @NonNull
  public final RobotoMediumTextView amountText;
  @Bindable
  public Details details;
  @NonNull
  public final RobotoRegularTextView dateText;
  @NonNull
  public final AttachmentsBinding attachmentsBinding;
  @NonNull
  public final LinearLayout balanceLayout;
  @NonNull
  public final RobotoMediumTextView balanceText;
  @NonNull
  public final RobotoSlabRegularTextView totalLabel;
  @NonNull
  public final RobotoRegularTextView taxText;
  @NonNull
  public final RobotoMediumTextView termsText;
  @NonNull
  public final RobotoRegularTextView statusText;
  @NonNull
  public final ItemsListBinding itemsListBinding;
  @NonNull
  public final AttachmentsCountBinding contentHeaderBinding;
  @NonNull
  public final RobotoRegularTextView noteText;
  @NonNull
  public final RobotoRegularTextView secondaryLabel;
  @NonNull
  public final DetailsMoreBinding footerBinding;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final LinearLayout detailsLayout;
  @NonNull
  public final RobotoMediumTextView primaryLabel;

  /**
   * Takes twenty-one parameters in an order unrelated to the field list. Many share a type, such
   * as the regular and medium text views or the two LinearLayouts, so arguments must be matched by
   * position in this signature.
   */
  public TransactionDetailsHeaderLayoutBinding(DataBindingComponent component, View view, RobotoMediumTextView primaryLabel, RobotoRegularTextView secondaryLabel,
      RelativeLayout headerLayout, AttachmentsCountBinding contentHeaderBinding, RobotoMediumTextView amountText, RobotoRegularTextView dateText,
      ItemsListBinding itemsListBinding, DetailsMoreBinding footerBinding, RobotoRegularTextView noteText, AttachmentsBinding attachmentsBinding,
      RobotoRegularTextView descriptionText, LinearLayout detailsLayout, RobotoRegularTextView statusText, ImageView iconImage,
      RobotoSlabRegularTextView totalLabel, RobotoMediumTextView balanceText, LinearLayout balanceLayout, RobotoRegularTextView taxText,
      RobotoMediumTextView termsText) {
    // The 3 is the number of local observable fields the parent reserves for this binding; the
    // other data bindings in this package pass 0.
    super((Object) component, view, 3);
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.headerLayout = headerLayout;
    this.contentHeaderBinding = contentHeaderBinding;
    this.amountText = amountText;
    this.dateText = dateText;
    this.itemsListBinding = itemsListBinding;
    this.footerBinding = footerBinding;
    this.noteText = noteText;
    this.attachmentsBinding = attachmentsBinding;
    this.descriptionText = descriptionText;
    this.detailsLayout = detailsLayout;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.totalLabel = totalLabel;
    this.balanceText = balanceText;
    this.balanceLayout = balanceLayout;
    this.taxText = taxText;
    this.termsText = termsText;
  }

  public abstract void setDetails(@Nullable Details details);
}
