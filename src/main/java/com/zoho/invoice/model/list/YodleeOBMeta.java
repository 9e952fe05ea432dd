package com.zoho.invoice.model.list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The bank-feed settings of the organization's meta: whether the sandbox link and Plaid may be used. */
public class YodleeOBMeta implements Serializable {

    @SerializedName("can_use_sandbox_fastlink")
    private boolean canUseSandboxFastLink;

    @SerializedName("is_plaid_early_access_enabled")
    private boolean plaidEarlyAccessEnabled;

    public boolean getCanUseSandboxFastLink() {
        return canUseSandboxFastLink;
    }

    public boolean isPlaidEarlyAccessEnabled() {
        return plaidEarlyAccessEnabled;
    }
}
