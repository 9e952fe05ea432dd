/*
 * View binding rooted at a CoordinatorLayout. It gathers a recycler list, a nested
 * FilterHeaderBinding used as the title, a total value with a currency code view and a done
 * button. The constructor stores each view as given, and getRoot returns the CoordinatorLayout.
 * Nothing here looks views up or checks them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;

/**
 * View binding of the tax override sheet (tax_override_bottomsheet_layout): the header, the total with
 * its currency code, the list of taxes and the done button.
 */
public final class RecyclerViewBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final InsetAwareRecyclerView autocompleteRecyclerView;

  @NonNull
  public final RobotoRegularTextView currencyCodeView;

  @NonNull
  public final RobotoMediumTextView doneButton;

  /**
   * This is a nested binding, not a view, so its own root and children are reached through it.
   */
  @NonNull
  public final FilterHeaderBinding titleLayout;

  @NonNull
  public final RobotoMediumTextView totalAmountValue;

  /**
   * doneButton and totalAmountValue are both RobotoMediumTextView, so swapping them at a call site
   * compiles but wires the wrong views.
   */
  public RecyclerViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InsetAwareRecyclerView autocompleteRecyclerView, @NonNull RobotoRegularTextView currencyCodeView,
      @NonNull RobotoMediumTextView doneButton, @NonNull FilterHeaderBinding titleLayout,
      @NonNull RobotoMediumTextView totalAmountValue) {
    this.rootView = rootView;
    this.autocompleteRecyclerView = autocompleteRecyclerView;
    this.currencyCodeView = currencyCodeView;
    this.doneButton = doneButton;
    this.titleLayout = titleLayout;
    this.totalAmountValue = totalAmountValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
