/*
 * Describes one user as a row of the Room table USER_LIST, keyed by userId, with fields that Gson
 * maps from the JSON names given.
 */
package model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "USER_LIST")
data class User(
        @SerializedName("id") @PrimaryKey val userId: String,
        @SerializedName("organization_id") val organizationId: String,
        @SerializedName("text") val userName: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("photo_url") val photoUrl: String?,
        @SerializedName("rate") val rate: Double?,
        @SerializedName("rate_formatted") val rateFormatted: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("status_formatted") val statusFormatted: String?,
        @SerializedName("is_follower") val isFollower: Boolean?){
    /**
     * The no-argument constructor sets both ids to empty strings and every other field to null.
     */
    constructor() : this("","", null, null, null, null, null, null, null, null)



    /**
     * Builds a new instance with every field copied except organizationId, which is replaced; the
     * receiver stays unchanged since all fields are val.
     */
    fun copyWithOrganizationId(organizationId: String): User{
        return User(this.userId,organizationId,this.userName,this.email,this.photoUrl,this.rate,this.rateFormatted,this.status,this.statusFormatted,this.isFollower)
    }

}
