package com.zoho.invoice.clientapi.settings;

import java.io.Serializable;

/** The RSA public key (modulus and exponent) that payment gateway credentials are encrypted with. */
public class EncryptionKey implements Serializable {
    private String modulus;
    private String exponent;

    public String getModulus() {
        return modulus;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }
}
