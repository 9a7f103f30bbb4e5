// Stand-in for Firebase Cloud Messaging's RemoteMessage (see FirebaseMessagingService): data
// pairs, and a notification part read from the "gcm.notification.title"/"gcm.notification.body"
// keys of the Bundle it is made from, as the real message is.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null && !key.startsWith("gcm.notification.")) {
                data.put(key, value.toString());
            }
        }
        if (bundle.containsKey("gcm.notification.title") || bundle.containsKey("gcm.notification.body")) {
            notification = new Notification(bundle.getString("gcm.notification.title"),
                    bundle.getString("gcm.notification.body"));
        }
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
