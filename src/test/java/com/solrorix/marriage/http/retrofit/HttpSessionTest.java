/*
 * Robolectric tests of HttpManager against the server started by TestSupport. The send helper
 * subscribes through HttpManager.getSubscriber, records which RequestResponse callback fired, and
 * pumps the main looper until one has. The tests check three things: a stored authorization
 * survives a client rebuild and stops working after removeAuth; an unparsable reply and an
 * unreachable host both end in onFailure; a request tied to an activity is unsubscribed when that
 * activity is destroyed.
 */
package com.solrorix.marriage.http.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solrorix.marriage.TestSupport;
import com.solrorix.marriage.base.Constants;
import com.solrorix.marriage.ui.AboutActivity;
import com.solrorix.marriage.util.CookieUtil;

import java.util.UUID;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;
import rx.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class HttpSessionTest {
    /** What a request ended in: "ok", "code <code>" or "failure". */
    private String outcome;
    private JSONObject reply;

    private void send(Observable<String> observable) {
        // Reset before each request so the wait below sees only this request's callback; reply is
        // not reset and keeps the last successful body.
        outcome = null;
        HttpManager.getInstance().toSubscribe(this, observable, HttpManager.getSubscriber(new RequestResponse<String>() {
            @Override
            public void onSuccess(String code, String msg, JSONObject jsonObject) {
                reply = jsonObject;
                outcome = "ok";
            }

            @Override
            public void onCodeError(String code, String msg) {
                outcome = "code " + code;
            }

            @Override
            public void onFailure(Throwable e) {
                outcome = "failure";
            }
        }));
        // Replies arrive on other threads, so waitFor idles the main looper until a callback has
        // set outcome, failing after 30 seconds.
        TestSupport.waitFor(() -> outcome != null);
    }

    @Test
    public void loginAuthorizesLaterRequestsAcrossRestartUntilLogout() throws Exception {
        String base = TestSupport.startServer();
        Context context = RuntimeEnvironment.getApplication();
        send(HttpManager.getInstance().createApiService().thirdLogin("qq", UUID.randomUUID().toString()));
        assertEquals("ok", outcome);
        // Stores the authorization from the login reply the way the app does, so the following
        // requests carry it.
        CookieUtil.setAuth(reply.getString("authorization"), context);
        send(HttpManager.getInstance().createApiService().getMarryReport("1"));
        assertEquals("ok", outcome);

        // Clears the HttpManager singleton; the next getInstance builds a new client that has only
        // the stored authorization and cookies to go on.
        TestSupport.restartClient();
        send(HttpManager.getInstance().createApiService().getMarryReport("1"));
        assertEquals("ok", outcome);
        // The session cookie was persisted by CookieUtil and is loaded again for the base URL
        // after the rebuild.
        assertEquals("JSESSIONID", CookieUtil.loadCookies(context, HttpUrl.get(base)).get(0).name());

        CookieUtil.removeAuth(context);
        send(HttpManager.getInstance().createApiService().getMarryReport("1"));
        // Once the authorization is removed, the server answers with code 401 and at most one
        // stored cookie is left for the host.
        assertEquals("code 401", outcome);
        assertTrue(CookieUtil.loadCookies(context, HttpUrl.get(base)).size() <= 1);
    }

    @Test
    public void badReplyAndDeadServerFail() throws Exception {
        TestSupport.startServer();
        // This observable emits HTML without touching the network; the subscriber cannot turn it
        // into a JSONObject, so the request ends in onFailure rather than onCodeError.
        send(Observable.just("<html>not json</html>"));
        assertEquals("failure", outcome);
        String base = Constants.BASE_URL;
        try {
            // Nothing is expected to listen on loopback port 1, so the request fails to connect.
            Constants.BASE_URL = "http://127.0.0.1:1/";
            TestSupport.restartClient();
            send(HttpManager.getInstance().createApiService().getOrganizations());
            assertEquals("failure", outcome);
        } finally {
            // Restores the URL and rebuilds the client in finally, so later tests in the same run
            // keep reaching the running server.
            Constants.BASE_URL = base;
            TestSupport.restartClient();
        }
    }

    @Test
    public void closingScreenCancelsItsRequests() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        Subscriber<Object> subscriber = new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
            }
        };
        // The activity is passed as the owner of the subscription; Observable.never keeps it open
        // until something unsubscribes it.
        HttpManager.getInstance().toSubscribe(controller.get(), Observable.never(), subscriber);
        assertFalse(subscriber.isUnsubscribed());
        // Taking the activity through pause, stop and destroy must unsubscribe the request it
        // owns.
        controller.pause().stop().destroy();
        assertTrue(subscriber.isUnsubscribed());
    }
}
