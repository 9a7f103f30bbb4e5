// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (no push service exists here):
// a plain Service whose subclass is handed messages and tokens by whoever stands in for the push
// service (a test calls onMessageReceived / onNewToken on it).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
