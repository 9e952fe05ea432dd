/*
 * Gives the list screen typed access to every view of R.layout.list_fragment. inflate builds the
 * tree and passes its root to bind. bind walks a fixed sequence of ids: it keeps plain views as
 * they are and passes each included layout's root to that layout's own binding, whose bind runs
 * its own checks. Any missing id stops the walk and throws, so a returned object has every field
 * set. The object holds references only; visibility, listeners and data are left to the caller,
 * and binding the same tree twice yields two objects over the same views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.FilterBarBinding;
import app.databinding.ListHeaderBinding;
import app.databinding.ReceiptScanBannerBinding;
import app.databinding.ViewSwitcherBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import com.zoho.invoice.ui.ZISwipeRefreshLayout;
import com.zoho.zsm.R;
import databinding.ListFragmentBannerLayoutBinding;
import databinding.ListFragmentBottomActionsBinding;
import databinding.ListFragmentBottomBarBinding;
import databinding.ListFragmentContactTabsLayoutBinding;
import databinding.ListFragmentCurrencySpinnerBinding;
import databinding.ListFragmentEmptyViewBinding;
import databinding.ListFragmentEmptylayoutBinding;
import databinding.ListFragmentFilterHeaderLayoutBinding;
import databinding.ListFragmentFilterLayoutBinding;
import databinding.ListFragmentFilterPopupBinding;
import databinding.ListFragmentFilterTabsBinding;
import databinding.ListFragmentListCountBannerBinding;
import databinding.ListFragmentNotificationBannerBinding;
import databinding.ListFragmentOfferLayoutBinding;
import databinding.ListFragmentProgressBarBinding;
import databinding.ListFragmentSearchLayoutBinding;
import databinding.ListFragmentSettingsLayoutBinding;
import databinding.ListFragmentTitleBarBinding;
import databinding.ListFragmentVoiceBannerLayoutBinding;

/**
 * Binding of layout list_fragment: the views that ListFragment reads.
 */
