package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stands in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics): keeps the logged events and
// the user properties in memory, so a run can read them back.
public final class FirebaseAnalytics {
    static FirebaseAnalytics instance;
    public final List<Map.Entry<String, Bundle>> events = new ArrayList<>();
    public final UserProperties userProperties = new UserProperties();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new AbstractMap.SimpleEntry<>(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public static final class UserProperties {
        public final Map<String, Object> values = new HashMap<>();

        /** A null value clears the property. */
        public synchronized void setUserProperty(String origin, String name, Object value, boolean flag) {
            if (value == null) values.remove(name);
            else values.put(name, value);
        }
    }
}
