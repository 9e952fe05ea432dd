/*
 * Pushes one TaxAuthority onto a row of two text views inside a LinearLayout. setVariable stores
 * the model for variable id 14 and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both
 * request a rebind. executeBindings takes and clears the flags under the lock. Whenever either bit
 * is set, it then writes the authority's description and its visibility, the authority's name and
 * the row's tag. hasPendingBindings reports whether any flag is still waiting.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.modules.taxes.model.TaxAuthority;

public final class CylaRelBindingImpl extends CylaRelBinding {

    public long dirtyFlags;

    public CylaRelBindingImpl(DataBindingComponent bindingComponent, View root, RobotoRegularTextView indexValue0, LinearLayout indexValue1, RobotoRegularTextView _all) {
        super(bindingComponent, root, indexValue0, indexValue1, _all);
    }

    public CylaRelBindingImpl(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's three tagged views into an array indexed by binding
        // position, and the private constructor below casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CylaRelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (com.zoho.finance.views.RobotoRegularTextView) bindings[2], (android.widget.LinearLayout) bindings[0], (com.zoho.finance.views.RobotoRegularTextView) bindings[1]);
        setRootTag(root);
        // Called after setRootTag so the first pass is scheduled and the views are filled even
        // before any variable is set.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (14 == variableId) {
            this.mCylaRel = (TaxAuthority) variable;
            synchronized(this) {
                // Setting the variable marks bit 0x1; any other id returns false so the caller can
                // offer it to another binding.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one synchronized block. A setVariable arriving during
        // the view writes therefore leaves a fresh bit and triggers another pass rather than being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String cylaRelName = null;
        TaxAuthority cylaRel = this.mCylaRel;
        String description = null;
        int descriptionVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null authority both strings stay null, so the texts are cleared, the
            // description view is hidden and the row's tag becomes null.
            if (cylaRel != null) {
                cylaRelName = cylaRel.getTax_authority_name();
                description = cylaRel.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            boolean descriptionIsEmpty = TextUtils.isEmpty(description);
            if((dirtyFlags & 0x3L) != 0) {
                if(descriptionIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // An empty or null description gives GONE, which frees its space; any non-empty
            // description gives VISIBLE.
            descriptionVisibility = (descriptionIsEmpty) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameLabel, description);
            this.nameLabel.setVisibility(descriptionVisibility);
            // The row's tag is the authority model itself, which lets code holding only the row
            // view get the model back.
            this.layout.setTag(cylaRel);
            TextViewBindingAdapter.setText(this.rateLabel, cylaRelName);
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing a pending 0x1 with 0x2; the 0x3 mask in
                // executeBindings covers both bits, so a full rebind still follows.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