public final class ListFragmentBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout by bind and returned by getRoot. rootLayout and
   * container are separate children found by id beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A field typed as another binding, like this one, wraps an included layout. The view with the
   * matching id is passed to that binding's bind, so the included layout's own required children
   * must exist too.
   */
  @NonNull
  public final ListFragmentProgressBarBinding progressBar;

  /**
   * Declared as InsetAwareRecyclerView rather than RecyclerView, so the view with id recycler_view
   * must be that class or a subclass.
   */
  @NonNull
  public final InsetAwareRecyclerView recyclerView;

  @NonNull
  public final ViewSwitcherBinding toolbarLayout;

  @NonNull
  public final ListFragmentEmptyViewBinding emptyView;

  /**
   * fabCreate, secondaryFab, addButton, extendedFab and voiceInputButton are five separate
   * ExtendedFloatingActionButton ids. bind requires every one of them in the tree, whichever of
   * them the screen actually shows.
   */
  @NonNull
  public final ExtendedFloatingActionButton fabCreate;

  /**
   * A plain LinearLayout with no nested binding, so its children get no typed fields here and must
   * be looked up by the caller.
   */
  @NonNull
  public final LinearLayout expandedMenuCreate;

  @NonNull
  public final ExtendedFloatingActionButton secondaryFab;

  @NonNull
  public final ListFragmentListLayoutBinding listLayout;

  @NonNull
  public final ListFragmentNotificationBannerBinding notificationBanner;

  @NonNull
  public final ListFragmentFilterTabsBinding filterTabs;

  @NonNull
  public final ListFragmentTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * refreshLayout is a LinearLayout under its own id, not the same view as swipeRefreshLayout,
   * which has a different id and class.
   */
  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final ListFragmentFilterHeaderLayoutBinding filterHeaderLayout;

  /**
   * listHeaderView, listView, listHeader and listContainer are four different RecyclerView ids,
   * each found by its own lookup in bind.
   */
  @NonNull
  public final RecyclerView listHeaderView;

  @NonNull
  public final ListFragmentBannerLayoutBinding bannerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ListFragmentListCountBannerBinding listCountBanner;

  @NonNull
  public final ListFragmentSettingsLayoutBinding settingsLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ListFragmentEmptylayoutBinding emptylayout;

  @NonNull
  public final ReceiptScanBannerBinding receiptScanBanner;

  @NonNull
  public final MaterialButton mainBottomButton;

  @NonNull
  public final LinearLayout insetLayout;

  @NonNull
  public final ListFragmentBottomBarBinding bottomBar;

  @NonNull
  public final RecyclerView listHeader;

  /**
   * Typed as plain View, so a widget of any class with id header_divider is accepted without a
   * cast failure.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final FilterBarBinding filterBar;

  @NonNull
  public final LinearLayout fabLayout;

  /**
   * A ComposeView, which hosts Jetpack Compose content inside this view-based layout. bind only
   * finds it; setting its content is left to the caller.
   */
  @NonNull
  public final ComposeView taxAutomationView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ZISwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ExtendedFloatingActionButton addButton;

  @NonNull
  public final RecyclerView listContainer;

  @NonNull
  public final MaterialButton sortOrderButton;

  @NonNull
  public final ExtendedFloatingActionButton extendedFab;

  @NonNull
  public final ListFragmentFilterLayoutBinding filterLayout;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final ListFragmentOfferLayoutBinding offerLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListFragmentFilterPopupBinding filterPopup;

  @NonNull
  public final ListFragmentSearchLayoutBinding searchLayout;

  @NonNull
  public final ListFragmentContactTabsLayoutBinding contactTabsLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ListFragmentVoiceBannerLayoutBinding voiceBannerLayout;

  @NonNull
  public final ListFragmentBottomActionsBinding bottomActions;

  @NonNull
  public final ExtendedFloatingActionButton voiceInputButton;

  @NonNull
  public final ListHeaderBinding header;

  @NonNull
  public final ListFragmentCurrencySpinnerBinding currencySpinner;

  @NonNull
  public final ListFragmentSelectFilterBannerBinding selectFilterBanner;

  /**
   * Stores each reference without checks; only bind verifies that the views exist. A caller
   * building the object directly must pass views from one tree, in this parameter order.
   */
  public ListFragmentBinding(@NonNull LinearLayout rootView, @NonNull ListFragmentProgressBarBinding progressBar, @NonNull InsetAwareRecyclerView recyclerView, @NonNull ViewSwitcherBinding toolbarLayout, @NonNull ListFragmentEmptyViewBinding emptyView, @NonNull ExtendedFloatingActionButton fabCreate, @NonNull LinearLayout expandedMenuCreate, @NonNull ExtendedFloatingActionButton secondaryFab, @NonNull ListFragmentListLayoutBinding listLayout, @NonNull ListFragmentNotificationBannerBinding notificationBanner, @NonNull ListFragmentFilterTabsBinding filterTabs, @NonNull ListFragmentTitleBarBinding titleBar, @NonNull LinearLayout headerContainer, @NonNull LinearLayout refreshLayout, @NonNull ListFragmentFilterHeaderLayoutBinding filterHeaderLayout, @NonNull RecyclerView listHeaderView, @NonNull ListFragmentBannerLayoutBinding bannerLayout, @NonNull LinearLayout contentLayout, @NonNull LinearLayout rootLayout, @NonNull ListFragmentListCountBannerBinding listCountBanner, @NonNull ListFragmentSettingsLayoutBinding settingsLayout, @NonNull RecyclerView listView, @NonNull ListFragmentEmptylayoutBinding emptylayout, @NonNull ReceiptScanBannerBinding receiptScanBanner, @NonNull MaterialButton mainBottomButton, @NonNull LinearLayout insetLayout, @NonNull ListFragmentBottomBarBinding bottomBar, @NonNull RecyclerView listHeader, @NonNull View headerDivider, @NonNull FilterBarBinding filterBar, @NonNull LinearLayout fabLayout, @NonNull ComposeView taxAutomationView, @NonNull LinearLayout container, @NonNull ZISwipeRefreshLayout swipeRefreshLayout, @NonNull ExtendedFloatingActionButton addButton, @NonNull RecyclerView listContainer, @NonNull MaterialButton sortOrderButton, @NonNull ExtendedFloatingActionButton extendedFab, @NonNull ListFragmentFilterLayoutBinding filterLayout, @NonNull MaterialButton refreshButton, @NonNull ListFragmentOfferLayoutBinding offerLayout, @NonNull DrawerLayout drawerLayout, @NonNull ListFragmentFilterPopupBinding filterPopup, @NonNull ListFragmentSearchLayoutBinding searchLayout, @NonNull ListFragmentContactTabsLayoutBinding contactTabsLayout, @NonNull LinearLayout headerLayout, @NonNull ListFragmentVoiceBannerLayoutBinding voiceBannerLayout, @NonNull ListFragmentBottomActionsBinding bottomActions, @NonNull ExtendedFloatingActionButton voiceInputButton, @NonNull ListHeaderBinding header, @NonNull ListFragmentCurrencySpinnerBinding currencySpinner, @NonNull ListFragmentSelectFilterBannerBinding selectFilterBanner) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.emptyView = emptyView;
    this.fabCreate = fabCreate;
    this.expandedMenuCreate = expandedMenuCreate;
    this.secondaryFab = secondaryFab;
    this.listLayout = listLayout;
    this.notificationBanner = notificationBanner;
    this.filterTabs = filterTabs;
    this.titleBar = titleBar;
    this.headerContainer = headerContainer;
    this.refreshLayout = refreshLayout;
    this.filterHeaderLayout = filterHeaderLayout;
    this.listHeaderView = listHeaderView;
    this.bannerLayout = bannerLayout;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.listCountBanner = listCountBanner;
    this.settingsLayout = settingsLayout;
    this.listView = listView;
    this.emptylayout = emptylayout;
    this.receiptScanBanner = receiptScanBanner;
    this.mainBottomButton = mainBottomButton;
    this.insetLayout = insetLayout;
    this.bottomBar = bottomBar;
    this.listHeader = listHeader;
    this.headerDivider = headerDivider;
    this.filterBar = filterBar;
    this.fabLayout = fabLayout;
    this.taxAutomationView = taxAutomationView;
    this.container = container;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.addButton = addButton;
    this.listContainer = listContainer;
    this.sortOrderButton = sortOrderButton;
    this.extendedFab = extendedFab;
    this.filterLayout = filterLayout;
    this.refreshButton = refreshButton;
    this.offerLayout = offerLayout;
    this.drawerLayout = drawerLayout;
    this.filterPopup = filterPopup;
    this.searchLayout = searchLayout;
    this.contactTabsLayout = contactTabsLayout;
    this.headerLayout = headerLayout;
    this.voiceBannerLayout = voiceBannerLayout;
    this.bottomActions = bottomActions;
    this.voiceInputButton = voiceInputButton;
    this.header = header;
    this.currencySpinner = currencySpinner;
    this.selectFilterBanner = selectFilterBanner;
  }

  /**
   * Returns the same object that bind received as rootView, which is the outer LinearLayout to
   * hand to a fragment or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so bind always receives the new root itself rather than the
    // parent. addView then attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Each step sets id before its lookup so that, on a break, id still names the view that was
      // not found. For example, if progress_bar exists but recycler_view does not, the exception
      // reports recycler_view.
      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // The included layout is bound at once, so a child missing inside it throws from the nested
      // bind before any later outer id is tried.
      ListFragmentProgressBarBinding progressBar = ListFragmentProgressBarBinding.bind(progressBarView);

      id = R.id.recycler_view;
      // findChildViewById returns whatever type the variable asks for. A view of another class
      // under this id fails with ClassCastException on assignment, not with the missing-view
      // error.
      InsetAwareRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // ViewSwitcherBinding comes from app.databinding, as do FilterBarBinding,
      // ReceiptScanBannerBinding and ListHeaderBinding. Each is bound in the same way, from the
      // view that carries its id.
      ViewSwitcherBinding toolbarLayout = ViewSwitcherBinding.bind(toolbarLayoutView);

      id = R.id.empty_view;
      View emptyViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewView == null) {
        break missingId;
      }
      ListFragmentEmptyViewBinding emptyView = ListFragmentEmptyViewBinding.bind(emptyViewView);

      id = R.id.fab_create;
      ExtendedFloatingActionButton fabCreate = ViewBindings.findChildViewById(rootView, id);
      if (fabCreate == null) {
        break missingId;
      }

      id = R.id.expanded_menu_create;
      LinearLayout expandedMenuCreate = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenuCreate == null) {
        break missingId;
      }

      id = R.id.secondary_fab;
      ExtendedFloatingActionButton secondaryFab = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFab == null) {
        break missingId;
      }

      id = R.id.list_layout;
      View listLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutView == null) {
        break missingId;
      }
      // ListFragmentListLayoutBinding and ListFragmentSelectFilterBannerBinding are used without
      // an import, so they resolve from this same package.
      ListFragmentListLayoutBinding listLayout = ListFragmentListLayoutBinding.bind(listLayoutView);

      id = R.id.notification_banner;
      View notificationBannerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationBannerView == null) {
        break missingId;
      }
      // From here the pattern repeats for every remaining id: look up, break if absent, and for an
      // included layout bind it at once. Each lookup searches again from rootView, so bind walks
      // the tree once per id.
      ListFragmentNotificationBannerBinding notificationBanner = ListFragmentNotificationBannerBinding.bind(notificationBannerView);

      id = R.id.filter_tabs;
      View filterTabsView = ViewBindings.findChildViewById(rootView, id);
      if (filterTabsView == null) {
        break missingId;
      }
      ListFragmentFilterTabsBinding filterTabs = ListFragmentFilterTabsBinding.bind(filterTabsView);

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      ListFragmentTitleBarBinding titleBar = ListFragmentTitleBarBinding.bind(titleBarView);

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.filter_header_layout;
      View filterHeaderLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderLayoutView == null) {
        break missingId;
      }
      // filter_header_layout, filter_tabs, filter_layout, filter_popup and filter_bar are five
      // distinct ids, each wrapped by its own binding class, so any one of them missing stops the
      // walk.
      ListFragmentFilterHeaderLayoutBinding filterHeaderLayout = ListFragmentFilterHeaderLayoutBinding.bind(filterHeaderLayoutView);

      id = R.id.list_header_view;
      RecyclerView listHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderView == null) {
        break missingId;
      }

      // The view with id banner_layout is passed to ListFragmentBannerLayoutBinding.bind. That
      // bind in turn needs a second view with id banner_layout, plus root_layout, message_text and
      // action_button, all below it.
      id = R.id.banner_layout;
      View bannerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutView == null) {
        break missingId;
      }
      ListFragmentBannerLayoutBinding bannerLayout = ListFragmentBannerLayoutBinding.bind(bannerLayoutView);

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The banner binding also requires a view with this id below banner_layout. This search
      // starts at the whole tree and returns the first match it meets, so where both exist, tree
      // order decides which view is returned.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.list_count_banner;
      View listCountBannerView = ViewBindings.findChildViewById(rootView, id);
      if (listCountBannerView == null) {
        break missingId;
      }
      ListFragmentListCountBannerBinding listCountBanner = ListFragmentListCountBannerBinding.bind(listCountBannerView);

      id = R.id.settings_layout;
      View settingsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutView == null) {
        break missingId;
      }
      ListFragmentSettingsLayoutBinding settingsLayout = ListFragmentSettingsLayoutBinding.bind(settingsLayoutView);

      id = R.id.list_view;
      // Unlike recyclerView, listView only has to be a RecyclerView, with any subclass accepted.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // emptylayout and empty_view are distinct ids, each bound by its own class, so the layout
      // must contain both.
      id = R.id.emptylayout;
      View emptylayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptylayoutView == null) {
        break missingId;
      }
      ListFragmentEmptylayoutBinding emptylayout = ListFragmentEmptylayoutBinding.bind(emptylayoutView);

      id = R.id.receipt_scan_banner;
      View receiptScanBannerView = ViewBindings.findChildViewById(rootView, id);
      if (receiptScanBannerView == null) {
        break missingId;
      }
      ReceiptScanBannerBinding receiptScanBanner = ReceiptScanBannerBinding.bind(receiptScanBannerView);

      id = R.id.main_bottom_button;
      MaterialButton mainBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomButton == null) {
        break missingId;
      }

      id = R.id.inset_layout;
      LinearLayout insetLayout = ViewBindings.findChildViewById(rootView, id);
      if (insetLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }
      ListFragmentBottomBarBinding bottomBar = ListFragmentBottomBarBinding.bind(bottomBarView);

      id = R.id.list_header;
      RecyclerView listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.header_divider;
      // No cast or nested bind follows this lookup, so only the absence of the view can make this
      // step fail.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      View filterBarView = ViewBindings.findChildViewById(rootView, id);
      if (filterBarView == null) {
        break missingId;
      }
      FilterBarBinding filterBar = FilterBarBinding.bind(filterBarView);

      id = R.id.fab_layout;
      LinearLayout fabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.tax_automation_view;
      // The ComposeView must already be in the inflated tree, because bind never creates views; it
      // only finds them.
      ComposeView taxAutomationView = ViewBindings.findChildViewById(rootView, id);
      if (taxAutomationView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The view with id swipe_refresh_layout must be a ZISwipeRefreshLayout or a subclass; any
      // other class fails at this assignment.
      ZISwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // addButton is checked separately from fabCreate and extendedFab even though all three share
      // one class, because each has its own id.
      id = R.id.add_button;
      ExtendedFloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.list_container;
      RecyclerView listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.sort_order_button;
      MaterialButton sortOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderButton == null) {
        break missingId;
      }

      id = R.id.extended_fab;
      ExtendedFloatingActionButton extendedFab = ViewBindings.findChildViewById(rootView, id);
      if (extendedFab == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      View filterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutView == null) {
        break missingId;
      }
      ListFragmentFilterLayoutBinding filterLayout = ListFragmentFilterLayoutBinding.bind(filterLayoutView);

      id = R.id.refresh_button;
      // refreshButton, sortOrderButton and mainBottomButton are MaterialButton lookups with no
      // nested binding, so only their own id and class are checked.
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.offer_layout;
      View offerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (offerLayoutView == null) {
        break missingId;
      }
      ListFragmentOfferLayoutBinding offerLayout = ListFragmentOfferLayoutBinding.bind(offerLayoutView);

      id = R.id.drawer_layout;
      // The drawer is searched for like any other child under the root LinearLayout, so for bind
      // to succeed it cannot be rootView itself.
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.filter_popup;
      View filterPopupView = ViewBindings.findChildViewById(rootView, id);
      if (filterPopupView == null) {
        break missingId;
      }
      ListFragmentFilterPopupBinding filterPopup = ListFragmentFilterPopupBinding.bind(filterPopupView);

      id = R.id.search_layout;
      View searchLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutView == null) {
        break missingId;
      }
      ListFragmentSearchLayoutBinding searchLayout = ListFragmentSearchLayoutBinding.bind(searchLayoutView);

      // contact_tabs_layout is required even on screens that show no contacts, since every id in
      // this sequence is mandatory.
      id = R.id.contact_tabs_layout;
      View contactTabsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contactTabsLayoutView == null) {
        break missingId;
      }
      ListFragmentContactTabsLayoutBinding contactTabsLayout = ListFragmentContactTabsLayoutBinding.bind(contactTabsLayoutView);

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.voice_banner_layout;
      View voiceBannerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (voiceBannerLayoutView == null) {
        break missingId;
      }
      ListFragmentVoiceBannerLayoutBinding voiceBannerLayout = ListFragmentVoiceBannerLayoutBinding.bind(voiceBannerLayoutView);

      id = R.id.bottom_actions;
      View bottomActionsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionsView == null) {
        break missingId;
      }
      ListFragmentBottomActionsBinding bottomActions = ListFragmentBottomActionsBinding.bind(bottomActionsView);

      id = R.id.voice_input_button;
      ExtendedFloatingActionButton voiceInputButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputButton == null) {
        break missingId;
      }

      // Bound through ListHeaderBinding. The field name header refers only to this id;
      // header_container, header_layout, list_header and list_header_view are all separate views.
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      ListHeaderBinding header = ListHeaderBinding.bind(headerView);

      id = R.id.currency_spinner;
      View currencySpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinnerView == null) {
        break missingId;
      }
      ListFragmentCurrencySpinnerBinding currencySpinner = ListFragmentCurrencySpinnerBinding.bind(currencySpinnerView);

      // The last check in the sequence; once it passes, every lookup above has succeeded.
      id = R.id.select_filter_banner;
      View selectFilterBannerView = ViewBindings.findChildViewById(rootView, id);
      if (selectFilterBannerView == null) {
        break missingId;
      }
      ListFragmentSelectFilterBannerBinding selectFilterBanner = ListFragmentSelectFilterBannerBinding.bind(selectFilterBannerView);

      // The only normal exit from the labelled block. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ListFragmentBinding((LinearLayout) rootView, progressBar, recyclerView, toolbarLayout, emptyView, fabCreate, expandedMenuCreate, secondaryFab, listLayout, notificationBanner, filterTabs, titleBar, headerContainer, refreshLayout, filterHeaderLayout, listHeaderView, bannerLayout, contentLayout, rootLayout, listCountBanner, settingsLayout, listView, emptylayout, receiptScanBanner, mainBottomButton, insetLayout, bottomBar, listHeader, headerDivider, filterBar, fabLayout, taxAutomationView, container, swipeRefreshLayout, addButton, listContainer, sortOrderButton, extendedFab, filterLayout, refreshButton, offerLayout, drawerLayout, filterPopup, searchLayout, contactTabsLayout, headerLayout, voiceBannerLayout, bottomActions, voiceInputButton, header, currencySpinner, selectFilterBanner);
    }
    // Reached only through a break. getResourceName turns id into its full name in
    // package:type/entry form for the message. Because the exception type is NullPointerException,
    // callers that want to handle a missing view must catch that type.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
