// Stand-in for Fast Android Networking's ANRequest: a GET off the main thread whose parsed
// JSONObject, or its ANError, is delivered on the main looper.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest {
    public final String url;

    public ANRequest(String url) {
        this.url = url;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    // A status other than 200 becomes an ANError around an IOException without a
                    // status code or body, unlike the library, whose ANError carries both.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                    }
                    try (InputStream in = connection.getInputStream()) {
                        JSONObject response = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        mainHandler.post(() -> listener.onResponse(response));
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | JSONException e) {
                mainHandler.post(() -> listener.onError(new ANError(e)));
            }
        }).start();
    }

    public static class GetRequestBuilder {
        public final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public ANRequest build() {
            return new ANRequest(url);
        }
    }
}
