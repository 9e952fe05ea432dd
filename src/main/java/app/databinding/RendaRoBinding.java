/*
 * Abstract data-binding base that stores title, number, date, amount, status and note labels plus
 * a details layout, for one RetainerInvoiceList item held in mRendaRo. The binding logic belongs
 * to a subclass; the constructor only assigns the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList;

public abstract class RendaRoBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView titleLabel;

  @NonNull
  public final RobotoRegularTextView numberLabel;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RobotoRegularTextView dateLabel;

  @NonNull
  public final RobotoRegularTextView amountLabel;

  @NonNull
  public final RobotoMediumTextView statusLabel;

  @NonNull
  public final RobotoSlabRegularTextView noteLabel;

  @Bindable
  public RetainerInvoiceList mRendaRo;

  /**
   * Arguments must follow this exact order. numberLabel, dateLabel and amountLabel share a type,
   * so a mix-up compiles but shows values in the wrong places.
   */
  public RendaRoBinding(DataBindingComponent _bindingComponent, View _root,
      RobotoMediumTextView titleLabel, RobotoRegularTextView numberLabel,
      LinearLayout detailsLayout, RobotoRegularTextView dateLabel,
      RobotoRegularTextView amountLabel, RobotoMediumTextView statusLabel,
      RobotoSlabRegularTextView noteLabel) {
    // 0 means no observable local fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.titleLabel = titleLabel;
    this.numberLabel = numberLabel;
    this.detailsLayout = detailsLayout;
    this.dateLabel = dateLabel;
    this.amountLabel = amountLabel;
    this.statusLabel = statusLabel;
    this.noteLabel = noteLabel;
  }
}
