/*
 * Fills the coupon details screen from a Coupon: setCoupon stores the object, sets dirty bit 0x1
 * and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears
 * the bits under the object's lock and, if either is set, writes name, status, code and formatted
 * discount into four text views. The flags are shared between setters and the binding pass, so
 * every access is synchronized.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.zsm.R;

import modules.subscription.model.Coupon;

public final class CouponDetailsBindingImpl extends CouponDetailsBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 0x1 marks a new coupon, bit 0x2 a full invalidation; zero means nothing is pending.
     */
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.details_toolbar, 5);
        viewIdMap.put(R.id.progress_bar, 6);
        viewIdMap.put(R.id.root_layout, 7);
        viewIdMap.put(R.id.custom_values, 8);
    }

    public CouponDetailsBindingImpl(DataBindingComponent bindingComponent, View rootView, RobotoRegularTextView codeText, RobotoMediumTextView discountText, RobotoMediumTextView nameText, RobotoRegularTextView statusText, LinearLayout rootLayout, MaterialToolbarBinding toolbarBinding, ProgressLayoutBinding progressBarBinding, InsetAwareScrollView scrollView) {
        super(bindingComponent, rootView, codeText, discountText, nameText, statusText, rootLayout, toolbarBinding, progressBarBinding, scrollView);
    }

    /** The form DataBinderMapperImpl builds for an inflated coupon_details_activity: its views found by id. */
    public CouponDetailsBindingImpl(View root, @Nullable DataBindingComponent bindingComponent) {
        // The toolbar and progress bar are included layouts, so their root views are wrapped by
        // their own bind methods.
        this(bindingComponent, root, root.findViewById(R.id.code_text), root.findViewById(R.id.discount_text),
                root.findViewById(R.id.name_text), root.findViewById(R.id.status_text), root.findViewById(R.id.custom_values),
                MaterialToolbarBinding.bind(root.findViewById(R.id.details_toolbar)), ProgressLayoutBinding.bind(root.findViewById(R.id.progress_bar)),
                root.findViewById(R.id.root_layout));
        // Clears the root's tag, then setRootTag stores this binding on the root; invalidateAll
        // schedules the first pass so the texts are set even before a coupon arrives.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No observable fields are tracked, so a field change never needs a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        return changed;
    }

    /**
     * 12 is the variable id also handled in setVariable and reported to property listeners.
     */
    @Override
    public final void setCoupon(@Nullable Coupon coupon) {
        this.coupon = coupon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing in one locked step means a setCoupon during the pass sets a fresh
        // bit and is bound on the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String couponCode = null;
        String discountName = null;
        String statusName = null;
        String couponName = null;

        Coupon couponData = this.coupon;
        // 0x3 covers both bits, so a new coupon and invalidateAll each refresh all four texts.
        if ((dirtyFlags & 0x3L) != 0) {
            String couponTxt = null;
            if (couponData != null) {
                // read coupon.name
                couponName = couponData.getName();
                // read coupon.status
                statusName = couponData.getStatus();
                // read coupon.coupon_code
                couponTxt = couponData.getCoupon_code();
                // read coupon.discount_value_formatted
                discountName = couponData.getDiscount_value_formatted();
            }

            // Prefixes the code with the zsm_code string: code SAVE10 becomes that label, a colon
            // and a space, then SAVE10.
            couponCode = codeText.getResources().getString(R.string.zsm_code) + ": " + couponTxt;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, couponCode);
            TextViewBindingAdapter.setText(this.discountText, discountName);
            TextViewBindingAdapter.setText(this.nameText, couponName);
            TextViewBindingAdapter.setText(this.statusText, statusName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x2 instead of OR-ing it, which also drops 0x1; the 0x3 test in executeBindings
     * still matches.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false for any id other than 12 so the caller knows the variable was not taken.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 12:
                setCoupon((Coupon) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

}
