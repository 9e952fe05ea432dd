/*
 * Inflates the reports list layout with no parent and assembles a binding from its root, a list
 * container and two nested bindings: the toolbar and the web view screen. The nested bindings come
 * from handing the found subtrees to ToolbarLabelBinding.bind and
 * ReportsWebviewScreenBinding.bind, so the web view container and loading view are found beneath
 * the subtree given to the second. getRoot returns the root as a plain View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.databinding.ToolbarLabelBinding;
import com.zoho.zsm.R;

/**
 * Binding of the reports screen (reports_list_activity): the toolbar, the list of reports (with the fragment container)
 * and the web view screen a report opens in.
 */
public final class ReportsActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarLabelBinding toolbarBinding;

  @NonNull
  public final LinearLayout reportsActivityListContainer;

  @NonNull
  public final ReportsWebviewScreenBinding reportsWebviewScreen;

  public ReportsActivityBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding toolbarBinding,
      @NonNull LinearLayout reportsActivityListContainer, @NonNull ReportsWebviewScreenBinding reportsWebviewScreen) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.reportsActivityListContainer = reportsActivityListContainer;
    this.reportsWebviewScreen = reportsWebviewScreen;
  }

  @NonNull
  public static ReportsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.reports_list_activity, null, false);
    // The list container's type comes from the constructor parameter, so a view of another class
    // under that id throws ClassCastException.
    return new ReportsActivityBinding((LinearLayout) root,
        ToolbarLabelBinding.bind(root.findViewById(R.id.toolbar_binding)),
        root.findViewById(R.id.reports_activity_list_container),
        ReportsWebviewScreenBinding.bind(root.findViewById(R.id.reports_webview_screen)));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
