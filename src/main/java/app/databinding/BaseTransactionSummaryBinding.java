/*
 * Abstract data binding for a custom module record row. It keeps a row layout, primary and
 * secondary text views, and the bindable recordDetails, which a subclass reads to fill those
 * texts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import records.RecordDetails;

/**
 * Base class for the custom module record row binding. Subclasses bind recordDetails.
 */
public abstract class BaseTransactionSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RobotoMediumTextView primaryText;

  @NonNull
  public final RobotoMediumTextView secondaryText;

  @Bindable
  public RecordDetails recordDetails;

  /**
   * rootLayout is stored separately from the root given to super; nothing here requires them to be
   * the same view.
   */
  public BaseTransactionSummaryBinding(View _root, LinearLayout rootLayout, DataBindingComponent _bindingComponent, RobotoMediumTextView primaryText, RobotoMediumTextView secondaryText) {
    // The 0 is the count of observed local fields.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
