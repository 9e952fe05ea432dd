package com.zoho.invoice.clientapi.settings;

/**
 * Release text for one language, plus an optional tax message that is null when absent.
 */
public final class ReleaseNote {
    public String releaseNotes;
    public String taxMessage;
}
