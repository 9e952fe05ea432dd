/*
 * Binds a CreditCard to a list row: the card icon goes into an image view, and the last four
 * digits, the formatted payment gateway and the expiry date go into three text views. Setting the
 * variable sets bit 0x1 and invalidateAll sets bit 0x2. Either bit makes executeBindings read all
 * four values from the card, using the root view's Context for the icon and the expiry date, and
 * push them to the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.clientapi.invoices.CreditCard;
import com.zoho.zsm.R;

public final class CreditCardItemBinding extends CreditCardItemBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the check box is looked up by id. It lands in slot 5 of the six-slot array from
        // mapBindings, while slots 0 to 4 hold the row and the four bound views.
        sViewsWithIds.put(R.id.check_box, 5);
    }
    /**
     * Starts at -1 so every bit counts as pending until the constructor's invalidateAll sets the
     * flags to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final RobotoMediumTextView mboundView2;
    @NonNull
    public final RobotoRegularTextView mboundView3;
    @NonNull
    public final RobotoLightTextView mboundView4;

    public CreditCardItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CreditCardItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (AppCompatImageView) bindings[5]
            );
        // Clears the tag mapBindings used to locate each bound view; the root gets its own tag
        // from setRootTag below.
        this.creditCardLayout.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RobotoMediumTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RobotoRegularTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RobotoLightTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Variable id 13 is stored directly, without a separate setter, and any other id returns
        // false.
        if (13 == variableId) {
            this.creditCard = (CreditCard) variable;
            synchronized(this) {
                // Guarded by the lock because executeBindings reads and resets these flags.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock lets a setVariable call made during binding
            // schedule another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String creditCardGetLastFourDigits = null;
        String creditCardGetPaymentGatewayFormatted = null;
        Drawable creditCardGetCreditCardIcon = null;
        String creditCardGetExpiryDate = null;
        CreditCard creditCard = this.creditCard;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null card all four values stay null, so the image is cleared and the
                // three texts are set to null.
                if (creditCard != null) {
                    // read creditCard.getPaymentGatewayFormatted()
                    creditCardGetPaymentGatewayFormatted = creditCard.getPaymentGatewayFormatted();
                    // read creditCard.getCreditCardIcon(getRoot().getContext())
                    creditCardGetCreditCardIcon = creditCard.getCreditCardIcon(getRoot().getContext());
                    // read creditCard.getLastFourDigits()
                    creditCardGetLastFourDigits = creditCard.getLastFourDigits();
                    // read creditCard.getExpiryDate(getRoot().getContext())
                    creditCardGetExpiryDate = creditCard.getExpiryDate(getRoot().getContext());
                }
        }

        // A new card (0x1) and a full invalidation (0x2) both fall within mask 0x3, so either one
        // refreshes all four views together.
        if ((dirtyFlags & 0x3L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.mboundView1, creditCardGetCreditCardIcon);
            TextViewBindingAdapter.setText(this.mboundView2, creditCardGetLastFourDigits);
            TextViewBindingAdapter.setText(this.mboundView3, creditCardGetPaymentGatewayFormatted);
            TextViewBindingAdapter.setText(this.mboundView4, creditCardGetExpiryDate);
        }
    }
}
