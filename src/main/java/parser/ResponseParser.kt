package parser

import com.zoho.invoice.clientapi.response.ResponseHolder
import org.json.JSONObject

/** Reads an answer's JSON into a ResponseHolder. */
interface ResponseParser {
    fun parse(response: JSONObject): ResponseHolder
}

/** A parser that takes only the answer's code and message. */
fun ResponseParser(): ResponseParser = object : ResponseParser {
    override fun parse(response: JSONObject): ResponseHolder = ResponseHolder().apply {
        errorCode = response.optInt("code", 0)
        message = response.optString("message", "")
    }
}
