/*
 * Abstract data binding for a retainer invoice row. It keeps nine views: a status icon, several
 * text views for contact, date, drawn status, total, retainer number, project and status, and the
 * row's container layout. It also holds the bindable mRendaRo, which a subclass reads to fill
 * those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList;

/**
 * Base class for the retainer invoice row binding. Subclasses bind mRendaRo.
 */
public abstract class BaseRendaRoItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final RobotoMediumTextView contactNameText;

  @NonNull
  public final RobotoRegularTextView dateText;

  @NonNull
  public final RobotoMediumTextView drawnStatusText;

  @NonNull
  public final RobotoMediumTextView totalText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RobotoRegularTextView retainerNumberText;

  @NonNull
  public final RobotoRegularTextView projectText;

  @NonNull
  public final RobotoMediumTextView statusText;

  /**
   * The retainer invoice shown by this row; null until a subclass's setter assigns it.
   */
  @Bindable
  public RetainerInvoiceList mRendaRo;

  /**
   * Nine views follow the component and root in a fixed order. Several share a type, so a
   * misordered call compiles but swaps the views, for example dateText with retainerNumberText.
   */
  public BaseRendaRoItemBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView statusIcon, RobotoMediumTextView contactNameText, RobotoRegularTextView dateText, RobotoMediumTextView drawnStatusText, RobotoMediumTextView totalText, LinearLayout containerLayout, RobotoRegularTextView retainerNumberText, RobotoRegularTextView projectText, RobotoMediumTextView statusText) {
    // The 0 tells ViewDataBinding that the layout observes no local fields.
    super((Object) _bindingComponent, _root, 0);
    this.statusIcon = statusIcon;
    this.contactNameText = contactNameText;
    this.dateText = dateText;
    this.drawnStatusText = drawnStatusText;
    this.totalText = totalText;
    this.containerLayout = containerLayout;
    this.retainerNumberText = retainerNumberText;
    this.projectText = projectText;
    this.statusText = statusText;
  }
}
