/*
 * Sends blocking OkHttp calls to the configured server and returns a parsed bean, the raw text or
 * a download status. Every public method goes through build, which resolves mUrl plus a path
 * against ConfigHelper's current address and encodes the fields by RequestMethod. One static
 * client serves all instances.
 */
package com.solmelio.gansu.common.net.client;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.client.type.RequestMethod;
import com.solmelio.gansu.common.net.client.type.RequestParam;
import com.solmelio.gansu.common.net.download.DownloadHelper;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.config.ConfigHelper;
import com.solmelio.gansu.dao.parser.ResponseParser;

import java.io.*;
import java.util.Collections;
import java.util.Map;

import okhttp3.*;

// A relative address, or one on the fixed portal address, goes to ConfigHelper's server address.
public class HttpRequest {

    /**
     * Only this exact prefix is stripped. An absolute address on any other host stays absolute,
     * and resolve in build then returns it unchanged.
     */
    private static final String PORTAL = "https://gov-portal.example/";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String mUrl;

    public HttpRequest(String url, Context context) {
        mUrl = url.startsWith(PORTAL) ? url.substring(PORTAL.length()) : url;
    }

    public RequestParam createParam(String name, Object value) {
        return new RequestParam(name, value);
    }

    /**
     * Resolves the constructor's address with an empty path. A failed call gives null text, which
     * ResponseParser turns into an empty bean with _success false.
     */
    public <T extends CommonResponse> T request(Class<T> type, RequestMethod method, Map<String, String> params, RequestParam... extras) {
        return ResponseParser.parse(fetch("", method, params, extras), type);
    }

    public String requestString(String path, RequestMethod method) {
        return fetch(path, method, null);
    }

    /**
     * Streams the body into the "file" extra and reports progress to the "callback" extra. Returns
     * 0 on success, the HTTP code on a non-2xx answer, or -1 on an I/O error. Only those two names
     * are read; any other extra is ignored.
     */
    public int requestStatus(String path, RequestMethod method, RequestParam... extras) {
        File file = null;
        DownloadHelper.Listeners.ProgressListener callback = null;
        for (RequestParam extra : extras) {
            if (extra.name().equals("file")) {
                file = (File) extra.value();
            } else if (extra.name().equals("callback")) {
                callback = (DownloadHelper.Listeners.ProgressListener) extra.value();
            }
        }
        try (Response response = CLIENT.newCall(build(path, method, null)).execute()) {
            // Returns before the output file is opened, so a refused download leaves no file
            // behind.
            if (!response.isSuccessful()) {
                return response.code();
            }
            long total = response.body().contentLength();
            long current = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    current += read;
                    if (callback != null) {
                        // Called once per chunk read. For example, a 15-byte body fits one
                        // 8192-byte read, giving (15, 15, false) and then the final (15, 15,
                        // true).
                        callback.onProgress(current, total, false);
                    }
                }
            }
            if (callback != null) {
                callback.onProgress(current, total, true);
            }
            return 0;
        } catch (IOException e) {
            // Removes the partly written file, so a failed download leaves nothing behind.
            file.delete();
            LogUtils.log("HttpRequest " + e.getMessage());
            return -1;
        }
    }

    private String fetch(String path, RequestMethod method, Map<String, String> params, RequestParam... extras) {
        try (Response response = CLIENT.newCall(build(path, method, params, extras)).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            LogUtils.log("HttpRequest " + e.getMessage());
            return null;
        }
    }

    private Request build(String path, RequestMethod method, Map<String, String> params, RequestParam... extras) {
        HttpUrl url = HttpUrl.get(ConfigHelper.getServerUrl()).resolve(mUrl + path);
        Map<String, String> fields = params == null ? Collections.emptyMap() : params;
        if (method == RequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            fields.forEach(form::add);
            return new Request.Builder().url(url).post(form.build()).build();
        }
        if (method == RequestMethod.POSTFILE) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            fields.forEach(form::addFormDataPart);
            // Every extra is taken as a file part named by its name, so each POSTFILE extra must
            // hold a File.
            for (RequestParam extra : extras) {
                File file = (File) extra.value();
                form.addFormDataPart(extra.name(), file.getName(), RequestBody.create(MediaType.get("application/octet-stream"), file));
            }
            return new Request.Builder().url(url).post(form.build()).build();
        }
        // GET, DOWNLOAD and any other method append the fields as query parameters.
        HttpUrl.Builder query = url.newBuilder();
        fields.forEach(query::addQueryParameter);
        return new Request.Builder().url(query.build()).build();
    }
}
