/*
 * Shows a User in a detail row: name, role, status text and colour, email and mobile rows, and a
 * super-admin icon. The constructor collects the layout's views into an array with mapBindings,
 * hands six of them to the superclass, clears their tags and requests a first bind. setVariable
 * and invalidateAll set bits in mDirtyFlags and ask for a rebind; executeBindings takes and clears
 * those bits under the lock and, when bit 0x1 or 0x2 was set, reads the user and writes every view
 * in one pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.email.User;
import com.zoho.zsm.R;

public final class UserDetailBinding extends UserDetailBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.user_photo, 9);
  }
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout emailLayout;
  @NonNull
  public final LinearLayout mobileLayout;

  /**
   * Bit 0x1 marks a new user and 0x2 a full invalidation; the constructor's invalidateAll replaces
   * this starting value with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public UserDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
      // mapBindings fills an array of ten views from the layout, by binding tag and by the ids in
      // sViewsWithIds.
      this(bindingComponent, root,
          ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private UserDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
          , (ImageView) bindings[2]
          , (RobotoRegularTextView) bindings[4]
          , (RobotoRegularTextView) bindings[6]
          , (RobotoMediumTextView) bindings[1]
          , (RobotoRegularTextView) bindings[7]
          , (RobotoSlabRegularTextView) bindings[8]
          );
      // Slots 0, 3 and 5 are the layouts kept in this class; slots 1, 2, 4, 6, 7 and 8 were passed
      // to the superclass above.
      this.rootLayout = (LinearLayout) bindings[0];
      // Clearing the tag removes the marker mapBindings used, leaving the tag free for the User
      // that executeBindings stores on the root layout.
      this.rootLayout.setTag(null);
      this.emailLayout = (LinearLayout) bindings[3];
      this.emailLayout.setTag(null);
      this.mobileLayout = (LinearLayout) bindings[5];
      this.mobileLayout.setTag(null);
      this.superAdminIcon.setTag(null);
      this.emailText.setTag(null);
      this.mobileText.setTag(null);
      this.nameText.setTag(null);
      this.roleText.setTag(null);
      this.statusText.setTag(null);
      // Stores this binding on the root view so the library can find the binding from that view
      // later.
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No observable objects are tracked, so no field change ever triggers a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (14 == variableId) {
      this.mUser = (User) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(14);
      super.requestRebind();
      return true;
    }
    // Any other variable id returns false so the caller knows the variable was not taken.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under the lock means a variable set during this pass raises
      // a new bit that is kept for the next pass rather than lost.
      mDirtyFlags = 0;
    }
    java.lang.String userMobile = null;
    java.lang.String userEmail = null;
    int userVisibleSuperAdminAndroidViewVisibleGone = 0;
    java.lang.String userStatusFormatted = null;
    java.lang.String userUserRoleFormatted = null;
    boolean userEmailIsEmpty = false;
    java.lang.String userStatus = null;
    java.lang.String userName = null;
    boolean userIsSuperAdmin = false;
    boolean userMobileIsEmpty = false;
    User user = mUser;
    int userStatusAndroidColorClosedStatusAndroidColorConfirmedStatusAndroidColorDraftColor = 0;
    int userEmailIsEmptyViewGONEViewVISIBLE = 0;
    int userMobileIsEmptyViewGONEViewVISIBLE = 0;

    // Everything below runs only when bit 0x1 or 0x2 was pending; with neither, no view is
    // touched.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null user every value stays at its default: TextUtils.isEmpty(null) is true, so
        // the email and mobile rows are hidden, the icon is hidden because isSuperAdmin stays
        // false, and the status colour falls to confirmed_status.
        if (user != null) {
          // read user.mobile
          userMobile = user.getMobile();
          // read user.email
          userEmail = user.getEmail();
          // read user.statusFormatted
          userStatusFormatted = user.getStatusFormatted();
          // read user.userRoleFormatted
          userUserRoleFormatted = user.getUserRoleFormatted();
          // read user.status
          userStatus = user.getStatus();
          // read user.isSuperAdmin()
          userIsSuperAdmin = user.isSuperAdmin();
          // read user.name
          userName = user.getName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (userIsSuperAdmin) {
                    // Bits from 0x4 up only record in this local snapshot which branch was taken;
                    // the view writes below are gated on 0x3 alone.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read android.text.TextUtils.isEmpty(userMobile)
        userMobileIsEmpty = TextUtils.isEmpty(userMobile);
        // read android.text.TextUtils.isEmpty(userEmail)
        userEmailIsEmpty = TextUtils.isEmpty(userEmail);
        // active, inactive and any other (or missing) status each get their own colour
        userStatusAndroidColorClosedStatusAndroidColorConfirmedStatusAndroidColorDraftColor = getRoot().getContext().getResources().getColor(userStatus == null ? R.color.confirmed_status : (userStatus.equals("active") ? R.color.closed_status : (userStatus.equals("inactive") ? R.color.draft_color : (userStatus.equals("invited") ? R.color.confirmed_status : R.color.confirmed_status))));
        if ((dirtyFlags & 0x3L) != 0) {
            if (userMobileIsEmpty) {
                    dirtyFlags |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (userEmailIsEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }


        // read userMobileIsEmpty ? View.GONE : View.VISIBLE
        userMobileIsEmptyViewGONEViewVISIBLE = userMobileIsEmpty ? View.GONE : View.VISIBLE;
    }
    // For example, a super admin with an email but an empty mobile gets the icon and email row
    // VISIBLE and the mobile row GONE.
    if ((dirtyFlags & 0x3L) != 0) {
        if (userIsSuperAdmin) {
            userVisibleSuperAdminAndroidViewVisibleGone = View.VISIBLE;
        }
        else {
            userVisibleSuperAdminAndroidViewVisibleGone = View.GONE;
        }
        if (userEmailIsEmpty) {
            userEmailIsEmptyViewGONEViewVISIBLE = View.GONE;
        }
        else {
            userEmailIsEmptyViewGONEViewVISIBLE = View.VISIBLE;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The root's tag is replaced with the bound User, or null when none is set.
        this.rootLayout.setTag(user);
        this.emailLayout.setVisibility(userEmailIsEmptyViewGONEViewVISIBLE);
        this.mobileLayout.setVisibility(userMobileIsEmptyViewGONEViewVISIBLE);
        this.superAdminIcon.setVisibility(userVisibleSuperAdminAndroidViewVisibleGone);
        TextViewBindingAdapter.setText(this.emailText, userEmail);
        TextViewBindingAdapter.setText(this.mobileText, userMobile);
        TextViewBindingAdapter.setText(this.nameText, userName);
        TextViewBindingAdapter.setText(this.roleText, userUserRoleFormatted);
        // Colour picked above: active maps to closed_status, inactive to draft_color, and invited,
        // any other value or null all map to confirmed_status.
        this.statusText.setTextColor(userStatusAndroidColorClosedStatusAndroidColorConfirmedStatusAndroidColorDraftColor);
        TextViewBindingAdapter.setText(this.statusText, userStatusFormatted);
    }
  }
}
