package exemption.model;

import com.google.gson.annotations.SerializedName;

/** The answer of the partial exemption setting: whether partial exemption is on. */
public class PartialExemptionResponse {

    @SerializedName("partial_exemption")
    private PartialExemption partialExemption;

    public PartialExemption getPartialExemption() {
        return partialExemption;
    }

    public static class PartialExemption {
        @SerializedName("is_enabled")
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
