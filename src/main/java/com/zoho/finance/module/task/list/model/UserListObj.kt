package com.zoho.finance.module.task.list.model

import com.google.gson.annotations.SerializedName
import model.User

/** The users list response of the task screens (autocomplete/users: its results). */
class UserListObj(
    @SerializedName("results") val users: ArrayList<User>? = null,
)
