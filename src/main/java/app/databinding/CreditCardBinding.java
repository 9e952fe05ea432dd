/*
 * Binds a CreditCard and a hideDivider flag onto a card row: card icon, last four digits,
 * formatted gateway text and divider visibility. setVariable stores either value, sets its dirty
 * bit and requests a rebind. executeBindings snapshots and clears the bits, then updates only the
 * views tied to the bits that were set. The card icon and more option image views go to the
 * superclass, which also holds the hideDivider and creditCard fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.invoice.clientapi.invoices.CreditCard;
import com.zoho.zsm.R;

public final class CreditCardBinding extends BaseCardBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // card_information and more_option take slots 5 and 6 of the seven-slot bindings array.
        // Slot 6 becomes the superclass's second image view.
        sViewsWithIds.put(R.id.card_information, 5);
        sViewsWithIds.put(R.id.more_option, 6);
    }
    @NonNull
    public final View divider;
    @NonNull
    public final RobotoMediumTextView lastFourText;
    @NonNull
    public final RobotoLightTextView gatewayText;

    /**
     * Bits: 0x1 means hideDivider changed, 0x2 means creditCard changed and 0x4 means a full
     * invalidation. 0x8 and 0x10 are added during binding to record the visible or gone branch.
     */
    public long mDirtyFlags = -1L;

    public CreditCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CreditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
        );
        // The card icon from the superclass and the root layout in slot 0 lose their binding tags;
        // the root layout is not kept as a field.
        this.cardIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.lastFourText = (RobotoMediumTextView) bindings[3];
        this.lastFourText.setTag(null);
        this.gatewayText = (RobotoLightTextView) bindings[4];
        this.gatewayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable 23 is hideDivider and 13 is creditCard. A value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false.
        if (23 == variableId) {
            this.hideDivider = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(23);
            super.requestRebind();
            return true;
        }
        if (13 == variableId) {
            this.creditCard = (CreditCard) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setVariable racing this pass marks new
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        boolean hideDividerGetViewVisibility = false;
        Boolean hideDivider = this.hideDivider;
        CreditCard creditCard = this.creditCard;
        int hideDividerGetViewVisibilityViewGone = 0;
        String creditCardGetGatewayFormatted = null;
        Drawable creditCardGetCreditCardIconGetContext = null;
        String creditCardGetLastFourDigits = null;

        // Mask 0x5 covers a hideDivider change or a full invalidation. A null hideDivider unboxes
        // to false, so the divider stays visible. Example: after invalidateAll with hideDivider
        // true, the flags become 0x4 | 0x10 = 0x14 and the divider is set to GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read ViewDataBinding.safeUnbox(hideDivider)
                    hideDividerGetViewVisibility = ViewDataBinding.safeUnbox(hideDivider);
                if((dirtyFlags & 0x5L) != 0) {
                    if(hideDividerGetViewVisibility) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read ViewDataBinding.safeUnbox(hideDivider) ? View.GONE : View.VISIBLE
                    hideDividerGetViewVisibilityViewGone = ((hideDividerGetViewVisibility) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x6 covers a card change or a full invalidation. A null card leaves the icon and
        // both texts null, and the setters below then clear those views.
        if ((dirtyFlags & 0x6L) != 0) {
                if (creditCard != null) {
                    // read creditCard.getGatewayFormatted()
                    creditCardGetGatewayFormatted = creditCard.getGatewayFormatted();
                    // read creditCard.getCreditCardIcon(context)
                    creditCardGetCreditCardIconGetContext = creditCard.getCreditCardIcon(getRoot().getContext());
                    // read creditCard.getLastFourDigits()
                    creditCardGetLastFourDigits = creditCard.getLastFourDigits();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cardIcon, creditCardGetCreditCardIconGetContext);
            TextViewBindingAdapter.setText(this.lastFourText, creditCardGetLastFourDigits);
            TextViewBindingAdapter.setText(this.gatewayText, creditCardGetGatewayFormatted);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.divider.setVisibility(hideDividerGetViewVisibilityViewGone);
        }
    }

}
