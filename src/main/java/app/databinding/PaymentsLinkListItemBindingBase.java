/*
 * Abstract list-row binding for a PaymentLinksList item, built on ListItemRowBinding. It stores
 * title, subtitle, description, URL and action labels and a details layout. The constructor
 * forwards the binding component, the root and the PaymentLinksList class to the superclass, then
 * assigns the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.PaymentLinksList;

public abstract class PaymentsLinkListItemBindingBase extends ListItemRowBinding<PaymentLinksList> {
  @NonNull
  public final RobotoRegularTextView titleLabel;

  @NonNull
  public final RobotoMediumTextView subtitleLabel;

  @NonNull
  public final RobotoRegularTextView descriptionLabel;

  @NonNull
  public final RobotoMediumTextView urlLabel;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RobotoMediumTextView actionLabel;

  @Bindable
  public PaymentLinksList mPaymentLinks;

  /**
   * Parameters are grouped by view type and come in a different order from the fields, so callers
   * must follow this signature. Swapping two arguments of the same type still compiles but wires
   * the wrong views.
   */
  public PaymentsLinkListItemBindingBase(View _root, LinearLayout detailsLayout,
      DataBindingComponent _bindingComponent, RobotoMediumTextView subtitleLabel,
      RobotoMediumTextView urlLabel, RobotoMediumTextView actionLabel,
      RobotoRegularTextView titleLabel, RobotoRegularTextView descriptionLabel) {
    super(_bindingComponent, _root, PaymentLinksList.class);
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.descriptionLabel = descriptionLabel;
    this.urlLabel = urlLabel;
    this.detailsLayout = detailsLayout;
    this.actionLabel = actionLabel;
  }
}
