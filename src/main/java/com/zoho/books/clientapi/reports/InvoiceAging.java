/*
 * Carries the aging report's customise choices as a plain bean, with a getter and setter for each
 * field and no JSON annotations, so callers set values one by one and read them back. Every choice
 * is either a string or a boolean, and nothing here checks the values or how they relate.
 */
package com.zoho.books.clientapi.reports;

import java.io.Serializable;

/**
 * The AR aging report's custom settings as the customise screen collects them: what the aging is
 * by (invoice or due date), what it shows (overdue amount or count), the grouping, whether credit
 * notes count, the interval type, count and range, the report date and the contact columns to add.
 */
public class InvoiceAging implements Serializable {

    /**
     * Held as free text; no set of allowed values is enforced here.
     */
    private String aging_by;
    private String show_by;
    private String group_by;
    /**
     * This flag and the four contact flags start as false, so an option that is never set means
     * off.
     */
    private boolean include_credinote;
    private String day_or_week;
    /**
     * The interval count and its size are strings, so a caller must parse them before doing any
     * arithmetic.
     */
    private String no_intervals;
    private String aging_interval;
    /**
     * Null until set; the class neither parses nor formats it.
     */
    private String toDate_unformatted;
    /**
     * Independent flags, one per contact column; any mix of them may be set, including none.
     */
    private boolean email;
    private boolean firstname;
    private boolean lastname;
    private boolean phone;

    public String getAging_by() {
        return aging_by;
    }

    public void setAging_by(String aging_by) {
        this.aging_by = aging_by;
    }

    public String getShow_by() {
        return show_by;
    }

    public void setShow_by(String show_by) {
        this.show_by = show_by;
    }

    public String getGroup_by() {
        return group_by;
    }

    public void setGroup_by(String group_by) {
        this.group_by = group_by;
    }

    public boolean isInclude_credinote() {
        return include_credinote;
    }

    public void setInclude_credinote(boolean include_credinote) {
        this.include_credinote = include_credinote;
    }

    public String getDay_or_week() {
        return day_or_week;
    }

    public void setDay_or_week(String day_or_week) {
        this.day_or_week = day_or_week;
    }

    public String getNo_intervals() {
        return no_intervals;
    }

    public void setNo_intervals(String no_intervals) {
        this.no_intervals = no_intervals;
    }

    public String getAging_interval() {
        return aging_interval;
    }

    public void setAging_interval(String aging_interval) {
        this.aging_interval = aging_interval;
    }

    public String getToDate_unformatted() {
        return toDate_unformatted;
    }

    public void setToDate_unformatted(String toDate_unformatted) {
        this.toDate_unformatted = toDate_unformatted;
    }

    public boolean isEmail() {
        return email;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public boolean isFirstname() {
        return firstname;
    }

    public void setFirstname(boolean firstname) {
        this.firstname = firstname;
    }

    public boolean isLastname() {
        return lastname;
    }

    public void setLastname(boolean lastname) {
        this.lastname = lastname;
    }

    public boolean isPhone() {
        return phone;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }
}
