package com.zoho.invoice.modules.contact.senderCommunication.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A selected contact person in the "configure communication" sheet: the person's position in the
 * picker list, the shown name and second line, and copies of the person's channel selectors.
 */
public class ConfigureCommunicationClass implements Serializable {

    private final int index;

    private final String displayName;

    private final String secondaryText;

    private final ArrayList<CommunicationMethodSelector> communicationMethodSelector;

    public ConfigureCommunicationClass(int index, String displayName, String secondaryText, List<CommunicationMethodSelector> communicationMethodSelector) {
        this.index = index;
        this.displayName = displayName;
        this.secondaryText = secondaryText;
        this.communicationMethodSelector = communicationMethodSelector == null ? null : new ArrayList<>(communicationMethodSelector);
    }

    public int getIndex() {
        return index;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public ArrayList<CommunicationMethodSelector> getCommunicationMethodSelector() {
        return communicationMethodSelector;
    }
}
