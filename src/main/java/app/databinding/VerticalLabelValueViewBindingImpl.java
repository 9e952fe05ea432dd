/*
 * Connects a label string and a value string to two text views through a dirty-flag scheme. The
 * setters store the new string, mark its bit and request a rebind. executeBindings later takes and
 * clears all flags under a lock, then writes only the text views whose bits, or the
 * full-invalidate bit, are set. The constructor marks everything dirty, so the first pass writes
 * both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Data binding of vertical_label_value_view: the label over the value. Dirty bits: 0x1 label,
 * 0x2 value, 0x4 a full invalidate.
 */
public final class VerticalLabelValueViewBindingImpl extends AmountFieldBinding2 {
  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
   */
  public long mDirtyFlags = -1L;

  public VerticalLabelValueViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings collects the three tagged views of the root into an array, indexed 0 for the
    // root and 1 and 2 for the two text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private VerticalLabelValueViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Tags the root with this binding so the data binding library can find it from the view.
    setRootTag(root);
    // Marks all views dirty so the first executeBindings writes both texts.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 rather than OR-ing drops any pending label or value bits, which is harmless
      // because 0x4 matches both masks in executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is pending; it reads 0 only after executeBindings has cleared the
      // flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // 34 is "label" and 52 is "value" in the mapper's variable keys.
    if (34 == variableId) {
      // The cast means a non-String value for this id throws ClassCastException.
      setLabel((String) variable);
    } else if (52 == variableId) {
      setValue((String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setLabel(@Nullable String label) {
    this.mLabel = label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The notify goes out before the rebind is requested, so observers hear of the change before
    // the views show it.
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public final void setValue(@Nullable String value) {
    this.mValue = value;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this binding observes no fields.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are read and cleared together under the lock, so a setter running during the
      // writes below sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 is label or full invalidate; for example, after only setLabel the flags are 0x1, which
    // matches 0x5 but not 0x6, so only the label view is written.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, mLabel);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, mValue);
    }
  }
}
