/*
 * Holds the customer portal's name, its banner and three switches, and turns them back into the
 * JSON body a save sends. The keys it writes are snake_case forms of the fields.
 */
package com.zoho.invoice.clientapi.settings;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** The customer portal's settings, as settings/portal answers them and takes them back. */
public class ClientPortal implements Serializable {
    private String portalName;
    /**
     * The three switches default to false, so a portal built without a parser sends false for each
     * one unless it is set.
     */
    private boolean isSendNotifications;
    private boolean isDocumentForwardAllowed;
    private boolean isActive;
    private String bannerMessage;

    public String getPortalName() {
        return portalName;
    }

    public void setPortalName(String portalName) {
        this.portalName = portalName;
    }

    public boolean getIsSendNotifications() {
        return isSendNotifications;
    }

    public void setIsSendNotifications(boolean isSendNotifications) {
        this.isSendNotifications = isSendNotifications;
    }

    public boolean getIsDocumentForwardAllowed() {
        return isDocumentForwardAllowed;
    }

    public void setIsDocumentForwardAllowed(boolean isDocumentForwardAllowed) {
        this.isDocumentForwardAllowed = isDocumentForwardAllowed;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getBannerMessage() {
        return bannerMessage;
    }

    public void setBannerMessage(String bannerMessage) {
        this.bannerMessage = bannerMessage;
    }

    /** The save body: the same keys the parser reads. */
    public String constructJsonString() throws JSONException {
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the key instead of writing null, so a null
        // portal name or banner message is left out of the body; the booleans are always written.
        json.put("portal_name", portalName);
        json.put("is_send_notifications", isSendNotifications);
        json.put("is_document_forward_allowed", isDocumentForwardAllowed);
        json.put("is_active", isActive);
        json.put("banner_message", bannerMessage);
        return json.toString();
    }
}
