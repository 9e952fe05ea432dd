/*
 * Turns an inflated unbilled_items_sheet tree into typed fields for its title bar, its selection
 * bar and its list container. inflate creates the tree and passes its root to bind. bind looks up
 * the three children by id and wraps each of the two included bars in its own binding. If a child
 * is missing, bind throws a NullPointerException that carries the resource name of that child's
 * id. getRoot hands back the LinearLayout at the top of the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout unbilled_items_sheet: the unbilled items sheet's title bar, its selection count and the container of its list.
 */
public final class UnbilledItemsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final SelectionBarBinding selectionBar;

  @NonNull
  public final FrameLayout unbilledItemsView;

  /**
   * Only stores what it is given and looks nothing up, so bind is the path that checks every view
   * exists.
   */
  public UnbilledItemsBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull SelectionBarBinding selectionBar, @NonNull FrameLayout unbilledItemsView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.selectionBar = selectionBar;
    this.unbilledItemsView = unbilledItemsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnbilledItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnbilledItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout's params resolve against it, but attach is false;
    // attaching happens in addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.unbilled_items_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnbilledItemsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The included bar gets its own binding, whose bind can throw for a view missing inside it
      // before this method reaches the next lookup.
      TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

      id = R.id.selection_bar;
      View selectionBarView = ViewBindings.findChildViewById(rootView, id);
      if (selectionBarView == null) {
        break missingId;
      }
      SelectionBarBinding selectionBar = SelectionBarBinding.bind(selectionBarView);

      id = R.id.unbilled_items_view;
      FrameLayout unbilledItemsView = ViewBindings.findChildViewById(rootView, id);
      if (unbilledItemsView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other view type raises
      // ClassCastException rather than the missing-view error.
      return new UnbilledItemsBinding((LinearLayout) rootView, titleBar, selectionBar, unbilledItemsView);
    }
    // The message uses the full resource name of the id held when the block was left; for example,
    // a tree without the selection bar reports that id's name, and the unbilled_items_view lookup
    // never runs.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
