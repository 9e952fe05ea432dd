/*
 * Holds one contact person's row in the picker: its id, display text, selection flag and channel
 * selectors. Only the person's selection flag and each selector's own flag change after
 * construction. The channel list is stored by reference, so changes made through it are seen by
 * everyone holding the same list. Reading from and writing to a Parcel must keep the same field
 * order.
 */
package com.zoho.invoice.modules.contact.senderCommunication.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A contact person in the sender-communication picker: the shown name and second line (email or
 * mobile), whether it is picked, whether any channel can reach it, and one selector per channel.
 * Passed between screens both as a Serializable and as a Parcelable.
 */
public class ContactPersonSelector implements Serializable, Parcelable {

    private final String contactPersonId;

    private final String displayName;

    private final String secondaryText;

    private boolean selected;

    private final boolean clickable;

    /**
     * Stored as given, not copied.
     */
    private final ArrayList<CommunicationMethodSelector> communicationMethodSelector;

    public ContactPersonSelector(String contactPersonId, String displayName, String secondaryText, boolean selected,
                                 boolean clickable, ArrayList<CommunicationMethodSelector> communicationMethodSelector) {
        this.contactPersonId = contactPersonId;
        this.displayName = displayName;
        this.secondaryText = secondaryText;
        this.selected = selected;
        this.clickable = clickable;
        this.communicationMethodSelector = communicationMethodSelector;
    }

    @SuppressWarnings("unchecked")
    protected ContactPersonSelector(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. Changing either order
        // alone would misread every later field.
        contactPersonId = in.readString();
        displayName = in.readString();
        secondaryText = in.readString();
        // Each boolean travels as one byte, 1 or 0. Any non-zero byte reads back as true.
        selected = in.readByte() != 0;
        clickable = in.readByte() != 0;
        // The channel list goes through Java serialization inside the parcel, and each selector's
        // selected flag goes with it.
        communicationMethodSelector = (ArrayList<CommunicationMethodSelector>) in.readSerializable();
    }

    public static final Creator<ContactPersonSelector> CREATOR = new Creator<ContactPersonSelector>() {
        @Override
        public ContactPersonSelector createFromParcel(Parcel in) {
            return new ContactPersonSelector(in);
        }

        @Override
        public ContactPersonSelector[] newArray(int size) {
            // Lets the platform build typed arrays, such as when the picker's "selected_items"
            // array is read back.
            return new ContactPersonSelector[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactPersonId);
        dest.writeString(displayName);
        dest.writeString(secondaryText);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (clickable ? 1 : 0));
        dest.writeSerializable(communicationMethodSelector);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    public String getContactPersonId() {
        return contactPersonId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Some channel can reach the person. */
    public boolean isClickable() {
        return clickable;
    }

    public void changeSelection() {
        // Unlike the channel selector's changeSelection, this toggles even when the person is not
        // clickable.
        selected = !selected;
    }

    public ArrayList<CommunicationMethodSelector> getCommunicationMethodSelector() {
        return communicationMethodSelector;
    }
}
