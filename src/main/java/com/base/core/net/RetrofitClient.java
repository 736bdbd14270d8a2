/*
 * Builds one shared Retrofit instance from a base URL, on an OkHttp client with fixed timeouts and
 * an interceptor that adds the stored token. init must run before createApi, since the instance is
 * set only there; calling init again replaces it for later createApi calls.
 */
package com.base.core.net;

import com.base.core.config.DefalutSp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the backend. The stored token goes out with every request, read when the request
 * is made, since it changes at login and logout.
 */
public class RetrofitClient {

    public static final String TOKEN_HEADER = "Authorization";
    private static Retrofit retrofit;

    public static void init(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Each request is copied and given the header only when a token is stored; an
                    // empty token sends the request without it.
                    Request.Builder request = chain.request().newBuilder();
                    String token = DefalutSp.getToken();
                    if (!token.isEmpty()) {
                        // header replaces any Authorization value already on the request; a stored
                        // token abc goes out as Bearer abc.
                        request.header(TOKEN_HEADER, "Bearer " + token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static <T> T createApi(Class<T> clazz) {
        return retrofit.create(clazz);
    }
}
