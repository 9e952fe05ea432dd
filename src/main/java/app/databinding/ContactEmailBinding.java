/*
 * Inflates contact_email_choice with no parent and, once in the private constructor, looks up its
 * toolbar and its e-mail ListView. The toolbar is wrapped in a ToolbarLabelBinding, so inflate is
 * the only way to obtain an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/**
 * Binding for contact_email_choice: the toolbar and the list of the contact's e-mail addresses to
 * tick.
 */
public final class ContactEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLabelBinding toolbar;

  @NonNull
  public final ListView emailListView;

  private ContactEmailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The toolbar view is handed to ToolbarLabelBinding.bind, which returns the nested binding for
    // that included layout.
    this.toolbar = ToolbarLabelBinding.bind(rootView.findViewById(R.id.toolbar));
    this.emailListView = rootView.findViewById(R.id.email_list_view);
  }

  @NonNull
  public static ContactEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return new ContactEmailBinding((LinearLayout) inflater.inflate(R.layout.contact_email_choice, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
