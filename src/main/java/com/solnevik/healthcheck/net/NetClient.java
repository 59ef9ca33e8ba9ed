package com.solnevik.healthcheck.net;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.solnevik.sweetie.store.ApiStore;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the HTTP client the app's Retrofit services are built on: init(context) once at start,
 * then withBaseUrl(url) gives a Retrofit builder with the client and the JSON converters.
 */
public class NetClient {

    public static NetClient instance = new NetClient();

    private Context context;
    private OkHttpClient client;

    public static NetClient getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        this.client = ApiStore.INSTANCE.createHttpClient();
    }

    public Retrofit.Builder withBaseUrl(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client != null ? client : ApiStore.INSTANCE.createHttpClient())
                // the nullable factory must come before the converter it wraps
                .addConverterFactory(new NullableResponseBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()));
    }
}
