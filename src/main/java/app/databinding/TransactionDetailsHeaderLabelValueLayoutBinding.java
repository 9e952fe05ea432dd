/*
 * Shows a label and a value in two text views, with the label followed by a colon and three
 * spaces. Setters store the string, set a dirty bit and request a rebind, and executeBindings then
 * writes only the views whose bits are set. Bit 0x1 is the label, 0x2 the value, and 0x4 a full
 * refresh from invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class TransactionDetailsHeaderLabelValueLayoutBinding extends ItemsListBinding {
  public long dirtyFlags;

  public TransactionDetailsHeaderLabelValueLayoutBinding(DataBindingComponent bindingComponent, View root,
      RobotoRegularTextView labelText,
      RobotoRegularTextView valueText) {
    super(bindingComponent, root, labelText, valueText);
  }

    public TransactionDetailsHeaderLabelValueLayoutBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // Maps the tree into three slots; slots 1 and 2 hold the label and value text views, and
        // there are no included layouts or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TransactionDetailsHeaderLabelValueLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (com.zoho.finance.views.RobotoRegularTextView) bindings[1], (com.zoho.finance.views.RobotoRegularTextView) bindings[2]);
        // Only this path tags the root and marks every bit dirty; the public four-argument
        // constructor does neither.
        setRootTag(root);
        invalidateAll();
    }


  @Override
  public final void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 34 sets the label and 52 the value; any other id returns false.
    if (34 == variableId) {
      setLabelText((String) variable);
    }
    else if (52 == variableId) {
      setValueText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLabelText(@Nullable String labelText) {
    this.labelText = labelText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public final void setValueText(@Nullable String valueText) {
    this.valueText = valueText;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String labelText = this.labelText;
    java.lang.String valueText = this.valueText;

    java.lang.String labelWithSeparator = null;

    // The separator is added here, so setLabelText takes the bare label: "Date" becomes "Date:
    // ", and a null label becomes "null:   " through string concatenation.
    if ((dirtyFlags & 0x5L) != 0) {
      labelWithSeparator = labelText + ":   ";
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelWithSeparator);
    }
    // The value is written as given, with no separator.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, valueText);
    }
  }
}
