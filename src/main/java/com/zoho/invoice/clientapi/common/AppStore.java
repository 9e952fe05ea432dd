/*
 * Holds one store release as a plain serializable bean. Each field is set and read only through
 * its own accessor pair, with no checks, so a field that was never set stays null, or 0 for the
 * version code.
 */
package com.zoho.invoice.clientapi.common;

import com.zoho.invoice.clientapi.settings.ReleaseNote;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One app store's release of the app: its version and the release notes in each language (English first).
 */
public class AppStore implements Serializable {
    private String name;
    private int currentVersionCode;
    private String currentVersionName;
    private String releasedDate;
    private ArrayList<ReleaseNote> versionMessages;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCurrentVersionCode() {
        return currentVersionCode;
    }

    public void setCurrentVersionCode(int currentVersionCode) {
        this.currentVersionCode = currentVersionCode;
    }

    public String getCurrentVersionName() {
        return currentVersionName;
    }

    public void setCurrentVersionName(String currentVersionName) {
        this.currentVersionName = currentVersionName;
    }

    public String getReleasedDate() {
        return releasedDate;
    }

    public void setReleasedDate(String releasedDate) {
        this.releasedDate = releasedDate;
    }

    /**
     * Hands back the stored list itself, not a copy, so a caller that changes it changes this
     * release's notes; the setter likewise keeps the caller's list as given.
     */
    public ArrayList<ReleaseNote> getVersionMessages() {
        return versionMessages;
    }

    public void setVersionMessages(ArrayList<ReleaseNote> versionMessages) {
        this.versionMessages = versionMessages;
    }
}
