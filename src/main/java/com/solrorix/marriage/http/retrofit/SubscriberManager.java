/*
 * A singleton registry that groups rx Subscriptions under any key object in a
 * CompositeSubscription, so that everything started for one key can be cancelled with a single
 * removeSubscription call. addSubscription creates a key's group on first use. removeSubscription
 * unsubscribes that group and forgets the key. AppExit ends the whole process.
 */
package com.solrorix.marriage.http.retrofit;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscriberManager {
    private static SubscriberManager instance = new SubscriberManager();
    /**
     * Keys match by equals and hashCode, and this map holds each key strongly until
     * removeSubscription drops it.
     */
    private final Map<Object, CompositeSubscription> subscriptionMap = new HashMap<>();

    private SubscriberManager() {

    }

    public static SubscriberManager getInstance(){
        return instance;
    }

    public void addSubscription(Object object, Subscription subscription) {
        CompositeSubscription compositeSubscription = subscriptionMap.get(object);
        if(compositeSubscription==null){
            compositeSubscription = new CompositeSubscription();
            subscriptionMap.put(object,compositeSubscription);
        }

        compositeSubscription.add(subscription);
    }

    public void removeSubscription(Object object){
        CompositeSubscription compositeSubscription = subscriptionMap.get(object);
        if(compositeSubscription != null){
            compositeSubscription.unsubscribe();
            compositeSubscription.clear();
        }
        subscriptionMap.remove(object);
    }


    public void AppExit() {
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
