/*
 * Turns a request's URL, method and data map into a Volley request, sends it on the app-wide queue
 * and routes the answer back to one listener. enqueue and enqueueDownload build an ApiRequest,
 * whose body buildBody fixes at construction. parseNetworkResponse then either saves a download
 * through saveFile or reads the JSON through holderFromJson and runs handleResponse.
 * deliverResponse and deliverError pass a ResponseHolder to networkCallback as it stands at
 * delivery, so changing the callback after sending changes who hears the answer. The data map
 * travels with the request and comes back in every holder; downloads add filePath and fileUri to
 * it.
 */
package com.zoho.finance.clientapi.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.response.ResponseHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends requests on the application's Volley queue and reports each answer to the network
 * callback under its request id. An answer whose "code" is 0 is a success; any other code, an
 * HTTP failure or no answer at all reaches notifyErrorResponse with the code and message.
 * Subclasses give the URL and method of each request id.
 */
public abstract class AbstractApiRequestController {
    /** Error code of a request that got no answer from the server. */
    public static final int NO_RESPONSE = -1;
    /** Error code of an answer that is not the JSON the app reads. */
    public static final int INVALID_RESPONSE = -2;

    /**
     * The application context when there is one, so a queued request keeps no activity alive; it
     * builds headers and reaches the content resolver.
     */
    public final Context mContext;
    /**
     * Read when each answer is delivered, not when the request is sent; while it is null, answers
     * reach no one.
     */
    private ApiResponseListener networkCallback;
    public int PAGE_NUMBER = 1;
    public int PER_PAGE = 200;

    public AbstractApiRequestController(Context context) {
        this(context, null);
    }

    public AbstractApiRequestController(Context context, ApiResponseListener listener) {
        // The given context is kept when it has no application context.
        Context appContext = context.getApplicationContext();
        mContext = appContext != null ? appContext : context;
        networkCallback = listener;
    }

    public ApiResponseListener getNetworkCallback() {
        return networkCallback;
    }

    public void setNetworkCallback(ApiResponseListener listener) {
        networkCallback = listener;
    }

    /**
     * Parses with the app's shared Gson instance, so adapters registered on it apply here too.
     */
    public <T> T getResultObjfromJson(String json, Class<T> classOfT) {
        return BaseAppDelegate.Companion.getGson().fromJson(json, classOfT);
    }

    /**
     * Runs on the network thread for each successful answer before the callback hears of it, so
     * a subclass can store what the answer holds.
     */
    protected void handleResponse(int requestId, String json, HashMap<String, Object> dataHash, int requestCode) {
    }

    /**
     * Sends one request. The data map is handed back in the ResponseHolder, and is the body of a
     * POST or PUT: "json" (or "JSONString") goes as the form field JSONString, "raw_json" as an application/json body,
     * "form_data" as further form fields, and the files named by "docPath" are uploaded under the
     * part name "keyToUploadDocument" (default "attachment").
     */
    protected void enqueue(int method, String url, int requestId, String requestTag, Request.Priority priority,
                           HashMap<String, Object> dataHash, int requestCode) {
        // The body is built now from the data map, so its body keys must be in place before
        // enqueue; later changes to them do not reach the request.
        ApiRequest request = new ApiRequest(method, url, requestId, requestTag, priority, dataHash, requestCode);
        request.setTag(requestTag);
        // 60-second timeout and zero retries, so Volley does not resend a timed-out POST.
        // HttpStackFactory reads this timeout as the OkHttp call timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1f));
        // Answers are not kept in Volley's cache, so each send reaches the server.
        request.setShouldCache(false);
        BaseAppDelegate.Companion.getInstance().getRequestQueue().add(request);
    }

