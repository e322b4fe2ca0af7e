// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.net;

import android.text.TextUtils;

import com.rmy.baselib.common.utils.MMKVUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Builds the Retrofit services against the configured server, sending the saved token. */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    private String baseUrl = "http://localhost/";
    private Retrofit retrofit;
    private final Map<Class<?>, Object> apis = new HashMap<>();

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /** Points every service created from now on at this server. */
    public synchronized void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
        retrofit = null;
        apis.clear();
    }

    public synchronized <T> T getApi(Class<T> service) {
        Object api = apis.get(service);
        if (api == null) {
            api = retrofit().create(service);
            apis.put(service, api);
        }
        return service.cast(api);
    }

    private Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        String token = MMKVUtils.getString("token");
                        if (!TextUtils.isEmpty(token)) {
                            request.header("Authorization", "Bearer " + token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
