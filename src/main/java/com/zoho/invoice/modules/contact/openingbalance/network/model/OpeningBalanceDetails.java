package com.zoho.invoice.modules.contact.openingbalance.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.contact.OpeningBalance;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A contact's opening balances (one per branch when the organisation has branches) and what of
 * them is still outstanding. Saved through the contact update, which takes the balances alone
 * (the exposed fields).
 */
public class OpeningBalanceDetails implements Serializable {

    @Expose
    @SerializedName("opening_balances")
    private ArrayList<OpeningBalance> openingBalances;

    @SerializedName("outstanding_opening_balance_amount")
    private String outstandingOpeningBalanceAmount;

    public ArrayList<OpeningBalance> getOpeningBalances() {
        return openingBalances;
    }

    public void setOpeningBalances(ArrayList<OpeningBalance> openingBalances) {
        this.openingBalances = openingBalances;
    }

    public String getOutstandingOpeningBalanceAmount() {
        return outstandingOpeningBalanceAmount;
    }

    public void setOutstandingOpeningBalanceAmount(String outstandingOpeningBalanceAmount) {
        this.outstandingOpeningBalanceAmount = outstandingOpeningBalanceAmount;
    }
}
