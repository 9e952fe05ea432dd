/*
 * Declares the data-binding class for layout vertical_label_value_view: a label and value pair
 * held in two bindable fields, with the setters left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.zsm.R;

/**
 * Data binding of a label and value row of the details screens.
 */
public abstract class AmountFieldBinding2 extends ViewDataBinding {
  @Bindable
  @Nullable
  protected String mLabel;

  @Bindable
  @Nullable
  protected String mValue;

  protected AmountFieldBinding2(DataBindingComponent bindingComponent, View root) {
    // The final 0 tells ViewDataBinding that there are no observable local fields to watch.
    super(bindingComponent, root, 0);
  }

  /** Inflates the row (layout vertical_label_value_view). */
  @NonNull
  public static AmountFieldBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding class registered for the layout, and the result is cast to
    // this type by generic inference.
    return DataBindingUtil.inflate(inflater, R.layout.vertical_label_value_view, root, attachToRoot);
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    // Returns the field as last stored; this class never writes it itself, as setLabel is
    // abstract.
    return mLabel;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }
}
