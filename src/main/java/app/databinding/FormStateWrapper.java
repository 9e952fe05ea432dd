/*
 * Binds an already inflated root to its two child blocks, the header and the edit form, each
 * wrapped in its own binding. There is no inflate here, so callers inflate the layout elsewhere
 * and pass the root to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout associate_irn_bottom_sheet: the sheet's header (title and close) above the
 * associate-IRN form.
 */
public final class FormStateWrapper implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SheetHeaderBinding header;

  @NonNull
  public final FormEditBinding formEdit;

  public FormStateWrapper(@NonNull LinearLayout rootView, @NonNull SheetHeaderBinding header,
      @NonNull FormEditBinding formEdit) {
    this.rootView = rootView;
    this.header = header;
    this.formEdit = formEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormStateWrapper bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Found as a plain View and wrapped only after both lookups succeed, so neither child
      // binding is created when either id is missing.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.form_edit;
      View formEdit = ViewBindings.findChildViewById(rootView, id);
      if (formEdit == null) {
        break missingId;
      }

      // Root must be a LinearLayout; SheetHeaderBinding.bind runs before FormEditBinding.bind
      // because Java evaluates arguments left to right.
      return new FormStateWrapper((LinearLayout) rootView, SheetHeaderBinding.bind(header),
          FormEditBinding.bind(formEdit));
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
