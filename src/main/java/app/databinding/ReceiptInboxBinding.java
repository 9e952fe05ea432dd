/*
 * Abstract data-binding base for a receipt inbox card. It stores a MaterialCardView, an image view
 * and seven text labels, and carries the ReceiptInboxList being displayed in mReceiptInbox. The
 * binding logic belongs to a subclass; this class only keeps references, each assigned once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.ReceiptInboxList;

public abstract class ReceiptInboxBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView titleLabel;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RobotoMediumTextView dateLabel;

  @NonNull
  public final RobotoRegularTextView numberLabel;

  @NonNull
  public final ShapeableImageView receiptImage;

  @NonNull
  public final RobotoRegularTextView amountLabel;

  @NonNull
  public final RobotoRegularTextView statusLabel;

  @NonNull
  public final RobotoRegularTextView customerLabel;

  @NonNull
  public final RobotoRegularTextView descriptionLabel;

  @Bindable
  public ReceiptInboxList mReceiptInbox;

  /**
   * Several parameters share the type RobotoRegularTextView, so the compiler cannot catch
   * arguments passed out of order. A mix-up would put text in the wrong label.
   */
  public ReceiptInboxBinding(DataBindingComponent _bindingComponent, View _root,
      RobotoRegularTextView titleLabel, MaterialCardView cardView, RobotoMediumTextView dateLabel,
      RobotoRegularTextView numberLabel, ShapeableImageView receiptImage,
      RobotoRegularTextView amountLabel, RobotoRegularTextView statusLabel,
      RobotoRegularTextView customerLabel, RobotoRegularTextView descriptionLabel) {
    // The 0 tells ViewDataBinding there are no observable local fields to watch.
    super((Object) _bindingComponent, _root, 0);
    this.titleLabel = titleLabel;
    this.cardView = cardView;
    this.dateLabel = dateLabel;
    this.numberLabel = numberLabel;
    this.receiptImage = receiptImage;
    this.amountLabel = amountLabel;
    this.statusLabel = statusLabel;
    this.customerLabel = customerLabel;
    this.descriptionLabel = descriptionLabel;
  }
}
