/*
 * Abstract data binding for a product details screen. It holds the toolbar, body and progress bar
 * as nested bindings, a FAB, a divider, a tab layout with a ViewPager2 for transactions, and the
 * bound ProductDetails in mProductDetails. The constructor stores every view and declares two
 * local observable fields to ViewDataBinding. A subclass supplies setProductDetails and the
 * rebinding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareFAB;
import com.zoho.finance.views.insets.InsetAwareTabLayout;

import modules.product.model.ProductDetails;

public abstract class ProductDetailsBinding extends ViewDataBinding {
  /**
   * The value 0 is assigned in the static initializer below, not at this declaration.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ProductBinding bodyLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final InsetAwareFAB fab;

  /**
   * This is the only view field marked nullable, so callers must check it for null before use,
   * unlike the other views.
   */
  @Nullable
  public final RobotoRegularTextView noTransactionEmptyText;

  @NonNull
  public final ProgressLayoutBinding progressBarLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final InsetAwareTabLayout tabs;

  @NonNull
  public final ViewPager2 transactionsViewpager;

  @Bindable
  public ProductDetails mProductDetails;

  static {
    DEFAULT_VALUE = 0;
  }

  public ProductDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      InsetAwareFAB fab, ProductBinding bodyLayout, ToolbarBinding toolbarLayout,
      LinearLayout container, ProgressLayoutBinding progressBarLayout, View divider,
      RobotoRegularTextView noTransactionEmptyText, InsetAwareTabLayout tabs,
      ViewPager2 transactionsViewpager) {
    // With two local observable fields, ViewDataBinding keeps listener slots 0 and 1, whose
    // changes are reported to the subclass's onFieldChange.
    super((Object) _bindingComponent, _root, 2);
    this.bodyLayout = bodyLayout;
    this.container = container;
    this.divider = divider;
    this.fab = fab;
    this.noTransactionEmptyText = noTransactionEmptyText;
    this.progressBarLayout = progressBarLayout;
    this.toolbarLayout = toolbarLayout;
    this.tabs = tabs;
    this.transactionsViewpager = transactionsViewpager;
  }

  /**
   * This method is abstract, so the concrete binding decides how a new ProductDetails is stored
   * and when a rebind is requested.
   */
  public abstract void setProductDetails(@Nullable ProductDetails productDetails);
}
