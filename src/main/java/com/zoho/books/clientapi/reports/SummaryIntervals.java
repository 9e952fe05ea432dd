package com.zoho.books.clientapi.reports;

import java.io.Serializable;

/**
 * One aging interval's column of the AR aging report (a row's or the totals'): the interval's label
 * (the column header) and its formatted amount.
 */
public class SummaryIntervals implements Serializable {

    private String interval;

    private String amount_formatted;

    public String getInterval() {
        return interval;
    }

    public String getAmount_formatted() {
        return amount_formatted;
    }
}
