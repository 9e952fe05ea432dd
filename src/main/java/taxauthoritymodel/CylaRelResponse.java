package taxauthoritymodel;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.modules.taxes.model.TaxAuthority;

/**
 * The server's answer to a tax authority request: the authority itself.
 */
public class CylaRelResponse {

    @SerializedName("tax_authority")
    private TaxAuthority cylaRel;

    public TaxAuthority getCylaRel() {
        return cylaRel;
    }
}
