/*
 * Lets an okhttp3 Cookie go through Java serialization by writing its fields by hand, since both
 * stored fields are transient. writeObject stores the wrapped cookie's nine fields in a fixed
 * order. readObject reads them back in that same order and rebuilds a Cookie into clientCookies.
 * getCookies returns the rebuilt cookie when there is one, and otherwise the cookie given to the
 * constructor.
 */
package com.solrorix.marriage.http.retrofit.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class OkHttpCookies implements Serializable {
    /**
     * This field is left null on a deserialized instance, because readObject never assigns it.
     * That is why getCookies falls back to clientCookies.
     */
    private transient final Cookie cookies;
    private transient Cookie clientCookies;

    public OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domian = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent flag is written but not needed to rebuild the cookie
        in.readBoolean();

        Cookie.Builder buidler = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // A host-only cookie is rebuilt with hostOnlyDomain, so it matches only that exact host
        // and not its subdomains.
        buidler = hostOnly ? buidler.hostOnlyDomain(domian) : buidler.domain(domian);
        buidler = buidler.path(path);
        buidler = secure ? buidler.secure() : buidler;
        buidler = httpOnly ? buidler.httpOnly() : buidler;
        clientCookies = buidler.build();
    }
}