    /**
     * Downloads a file (a PDF, an attachment) into the app's temporary folder, or the folder beside it
     * that the data map names ("folderName"), under fileName. The data map handed back holds its path
     * ("filePath") and a URI that a viewer can open ("fileUri").
     */
    protected void enqueueDownload(String url, int requestId, String fileName, String requestTag, Request.Priority priority,
                                   HashMap<String, Object> dataHash, int requestCode) {
        // A map is always supplied because parseNetworkResponse reads folderName from it and
        // writes filePath and fileUri into it.
        HashMap<String, Object> data = dataHash != null ? dataHash : new HashMap<>();
        // Always a GET; passing fileName is what marks the request as a download in
        // parseNetworkResponse.
        ApiRequest request = new ApiRequest(Request.Method.GET, url, requestId, requestTag, priority, data, requestCode, fileName);
        request.setTag(requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1f));
        request.setShouldCache(false);
        BaseAppDelegate.Companion.getInstance().getRequestQueue().add(request);
    }

    /** Writes a downloaded file and gives back its path and URI. */
    private String[] saveFile(String fileName, String folderName, byte[] bytes) throws IOException {
        String folder = BaseAppDelegate.Companion.getInstance().getTemporaryFolderPath();
        if (folderName != null && !folderName.isEmpty()) {
            // folderName names a sibling of the temporary folder; for example, a temp folder
            // /data/x/cache/temp with folderName "pdf" gives /data/x/cache/pdf.
            folder = new File(new File(folder).getParentFile(), folderName).getPath();
        }
        File file = new File(folder, fileName);
        String root = Environment.getExternalStorageDirectory().getPath();
        // Shared storage takes new files only through MediaStore from Android 10 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && folder.startsWith(root + "/")) {
            // For example, a root of /storage/emulated/0 and a folder of
            // /storage/emulated/0/Download/App give the relative path Download/App.
            String relativePath = folder.substring(root.length() + 1);
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            ContentResolver resolver = mContext.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
            if (uri == null) {
                throw new IOException("The file " + fileName + " could not be created.");
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    throw new IOException("The file " + fileName + " could not be written.");
                }
                out.write(bytes);
            }
            // The store may give the file another name (a copy's suffix): its path is read back.
            try (android.database.Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                // If the query gives no row or no DATA value, the planned path is kept.
                if (c != null && c.moveToFirst() && c.getString(0) != null) file = new File(c.getString(0));
            }
            // Index 0 is the path and index 1 the URI, the order parseNetworkResponse reads them
            // in.
            return new String[]{file.getPath(), uri.toString()};
        }
        // Below Android 10, or outside shared storage, the file is written directly, after its
        // folder is created if needed.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("The folder " + parent + " could not be created.");
        }
        // FileOutputStream truncates, so an existing file of the same name is replaced.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return new String[]{file.getPath(), Uri.fromFile(file).toString()};
    }

    /** Cancels the requests sent with this tag that have not answered yet. */
    public void cancelRequests(String requestTag) {
        // The queue is app-wide, so this also cancels other controllers' requests sent with the
        // same tag. Volley delivers neither success nor error for a cancelled request, so the
        // callback hears nothing of it.
        BaseAppDelegate.Companion.getInstance().getRequestQueue().cancelAll(requestTag);
    }

    /**
     * A missing "code" counts as 0, that is success, and a missing message as empty. Text that is
     * not a JSON object, such as an HTML page or an empty body, becomes INVALID_RESPONSE with the
     * parser's message.
     */
    static ResponseHolder holderFromJson(String json) {
        ResponseHolder holder = new ResponseHolder();
        holder.setJsonString(json);
        try {
            JSONObject object = new JSONObject(json);
            holder.setErrorCode(object.optInt("code", 0));
            holder.setMessage(object.optString("message", ""));
        } catch (JSONException e) {
            holder.setErrorCode(INVALID_RESPONSE);
            holder.setMessage(e.getMessage());
        }
        return holder;
    }

    /**
     * Chooses one body shape by precedence. A docPath gives multipart, with JSONString and form
     * fields beside the files; otherwise a non-empty raw_json gives a JSON body; otherwise the
     * form fields form the body. With none of them it returns null and no body is built.
     */
    static RequestBody buildBody(HashMap<String, Object> dataHash) {
        if (dataHash == null) {
            return null;
        }
        // "json" wins whenever that key is present, even if its value is null; only then is
        // "JSONString" read.
        Object json = dataHash.containsKey("json") ? dataHash.get("json") : dataHash.get("JSONString");
        Object rawJson = dataHash.get("raw_json");
        Object formData = dataHash.get("form_data");
        Object docPath = dataHash.get("docPath");
        if (docPath != null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (json != null) {
                multipart.addFormDataPart("JSONString", json.toString());
            }
            if (formData instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) formData).entrySet()) {
                    multipart.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            Object key = dataHash.get("keyToUploadDocument");
            // Every file goes under this one part name.
            String partName = key != null ? key.toString() : "attachment";
            // A single path is wrapped as a one-item list; with a collection, each file becomes
            // its own part.
            Collection<?> paths = docPath instanceof Collection ? (Collection<?>) docPath : java.util.Collections.singletonList(docPath);
            for (Object path : paths) {
                // Null or empty path entries are skipped.
                if (path == null || path.toString().isEmpty()) {
                    continue;
                }
                File file = new File(path.toString());
                // The file's bytes are read when the body is written in getBody, not here.
                multipart.addFormDataPart(partName, file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")));
            }
            return multipart.build();
        }
        if (rawJson != null && !rawJson.toString().isEmpty()) {
            // raw_json is used only without docPath, and any json or form_data is then left out.
            return RequestBody.create(rawJson.toString(), MediaType.parse("application/json; charset=utf-8"));
        }
        FormBody.Builder form = new FormBody.Builder();
        boolean hasFields = false;
        if (json != null) {
            form.add("JSONString", json.toString());
            hasFields = true;
        }
        if (formData instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) formData).entrySet()) {
                form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                hasFields = true;
            }
        }
        // hasFields keeps an empty form from being sent; the request then carries no body.
        return hasFields ? form.build() : null;
    }

    /** An answer that arrived but carries a code other than 0. */
    static final class ApiError extends VolleyError {
        /**
         * Kept so deliverError can pass the server's own code and message on unchanged.
         */
        final ResponseHolder holder;

        ApiError(ResponseHolder holder) {
            super(holder.getMessage());
            this.holder = holder;
        }
    }

    /**
     * Volley request tied to this controller. Parsing may call the subclass's handleResponse and
     * saveFile, and delivery goes to the controller's networkCallback.
     */
    private final class ApiRequest extends Request<ResponseHolder> {
        private final int requestId;
        private final String requestTag;
        private final Request.Priority priority;
        private final HashMap<String, Object> dataHash;
        private final int requestCode;
        private final RequestBody body;
        private final String fileName;

        ApiRequest(int method, String url, int requestId, String requestTag, Request.Priority priority,
                   HashMap<String, Object> dataHash, int requestCode) {
            this(method, url, requestId, requestTag, priority, dataHash, requestCode, null);
        }

        ApiRequest(int method, String url, int requestId, String requestTag, Request.Priority priority,
                   HashMap<String, Object> dataHash, int requestCode, String fileName) {
            // No Volley error listener is given; deliverError is overridden instead, so errors
            // also reach networkCallback.
            super(method, url, null);
            this.fileName = fileName;
            this.requestId = requestId;
            this.requestTag = requestTag;
            this.priority = priority;
            this.dataHash = dataHash;
            this.requestCode = requestCode;
            // GET and DELETE carry no body, whatever the data map holds.
            this.body = method == Method.GET || method == Method.DELETE ? null : buildBody(dataHash);
        }

        @Override
        public Priority getPriority() {
            // A request sent with a null priority is queued as NORMAL.
            return priority != null ? priority : Priority.NORMAL;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            HashMap<String, String> headers = new HashMap<>();
            // Built when Volley runs the request, so header values current at that moment are
            // used, not those from enqueue time.
            okhttp3.Headers appHeaders = BaseAppDelegate.Companion.getInstance().buildHeaders(mContext);
            for (int i = 0; i < appHeaders.size(); i++) {
                headers.put(appHeaders.name(i), appHeaders.value(i));
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            MediaType type = body != null ? body.contentType() : null;
            // The form content type is used when there is no body or the body has no type.
            return type != null ? type.toString() : "application/x-www-form-urlencoded; charset=UTF-8";
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            if (body == null) {
                return null;
            }
            try {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                return buffer.readByteArray();
            } catch (IOException e) {
                // An IOException, such as an upload file that cannot be read, is rethrown as
                // AuthFailureError, the only checked exception getBody may throw. It reaches
                // deliverError with no networkResponse and so is reported as NO_RESPONSE.
                throw new AuthFailureError(e.getMessage());
            }
        }

        @Override
        protected Response<ResponseHolder> parseNetworkResponse(NetworkResponse response) {
            String contentType = response.headers != null ? response.headers.get("Content-Type") : null;
            // A download is saved only when the answer is not JSON. A JSON answer goes through the
            // normal parse, so a code other than 0 takes the error path.
            if (fileName != null && (contentType == null || !contentType.contains("json"))) {
                try {
                    Object folderName = dataHash.get("folderName");
                    String[] saved = saveFile(fileName, folderName != null ? folderName.toString() : null, response.data);
                    dataHash.put("filePath", saved[0]);
                    dataHash.put("fileUri", saved[1]);
                } catch (IOException e) {
                    // This error has no networkResponse, so deliverError reports it as NO_RESPONSE
                    // with the IOException's text.
                    return Response.error(new VolleyError(e));
                }
                ResponseHolder holder = new ResponseHolder();
                holder.setDataHash(dataHash);
                // handleResponse does not run for a saved file; the holder carries only the data
                // map.
                return Response.success(holder, HttpHeaderParser.parseCacheHeaders(response));
            }
            // Decoded as UTF-8 whatever charset the answer declares.
            String json = new String(response.data, StandardCharsets.UTF_8);
            ResponseHolder holder = holderFromJson(json);
            holder.setDataHash(dataHash);
            // A code other than 0 fails the request even on HTTP 200, and handleResponse is
            // skipped.
            if (holder.getErrorCode() != 0) {
                return Response.error(new ApiError(holder));
            }
            try {
                // Any exception from the subclass's handler becomes a ParseError, which
                // deliverError reports as INVALID_RESPONSE.
                handleResponse(requestId, json, dataHash, requestCode);
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
            return Response.success(holder, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(ResponseHolder response) {
            if (networkCallback != null) {
                networkCallback.notifySuccessResponse(requestId, response);
            }
        }

        @Override
        public void deliverError(VolleyError error) {
            ResponseHolder holder;
            if (error instanceof ApiError) {
                // The holder already carries the server's code, message and data map.
                holder = ((ApiError) error).holder;
            } else if (error.networkResponse != null && error.networkResponse.data != null
                    && error.networkResponse.data.length > 0) {
                // An HTTP error with a body keeps the body's code when it is a real one. A 404
                // whose body is not JSON gets 404; a 400 with {"code":1001} keeps 1001; a body
                // whose code is 0 gets the HTTP status.
                holder = holderFromJson(new String(error.networkResponse.data, StandardCharsets.UTF_8));
                if (holder.getErrorCode() == 0 || holder.getErrorCode() == INVALID_RESPONSE) {
                    holder.setErrorCode(error.networkResponse.statusCode);
                }
                holder.setDataHash(dataHash);
            } else {
                holder = new ResponseHolder();
                // With no body, the HTTP status is used when there is one; otherwise a ParseError
                // gives INVALID_RESPONSE and anything else, such as a timeout or no connection,
                // NO_RESPONSE.
                holder.setErrorCode(error.networkResponse != null ? error.networkResponse.statusCode
                        : error instanceof ParseError ? INVALID_RESPONSE : NO_RESPONSE);
                // Falls back to the error's toString when it has no message.
                holder.setMessage(error.getMessage() != null ? error.getMessage() : String.valueOf(error));
                holder.setDataHash(dataHash);
            }
            if (networkCallback != null) {
                // The tag the request was sent with goes along, so the listener can tell requests
                // apart by it.
                networkCallback.notifyErrorResponse(requestId, holder, requestTag);
            }
        }
    }
}
