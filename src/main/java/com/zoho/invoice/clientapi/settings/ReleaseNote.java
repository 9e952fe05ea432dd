/*
 * Holds one language's release notes text and an optional tax message.
 */
package com.zoho.invoice.clientapi.settings;

import java.io.Serializable;

public final class ReleaseNote implements Serializable {
    public String releaseNotes;
    public String taxMessage;
}
