package com.zoho.invoice.modules.contact.senderCommunication.model;

import com.zoho.zsm.R;

import java.io.Serializable;

import kotlin.Pair;

/**
 * One channel of a contact person in the sender-communication picker. inOrg: the channel is on in the
 * person's own preference; inTxn: it is chosen for this transaction; valueMissing: the person has no
 * email (for EMAIL) or mobile number (for WHATSAPP, SMS) to send to.
 */
public class CommunicationMethodSelector implements Serializable {

    private final CommunicationMethod communicationMethod;

    private final boolean inOrg;

    private final boolean inTxn;

    private final boolean valueMissing;

    private boolean selected;

    public CommunicationMethodSelector(CommunicationMethod communicationMethod, boolean inOrg, boolean inTxn, boolean valueMissing) {
        this.communicationMethod = communicationMethod;
        this.inOrg = inOrg;
        this.inTxn = inTxn;
        this.valueMissing = valueMissing;
        this.selected = inTxn && !valueMissing;
    }

    public CommunicationMethod getCommunicationMethod() {
        return communicationMethod;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The channel is off in the contact person's own preference. */
    public boolean isPreferenceLevelDisabled() {
        return !inOrg;
    }

    /** The channel may be turned on or off: it is on in the person's preference and has an address to send to. */
    public boolean isClickable() {
        return inOrg && !valueMissing;
    }

    public void changeSelection() {
        if (isClickable()) {
            selected = !selected;
        }
    }

    /** Why the channel can't be picked: a message resource and an optional resource formatted into it. */
    public Pair<Integer, Integer> getBalloonText() {
        return isClickable() ? null : new Pair<>(R.string.zb_disabled_by_default, null);
    }

    public CommunicationMethodSelector copy() {
        CommunicationMethodSelector copy = new CommunicationMethodSelector(communicationMethod, inOrg, inTxn, valueMissing);
        copy.selected = selected;
        return copy;
    }
}
