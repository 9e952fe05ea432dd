/*
 * Binds SubscriptionDetails into a screen with a tab layout and ViewPager2, sharing work with two
 * nested bindings, mboundView1 and mboundView3. setSubscriptionDetails stores the details under
 * bit 0x4 and invalidateAll sets bit 0x8; executeBindings pushes the details into mboundView3 when
 * either bit is set, then runs pending bindings on both nested bindings on every pass.
 * Invalidation, pending checks and the lifecycle owner are forwarded to both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareTabLayout;
import com.zoho.zsm.R;

import modules.subscription.model.SubscriptionDetails;

public final class SubscriptionDetailsTabsBindingImpl extends SubscriptionDetailsTabsBinding {

  /**
   * Included layouts under binding slot 1: details_toolbar at slot 3 and
   * subscription_details_header_layout at slot 4 of an 8-slot array; ID-only views take slots 2
   * and 5 to 7.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(1, 
            new String[] {"details_toolbar", "subscription_details_header_layout"},
            new int[] {3, 4},
            new int[] {R.layout.details_toolbar,
                R.layout.subscription_details_header_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.app_bar_layout, 5);
    sViewsWithIds.put(R.id.tablayout, 6);
    sViewsWithIds.put(R.id.viewpager, 7);
  }

  /**
   * This constructor takes every view already resolved and only passes them to the superclass.
   */
  public SubscriptionDetailsTabsBindingImpl(DataBindingComponent bindingComponent, View root,
      LinearLayout contentLayout, ProgressLayoutBinding progressBarInclude, View progressBar,
      RobotoRegularTextView textView, DetailsToolbarBinding detailsToolbar,
      ToolbarBinding toolbar, InsetAwareTabLayout tabLayout, ViewPager2 viewPager) {
    super(bindingComponent, root, contentLayout, progressBarInclude, progressBar, textView,
        detailsToolbar, toolbar, tabLayout, viewPager);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // Nested bindings are invalidated too, so a full rebind also rewrites the included layouts.
    mboundView1.invalidateAll();
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either nested binding counts, so this can report true while its own flags
    // are clear.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 47 is the variable ID for the details; routing through the setter keeps the flag and
    // notification steps in one place.
    if (47 == variableId) {
      setSubscriptionDetails((SubscriptionDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSubscriptionDetails(@Nullable SubscriptionDetails SubscriptionDetails) {
    this.mSubscriptionDetails = SubscriptionDetails;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local fields 0 and 1 set bits 0x1 and 0x2 only for fieldId 0, a whole-object change; other
    // field IDs are ignored. These bits lie outside the 0xc mask, so they never re-push the
    // details.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SubscriptionDetails subscriptionDetails = mSubscriptionDetails;
    // 0xc is 0x4 | 0x8, so mboundView3 gets the details after a new value or a full invalidation.
    if ((dirtyFlags & 0xcL) != 0) {

        this.mboundView3.setSubscriptionDetails(subscriptionDetails);
    }
    executeBindingsOn(mboundView1);
    executeBindingsOn(mboundView3);
  }
  // dirty flag
  public long mDirtyFlags;
}
