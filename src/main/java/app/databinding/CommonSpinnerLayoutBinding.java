/*
 * Holds the views of the shared spinner sheet so that callers reach each one directly. Only
 * inflate builds it. It inflates common_spinner_layout, attaches it when asked, and passes every
 * view found by id straight into a single constructor call. The binding keeps no state beyond
 * these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/**
 * Binding of the common spinner sheet (common_spinner_layout): title and close, the search field with its clear
 * icon, a custom entry row, the progress, the empty view, the option list, and the add and done buttons.
 */
public final class CommonSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final TextView customEntryText;

  /**
   * addButton and doneButton are typed as plain View, so any view class may carry these ids.
   */
  @NonNull
  public final View addButton;

  @NonNull
  public final View doneButton;

  /**
   * Typed as ProgressBar; a view of another class under this id throws ClassCastException during
   * inflate.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  public CommonSpinnerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView closeButton, @NonNull EditText searchText, @NonNull ImageView clearSearchIcon,
      @NonNull TextView customEntryText, @NonNull View addButton, @NonNull View doneButton,
      @NonNull ProgressBar progressBar, @NonNull TextView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.searchText = searchText;
    this.clearSearchIcon = clearSearchIcon;
    this.customEntryText = customEntryText;
    this.addButton = addButton;
    this.doneButton = doneButton;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CommonSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for the root's layout params. attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.common_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each findViewById return type is inferred from its constructor parameter, so a view of the
    // wrong class under one of these ids throws ClassCastException here. The root must be a
    // LinearLayout.
    return new CommonSpinnerLayoutBinding((LinearLayout) root, root.findViewById(R.id.title_text),
        root.findViewById(R.id.close_button), root.findViewById(R.id.search_text),
        root.findViewById(R.id.clear_search_icon), root.findViewById(R.id.custom_entry_text),
        root.findViewById(R.id.add_button), root.findViewById(R.id.done_button),
        root.findViewById(R.id.progress_bar), root.findViewById(R.id.empty_view),
        root.findViewById(R.id.recycler_view));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
