/*
 * Binds a ContactDetails to a vendor invite details screen. The public constructor collects the
 * layout's views into a ten-slot array with mapBindings, and the private one hands slots to the
 * superclass and to four text fields. setContact stores the contact, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings swaps the flags out under the
 * lock and, when either bit is set, derives title, description, email, created line, status icon
 * and action-row visibility from the contact's portal status and dates.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.invoice.model.contact.ContactDetails;
import com.zoho.zsm.R;

public final class VendorInviteDetailsBinding extends BaseVendorInviteDetailsBinding {

    /**
     * Maps three view ids to slot numbers 7, 8 and 9 so mapBindings also captures those views.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Starts as -1, so every bit reads dirty until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RobotoMediumTextView titleText;
    @NonNull
    public final RobotoRegularTextView descriptionText;
    @NonNull
    public final RobotoRegularTextView emailText;
    @NonNull
    public final RobotoRegularTextView createdText;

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
     * Assigns 0x2 rather than OR-ing, so any pending 0x1 is dropped; executeBindings tests 0x3, so
     * a full refresh still runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * 9 is the contact variable id, the same one setContact reports to listeners; any other id
     * returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 9:
                setContact((ContactDetails) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.vendor_invite_details_root_view, 7);
        viewIdMap.put(R.id.cancel_invite_btn, 8);
        viewIdMap.put(R.id.send_invite_again_btn, 9);
    }

    public VendorInviteDetailsBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // 10 is the slot count; null means no included layouts are bound.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 10, null, viewIdMap));
    }

    // the views are looked up once, before the superclass constructor runs
    private VendorInviteDetailsBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass receives the buttons in slots 8 and 9, the inset-aware layout in slot 6
        // and the image in slot 1.
        super(bindingComponent, rootView, (RobotoRegularButton) bindings[8], (RobotoRegularButton) bindings[9],
                (InsetAwareLinearLayout) bindings[6], (ImageView) bindings[1]);
        View rootViewRef = null;
        final LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootViewRef = rootLayout;
        // Clearing each bound view's tag removes the binding tags mapBindings used to place views
        // in slots.
        rootViewRef.setTag(null);
        titleText = (RobotoMediumTextView) bindings[2];
        titleText.setTag(null);
        descriptionText = (RobotoRegularTextView) bindings[3];
        descriptionText.setTag(null);
        emailText = (RobotoRegularTextView) bindings[4];
        emailText.setTag(null);
        createdText = (RobotoRegularTextView) bindings[5];
        createdText.setTag(null);
        actionsLayout.setTag(null);
        statusIcon.setTag(null);
        // setRootTag stores this binding on the root; invalidateAll then schedules the first pass
        // so the screen fills even before a contact is set.
        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        return changed;
    }

    @Override
    public final void setContact(@Nullable ContactDetails contact) {
        this.contact = contact;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step lets a setContact made during this pass
        // trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String createdByOnDateText = null;
        String dateData = null;
        String titleTxt = null;
        String descriptionTxt = null;
        Drawable statusImage = null;
        String contactEmailTxt = null;
        // 0 is View.VISIBLE, the value kept unless onboarding is in progress.
        int overLine = 0;
        boolean createdDateMissing = false;

        ContactDetails contact = this.contact;
        if ((dirtyFlags & 0x3L) != 0) {
            String contactName = null;
            String contactPortalStatus = null;
            String contactCreatedBy = null;
            boolean isOnboardingInProgress = false;
            android.content.res.Resources res1 = null;
            if (contact != null) {
                contactName = contact.getContact_name();
                contactEmailTxt = contact.getEmail();
                contactPortalStatus = contact.getPortalStatus();
                contactCreatedBy = contact.getCreatedByName();
                dateData = contact.getCreatedDateFormatted();
            }
            if (contactPortalStatus != null) {
                // Case-insensitive, so ONBOARDING_IN_PROGRESS also counts; a null or other status
                // takes the invite-pending branch. For example, contact name Vendor A gives the
                // title Vendor A is being onboarded on a match, else Vendor A is yet to accept
                // your invite.
                isOnboardingInProgress = contactPortalStatus.equalsIgnoreCase("onboarding_in_progress");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isOnboardingInProgress) {
                    dirtyFlags |= 0xaa0L;
                } else {
                    dirtyFlags |= 0x550L;
                }
            }
            createdByOnDateText = contactCreatedBy + " on ";
            createdDateMissing = dateData == null;
            // Bit 0x8 records that no formatted date exists, which makes the block below read the
            // raw created date.
            if ((dirtyFlags & 0x3L) != 0) {
                if (createdDateMissing) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            res1 = descriptionText.getResources();
            descriptionTxt = (isOnboardingInProgress) ? (res1.getString(R.string.vendor_onboarding_details_description)) : (res1.getString(R.string.vendor_invite_details_description));
            String statusSuffix = isOnboardingInProgress ? " is being onboarded" : " is yet to accept your invite";
            if (isOnboardingInProgress) {
                // The action row is hidden while onboarding is in progress and
                // stays VISIBLE otherwise.
                overLine = View.GONE;
            }
            if (isOnboardingInProgress) {
                statusImage = AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.vendor_onboarded);
            } else {
                statusImage = AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.vendor_onboarding);
            }
            titleTxt = contactName + statusSuffix;
        }

        String createdDate = null;
        if ((dirtyFlags & 0x8L) != 0) {
            if (contact != null) {
                createdDate = contact.getCreatedDate();
            }
        }
        String createdData = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // without a formatted date the raw created date is shown
            String contactCreatedData;
            if (createdDateMissing) {
                contactCreatedData = createdDate;
            } else {
                contactCreatedData = dateData;
            }

            // With creator name N and date D the line reads N on D.
            createdData = createdByOnDateText + contactCreatedData;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleText, titleTxt);
            TextViewBindingAdapter.setText(descriptionText, descriptionTxt);
            TextViewBindingAdapter.setText(emailText, contactEmailTxt);
            TextViewBindingAdapter.setText(createdText, createdData);
            // overLine is a visibility value, not a flag; only VISIBLE and GONE are ever assigned.
            actionsLayout.setVisibility(overLine);
            // Shows the vendor_onboarded drawable while onboarding is in progress and
            // vendor_onboarding otherwise.
            ImageViewBindingAdapter.setImageDrawable(statusIcon, statusImage);
        }
    }
}
