/*
 * Writes a multipart/form-data body by hand onto a shared HTTPS connection, and sends
 * transaction-detail requests through a DetailsPresenter. The upload methods share static state.
 * The caller sets boundary and connection, addFormField opens the output stream and writer, and
 * addFilePart reuses both. So a form field has to be added before any file part.
 */
package com.zoho.invoice.clientapi.core;


import com.zoho.finance.clientapi.core.ApiRequestHelper;
import com.zoho.invoice.modules.transactions.common.details.DetailsEventListener;
import com.zoho.invoice.modules.transactions.common.details.DetailsPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLConnection;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

public final class MultipartUploader {
    public static String boundary;
    public static HttpsURLConnection connection;
    public static OutputStream outputStream;
    public static PrintWriter writer;

    public static void addFilePart(File file, String fieldName) throws IOException {
        String fileName = file.getName();
        writer.append("--" + boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"").append("\r\n");
        // A name with no recognised extension gives null, so the part falls back to
        // application/octet-stream.
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        writer.append("Content-Type: " + (contentType != null ? contentType : "application/octet-stream")).append("\r\n");
        writer.append("Content-Transfer-Encoding: binary").append("\r\n");
        writer.append("\r\n");
        // Flushing pushes the header text out before the raw file bytes go to the underlying
        // stream.
        writer.flush();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            inputStream.close();
        } catch (IOException e) {
            throw new IOException();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        // This CRLF ends the part, so the next boundary starts on a fresh line.
        writer.append("\r\n");
        writer.flush();
    }

    public static void addFormField(String name, String value) throws IOException {
        // Each call reopens the stream and replaces the shared writer that addFilePart later uses.
        outputStream = connection.getOutputStream();
        writer = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"), true);
        writer.append("--" + boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"" + name + "\"").append("\r\n");
        writer.append("Content-Type: text/plain; charset=UTF-8").append("\r\n");
        writer.append("\r\n");
        writer.append(value).append("\r\n");
        writer.flush();
    }

    /**
     * Nothing is sent when getApiEntity returns -1. Otherwise the request goes out and
     * updateButtons(true, true) is called on the view if there is one. With i = 5, bits 1 and 4
     * are set. The action is then empty instead of refresh_details, and the restricted-view
     * parameter is still added. is_whatsapp_ready_to_send is false whatever z is, while
     * is_whatsapp_sent follows z2.
     */
    public static void refreshTransactionDetails(DetailsPresenter detailsPresenter, boolean z, boolean z2, int i) {
        // A set bit in the mask turns the matching flag off
        boolean isRefresh = (i & 1) == 0;
        boolean canShowRestrictedView = (i & 2) == 0;
        boolean z3 = (i & 4) == 0 && z;
        boolean z4 = (i & 8) == 0 && z2;
        int entity = detailsPresenter.getApiEntity();
        if (entity != -1) {
            HashMap reqParams = new HashMap();
            if (isRefresh) {
                reqParams.put("action", "refresh_details");
            } else {
                reqParams.put("action", "");
            }
            reqParams.put("source", detailsPresenter.source);
            reqParams.put("is_whatsapp_ready_to_send", Boolean.valueOf(z3));
            reqParams.put("is_whatsapp_sent", Boolean.valueOf(z4));
            String additionalParams = canShowRestrictedView ? "&can_show_restricted_view=true&formatneeded=true" : "&formatneeded=true";
            ApiRequestHelper.sendRequest(detailsPresenter.getMAPIRequestController(), entity, detailsPresenter.getEntityId(), additionalParams, null, null, null, reqParams, null, 0, 440);
            DetailsEventListener mView = detailsPresenter.getMView();
            if (mView != null) {
                mView.updateButtons(true, true);
            }
        }
    }

    /**
     * Fetches details with an empty extra-parameter map, leaving the rest to the presenter's
     * fetchDetails.
     */
    public static void fetchTransactionDetails(DetailsPresenter detailsPresenter, String str) {
        detailsPresenter.fetchDetails(str, new HashMap());
    }
}
