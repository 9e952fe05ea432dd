package typetoken

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a list of strings.
 */
class StringListTypeToken : TypeToken<List<String>>()
