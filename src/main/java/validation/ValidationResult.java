package validation;

import com.google.gson.annotations.SerializedName;

/** The answer of an address validation (contacts/validateaddress): whether the address is verified. */
public class ValidationResult {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("is_verified")
        private Boolean verified;

        public Boolean isVerified() {
            return verified;
        }
    }
}
