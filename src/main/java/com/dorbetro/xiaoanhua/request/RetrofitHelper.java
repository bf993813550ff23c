package com.dorbetro.xiaoanhua.request;

import com.dorbetro.xiaoanhua.request.service.RequestService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * getApi() talks to the app's own server, getApi2() to the app-release service. Each base URL is
 * read from a system property on every call ("xiaoanhua.api", "xiaoanhua.api2"), and one
 * RequestService is kept per base URL.
 */
public class RetrofitHelper {

    private static final String API = "https://www.sample-portal.example/";
    private static final String API2 = "https://api.fir.im/";
    private static final OkHttpClient client = new OkHttpClient();
    private static final Map<String, RequestService> services = new HashMap<>();

    public static RequestService getApi() {
        return get(getHost());
    }

    /** The app's own server without the closing "/"; news pages put their relative images under it. */
    public static String getHost() {
        String host = System.getProperty("xiaoanhua.api", API);
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    public static RequestService getApi2() {
        return get(System.getProperty("xiaoanhua.api2", API2));
    }

    private static synchronized RequestService get(String baseUrl) {
        if (!baseUrl.endsWith("/")) baseUrl += "/";
        RequestService service = services.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RequestService.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}
