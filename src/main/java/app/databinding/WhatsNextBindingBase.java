/*
 * Holds the views of a what's-next card for data binding: two action text views, a description and
 * two LinearLayouts. The constructor stores each view in a final field. Unlike the sibling base
 * classes, it declares no bindable variable, so subclasses supply whatever data the card shows.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Base class for the what's-next card binding.
 */
public abstract class WhatsNextBindingBase extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView whatsNextAction;

  @NonNull
  public final RobotoRegularTextView whatsNextDescription;

  @NonNull
  public final LinearLayout whatsNextHorizontalLayout;

  @NonNull
  public final RobotoMediumTextView whatsNextSecondaryAction;

  @NonNull
  public final LinearLayout whatsNextVerticalLayout;

  /**
   * The binding component comes first and the root view second; the remaining views follow in the
   * same order as the fields.
   */
  public WhatsNextBindingBase(DataBindingComponent _bindingComponent, View _root, RobotoMediumTextView whatsNextAction, RobotoRegularTextView whatsNextDescription, LinearLayout whatsNextHorizontalLayout, RobotoMediumTextView whatsNextSecondaryAction, LinearLayout whatsNextVerticalLayout) {
    // The 0 registers no observable local fields with ViewDataBinding.
    super((Object) _bindingComponent, _root, 0);
    this.whatsNextAction = whatsNextAction;
    this.whatsNextDescription = whatsNextDescription;
    this.whatsNextHorizontalLayout = whatsNextHorizontalLayout;
    this.whatsNextSecondaryAction = whatsNextSecondaryAction;
    this.whatsNextVerticalLayout = whatsNextVerticalLayout;
  }
}
