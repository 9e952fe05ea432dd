/*
 * RecyclerView row holder whose view references are public nullable fields. The constructor only
 * hands the row view to RecyclerView.ViewHolder and assigns none of them, so each stays null until
 * code outside sets it, and readers must check for null before use.
 */
package app.selection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields cover checkbox and radio selection, dates, amounts, quantities, rates, totals,
     * balances and tax, so one class can hold any of these views.
     */
    @Nullable
    public View containerView;
    @Nullable
    public LinearLayout detailsLayout;
    @Nullable
    public CheckBox selectionCheckBox;
    @Nullable
    public TextView titleText;
    @Nullable
    public TextView subtitleText;
    @Nullable
    public TextView dateText;
    @Nullable
    public TextView amountText;
    @Nullable
    public TextView quantityText;
    @Nullable
    public TextView rateText;
    @Nullable
    public TextView totalText;
    @Nullable
    public TextView statusText;
    @Nullable
    public TextView referenceText;
    @Nullable
    public TextView noteText;
    @Nullable
    public RadioButton primaryRadio;
    @Nullable
    public TextView taxText;
    @Nullable
    public TextView balanceText;
    // The loading footer's spinner.
    @Nullable
    public View rowView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
