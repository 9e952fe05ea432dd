/*
 * Data binding that shows a line item's description in descriptionText. setVariable and
 * invalidateAll set bits in dirtyFlags and request a rebind; executeBindings takes and clears
 * those bits under the lock and copies the description when bit 0x1 or 0x2 was set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.invoice.model.items.LineItem;

public final class LineItemDescriptionBinding extends LineItemBaseBinding {
  /**
   * Bit 0x1 means a new line item was set and 0x2 means everything is invalid; every method here
   * touches it inside synchronized(this).
   */
  public long dirtyFlags;

  public LineItemDescriptionBinding(DataBindingComponent candidate, View root,
      RobotoBoldTextView descriptionText) {
    super(candidate, root, descriptionText);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LineItem lineItem = mLineItem;
    java.lang.String lineItemDescription = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null line item leaves the description null, so the text view is cleared rather than
        // keeping the old text.
        if (lineItem != null) {
          // read lineItem.description
          lineItemDescription = lineItem.getDescription();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.descriptionText, lineItemDescription);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 14 is taken; any other id returns false so the caller knows it was not
    // handled.
    if (14 == variableId) {
      this.mLineItem = (LineItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(14);
      super.requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping a pending 0x1; executeBindings treats both bits alike
        // through the 0x3 mask.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
