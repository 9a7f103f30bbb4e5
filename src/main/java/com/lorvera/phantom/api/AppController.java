package com.lorvera.phantom.api;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application object; it builds the two Retrofit services every presenter calls. The server is
 * ApiInterface.BASE_URL unless the system property "phantom.base_url" names another one (the
 * local backend of tests and local runs). Callbacks are delivered on the main thread.
 */
public class AppController extends Application {

    private static AppController instance;

    private ApiInterface apiInterface;
    private ApiInterface apiInterfaceTimeOut30Sec;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * OkHttp's default timeouts (10 s).
     */
    public ApiInterface getApiInterface() {
        if (apiInterface == null) {
            apiInterface = createApi(new OkHttpClient());
        }
        return apiInterface;
    }

    public ApiInterface getApiInterfaceTimeOut30Sec() {
        if (apiInterfaceTimeOut30Sec == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            apiInterfaceTimeOut30Sec = createApi(client);
        }
        return apiInterfaceTimeOut30Sec;
    }

    private ApiInterface createApi(OkHttpClient client) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("phantom.base_url", ApiInterface.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiInterface.class);
    }
}
