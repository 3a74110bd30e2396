package com.solrorix.marriage.http.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.solrorix.marriage.base.BaseApplication;
import com.solrorix.marriage.base.Constants;
import com.solrorix.marriage.http.HttpApi;
import com.solrorix.marriage.util.CookieUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The one HTTP client: every request carries the stored authorization, and cookies are kept
 * through CookieUtil, so both survive a restart.
 */
public class HttpManager {
    /**
     * The code of a successful reply; any other code is an error whose msg is shown.
     */
    public static final String SUCCESS_CODE = "200";

    private static HttpManager instance;
    private final Retrofit retrofit;

    private HttpManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        CookieUtil.saveCookies(context(), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        return CookieUtil.loadCookies(context(), url);
                    }
                })
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String auth = CookieUtil.getAuth(context());
                    if (!TextUtils.isEmpty(auth)) {
                        request = request.newBuilder().header("Authorization", auth).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    private static Context context() {
        return BaseApplication.getContext();
    }

    public HttpApi createApiService() {
        return retrofit.create(HttpApi.class);
    }

    /**
     * Runs the call off the main thread and delivers the result on it. The subscription is kept
     * under owner, so SubscriberManager.removeSubscription(owner) cancels it.
     */
    public <T> void toSubscribe(Object owner, Observable<T> observable, Subscriber<T> subscriber) {
        SubscriberManager.getInstance().addSubscription(owner, observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * A reply with SUCCESS_CODE goes to onSuccess with the whole reply, another code to
     * onCodeError; a failed call or a reply that is not a JSON object goes to onFailure.
     */
    public static Subscriber<String> getSubscriber(final RequestResponse<String> response) {
        return new Subscriber<String>() {
            @Override
            public void onNext(String body) {
                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    response.onFailure(e);
                    return;
                }
                String code = json.optString("code");
                if (SUCCESS_CODE.equals(code)) {
                    response.onSuccess(code, json.optString("msg"), json);
                } else {
                    response.onCodeError(code, json.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable e) {
                response.onFailure(e);
            }

            @Override
            public void onCompleted() {
            }
        };
    }
}
