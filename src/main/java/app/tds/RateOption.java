package app.tds;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One TDS rate of the TDS tax list answer: a single tax, or a tax group ("tds_tax_group") with its
 * member taxes.
 */
public class RateOption extends TaxGroupItem {

    @SerializedName("taxes")
    private ArrayList<TaxGroupItem> taxGroupItems;

    public ArrayList<TaxGroupItem> getTaxGroupItems() {
        return taxGroupItems;
    }
}
