package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.zoho.finance.views.RobotoRegularButton;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.invoice.model.transaction.EInvoiceDetails;

/**
 * Data binding of the e-invoice block of the details screens, bound to the e-invoice details and
 * the secondary text.
 */
public abstract class ApprovalActionsBinding extends ViewDataBinding {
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

  protected ApprovalActionsBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout attachmentButtonsLayout3, RobotoRegularButton pushEtimsButton, ImageView secondaryButton) {
    super(bindingComponent, root, 0);
    this.attachmentButtonsLayout3 = attachmentButtonsLayout3;
    this.pushEtimsButton = pushEtimsButton;
    this.secondaryButton = secondaryButton;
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
