package entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An id / name pair of a picker, as a gateway edit page lists its accounts: the account's id (key),
 * its name (value) and, for bank accounts, its number.
 */
public class KeyValueItem implements Serializable {

    @SerializedName(value = "key", alternate = {"account_id", "id"})
    private String key;

    @SerializedName(value = "value", alternate = {"account_name", "name"})
    private String value;

    @SerializedName("account_number")
    private String accountNumber;

    public KeyValueItem() {
    }

    public KeyValueItem(String key, String value, String accountNumber) {
        this.key = key;
        this.value = value;
        this.accountNumber = accountNumber;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
