/*
 * Holds the edit page's response, which Gson fills by matching each field's @SerializedName key.
 * Every class here offers getters only, so callers read it rather than build it. The journal,
 * number series and fiscal year come as single objects, while the accounts, currencies, taxes, tax
 * groups, exemptions and authorities come as lists. None of the fields has an initializer, so any
 * key the response leaves out reads back as null.
 */
package com.zoho.books.clientapi.manual_journals;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.settings.misc.Currency;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.modules.taxes.model.Tax;
import com.zoho.invoice.modules.taxes.model.TaxAuthority;
import com.zoho.invoice.modules.taxes.model.TaxExemption;
import com.zoho.invoice.modules.taxes.model.TaxGroupDetails;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The manual journal edit page (journals/meditpage): the journal being edited (none for a new one),
 * its number series, the accounts a journal line can post to, and the currencies, taxes, tax
 * groups, exemptions and authorities the form offers (the service stores those before the screen
 * opens).
 */
public class ManualJournalsSettings implements Serializable {

    /** An account a journal line can post to, as the edit page lists it. */
    public static class JournalAccount implements Serializable {
        @SerializedName("account_id")
        private String account_id;

        @SerializedName("account_name")
        private String account_name;

        /**
         * The field and its getter say category where the key says account; the flag is false when
         * the key is absent.
         */
        @SerializedName("account_tax_disability")
        private boolean categoryTaxDisability;

        @SerializedName("account_type_formatted")
        private String categoryTypeFormatted;

        /**
         * The payable and receivable flags come from separate keys and are each false when absent;
         * nothing here stops both from being true.
         */
        @SerializedName("is_accounts_payable")
        private boolean accountsPayable;

        @SerializedName("is_accounts_receivable")
        private boolean accountsReceivable;

        public String getAccount_id() {
            return account_id;
        }

        public String getAccount_name() {
            return account_name;
        }

        public boolean getCategoryTaxDisability() {
            return categoryTaxDisability;
        }

        public String getCategoryTypeFormatted() {
            return categoryTypeFormatted;
        }

        public boolean isAccountsPayable() {
            return accountsPayable;
        }

        public boolean isAccountsReceivable() {
            return accountsReceivable;
        }
    }

    /** Where the organisation's fiscal year starts: the day of the month and the month's name. */
    public static class FiscalYearDetails implements Serializable {
        @SerializedName("fiscal_year_start_date_formatted")
        private String fiscalYearStartDateFormatted;

        @SerializedName("fiscal_year_start_month")
        private String fiscalYearStartMonth;

        public String getFiscalYearStartDateFormatted() {
            return fiscalYearStartDateFormatted;
        }

        public String getFiscalYearStartMonth() {
            return fiscalYearStartMonth;
        }
    }

    /**
     * Typed as the shared Details model rather than a journal-specific class; check it for null
     * before reading it.
     */
    @SerializedName("journal")
    private Details manualJournalDetails;

    /**
     * The prefix and the next number are separate strings, and nothing here joins them into a
     * journal number.
     */
    @SerializedName("prefix_string")
    private String prefixString;

    @SerializedName("next_number")
    private String nextNumber;

    @SerializedName("fiscal_year_details")
    private FiscalYearDetails fiscalYearDetails;

    /**
     * The list is null, not empty, when the response has no accounts key, so loops over it need a
     * null check.
     */
    @SerializedName("accounts")
    private ArrayList<JournalAccount> journalAccounts;

    @SerializedName("currencies")
    private ArrayList<Currency> currencies;

    /**
     * The field name is singular though it holds a list, and the accessor getTax keeps that name.
     */
    @SerializedName("taxes")
    private ArrayList<Tax> tax;

    @SerializedName("tax_groups_details")
    private ArrayList<TaxGroupDetails> taxGroupDetails;

    @SerializedName("tax_exemptions")
    private ArrayList<TaxExemption> exemptions;

    /**
     * Keeps the JSON's underscore name, unlike the other list fields.
     */
    @SerializedName("tax_authorities")
    private ArrayList<TaxAuthority> tax_authorities;

    public Details getManualJournalDetails() {
        return manualJournalDetails;
    }

    public String getPrefixString() {
        return prefixString;
    }

    public String getNextNumber() {
        return nextNumber;
    }

    public FiscalYearDetails getFiscalYearDetails() {
        return fiscalYearDetails;
    }

    public ArrayList<JournalAccount> getJournalAccounts() {
        return journalAccounts;
    }

    public ArrayList<Currency> getCurrencies() {
        return currencies;
    }

    public ArrayList<Tax> getTax() {
        return tax;
    }

    public ArrayList<TaxGroupDetails> getTaxGroupDetails() {
        return taxGroupDetails;
    }

    public ArrayList<TaxExemption> getExemptions() {
        return exemptions;
    }

    public ArrayList<TaxAuthority> getTax_authorities() {
        return tax_authorities;
    }
}
