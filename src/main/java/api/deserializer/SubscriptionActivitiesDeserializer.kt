/*
 * Before mapping to SubscriptionActivitiesResponse, copies each activity's activity_time_formatted
 * into date_formatted and its activity_id into comment_id, so both names carry the same values;
 * responses with a nonzero code are mapped unchanged.
 */
package api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import java.lang.reflect.Type
import subscriptions.SubscriptionActivitiesResponse

class SubscriptionActivitiesDeserializer : JsonDeserializer<SubscriptionActivitiesResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SubscriptionActivitiesResponse {
        val jsonObject = json as JsonObject

        if (jsonObject["code"].asInt == 0) {
            jsonObject.getAsJsonArray("activities")?.let {
                for (i in 0 until it.size()) {
                    val obj = (it[i]).asJsonObject
                    val time = obj.get("activity_time_formatted").asString
                    // Both keys are read with no has() check, so each activity must carry them;
                    // asString turns a numeric id such as 512 into the string "512".
                    val commentId = obj.get("activity_id").asString
                    obj.addProperty("date_formatted",time)
                    obj.addProperty("comment_id",commentId)
                }
            }
        }

        return BaseAppDelegate.gson.fromJson(json, SubscriptionActivitiesResponse::class.java)
    }
}
