/*
 * Binds the item_details_layout screen: a coordinator root holding an app bar, toolbar, loading
 * block, empty text, header, tab strip, pager, bottom block and floating button. bind looks up
 * each view by id in a fixed order. For the four included blocks it hands the found view to that
 * block's own bind, so a missing nested view throws from the nested class with the nested id.
 * Besides the views, the class keeps one mutable value, the current ItemDetails, which
 * setItemDetails stores and copies into the toolbar title.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zoho.invoice.model.items.ItemDetails;
import com.zoho.zsm.R;

/**
 * Binding of layout item_details_layout, the item details screen; setItemDetails stands for the layout's data variable.
 */
public final class ItemDetailsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CoordinatorLayout, so the screen's root must
   * be one.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout detailsAppbarLayout;

  /**
   * Built from the view with id toolbar_layout; setItemDetails writes the title of its toolbar.
   */
  @NonNull
  public final ItemDetailsToolbarBinding toolbarLayout;

  @NonNull
  public final ItemDetailsLoadingBinding loadingLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ItemDetailsHeaderBinding headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ItemDetailsBottomLayoutBinding bottomLayout;

  @NonNull
  public final FloatingActionButton fab;

  public ItemDetailsLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout detailsAppbarLayout, @NonNull ItemDetailsToolbarBinding toolbarLayout, @NonNull ItemDetailsLoadingBinding loadingLayout, @NonNull TextView emptyView, @NonNull ItemDetailsHeaderBinding headerLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull ItemDetailsBottomLayoutBinding bottomLayout, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.detailsAppbarLayout = detailsAppbarLayout;
    this.toolbarLayout = toolbarLayout;
    this.loadingLayout = loadingLayout;
    this.emptyView = emptyView;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.bottomLayout = bottomLayout;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.details_appbar_layout;
      AppBarLayout detailsAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsAppbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Included blocks are fetched as plain View, because their type is checked by the cast
      // inside the nested bind, not here.
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // If toolbar_container or toolbar is missing inside this block,
      // ItemDetailsToolbarBinding.bind throws before any later lookup runs, and the message names
      // that inner id.
      ItemDetailsToolbarBinding toolbarLayout = ItemDetailsToolbarBinding.bind(toolbarLayoutView);

      id = R.id.loading_layout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      ItemDetailsLoadingBinding loadingLayout = ItemDetailsLoadingBinding.bind(loadingLayoutView);

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutView == null) {
        break missingId;
      }
      ItemDetailsHeaderBinding headerLayout = ItemDetailsHeaderBinding.bind(headerLayoutView);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutView == null) {
        break missingId;
      }
      ItemDetailsBottomLayoutBinding bottomLayout = ItemDetailsBottomLayoutBinding.bind(bottomLayoutView);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      return new ItemDetailsLayoutBinding((CoordinatorLayout) rootView, detailsAppbarLayout, toolbarLayout, loadingLayout, emptyView, headerLayout, tabLayout, viewPager, bottomLayout, fab);
    }
    // id holds the last id assigned before the break. For example, when tab_layout is missing, the
    // app bar, three included blocks, the empty view and the header had already been found.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  /**
   * Starts as null and changes only through setItemDetails, so a new binding from bind or inflate
   * always begins with no item.
   */
  @Nullable
  private ItemDetails itemDetails;

  /** The item shown: its name titles the toolbar. */
  public void setItemDetails(@Nullable ItemDetails itemDetails) {
    this.itemDetails = itemDetails;
    // The title is set only inside this call, so a later change to the same object's name reaches
    // the toolbar only after setItemDetails is called again; null sets a null title.
    toolbarLayout.toolbar.setTitle(itemDetails == null ? null : itemDetails.getName());
  }

  @Nullable
  public ItemDetails getItemDetails() {
    // Returns the value from the last setItemDetails call, or null if there has been none.
    return itemDetails;
  }
}
