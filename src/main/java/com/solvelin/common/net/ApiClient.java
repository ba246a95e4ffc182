/*
 * Builds requests against a configurable base URL, sends them on one shared OkHttp client and
 * turns each answer into a call of one callback method on the main thread. A caller makes a
 * builder with get or post, optionally with a body from params, and passes it to enqueue with the
 * type of data it expects; deliver then reads the envelope and chooses between onSuccess,
 * onFailure and onError.
 */
package com.solvelin.common.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.solvelin.common.base.AuthInterceptor;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiCallback;
import unnamed.IBaseView;
import unnamed.R;

/**
 * The app's one HTTP client. Requests carry the session token through {@link AuthInterceptor} and
 * JSON bodies; answers are the server's envelope {code, msg, data} and reach the callback on the
 * main thread. A 401 (HTTP status or envelope code) is first handed to the top screen's
 * handleErrorCode, which ends the session.
 */
public final class ApiClient {
    /**
     * The envelope code for success; any other code goes to onFailure.
     */
    private static final int CODE_SUCCESS = 200;
    /**
     * Treated as session expiry whether it arrives as the HTTP status or as the envelope code.
     */
    private static final int CODE_UNAUTHORIZED = 401;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    /**
     * Built on first use and then shared, so all requests go through one connection pool and the
     * auth interceptor.
     */
    private static OkHttpClient client;

    /**
     * The server's answer.
     */
    static final class Envelope {
        /**
         * Filled by Gson from the body fields of the same names; data stays raw JSON until the
         * caller's type is known.
         */
        int code;
        String msg;
        JsonElement data;
    }

    private ApiClient() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor()).build();
        }
        return client;
    }

    /**
     * The system property cgm.server.url when set, else the string resource server_url. Read on
     * every request, so a changed setting takes effect at once.
     */
    private static HttpUrl url(String path) {
        String base = System.getProperty("cgm.server.url");
        if (base == null || base.isEmpty()) {
            base = Utils.getApp().getString(R.string.server_url);
        }
        // The trailing slash is added because resolve replaces the last path segment of a base
        // without one, so a base ending in /api would lose api; with the slash, "user/info" lands
        // under the base path.
        return HttpUrl.get(base.endsWith("/") ? base : base + "/").resolve(path);
    }

    /**
     * @param path relative to the base URL, e.g. "user/info"
     */
    public static Request.Builder get(String path) {
        return new Request.Builder().url(url(path));
    }

    /**
     * @param body any object; it is sent as JSON
     */
    public static Request.Builder post(String path, Object body) {
        // The body is converted with Gson when the builder is made, so later changes to the object
        // are not sent.
        return new Request.Builder().url(url(path)).post(RequestBody.create(JSON, GSON.toJson(body)));
    }

    /**
     * A JSON object body from name, value pairs.
     */
    public static Map<String, Object> params(Object... namesAndValues) {
        Map<String, Object> params = new LinkedHashMap<>();
        // Pairs are read two at a time, and with an odd count the last name is dropped. Example:
        // ("page", 1, "size") gives {page: 1}; LinkedHashMap keeps the pairs in order in the JSON.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            params.put(String.valueOf(namesAndValues[i]), namesAndValues[i + 1]);
        }
        return params;
    }

    /**
     * Sends the request in the background.
     *
     * @param dataType type of the envelope's data on success
     */
    public static <T, E> void enqueue(Request.Builder request, Type dataType, ApiCallback<T, E> callback) {
        client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure without a message reaches onError as the text "null".
                onMain(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    deliver(response, dataType, callback);
                } catch (IOException | JsonParseException e) {
                    onMain(() -> callback.onError(String.valueOf(e.getMessage())));
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T, E> void deliver(Response response, Type dataType, ApiCallback<T, E> callback)
            throws IOException {
        // An empty body also leaves it null, since Gson returns null for empty input.
        Envelope envelope = null;
        try {
            envelope = GSON.fromJson(response.body().string(), Envelope.class);
        } catch (JsonParseException e) {
            // Not the server's envelope; the HTTP status alone decides below.
        }
        // An HTTP 401 always becomes a 401 failure, even if the body's code says otherwise; when
        // the body is not an envelope, the HTTP reason phrase becomes msg.
        if (response.code() == CODE_UNAUTHORIZED) {
            if (envelope == null) {
                envelope = new Envelope();
                envelope.msg = response.message();
            }
            envelope.code = CODE_UNAUTHORIZED;
        }
        // Any other status without an envelope, such as a 502 whose body is not the envelope,
        // reaches onError as "HTTP 502 " plus the reason phrase.
        if (envelope == null) {
            String error = "HTTP " + response.code() + " " + response.message();
            onMain(() -> callback.onError(error));
        } else if (envelope.code == CODE_SUCCESS) {
            T data = GSON.fromJson(envelope.data, dataType);
            String desc = envelope.msg;
            onMain(() -> callback.onSuccess(data, desc));
        } else {
            int code = envelope.code;
            String msg = envelope.msg;
            // The error data has no declared type, so Gson parses it generically into maps, lists,
            // strings, doubles or booleans, and it is cast unchecked to E.
            E data = (E) GSON.fromJson(envelope.data, Object.class);
            onMain(() -> {
                // The screen's handler runs before the caller's onFailure, and only when the top
                // activity implements IBaseView.
                if (code == CODE_UNAUTHORIZED) {
                    Activity top = ActivityUtils.getTopActivity();
                    if (top instanceof IBaseView) {
                        ((IBaseView) top).handleErrorCode(CODE_UNAUTHORIZED);
                    }
                }
                callback.onFailure(code, msg, data);
            });
        }
    }

    private static void onMain(Runnable runnable) {
        // Posts through a new Handler on the main looper, so the runnable runs after the current
        // main-thread work.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
