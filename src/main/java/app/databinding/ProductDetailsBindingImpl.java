/*
 * Binds a ProductDetails to a product layout. It sets the name and description text and hides the
 * description when it is empty. It also drives two included label/value rows for the email ids and
 * the redirect URL, each hidden when its value is empty. Changes are tracked in mDirtyFlags:
 * setProduct sets bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings
 * later takes and clears the flags under the lock, then pushes values to the views and to the two
 * included bindings, which it runs last.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

import modules.product.model.ProductDetails;

public final class ProductDetailsBindingImpl extends ProductBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Sized for the five mapped views. The two included rows sit at indexes 3 and 4, both nested
    // in the view at index 0 and both using the same header layout resource.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"transaction_details_header_label_value_layout", "transaction_details_header_label_value_layout"}, new int[]{3, 4}, new int[]{R.layout.transaction_details_header_label_value_layout, R.layout.transaction_details_header_label_value_layout});
  }

  @Nullable
  public final ItemsListBinding headerLabelValueFirst;

  @Nullable
  public final ItemsListBinding headerLabelValueSecond;

  /**
   * Starts at -1, but the constructor's call to invalidateAll sets it to 2 before any bind runs.
   */
  public long mDirtyFlags = -1L;

  public ProductDetailsBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
  }

  private ProductDetailsBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent, @NonNull Object[] bindings) {
    // Indexes 0 to 2 are views of the root layout and 3 and 4 are the included bindings; these
    // casts rely on the layout matching sIncludes.
    super(bindingComponent, root, (LinearLayout) bindings[0], (RobotoRegularTextView) bindings[2], (RobotoMediumTextView) bindings[1]);
    this.headerLabelValueFirst = (ItemsListBinding) bindings[3];
    setContainedBinding(this.headerLabelValueFirst);
    this.headerLabelValueSecond = (ItemsListBinding) bindings[4];
    setContainedBinding(this.headerLabelValueSecond);
    this.infoLayout.setTag(null);
    this.summaryText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full refresh; it is also the only case in which executeBindings sets the
      // two row labels.
      mDirtyFlags = 2L;
    }
    headerLabelValueFirst.invalidateAll();
    headerLabelValueSecond.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are checked under the lock first, then each included binding, so a pending
      // change anywhere returns true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerLabelValueFirst.hasPendingBindings()) {
      return true;
    }
    if (headerLabelValueSecond.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 17 is handled, routed to setProduct. Any other id returns false so the
    // caller knows it was not set here.
    if (17 == variableId) {
      setProduct((ProductDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setProduct(@Nullable ProductDetails Product) {
    this.mProduct = Product;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to read and clear the flags,
      // so it cannot be lost between those two steps.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerLabelValueFirst.setLifecycleOwner(lifecycleOwner);
    headerLabelValueSecond.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags together means any later change sets fresh bits for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String email_ids = null;
    String redirectURL = null;
    String productName = null;
    String description = null;
    int emailVisibility = 0;
    int redirectURLVisibility = 0;
    int descriptionVisibility = 0;
    ProductDetails product = mProduct;

    // Mask 0x3 matches after either setProduct or invalidateAll. Example: right after construction
    // the flags are 2 and the product is null, so every string stays null. TextUtils.isEmpty(null)
    // is then true, and all three views become GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      if (product != null) {
        email_ids = product.getEmail_ids();
        redirectURL = product.getRedirectURL();
        productName = product.getName();
        description = product.getDescription();
      }

      boolean email_idsEmpty = TextUtils.isEmpty(email_ids);
      boolean redirectURLEmpty = TextUtils.isEmpty(redirectURL);
      boolean descriptionEmpty = TextUtils.isEmpty(description);
      if ((dirtyFlags & 0x3L) != 0) {
        if (email_idsEmpty) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (redirectURLEmpty) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (descriptionEmpty) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }

      emailVisibility = email_idsEmpty ? View.GONE : View.VISIBLE;
      redirectURLVisibility = redirectURLEmpty ? View.GONE : View.VISIBLE;
      descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      headerLabelValueFirst.getRoot().setVisibility(emailVisibility);
      headerLabelValueFirst.setValueText(email_ids);
      headerLabelValueSecond.getRoot().setVisibility(redirectURLVisibility);
      headerLabelValueSecond.setValueText(redirectURL);
      TextViewBindingAdapter.setText(this.summaryText, description);
      summaryText.setVisibility(descriptionVisibility);
      TextViewBindingAdapter.setText(this.nameText, productName);
    }
    // Labels come from string resources and only change on a full refresh. After a later
    // setProduct the flags are 1, and 1 & 0x2 is 0, so the labels are skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      headerLabelValueFirst.setLabelText(getRoot().getResources().getString(R.string.zsm_android_product_notify));
      headerLabelValueSecond.setLabelText(getRoot().getResources().getString(R.string.zsm_android_product_redirect_url));
    }
    // The included bindings run after this pass has given them their new values, so their views
    // update in the same pass.
    executeBindingsOn(headerLabelValueFirst);
    executeBindingsOn(headerLabelValueSecond);
  }
}
