package com.zoho.finance.gps.activity

import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.encoders.EncodingException
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import expense.ExpenseAction
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * One adapter serves three unrelated callbacks; each entry point casts target to the type it
 * expects, so a wrong target throws ClassCastException.
 */
class CallbackAdapter(private val target: Any)      : OnSuccessListener<Any?>,
    FragmentResultListener {

    @Throws(IOException::class)
    fun sendRequest(request: l2.b_2.a_2): l2.b_2.b_3 {
        val backend = target as l2.b_2
        val url = request.a
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Making request to: %s", url)
        }
        val connection = url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30 seconds while the read timeout comes from the backend's
        // g.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        // Redirects are not followed here; 301, 302 and 307 are returned with their Location so
        // the caller decides.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The body is JSON, gzip-compressed to match the Content-Encoding header; flushing the
            // writer before the streams close pushes all bytes through the gzip stream.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.a
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.a
                    val context = p4.f_2(writer, config.a, config.b, config.c, config.d)
                    context.a(request.b)
                    context.c()
                    context.b.flush()
                }
            }
        } catch (e: ConnectException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return l2.b_2.b_3(500, null, 0L)
        } catch (e: UnknownHostException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return l2.b_2.b_3(500, null, 0L)
        } catch (e: EncodingException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return l2.b_2.b_3(400, null, 0L)
        } catch (e: IOException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return l2.b_2.b_3(400, null, 0L)
        }
        val responseCode = connection.responseCode
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Status Code: %d", responseCode)
        }
        r2.a_2.a(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        r2.a_2.a(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val headerField = connection.getHeaderField("Location")
            return l2.b_2.b_3(responseCode, URL(headerField), 0L)
        }
        // Any other non-200 code is passed back with no body read and a wait of 0.
        if (responseCode != 200) {
            return l2.b_2.b_3(responseCode, null, 0L)
        }
        return connection.inputStream.use { inputStream ->
            val responseStream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            responseStream.use { stream ->
                val nextRequestWaitMillis = m2.f_2.a(BufferedReader(InputStreamReader(stream))).a
                l2.b_2.b_3(responseCode, null, nextRequestWaitMillis)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        (target as LocationUpdateHandler).invoke(result as Location?)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        with(target as ExpenseLineItemFragment) {
            when (requestKey) {
                "common_spinner_bottomsheet" -> {
                    // Only the tax category entity is handled; other keys and entities are
                    // ignored.
                    when (result.getString("entity")) {
                        "tax_category_filter_type" -> {
                            viewModel.onAction(
                                ExpenseAction.SetTaxCategoryValue(
                                    result.getString("tax_category_code"),
                                    result.getString("tax_category_name")
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
