/*
 * Fills a vendor invite details screen from one ContactDetails, choosing between an invite-pending
 * look and an onboarding-in-progress look. The constructor maps ten slots, passes the two buttons,
 * the inset layout and the status icon to the superclass, and keeps four text views itself.
 * setContact stores the contact and sets bit 0x1, and invalidateAll sets 0x2. Whenever either bit
 * is set, executeBindings rewrites the title, description, email, date line, inset layout
 * visibility and status icon.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.contact.ContactDetails;
import com.zoho.zsm.R;

public final class VendorInviteDetailsLandBinding extends VendorInviteDetailsBindingBase {
  public long dirtyFlags = -1L;

  @NonNull
  public final RobotoRegularTextView dateView;

  @NonNull
  public final RobotoRegularTextView descriptionView;

  @NonNull
  public final RobotoRegularTextView emailView;

  @NonNull
  public final RobotoMediumTextView titleView;

  @Nullable
  public static final SparseIntArray sViewIds;
  static {
    // These views have no binding expressions; the map gives them slots 7, 8 and 9 so the buttons
    // can reach the superclass.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.vendor_invite_details_root_view, 7);
    sViewIds.put(R.id.cancel_invite_btn, 8);
    sViewIds.put(R.id.send_invite_again_btn, 9);
  }

  public VendorInviteDetailsLandBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
  }

  private VendorInviteDetailsLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 8 and 9 are the two buttons, 6 is the inset layout and 1 is the status icon; slots 2
    // to 5 are the text views kept below.
    super(bindingComponent, root, (com.zoho.finance.views.RobotoRegularButton) bindings[8]
      , (com.zoho.finance.views.RobotoRegularButton) bindings[9]
      , (com.zoho.finance.views.insets.InsetAwareLinearLayout) bindings[6]
      , (android.widget.ImageView) bindings[1]
      );
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleView = (com.zoho.finance.views.RobotoMediumTextView) bindings[2];
    this.titleView.setTag(null);
    this.descriptionView = (com.zoho.finance.views.RobotoRegularTextView) bindings[3];
    this.descriptionView.setTag(null);
    this.emailView = (com.zoho.finance.views.RobotoRegularTextView) bindings[4];
    this.emailView.setTag(null);
    this.dateView = (com.zoho.finance.views.RobotoRegularTextView) bindings[5];
    this.dateView.setTag(null);
    this.insetLayout.setTag(null);
    this.statusIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x2L;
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
    // Only id 9 is handled; any other id returns false.
    if (9 == variableId) {
      setContact((com.zoho.invoice.model.contact.ContactDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setContact(@Nullable ContactDetails contact) {
    this.mContact = contact;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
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
    ContactDetails contact = mContact;
    String email = null;
    String createdDateFormatted = null;
    String createdByPrefix = null;
    String description = null;
    Drawable statusDrawable = null;
    String title = null;
    int insetLayoutVisibility = 0;
    boolean createdDateMissing = false;

    // With a null contact every read value stays null, the status counts as not onboarding, and
    // the invite look is shown.
    if ((dirtyFlags & 0x3L) != 0) {
      String contactName = null;
      String portalStatus = null;
      String createdByName = null;
      if (contact != null) {
        contactName = contact.getContact_name();
        email = contact.getEmail();
        portalStatus = contact.getPortalStatus();
        createdByName = contact.getCreatedByName();
        createdDateFormatted = contact.getCreatedDateFormatted();
      }
      // The status match ignores case, so ONBOARDING_IN_PROGRESS also selects the onboarding look;
      // any other or null status gives the invite look.
      boolean isOnboarding = portalStatus != null && portalStatus.equalsIgnoreCase("onboarding_in_progress");
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= isOnboarding ? 0xaa0L : 0x550L;
      }
      createdByPrefix = createdByName + " on ";
      createdDateMissing = createdDateFormatted == null;
      if ((dirtyFlags & 0x3L) != 0) {
        // Bit 0x8 records a missing formatted date so that the raw created date is read below; it
        // lives only in this local copy of the flags.
        dirtyFlags |= createdDateMissing ? 0x8L : 0x4L;
      }
      // Every look choice hangs on isOnboarding. Onboarding uses the onboarding description, the
      // suffix " is being onboarded", a gone inset layout and the vendor_onboarded drawable.
      // Otherwise the screen uses the invite description, " is yet to accept your invite", a
      // visible inset layout and vendor_onboarding.
      description = descriptionView.getResources().getString(isOnboarding
          ? R.string.vendor_onboarding_details_description : R.string.vendor_invite_details_description);
      String titleSuffix = isOnboarding ? " is being onboarded" : " is yet to accept your invite";
      insetLayoutVisibility = isOnboarding ? View.GONE : View.VISIBLE;
      Context context = statusIcon.getContext();
      int drawableId = isOnboarding ? R.drawable.vendor_onboarded : R.drawable.vendor_onboarding;
      // The drawable is resolved with the status icon's context, so that view's theme applies.
      statusDrawable = AppCompatResources.getDrawable(context, drawableId);
      // For example, contact name "X" while onboarding gives the title "X is being onboarded".
      title = contactName + titleSuffix;
    }
    // falls back to the raw created date when no formatted one exists
    String createdDate = (dirtyFlags & 0x8L) != 0 && contact != null ? contact.getCreatedDate() : null;
    String dateText = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // The date line joins creator and date: creator "A" with no formatted date and raw date "R"
      // gives "A on R".
      dateText = createdByPrefix + (createdDateMissing ? createdDate : createdDateFormatted);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
      TextViewBindingAdapter.setText(this.descriptionView, description);
      TextViewBindingAdapter.setText(this.emailView, email);
      TextViewBindingAdapter.setText(this.dateView, dateText);
      this.insetLayout.setVisibility(insetLayoutVisibility);
      ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusDrawable);
    }
  }
}
