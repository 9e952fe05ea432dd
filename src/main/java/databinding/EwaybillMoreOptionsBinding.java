/*
 * Binds the ewaybill_more_options tree, a LinearLayout root with three text views: printOption,
 * downloadOption and filterTabs. The inflate overloads create the tree and hand it to bind. bind
 * checks the three ids in that order and throws on the first absent one, so no partial binding is
 * returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout ewaybill_more_options: the views that ListFragment reads.
 */
public final class EwaybillMoreOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView printOption;

  @NonNull
  public final TextView downloadOption;

  @NonNull
  public final TextView filterTabs;

  public EwaybillMoreOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView printOption, @NonNull TextView downloadOption, @NonNull TextView filterTabs) {
    this.rootView = rootView;
    this.printOption = printOption;
    this.downloadOption = downloadOption;
    this.filterTabs = filterTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EwaybillMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the tree starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EwaybillMoreOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; the explicit addView does the attaching. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.ewaybill_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EwaybillMoreOptionsBinding bind(@NonNull View rootView) {
    // Because id is declared outside the labelled block, after a break it names the first view
    // that was not found.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.print_option;
      TextView printOption = ViewBindings.findChildViewById(rootView, id);
      if (printOption == null) {
        break missingId;
      }

      id = R.id.download_option;
      TextView downloadOption = ViewBindings.findChildViewById(rootView, id);
      if (downloadOption == null) {
        break missingId;
      }

      id = R.id.filter_tabs;
      TextView filterTabs = ViewBindings.findChildViewById(rootView, id);
      if (filterTabs == null) {
        break missingId;
      }

      // For example, if print_option and download_option resolve but filter_tabs is absent, id
      // holds R.id.filter_tabs and the exception names it. Only when all three resolve is this
      // constructor reached.
      return new EwaybillMoreOptionsBinding((LinearLayout) rootView, printOption, downloadOption, filterTabs);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
