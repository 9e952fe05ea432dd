/*
 * Describes one custom button as the server sends it, and entityIDs and additionalParams hold the
 * values of a single run. Both lists start empty. Their getters return the stored lists
 * themselves, so adding to them changes what is sent.
 */
package com.zoho.invoice.model.organization.meta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A custom button of a module: it opens a link or runs a custom function on the records it is run
 * for. Only the @Expose fields go into the request that runs it.
 */
public class CustomButton implements Serializable {

    @SerializedName("custombutton_id")
    private String custombuttonId;

    @SerializedName("action_id")
    private String actionId;

    @SerializedName("action_type")
    private String actionType;

    @SerializedName("name")
    private String name;

    /**
     * False when the key is absent. The setter for this flag is named setRedirect.
     */
    @SerializedName("is_redirect")
    private boolean isRedirect;

    @SerializedName("entity_type")
    private String entityType;

    @SerializedName("entity_type_formatted")
    private String entityTypeFormatted;

    @SerializedName("page_view")
    private String pageView;

    /** The id of the menu item that shows this button; set when the menu is built. */
    private int menuItemID;

    /**
     * Starts empty rather than null, so ids can be added without a check, but setEntityIDs(null)
     * undoes that.
     */
    @Expose
    @SerializedName("entity_ids")
    private ArrayList<String> entityIDs = new ArrayList<>();

    /**
     * Like entityIDs, this is an empty list by default and is sent as an empty array unless
     * replaced.
     */
    @Expose
    @SerializedName("additional_params")
    private ArrayList<AdditionalParams> additionalParams = new ArrayList<>();

    /**
     * Null when the JSON has no function_details.
     */
    @SerializedName("function_details")
    private FunctionDetails functionDetails;

    public String getCustombuttonId() {
        return custombuttonId;
    }

    public void setCustombuttonId(String custombuttonId) {
        this.custombuttonId = custombuttonId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isRedirect() {
        return isRedirect;
    }

    public void setRedirect(boolean redirect) {
        isRedirect = redirect;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityTypeFormatted() {
        return entityTypeFormatted;
    }

    public void setEntityTypeFormatted(String entityTypeFormatted) {
        this.entityTypeFormatted = entityTypeFormatted;
    }

    public String getPageView() {
        return pageView;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    public int getMenuItemID() {
        return menuItemID;
    }

    public void setMenuItemID(int menuItemID) {
        this.menuItemID = menuItemID;
    }

    public ArrayList<String> getEntityIDs() {
        return entityIDs;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show up
     * here.
     */
    public void setEntityIDs(ArrayList<String> entityIDs) {
        this.entityIDs = entityIDs;
    }

    public ArrayList<AdditionalParams> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Likewise keeps the caller's list by reference.
     */
    public void setAdditionalParams(ArrayList<AdditionalParams> additionalParams) {
        this.additionalParams = additionalParams;
    }

    public FunctionDetails getFunctionDetails() {
        return functionDetails;
    }

    public void setFunctionDetails(FunctionDetails functionDetails) {
        this.functionDetails = functionDetails;
    }
}
