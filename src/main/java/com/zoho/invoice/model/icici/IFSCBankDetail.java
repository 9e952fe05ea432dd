/*
 * Holds the branch details of an IFSC lookup answer as Gson parses them: the code echoed back, the
 * bank and branch names, and the place (city, district, state). Every field is a plain string with
 * a getter and setter, and no value is checked or derived here.
 */
package com.zoho.invoice.model.icici;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The bank branch an IFSC code names, as the IFSC lookup answers it.
 */
public class IFSCBankDetail implements Serializable {

    /**
     * The code the answer is for; a caller can compare it with the code it asked about.
     */
    @SerializedName("ifsc_code")
    private String ifsc_code;

    @SerializedName("bank_name")
    private String bank_name;

    /**
     * The branch name alone; the bank name is kept separately in bank_name.
     */
    @SerializedName("branch")
    private String branch;

    @SerializedName("city")
    private String city;

    /**
     * District sits between city and state; any field may be null when the answer leaves it out.
     */
    @SerializedName("district")
    private String district;

    @SerializedName("state")
    private String state;

    public IFSCBankDetail() {
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public void setIfsc_code(String ifsc_code) {
        this.ifsc_code = ifsc_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
