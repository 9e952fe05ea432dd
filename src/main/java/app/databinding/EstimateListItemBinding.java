/*
 * Row binding that fills five text views from one EstimateList; the view slots come from
 * mapBindings and the text is applied in bindRow.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.EstimateList;

/**
 * Binds a quote (EstimateList, variable 14) to its row of the quotes list (estimate_list_item): the customer and the
 * total, the quote's number and date, and its status.
 */
public final class EstimateListItemBinding extends EstimateListBinding {

    public EstimateListItemBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // mapBindings collects 8 slots from the row's view tree; slots 1 to 7 go to the parent
        // constructor as two image views and five text views.
        this(root, component, mapBindings(component, root, 8, null, null));
    }

    private EstimateListItemBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], component, (RobotoMediumTextView) bindings[1],
                (RobotoMediumTextView) bindings[2], (RobotoMediumTextView) bindings[5], (RobotoRegularTextView) bindings[3], (RobotoRegularTextView) bindings[4]);
        setRootTag(root);
        // Runs after the root tag is set and marks every binding dirty, so all five texts are set
        // on the next rebind.
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable EstimateList quote) {
        // A null quote sets each of the five texts to null rather than keeping the previous
        // values.
        TextViewBindingAdapter.setText(text2, quote == null ? null : quote.getContact_name());
        TextViewBindingAdapter.setText(text3, quote == null ? null : quote.getTotal_formatted());
        TextViewBindingAdapter.setText(text1, quote == null ? null : quote.getEstimate_number());
        TextViewBindingAdapter.setText(text5, quote == null ? null : quote.getDate_formatted());
        TextViewBindingAdapter.setText(text4, quote == null ? null : quote.getStatus_formatted());
    }
}
