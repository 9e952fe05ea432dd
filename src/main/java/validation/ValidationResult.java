package validation;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField;
import java.util.Map;

/**
 * The answer of an address validation (settings/validateaddress): whether the address is verified; and the result of
 * the expense form's checks (ExpenseValidator): valid, else each failing field's message.
 */
public class ValidationResult {

    @SerializedName("data")
    private Data data;

    private transient boolean valid;

    private transient Map<ExpenseField, Integer> errorMap;

    public ValidationResult() {
    }

    public ValidationResult(boolean valid, Map<ExpenseField, Integer> errorMap) {
        this.valid = valid;
        this.errorMap = errorMap;
    }

    public boolean isValid() {
        return valid;
    }

    public Map<ExpenseField, Integer> getErrorMap() {
        return errorMap;
    }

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
