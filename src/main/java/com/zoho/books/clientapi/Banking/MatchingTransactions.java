package com.zoho.books.clientapi.Banking;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the service hands back for an uncategorized bank transaction: the transactions that may
 * match it, or its autopopulated accounts; and the body that matches it to the chosen ones.
 */
public class MatchingTransactions implements Serializable {

    private ArrayList<BankTransaction> transactions;

    private AutoPopulateAccounts autoPopulateAccounts;

    public ArrayList<BankTransaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(ArrayList<BankTransaction> transactions) {
        this.transactions = transactions;
    }

    public AutoPopulateAccounts getAutoPopulateAccounts() {
        return autoPopulateAccounts;
    }

    public void setAutoPopulateAccounts(AutoPopulateAccounts autoPopulateAccounts) {
        this.autoPopulateAccounts = autoPopulateAccounts;
    }

    /** The match body: each chosen transaction's id and type under transactions_to_be_matched. */
    public JSONObject constructJSONObject(ArrayList<BankTransaction> matchedTransactions) throws JSONException {
        JSONArray array = new JSONArray();
        if (matchedTransactions != null) {
            for (BankTransaction transaction : matchedTransactions) {
                JSONObject item = new JSONObject();
                item.put("transaction_id", transaction.getTransactionID());
                item.put("transaction_type", transaction.getTransactionType());
                array.put(item);
            }
        }
        JSONObject json = new JSONObject();
        json.put("transactions_to_be_matched", array);
        return json;
    }
}
