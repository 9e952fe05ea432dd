/*
 * Holds version and release information as a plain serializable bean: each getter returns its
 * field and each setter stores the given value. No checks or copies are made. The lists handed in
 * are the same objects returned later, so changes to them show through.
 */
package com.zoho.invoice.clientapi.settings;

import com.zoho.invoice.clientapi.common.AppStore;

import java.io.Serializable;
import java.util.ArrayList;

public class VersionDetails implements Serializable {
    /**
     * For Java serialization to succeed, the AppStore, ReleaseNote and TaxAutomationEdition
     * objects in these lists must themselves be serializable.
     */
    private ArrayList<AppStore> appStores;
    /**
     * The int fields default to 0, the boolean to false and the references to null until their
     * setters run.
     */
    private int currentVersionCode;
    private String currentVersionName;
    /**
     * Despite its name, this field holds release notes as a list of ReleaseNote, and getMessage
     * returns that list.
     */
    private ArrayList<ReleaseNote> message;
    private String productName;
    /**
     * relase_date is kept as a plain string; nothing here parses or checks its format.
     */
    private String relase_date;
    private boolean showUpdateForAll;
    private ArrayList<TaxAutomationEdition> taxAutomationEditions;
    private int unSupportedAndroidAPILevel;
    private int unsupported_version_code;

    public ArrayList<AppStore> getAppStores() {
        return this.appStores;
    }

    public int getCurrentVersionCode() {
        return this.currentVersionCode;
    }

    public String getCurrentVersionName() {
        return this.currentVersionName;
    }

    public ArrayList<ReleaseNote> getMessage() {
        return this.message;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getRelase_date() {
        return this.relase_date;
    }

    public ArrayList<TaxAutomationEdition> getTaxAutomationEditions() {
        return this.taxAutomationEditions;
    }

    public int getUnSupportedAndroidAPILevel() {
        return this.unSupportedAndroidAPILevel;
    }

    public int getUnsupported_version_code() {
        return this.unsupported_version_code;
    }

    public boolean isShowUpdateForAll() {
        return this.showUpdateForAll;
    }

    public void setAppStores(ArrayList<AppStore> arrayList) {
        this.appStores = arrayList;
    }

    public void setCurrentVersionCode(int i) {
        this.currentVersionCode = i;
    }

    public void setCurrentVersionName(String str) {
        this.currentVersionName = str;
    }

    public void setMessage(ArrayList<ReleaseNote> arrayList) {
        this.message = arrayList;
    }

    public void setProductName(String str) {
        this.productName = str;
    }

    public void setRelase_date(String str) {
        this.relase_date = str;
    }

    public void setShowUpdateForAll(boolean z) {
        this.showUpdateForAll = z;
    }

    public void setTaxAutomationEditions(ArrayList<TaxAutomationEdition> arrayList) {
        this.taxAutomationEditions = arrayList;
    }

    public void setUnSupportedAndroidAPILevel(int i) {
        this.unSupportedAndroidAPILevel = i;
    }

    public void setUnsupported_version_code(int i) {
        this.unsupported_version_code = i;
    }
}
