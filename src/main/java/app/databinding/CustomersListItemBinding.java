/*
 * Renders a customer row: the constructor finds the four text views and gives the row type to the
 * generic row base, and bindRow fills them from the given customer.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.invoice.model.list.CustomersList;
import com.zoho.zsm.R;

/**
 * Binds a CustomersList (variable 14) to a customer row of the list: the initial, the name, the
 * e-mail and what the customer owes.
 */
public final class CustomersListItemBinding extends ListItemRowBinding<CustomersList> {

    @NonNull
    public final TextView contactImage;
    @NonNull
    public final TextView contactName;
    @NonNull
    public final TextView email;
    @NonNull
    public final TextView receivables;

    public CustomersListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, CustomersList.class);
        contactImage = root.findViewById(R.id.contact_image);
        contactName = root.findViewById(R.id.contact_name);
        email = root.findViewById(R.id.contact_email);
        receivables = root.findViewById(R.id.receivables);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable CustomersList customer) {
        // A null customer yields a null name, and every view below is then given null text.
        String name = customer == null ? null : customer.getContact_name();
        // The initial is the name's first character in upper case, so a contact_name of alice
        // shows A; a null or empty name leaves this view without text instead of failing in
        // substring.
        TextViewBindingAdapter.setText(contactImage, TextUtils.isEmpty(name) ? null : name.substring(0, 1).toUpperCase());
        TextViewBindingAdapter.setText(contactName, name);
        // The e-mail view takes the model's placeholder value and receivables takes the
        // preformatted outstanding amount, so no formatting happens here.
        TextViewBindingAdapter.setText(email, customer == null ? null : customer.getEmailPlaceHolderValue());
        TextViewBindingAdapter.setText(receivables, customer == null ? null : customer.getOutstanding_receivable_amount_formatted());
    }
}
