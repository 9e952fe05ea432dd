package com.zoho.invoice.model.expense;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The mileage preferences of expenses: the distance unit, the category mileage expenses are booked
 * under and the mileage rates.
 */
public class ExpenseSettings implements Serializable {

    @SerializedName("mileage_unit")
    private String mileageUnit;

    @SerializedName("mileage_category_name")
    private String mileageCategoryName;

    @SerializedName("mileage_rates")
    private ArrayList<MileageRate> mileageRates;

    public String getMileageUnit() {
        return mileageUnit;
    }

    public void setMileageUnit(String mileageUnit) {
        this.mileageUnit = mileageUnit;
    }

    public String getMileageCategoryName() {
        return mileageCategoryName;
    }

    public void setMileageCategoryName(String mileageCategoryName) {
        this.mileageCategoryName = mileageCategoryName;
    }

    public ArrayList<MileageRate> getMileageRates() {
        return mileageRates;
    }

    public void setMileageRates(ArrayList<MileageRate> mileageRates) {
        this.mileageRates = mileageRates;
    }

    /** Some mileage rate is set already. */
    public boolean isMileageRateExists() {
        return mileageRates != null && !mileageRates.isEmpty();
    }

    /** The body of the update request. */
    public String constructJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("mileage_unit", mileageUnit);
        json.put("mileage_category_name", mileageCategoryName);
        JSONArray rates = new JSONArray();
        if (mileageRates != null) {
            for (MileageRate rate : mileageRates) {
                JSONObject rateJson = new JSONObject();
                rateJson.put("mileage_rate_id", rate.getMileage_rate_id());
                rateJson.put("mileage_rate", rate.getMileage_rate());
                rateJson.put("effective_date", rate.getEffective_date());
                rates.put(rateJson);
            }
        }
        json.put("mileage_rates", rates);
        return json.toString();
    }
}
