package app.response.dispatch

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import yc.AddExchangeRateDialog
import java.lang.reflect.Type

/**
 * Gson for a module's details and edit page responses: before the response is read as the model,
 * the multi-select values of its custom fields are rebuilt (see AddExchangeRateDialog). The
 * callers name the same factory getParser, getGson, getModuleGson, buildGson and createGson.
 */
object JsonParserFactory {

    fun getParser(entity: String?, modelClass: Class<*>, builder: GsonBuilder, dynamicClass: Class<*>): Gson =
        builder.registerTypeAdapter(modelClass, ModuleResponseDeserializer(dynamicClass, entity)).create()

    fun getGson(entity: String?, modelClass: Class<*>, builder: GsonBuilder, dynamicClass: Class<*>): Gson =
        getParser(entity, modelClass, builder, dynamicClass)

    fun getModuleGson(entity: String?, modelClass: Class<*>, builder: GsonBuilder, dynamicClass: Class<*>): Gson =
        getParser(entity, modelClass, builder, dynamicClass)

    fun buildGson(entity: String?, modelClass: Class<*>, builder: GsonBuilder, dynamicClass: Class<*>): Gson =
        getParser(entity, modelClass, builder, dynamicClass)

    fun createGson(entity: String?, modelClass: Class<*>, builder: GsonBuilder, dynamicClass: Class<*>): Gson =
        getParser(entity, modelClass, builder, dynamicClass)

    fun buildGson(entity: String?, modelClass: Class<*>): Gson = getParser(entity, modelClass, GsonBuilder(), modelClass)

    fun createParser(entity: String?, modelClass: Class<*>): Gson = getParser(entity, modelClass, GsonBuilder(), modelClass)
}

/**
 * Rebuilds the custom fields of a successful (code 0) response: the top-level ones, those of each
 * object in it (the contact, the transaction ...) and those of that object's line items.
 */
class ModuleResponseDeserializer<T>(private val classOfT: Class<T>, val entity: String?) :
    AddExchangeRateDialog(), JsonDeserializer<T> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val root = json as? JsonObject
        if (root != null && root.get("code")?.asInt == 0) {
            rebuild(root)
            root.entrySet().forEach { (_, value) ->
                if (value.isJsonObject) {
                    val module = value.asJsonObject
                    rebuild(module)
                    module.get("line_items")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { line ->
                        if (line.isJsonObject) {
                            rebuild(line.asJsonObject)
                        }
                    }
                }
            }
        }
        return BaseAppDelegate.gson.fromJson(json, classOfT)
    }

    private fun rebuild(obj: JsonObject) {
        obj.get("custom_fields")?.takeIf { it.isJsonArray }?.let { reConstructCustomFieldsJson(it.asJsonArray) }
        obj.get("item_custom_fields")?.takeIf { it.isJsonArray }?.let { reConstructCustomFieldsJson(it.asJsonArray) }
    }
}
