package app.paymentgateway.ui;

import com.zoho.invoice.model.common.Account;
import com.zoho.invoice.model.settings.misc.Currency;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The lists a gateway's setup form picks from: the deposit accounts, the currencies the gateway
 * takes and, for some gateways, its countries. Filled from the gateway's settings answer.
 */
public class GatewayAccountListProvider implements Serializable {

    private ArrayList<Account> accounts = new ArrayList<>();
    private ArrayList<Currency> currencies = new ArrayList<>();
    private ArrayList<GatewayCountry> countries = new ArrayList<>();

    public ArrayList<Account> getAccounts() { return accounts; }

    public ArrayList<Account> getAccountList() { return accounts; }

    public ArrayList<Account> accounts() { return accounts; }

    public void setAccounts(ArrayList<Account> accounts) { this.accounts = accounts != null ? accounts : new ArrayList<>(); }

    public ArrayList<Currency> getCurrencies() { return currencies; }

    /** Authorize.Net and Braintree offer the currencies of the answer. */
    public ArrayList<Currency> getAuthorizeCurrencies() { return currencies; }

    public ArrayList<Currency> getBraintreeCurrencies() { return currencies; }

    public void setCurrencies(ArrayList<Currency> currencies) { this.currencies = currencies != null ? currencies : new ArrayList<>(); }

    public ArrayList<GatewayCountry> getCountries() { return countries; }

    public ArrayList<GatewayCountry> getCountryList() { return countries; }

    public void setCountries(ArrayList<GatewayCountry> countries) { this.countries = countries != null ? countries : new ArrayList<>(); }

    /** A country a gateway works in. */
    public static class GatewayCountry implements Serializable {
        @com.google.gson.annotations.SerializedName("country_name")
        public String country_name;

        @com.google.gson.annotations.SerializedName("country_code")
        public String country_code;
    }
}
