package com.zoho.books.clientapi.reports;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A customer's row of the AR aging report: the name, the contact details asked for (under "email"
 * and "phone"), the current and total amounts (also in the customer's currency) and one amount per
 * aging interval.
 */
public class InvoiceAgingSummary implements Serializable {

    private String customer_name;

    private HashMap<String, Object> contact = new HashMap<>();

    private String current_formatted;

    private String total_formatted;

    private String fcy_total_formatted;

    private ArrayList<SummaryIntervals> intervals = new ArrayList<>();

    public String getCustomer_name() {
        return customer_name;
    }

    public HashMap<String, Object> getContact() {
        return contact;
    }

    public String getCurrent_formatted() {
        return current_formatted;
    }

    public String getTotal_formatted() {
        return total_formatted;
    }

    public String getFcy_total_formatted() {
        return fcy_total_formatted;
    }

    public ArrayList<SummaryIntervals> getIntervals() {
        return intervals;
    }
}
