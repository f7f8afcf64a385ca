/*
 * Supplies a Retrofit instance for the app's main API. The base URL comes from the native method
 * getBaseurl, so the "indiamulti" library must be loaded first; the static block does this when
 * the class is first used. getClient builds the Retrofit once and returns the same instance
 * afterwards.
 */
package com.app.bmddigital.Network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {
    static {
        System.loadLibrary("indiamulti");
    }
    private static Retrofit retrofit = null;
    public static native String getBaseurl();
    // The callbacks read response.body() as the answer; an HTTP error status has no such body, so it
    // is handed to their onFailure instead.
    static final Interceptor ERROR_STATUS_AS_FAILURE = chain -> {
        okhttp3.Response response = chain.proceed(chain.request());
        if (response.isSuccessful()) return response;
        response.close();
        // The response is closed before throwing so its connection is released. Retrofit then
        // reports the IOException to the call's onFailure.
        throw new IOException("HTTP " + response.code());
    };
    public static Retrofit getClient() {
        // A new OkHttpClient is built on every call, but only the one from the first call is kept,
        // inside the cached Retrofit.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(ERROR_STATUS_AS_FAILURE)
                .build();
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseurl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
