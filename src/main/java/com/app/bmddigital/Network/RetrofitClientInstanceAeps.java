/*
 * Supplies a separate, cached Retrofit for the AEPS endpoint, whose base URL comes from the native
 * getAepsurl. It shares the error-status interceptor with RetrofitClientInstance but keeps its own
 * instance and uses 180-second timeouts.
 */
package com.app.bmddigital.Network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstanceAeps {
    static {
        System.loadLibrary("indiamulti");
    }
    private static Retrofit retrofit = null;
    public static native String getAepsurl();


    public static Retrofit getAepsClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(RetrofitClientInstance.ERROR_STATUS_AS_FAILURE)
                .build();
        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names or
        // strings, instead of failing the call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
      if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(getAepsurl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

        }
        return retrofit;
    }
}
