package com.zoho.invoice.model.contact;

import com.google.gson.annotations.SerializedName;
import com.zoho.books.clientapi.Banking.BankAccount;
import java.io.Serializable;

/**
 * The edit page of a vendor's bank account: the account (empty for a new one).
 */
public class BankDetailsEditpage implements Serializable {

    @SerializedName("bank_account")
    private BankAccount bank_account;

    public BankDetailsEditpage() {
    }

    public BankAccount getBank_account() {
        return bank_account;
    }

    public void setBank_account(BankAccount bank_account) {
        this.bank_account = bank_account;
    }
}
