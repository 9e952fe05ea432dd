/*
 * Holds a start and an end string for each of ten date ranges, twenty fields in all. Gson fills
 * them by matching the dotted keys in the SerializedName annotations, so the Java field names
 * never appear in the JSON. Each value is read and written through a plain getter and setter pair.
 * Nothing here parses, orders or checks the dates, so their format is whatever the source
 * supplies. A key missing from the JSON leaves its field null, and a START can be present while
 * its END is null.
 */
package com.zoho.invoice.model.settings.datetemplate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The start and end dates of the organisation's date ranges (today, this week, previous month ...)
 * that the date filters offer, keyed as the server and the date_templates table name them
 * ("ThisMonth.START").
 */
public class DateTemplateList implements Serializable {

    /**
     * Start of the today range; like every field here it stays null until Gson or a setter fills
     * it.
     */
    @SerializedName("Today.START")
    private String todayStart;

    @SerializedName("Today.END")
    private String todayEnd;

    /**
     * The previous-day range follows the same START/END key pattern as today.
     */
    @SerializedName("PreviousDay.START")
    private String previousDayStart;

    @SerializedName("PreviousDay.END")
    private String previousDayEnd;

    /**
     * Week ranges; each key's spelling, case and ".START" or ".END" suffix must match exactly, or
     * Gson leaves the field null.
     */
    @SerializedName("ThisWeek.START")
    private String thisWeekStart;

    @SerializedName("ThisWeek.END")
    private String thisWeekEnd;

    @SerializedName("PreviousWeek.START")
    private String previousWeekStart;

    @SerializedName("PreviousWeek.END")
    private String previousWeekEnd;

    /**
     * Month ranges, keyed as ThisMonth and PreviousMonth.
     */
    @SerializedName("ThisMonth.START")
    private String thisMonthStart;

    @SerializedName("ThisMonth.END")
    private String thisMonthEnd;

    @SerializedName("PreviousMonth.START")
    private String previousMonthStart;

    @SerializedName("PreviousMonth.END")
    private String previousMonthEnd;

    /**
     * Quarter ranges; which months a quarter covers is decided by whatever produced the values,
     * not here.
     */
    @SerializedName("ThisQuarter.START")
    private String thisQuarterStart;

    @SerializedName("ThisQuarter.END")
    private String thisQuarterEnd;

    @SerializedName("PreviousQuarter.START")
    private String previousQuarterStart;

    @SerializedName("PreviousQuarter.END")
    private String previousQuarterEnd;

    /**
     * Year ranges, the last pair of the ten.
     */
    @SerializedName("ThisYear.START")
    private String thisYearStart;

    @SerializedName("ThisYear.END")
    private String thisYearEnd;

    @SerializedName("PreviousYear.START")
    private String previousYearStart;

    @SerializedName("PreviousYear.END")
    private String previousYearEnd;

    /**
     * Getters return the stored string unchanged with no formatting, so a missing key reads back
     * as null.
     */
    public String getTodayStart() {
        return todayStart;
    }

    /**
     * Each setter changes one bound of a range and leaves its pair alone, so a caller changing a
     * range must set START and END separately.
     */
    public void setTodayStart(String todayStart) {
        this.todayStart = todayStart;
    }

    public String getTodayEnd() {
        return todayEnd;
    }

    public void setTodayEnd(String todayEnd) {
        this.todayEnd = todayEnd;
    }

    public String getPreviousDayStart() {
        return previousDayStart;
    }

    public void setPreviousDayStart(String previousDayStart) {
        this.previousDayStart = previousDayStart;
    }

    public String getPreviousDayEnd() {
        return previousDayEnd;
    }

    public void setPreviousDayEnd(String previousDayEnd) {
        this.previousDayEnd = previousDayEnd;
    }

    /**
     * Start and end are read independently; nothing checks that the start comes before the end.
     */
    public String getThisWeekStart() {
        return thisWeekStart;
    }

    public void setThisWeekStart(String thisWeekStart) {
        this.thisWeekStart = thisWeekStart;
    }

    public String getThisWeekEnd() {
        return thisWeekEnd;
    }

    public void setThisWeekEnd(String thisWeekEnd) {
        this.thisWeekEnd = thisWeekEnd;
    }

    public String getPreviousWeekStart() {
        return previousWeekStart;
    }

    public void setPreviousWeekStart(String previousWeekStart) {
        this.previousWeekStart = previousWeekStart;
    }

    public String getPreviousWeekEnd() {
        return previousWeekEnd;
    }

    public void setPreviousWeekEnd(String previousWeekEnd) {
        this.previousWeekEnd = previousWeekEnd;
    }

    public String getThisMonthStart() {
        return thisMonthStart;
    }

    public void setThisMonthStart(String thisMonthStart) {
        this.thisMonthStart = thisMonthStart;
    }

    public String getThisMonthEnd() {
        return thisMonthEnd;
    }

    public void setThisMonthEnd(String thisMonthEnd) {
        this.thisMonthEnd = thisMonthEnd;
    }

    public String getPreviousMonthStart() {
        return previousMonthStart;
    }

    public void setPreviousMonthStart(String previousMonthStart) {
        this.previousMonthStart = previousMonthStart;
    }

    public String getPreviousMonthEnd() {
        return previousMonthEnd;
    }

    public void setPreviousMonthEnd(String previousMonthEnd) {
        this.previousMonthEnd = previousMonthEnd;
    }

    public String getThisQuarterStart() {
        return thisQuarterStart;
    }

    public void setThisQuarterStart(String thisQuarterStart) {
        this.thisQuarterStart = thisQuarterStart;
    }

    public String getThisQuarterEnd() {
        return thisQuarterEnd;
    }

    public void setThisQuarterEnd(String thisQuarterEnd) {
        this.thisQuarterEnd = thisQuarterEnd;
    }

    public String getPreviousQuarterStart() {
        return previousQuarterStart;
    }

    public void setPreviousQuarterStart(String previousQuarterStart) {
        this.previousQuarterStart = previousQuarterStart;
    }

    public String getPreviousQuarterEnd() {
        return previousQuarterEnd;
    }

    public void setPreviousQuarterEnd(String previousQuarterEnd) {
        this.previousQuarterEnd = previousQuarterEnd;
    }

    public String getThisYearStart() {
        return thisYearStart;
    }

    public void setThisYearStart(String thisYearStart) {
        this.thisYearStart = thisYearStart;
    }

    public String getThisYearEnd() {
        return thisYearEnd;
    }

    public void setThisYearEnd(String thisYearEnd) {
        this.thisYearEnd = thisYearEnd;
    }

    public String getPreviousYearStart() {
        return previousYearStart;
    }

    public void setPreviousYearStart(String previousYearStart) {
        this.previousYearStart = previousYearStart;
    }

    public String getPreviousYearEnd() {
        return previousYearEnd;
    }

    /**
     * Like the other setters, this one accepts null and does no validation.
     */
    public void setPreviousYearEnd(String previousYearEnd) {
        this.previousYearEnd = previousYearEnd;
    }

}
