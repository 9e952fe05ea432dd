package com.zoho.invoice.model.expense

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of creating an employee (the employee as saved) or of listing the users that may be employees. */
class NewEmployeeObj : Serializable {
    @SerializedName("employee")
    var employee: Employee? = null

    @SerializedName("users")
    var users: ArrayList<Employee>? = null
}
