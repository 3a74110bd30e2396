/*
 * Keeps the login authorization and the server's cookies in one private SharedPreferences file,
 * sp_cookie. Each cookie is wrapped in OkHttpCookies, Java-serialised and Base64-encoded under a
 * key that starts with "cookie_". That prefix is what lets loadCookies tell cookies apart from the
 * authorization entry. Expired cookies are dropped when saved and skipped when loaded, and
 * loadCookies returns only the ones that match the request URL.
 */
package com.solrorix.marriage.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.solrorix.marriage.http.retrofit.cookie.OkHttpCookies;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The session kept on the device: the authorization from the login, sent with every request, and
 * the server's cookies, stored as OkHttpCookies. removeAuth drops both.
 */
public class CookieUtil {
    private static final String SP_COOKIE = "sp_cookie";
    private static final String KEY_AUTH = "key_authorization";
    private static final String COOKIE_PREFIX = "cookie_";

    public static void setAuth(String auth, Context context) {
        SpUtils.put(context, SP_COOKIE, KEY_AUTH, auth);
    }

    public static String getAuth(Context context) {
        return (String) SpUtils.get(context, SP_COOKIE, KEY_AUTH, "");
    }

    public static void removeAuth(Context context) {
        // Clearing the whole file removes the stored cookies as well as the authorization, since
        // both live in it.
        SpUtils.clear(context, SP_COOKIE);
    }

    /**
     * A cookie replaces the stored one of the same name, domain and path; an expired one removes it.
     */
    public static void saveCookies(Context context, List<Cookie> cookies) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_COOKIE, Context.MODE_PRIVATE).edit();
        for (Cookie cookie : cookies) {
            // Example: a cookie named sid with domain d and path /p gets the key "cookie_sid@d/p",
            // so a later cookie with the same three parts overwrites it.
            String key = COOKIE_PREFIX + cookie.name() + "@" + cookie.domain() + cookie.path();
            // A server deletes a cookie by sending it already expired; here that becomes removing
            // the stored copy.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                editor.remove(key);
                continue;
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(new OkHttpCookies(cookie));
                out.close();
                editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            } catch (IOException e) {
                editor.remove(key);
            }
        }
        // commit writes synchronously, so the cookies are on disk before the method returns.
        editor.commit();
    }

    public static List<Cookie> loadCookies(Context context, HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, ?> all = context.getSharedPreferences(SP_COOKIE, Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            // Skipping keys without the prefix keeps the authorization string from being decoded
            // as a cookie.
            if (!entry.getKey().startsWith(COOKIE_PREFIX)) {
                continue;
            }
            try {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(
                        Base64.decode((String) entry.getValue(), Base64.NO_WRAP)));
                Cookie cookie = ((OkHttpCookies) in.readObject()).getCookies();
                // A cookie that expired after it was saved stays in the file but is not returned.
                if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                    result.add(cookie);
                }
            } catch (IOException | ClassNotFoundException e) {
                // an unreadable entry is skipped
            }
        }
        return result;
    }
}
