/*
 * Gson fills the list from the "announcements" key. The list stays null when the key is absent,
 * and the getter returns it as it is.
 */
package com.zoho.invoice.model.announcements;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of announcements as the announcements API sends it.
 */
public class Announcements implements Serializable {

    @SerializedName("announcements")
    private ArrayList<AnnouncementDetails> announcements;

    public Announcements() {
    }

    public ArrayList<AnnouncementDetails> getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(ArrayList<AnnouncementDetails> announcements) {
        this.announcements = announcements;
    }
}
