package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import com.zoho.finance.views.RobotoRegularButton;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.EInvoiceDetails;
import com.zoho.zsm.R;

/**
 * Data binding of the e-invoice block of the details screens, bound to the e-invoice details and
 * the secondary text.
 */
public abstract class ApprovalActionsBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView pushInfo;

  @NonNull
  public final RobotoMediumTextView pushButton;

  @NonNull
  public final RobotoRegularTextView settingsLink;

  @Bindable
  @Nullable
  protected EInvoiceDetails mEinvoiceDetails;

  @Bindable
  @Nullable
  protected String mSecondaryText;

  @NonNull
  public final LinearLayout attachmentButtonsLayout3;
  @NonNull
  public final RobotoRegularButton pushEtimsButton;
  @NonNull
  public final ImageView secondaryButton;

  /*
   * The e-invoice status header of the payment sub-details screen: the expand, toggle and collapse
   * controls, the failure reason and the arrow, looked up in the root once it is built.
   */
  @NonNull
  public final View expandButton;
  @NonNull
  public final View toggleButton;
  @NonNull
  public final View collapseButton;
  @NonNull
  public final RobotoRegularTextView einvoiceFailReason;
  @NonNull
  public final ImageView expandIcon;

  /*
   * The actions block of the transaction's other-details page: its actions, tabs, refresh and fab
   * holders, the e-invoice push row with its expiry note and the expandable part, looked up in the
   * root once it is built.
   */
  @NonNull
  public final View primaryAction;
  @NonNull
  public final View tabsLayout;
  @NonNull
  public final View moreAction;
  @NonNull
  public final View copyUuidAction;
  @NonNull
  public final View refreshLayout;
  @NonNull
  public final View fabContainer;
  @NonNull
  public final LinearLayout pushLayout;
  @NonNull
  public final LinearLayout expiryLayout;
  @NonNull
  public final RobotoRegularTextView expiryText;
  @NonNull
  public final LinearLayout expandableLayout;

  /**
   * Labels the e-invoice actions of the block: the organisation's e-invoice labels connector
   * (app.einvoice.ShareActions, held untyped as this binding is built before it).
   */
  @Nullable
  protected Object mConnector;

  protected ApprovalActionsBinding(DataBindingComponent bindingComponent, View root,
      RobotoRegularTextView pushInfo, RobotoMediumTextView pushButton, RobotoRegularTextView settingsLink,
      LinearLayout attachmentButtonsLayout3, RobotoRegularButton pushEtimsButton, ImageView secondaryButton) {
    super(bindingComponent, root, 0);
    this.pushInfo = pushInfo;
    this.pushButton = pushButton;
    this.settingsLink = settingsLink;
    this.attachmentButtonsLayout3 = attachmentButtonsLayout3;
    this.pushEtimsButton = pushEtimsButton;
    this.secondaryButton = secondaryButton;
    this.expandButton = root.findViewById(R.id.expand_button);
    this.toggleButton = root.findViewById(R.id.toggle_button);
    this.collapseButton = root.findViewById(R.id.collapse_button);
    this.einvoiceFailReason = root.findViewById(R.id.einvoice_fail_reason);
    this.expandIcon = root.findViewById(R.id.expand_icon);
    this.primaryAction = root.findViewById(R.id.primary_action);
    this.tabsLayout = root.findViewById(R.id.tabs_layout);
    this.moreAction = root.findViewById(R.id.more_action);
    this.copyUuidAction = root.findViewById(R.id.copy_uuid_action);
    this.refreshLayout = root.findViewById(R.id.refresh_layout);
    this.fabContainer = root.findViewById(R.id.fab_container);
    this.pushLayout = root.findViewById(R.id.push_layout);
    this.expiryLayout = root.findViewById(R.id.expiry_layout);
    this.expiryText = root.findViewById(R.id.expiry_text);
    this.expandableLayout = root.findViewById(R.id.expandable_layout);
  }

  /** The e-invoice push button, under the name the details page reads it by. */
  @NonNull
  public RobotoRegularButton getEtimsAction() {
    return pushEtimsButton;
  }

  /** The arrow of the expandable part. */
  @NonNull
  public ImageView getArrowImage() {
    return expandIcon;
  }

  public void setConnector(@Nullable Object connector) {
    mConnector = connector;
  }

  @Nullable
  public Object getConnector() {
    return mConnector;
  }

  public abstract void setEinvoiceDetails(@Nullable EInvoiceDetails einvoiceDetails);

  @Nullable
  public EInvoiceDetails getEinvoiceDetails() {
    return mEinvoiceDetails;
  }

  public abstract void setSecondaryText(@Nullable String secondaryText);

  @Nullable
  public String getSecondaryText() {
    return mSecondaryText;
  }
}
