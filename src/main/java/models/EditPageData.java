package models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import entities.KeyValueItem;

/**
 * The payment gateways' edit page: the currencies each gateway takes, the deposit and bank
 * accounts to choose from, the ICICI details (corporate id, user id, PAN) and the keys that
 * sensitive fields are encrypted with before they are sent.
 */
public class EditPageData implements Serializable {

    /** The key the gateway forms encrypt secrets with, and its name. */
    public static class EncryptionDetails implements Serializable {
        @SerializedName("key")
        private String key;

        @SerializedName("key_name")
        private String keyName;

        public String getKey() {
            return key;
        }

        public String getKeyName() {
            return keyName;
        }
    }

    /** The key the bank forms encrypt secrets with, and the identifier sent with them. */
    public static class EncryptionInfo implements Serializable {
        @SerializedName("identifier")
        private String identifier;

        @SerializedName("key")
        private String key;

        public String getIdentifier() {
            return identifier;
        }

        public String getKey() {
            return key;
        }
    }

    @SerializedName("encryption_details")
    public EncryptionDetails encryptionDetails;

    @SerializedName("encryption_info")
    public EncryptionInfo encryptionInfo;

    @SerializedName("currencies")
    public LinkedHashMap<String, String> currencies;

    @SerializedName("authorize_net_currencies")
    public LinkedHashMap<String, String> authorizeNetCurrencies;

    @SerializedName("google_checkout_currencies")
    public LinkedHashMap<String, String> googleCheckoutCurrencies;

    @SerializedName("braintree_currencies")
    public LinkedHashMap<String, String> braintreeCurrencies;

    @SerializedName("corporate_id")
    public String corporateId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("pan_number")
    public String panNumber;

    @SerializedName("deposit_accounts")
    private ArrayList<KeyValueItem> depositAccounts;

    @SerializedName("bank_accounts")
    private ArrayList<KeyValueItem> bankAccounts;

    @SerializedName("square_connect_url")
    private String squareConnectURL;

    /** The RSA key of the settings, attached by the service after the edit page is read. */
    private transient Object encryptionKey;

    public ArrayList<KeyValueItem> getDepositAccounts() {
        if (depositAccounts == null) depositAccounts = new ArrayList<>();
        return depositAccounts;
    }

    public ArrayList<KeyValueItem> getBankAccounts() {
        if (bankAccounts == null) bankAccounts = new ArrayList<>();
        return bankAccounts;
    }

    public String getSquareConnectURL() {
        return squareConnectURL;
    }

    public Object getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(Object encryptionKey) {
        this.encryptionKey = encryptionKey;
    }
}
