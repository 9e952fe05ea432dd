package com.zoho.invoice.model.bills;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The one-time password the bank sent to confirm a transfer: its id and the mobile number it went to. */
public class GetOTPData implements Serializable {

    @SerializedName("otp_id")
    private String otp_id;

    @SerializedName("mobile_no")
    private String mobile_no;

    public String getOtp_id() {
        return otp_id;
    }

    public void setOtp_id(String otp_id) {
        this.otp_id = otp_id;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }
}
