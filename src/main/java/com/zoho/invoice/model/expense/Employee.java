/*
 * Holds an employee's id, name and email; Gson fills the fields through their @SerializedName
 * keys, each absent key leaving its field null, and the setters let callers build or change one by
 * hand.
 */
package com.zoho.invoice.model.expense;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An employee that expenses or e-way bills may name.
 */
public class Employee implements Serializable {

    @SerializedName("employee_id")
    private String employee_id;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    /**
     * Lets Gson and callers create an empty employee before filling it.
     */
    public Employee() {
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
