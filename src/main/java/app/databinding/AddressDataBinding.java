/*
 * Base of a generated data binding that exposes the address warning's six views both as public
 * fields and through getters. The getters return the very same view objects as the fields, so code
 * using either set acts on one view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding of the address warning block: its icon and message, the show-address row and link,
 * the loading spinner and the learn-more link.
 */
public abstract class AddressDataBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar addressLoadingSpinner;

  @NonNull
  public final ImageView addressWarningIcon;

  @NonNull
  public final RobotoRegularTextView learnMore;

  @NonNull
  public final RobotoRegularTextView showAddress;

  @NonNull
  public final LinearLayout showAddressLayout;

  @NonNull
  public final RobotoRegularTextView warningMessage;

  protected AddressDataBinding(DataBindingComponent bindingComponent, View root, ProgressBar addressLoadingSpinner, ImageView addressWarningIcon, RobotoRegularTextView learnMore, RobotoRegularTextView showAddress, LinearLayout showAddressLayout, RobotoRegularTextView warningMessage) {
    // A count of zero observable fields: nothing is observed, and the views are set only from
    // outside.
    super(bindingComponent, root, 0);
    this.addressLoadingSpinner = addressLoadingSpinner;
    this.addressWarningIcon = addressWarningIcon;
    this.learnMore = learnMore;
    this.showAddress = showAddress;
    this.showAddressLayout = showAddressLayout;
    this.warningMessage = warningMessage;
  }

  /*
   * The same views under the names the details screen's address notice reads them by.
   */
  @NonNull
  public RobotoRegularTextView getMessageText() {
    return warningMessage;
  }

  @NonNull
  public ImageView getIcon() {
    return addressWarningIcon;
  }

  @NonNull
  public LinearLayout getActionLayout() {
    return showAddressLayout;
  }

  /**
   * Returns learnMore, the link text, under this name; it is a text view, not a layout.
   */
  @NonNull
  public RobotoRegularTextView getInfoLayout() {
    return learnMore;
  }

  @NonNull
  public RobotoRegularTextView getFetchButton() {
    // The show-address text serves as the fetch control, so a click listener set through either
    // name lands on the same view.
    return showAddress;
  }

  @NonNull
  public ProgressBar getLoadingLayout() {
    // Returns the spinner itself; showing or hiding it while loading is up to the caller.
    return addressLoadingSpinner;
  }
}
