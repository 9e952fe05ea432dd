package com.zoho.invoice.clientapi.settings;

import java.io.Serializable;

/**
 * An organization edition and whether tax automation is on for it: an update with a tax message is offered to the
 * organizations whose setting matches.
 */
public class TaxAutomationEdition implements Serializable {
    private String edition;
    private boolean taxAutomationEnabled;

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public boolean isTaxAutomationEnabled() {
        return taxAutomationEnabled;
    }

    public void setTaxAutomationEnabled(boolean taxAutomationEnabled) {
        this.taxAutomationEnabled = taxAutomationEnabled;
    }
}
