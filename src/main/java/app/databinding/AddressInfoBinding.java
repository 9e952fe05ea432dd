/*
 * Binds the views of an address card: a static table gives each view id a slot, the public View
 * constructor has mapBindings fill a 26-slot array, and the private constructor casts those slots,
 * plus a few views found by id, into the superclass's view fields. No variable or observable feeds
 * this binding, so executeBindings only clears the single bit that invalidateAll sets, and
 * hasPendingBindings reports whether any bit is still set. Each flag read and write in this class
 * locks on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class AddressInfoBinding extends ContactHeaderBinding {

    /**
     * Pending-work bits; only 0x1 is ever set here, by invalidateAll, and executeBindings resets
     * the field to zero.
     */
    public long dirtyFlags;
    
    @Override
    public final void executeBindings() {
        // The lock pairs with those in invalidateAll and hasPendingBindings, so after this runs
        // hasPendingBindings returns false until invalidateAll is called again; no view is
        // written, as nothing here is bound to data.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    
    @Nullable
    public static final SparseIntArray viewIndexes;
    
    
    static {
        // Slot numbers run from 3 to 25 and must stay below the 26 entries passed to mapBindings;
        // a new id needs a free slot inside that size, or the size must grow with it.
        SparseIntArray viewsWithId = new SparseIntArray();
    viewsWithId.put(R.id.billing_validate_address_container, 3);
    viewsWithId.put(R.id.shipping_validate_address_container, 4);
    viewsWithId.put(R.id.address_layout, 5);
    viewsWithId.put(R.id.address_drop_down_arrow, 6);
    viewsWithId.put(R.id.address_value, 7);
    viewsWithId.put(R.id.billing_address_layout, 8);
    viewsWithId.put(R.id.billing_address, 9);
    viewsWithId.put(R.id.billing_address_verification_row, 10);
    viewsWithId.put(R.id.billing_address_status, 11);
    viewsWithId.put(R.id.billing_address_verification_info, 12);
    viewsWithId.put(R.id.billing_address_divider, 13);
    viewsWithId.put(R.id.billing_address_direction_layout, 14);
    viewsWithId.put(R.id.billing_address_location, 15);
    viewsWithId.put(R.id.billing_address_direction, 16);
    viewsWithId.put(R.id.shipping_address_layout, 17);
    viewsWithId.put(R.id.shipping_address, 18);
    viewsWithId.put(R.id.shipping_address_verification_row, 19);
    viewsWithId.put(R.id.shipping_address_status, 20);
    viewsWithId.put(R.id.shipping_address_verification_info, 21);
    viewsWithId.put(R.id.shipping_address_divider, 22);
    viewsWithId.put(R.id.shipping_address_direction_layout, 23);
    viewsWithId.put(R.id.shipping_address_location, 24);
    viewsWithId.put(R.id.shipping_address_direction, 25);
    viewIndexes = viewsWithId;
}
    
    /**
     * Binds address_details_layout as the data-binding mapper inflates it: the views of the slots
     * above by their ids, the card root, and the views no slot holds (the verification sections,
     * the status icons, the expandable part) by their ids.
     */
    public AddressInfoBinding(View root, DataBindingComponent bindingComponent) {
        // The argument order (component, root, array) differs from the public constructor's (root,
        // component); the array is filled before the private constructor runs, so each cast there
        // reads a slot that mapBindings has already set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, viewIndexes));
    }

    private AddressInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view with that id in the layout, or construction
        // fails with ClassCastException. Arguments are positional, so two neighbours of the same
        // type, such as the many RobotoRegularTextView slots, can be swapped without a compile
        // error. The root itself is cast to CardView and passed as billingAddressCard.
        this(bindingComponent, root, (ImageView) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[3],
            (RobotoRegularTextView) bindings[7], (RobotoRegularTextView) bindings[9], (View) bindings[13], (LinearLayout) bindings[8],
            (RobotoRegularTextView) bindings[11], (RobotoMediumTextView) bindings[12], (ImageView) bindings[16],
            ValidateAddressBinding.bind(root.findViewById(R.id.billing_validate_address)), (CardView) root,
            (RobotoRegularTextView) bindings[15], (RobotoRegularTextView) bindings[18], (View) bindings[22], (LinearLayout) bindings[17],
            (RobotoRegularTextView) bindings[20], (RobotoMediumTextView) bindings[21], (ImageView) bindings[25],
            ValidateAddressBinding.bind(root.findViewById(R.id.shipping_validate_address)), root.findViewById(R.id.address_expandable_container),
            root.findViewById(R.id.billing_status_icon), root.findViewById(R.id.shipping_status_icon), (RobotoRegularTextView) bindings[24],
            (LinearLayout) bindings[4]);
        // setRootTag stores this binding as the root view's tag, so the binding can later be
        // recovered from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    public AddressInfoBinding(DataBindingComponent bindingComponent, View root, ImageView addressDropDownArrow, LinearLayout addressLayout, LinearLayout billingValidateAddressContainer, RobotoRegularTextView addressValue, RobotoRegularTextView billingAddress, View billingAddressDivider, LinearLayout billingAddressLayout, RobotoRegularTextView billingAddressStatus, RobotoMediumTextView billingAddressVerificationInfo, ImageView billingAddressDirection, ValidateAddressBinding billingValidateAddress, CardView billingAddressCard, RobotoRegularTextView billingAddressLocation, RobotoRegularTextView shippingAddress, View shippingAddressDivider, LinearLayout shippingAddressLayout, RobotoRegularTextView shippingAddressStatus, RobotoMediumTextView shippingAddressVerificationInfo, ImageView shippingAddressDirection, ValidateAddressBinding shippingValidateAddress, LinearLayout expandableContainer, ImageView billingStatusIcon, ImageView shippingStatusIcon, RobotoRegularTextView shippingAddressLocation, LinearLayout shippingValidateAddressContainer) {
        super(bindingComponent, root, addressDropDownArrow, addressLayout, billingValidateAddressContainer, addressValue, billingAddress, billingAddressDivider, billingAddressLayout, billingAddressStatus, billingAddressVerificationInfo, billingAddressDirection, billingValidateAddress, billingAddressCard, billingAddressLocation, shippingAddress, shippingAddressDivider, shippingAddressLayout, shippingAddressStatus, shippingAddressVerificationInfo, shippingAddressDirection, shippingValidateAddress, expandableContainer, billingStatusIcon, shippingStatusIcon, shippingAddressLocation, shippingValidateAddressContainer
        );
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: any earlier bits are replaced by the single full-invalidation
            // bit.
            dirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps nothing; no field here holds a bound
        // variable.
        boolean variableSet = true;
            return variableSet;
    }
        
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a field change never requests a rebind.
        return false;
    }
}
