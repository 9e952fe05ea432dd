/*
 * A Gson type token for Any, so JSON can be read without a specific model class.
 */
package app.network.types

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
