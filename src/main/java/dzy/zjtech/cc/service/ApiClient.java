/*
 * Builds one shared Retrofit on the first createService call and hands out service proxies from
 * it. Its OkHttp client logs full request and response bodies. It copies a caccesstoken value from
 * a response's Set-Cookie header into the static ElectricSmokeApplication.accessToken. From then
 * on it sends that token plus clientType and User-Agent headers on each request. Service
 * interfaces such as ShopCartApi return rx.Observable, which the RxJava call adapter supplies.
 */
package dzy.zjtech.cc.service;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.cuimei.network.UrlConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @className ApiClient
 * @package dzy.zjtech.cc.service
 */
public class ApiClient {

    private Retrofit retrofit;
    /**
     * Created lazily by getInstance; being static, it and the Retrofit it caches live as long as
     * the class stays loaded.
     */
    private static ApiClient instance;

    private ApiClient() {
        // No construction
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    public <T> T createService(Class<T> service) {
        return createService(UrlConfig.baseUrl, service);
    }

    /**
     * The Retrofit and its OkHttp client are built only while retrofit is null, so only the first
     * call's baseUrl takes effect; later calls, whatever baseUrl they pass, get services bound to
     * that first URL.
     */
    public <T> T createService(String baseUrl, Class<T> service) {
        if (retrofit == null) {
            // 定制OkHttp
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // Log信息拦截器
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // All three timeouts are 10 seconds. Interceptors run in the order added, so the
            // logger sees each request before the header interceptor below changes it, and the
            // logged request lacks the token headers.
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(new Interceptor() {
                          @Override
                          public Response intercept(Interceptor.Chain chain) throws IOException {
                              Response response = chain.proceed(chain.request());
                              // 请求得到的Cookie
                              String cookie = response.header("Set-Cookie");
                              // The token is captured once: while accessToken is already set, new
                              // Set-Cookie values are ignored. For example the header
                              // caccesstoken="a1b2"; Path=/ yields a1b2.
                              if (ElectricSmokeApplication.accessToken == null) {
                                  if (null != cookie && cookie.contains("caccesstoken")) {
                                      // Takes the value after the name in the text before the first
                                      // semicolon, without its double quotes if it is quoted.
                                      ElectricSmokeApplication.accessToken = cookie.split(";")[0].split("=", 2)[1].replace("\"", "");
                                      // 设置本地中cookie
                                  }
                              }
                              return response;
                          }
                      }
                    )
                    .addInterceptor(new Interceptor() {

                      @Override
                      public Response intercept(Interceptor.Chain chain) throws IOException {
                          Response response;
                          // Reads the shared static field on every request, so requests made after
                          // the token is captured carry it without rebuilding the client; before
                          // that the request goes out unchanged apart from being rebuilt.
                          if (ElectricSmokeApplication.accessToken != null) {
                              response = chain.proceed(chain.request()
                                      .newBuilder()
                                      .header("caccesstoken", ElectricSmokeApplication.accessToken)
                                      .header("clientType", "android")
                                      .header("User-Agent", "AndroidWebviewApp")
                                      .build());
                          } else {
                              response = chain.proceed(chain.request()
                                      .newBuilder()
                                      .build());
                          }

                          return response;
                      }

                  });

            // Gson turns the bodies into models, and the RxJava adapter lets the service methods
            // return rx.Observable instead of Call.
            retrofit = new Retrofit.Builder().
                    baseUrl(baseUrl).
                    client(httpClientBuilder.build()).
                    addConverterFactory(GsonConverterFactory.create()).
                    addCallAdapterFactory(RxJavaCallAdapterFactory.create()).
                    build();
        }

        return retrofit.create(service);
    }
}
