/*
 * Holds one user of the organisation, filled in one of two ways: Gson maps a JSON response onto
 * the fields through their @SerializedName keys, or the Cursor constructor copies a row of the
 * local users table. The cursor path reads only the id, zuid, name, contact, status, role and
 * super-admin columns, so the invitation, IAM contact, photo, additional-details, e-invoice and
 * shared-contact fields keep their defaults (null or false) on that path. The accessors add no
 * checks or conversion. iamContactEmail and einvoice_details have getters only, so on the paths
 * shown their values come from deserialization alone.
 */
package com.zoho.invoice.model.email;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.transaction.EInvoiceDetails;

import java.io.Serializable;

/** A user of the organisation: role, status and the invitation that brought them in. */
public class User implements Serializable {

    @SerializedName("user_id")
    private String userID;

    @SerializedName("zuid")
    private String zuID;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("status")
    private String status;

    @SerializedName("status_formatted")
    private String statusFormatted;

    @SerializedName("user_role")
    private String userRole;

    @SerializedName("user_role_formatted")
    private String userRoleFormatted;

    @SerializedName("role_id")
    private String roleID;

    @SerializedName("photo_url")
    private String photoURL;

    @SerializedName("invitation_status")
    private String invitationStatus;

    @SerializedName("invitation_type")
    private String invitationType;

    @SerializedName("iam_contact_mobile")
    private String iamContactMobile;

    @SerializedName("iam_contact_email")
    private String iamContactEmail;

    @SerializedName("additional_details")
    private UserAdditionalDetails additional_details;

    @SerializedName("einvoice_details")
    private EInvoiceDetails einvoice_details;

    /**
     * Primitive, so a response without is_super_admin leaves it false rather than null.
     */
    @SerializedName("is_super_admin")
    private boolean isSuperAdmin;

    /**
     * Also primitive: a missing is_shared_contact key reads as false, and the Cursor constructor
     * never sets it.
     */
    @SerializedName("is_shared_contact")
    private boolean isSharedContact;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getZuID() {
        return zuID;
    }

    public void setZuID(String zuID) {
        this.zuID = zuID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusFormatted() {
        return statusFormatted;
    }

    public void setStatusFormatted(String statusFormatted) {
        this.statusFormatted = statusFormatted;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserRoleFormatted() {
        return userRoleFormatted;
    }

    public void setUserRoleFormatted(String userRoleFormatted) {
        this.userRoleFormatted = userRoleFormatted;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getInvitationStatus() {
        return invitationStatus;
    }

    public void setInvitationStatus(String invitationStatus) {
        this.invitationStatus = invitationStatus;
    }

    public String getInvitationType() {
        return invitationType;
    }

    public void setInvitationType(String invitationType) {
        this.invitationType = invitationType;
    }

    public String getIamContactMobile() {
        return iamContactMobile;
    }

    public String getIamContactEmail() {
        return iamContactEmail;
    }

    public UserAdditionalDetails getAdditional_details() {
        return additional_details;
    }

    public void setAdditional_details(UserAdditionalDetails additional_details) {
        this.additional_details = additional_details;
    }

    public EInvoiceDetails getEinvoice_details() {
        return einvoice_details;
    }

    public void setIamContactMobile(String iamContactMobile) {
        this.iamContactMobile = iamContactMobile;
    }

    public boolean isSuperAdmin() {
        return isSuperAdmin;
    }

    public void setSuperAdmin(boolean isSuperAdmin) {
        this.isSuperAdmin = isSuperAdmin;
    }

    public boolean isSharedContact() {
        return isSharedContact;
    }

    public void setSharedContact(boolean isSharedContact) {
        this.isSharedContact = isSharedContact;
    }


    /**
     * Declaring the Cursor constructor removes Java's implicit no-argument one, so this
     * constructor is what lets callers and Gson create an empty user to fill.
     */
    public User() {
    }

    /** Reads a row of the users table. */
    public User(Cursor cursor) {
        // The caller must have moved the cursor onto a row before this runs. Each column goes
        // through column(), so a table lacking one of these columns gives null for that field
        // instead of failing.
        userID = column(cursor, "user_id");
        zuID = column(cursor, "zuid");
        name = column(cursor, "name");
        email = column(cursor, "email");
        mobile = column(cursor, "mobile");
        status = column(cursor, "status");
        statusFormatted = column(cursor, "status_formatted");
        userRole = column(cursor, "user_role");
        userRoleFormatted = column(cursor, "user_role_formatted");
        roleID = column(cursor, "role_id");
        // The flag is stored as text and counts as set for "1" or any case of "true": "TRUE" gives
        // true, while "0", "yes" or an absent column (null) give false. Calling equals on the
        // literals keeps a null value from throwing.
        String superAdmin = column(cursor, "is_super_admin");
        isSuperAdmin = "1".equals(superAdmin) || "true".equalsIgnoreCase(superAdmin);
    }

    private static String column(Cursor cursor, String name) {
        // getColumnIndex returns -1 for a column the cursor does not have, and that case becomes
        // null here instead of reaching getString.
        int index = cursor.getColumnIndex(name);
        return index < 0 ? null : cursor.getString(index);
    }
}
