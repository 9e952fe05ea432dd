/*
 * Abstract data binding for a search history layout. It keeps a RelativeLayout, the emptyText text
 * view and the bound SearchHistoryList in mSearchHistory. Its constructor declares zero local
 * observable fields to ViewDataBinding, so edits inside the list never trigger a rebind on their
 * own.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.SearchHistoryList;

public abstract class SearchHistoryBinding extends ViewDataBinding {

  @NonNull
  public final RobotoRegularTextView emptyText;

  @NonNull
  public final RelativeLayout searchHistoryLayout;

  @Bindable
  public SearchHistoryList mSearchHistory;

  /**
   * The layout comes before the text view here, the reverse of the field declaration order.
   */
  public SearchHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout searchHistoryLayout, RobotoRegularTextView emptyText) {
    super((Object) _bindingComponent, _root, 0);
    this.searchHistoryLayout = searchHistoryLayout;
    this.emptyText = emptyText;
  }
}
