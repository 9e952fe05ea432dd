package autocomplete;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.ZFAutocompleteTextview;
import com.zoho.zsm.R;

/**
 * Binding of an included autocomplete block (report filters, tax settings, mandatory fields); its
 * parents bind it by its root.
 */
public final class AutocompleteBinder implements ViewBinding {
  @NonNull
  public final View rootView;

  /** The block itself, shown or hidden as one. */
  @NonNull
  public final View autocompleteLayout;

  /** The block's autocomplete field, where it has one. */
  @Nullable
  public final ZFAutocompleteTextview autoTitle;

  public AutocompleteBinder(@NonNull View rootView) {
    this.rootView = rootView;
    this.autocompleteLayout = rootView;
    this.autoTitle = rootView.findViewById(R.id.auto_title);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteBinder bind(@NonNull View rootView) {
    return new AutocompleteBinder(rootView);
  }
}
