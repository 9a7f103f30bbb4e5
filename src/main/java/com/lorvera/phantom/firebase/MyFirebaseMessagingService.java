package com.lorvera.phantom.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorvera.phantom.R;
import com.lorvera.phantom.activities.ChatActivity;
import com.lorvera.phantom.activities.PostDetailsActivity;
import com.lorvera.phantom.activities.ProfileNewActivity;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.model.ModelNotificationChat;
import com.lorvera.phantom.storage.SessionManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Map;

/**
 * Keeps the device token the app sends to the server, and turns each push into a system
 * notification opening what it names. Data keys: "type" ("post", "profile" or "chat"), "title",
 * "message", "post_id", "user_id" and, for a chat, "user_name". The pushes of one conversation
 * share one notification listing its messages.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "phantom_notifications";

    private static NotificationManager getNotificationManager(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        return notificationManager;
    }

    /**
     * Removes every notification of the app.
     */
    public static void clearAllNotification() {
        getNotificationManager(AppController.getInstance()).cancelAll();
    }

    public static void clearChatNotification(Context context, String chatRoomId) {
        getNotificationManager(context).cancel(chatRoomId.hashCode());
    }

    @Override
    public void onNewToken(String token) {
        SessionManager.setDeviceToken(this, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Nobody signed in: nothing to open.
        if (SessionManager.getUserInfo(this) == null) {
            return;
        }
        Map<String, String> data = remoteMessage.getData();
        String type = data.get("type");
        String title = data.get("title");
        String message = data.get("message");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);

        Intent intent;
        int notificationId;
        if ("chat".equals(type)) {
            int userId = Integer.parseInt(data.get("user_id"));
            String chatRoomId = ChatActivity.getChatRoomId(SessionManager.getUserInfo(this).getId(), userId);
            ArrayList<ModelNotificationChat> notificationChats = SessionManager.getNotificationChat(this, chatRoomId);
            if (notificationChats == null) {
                notificationChats = new ArrayList<>();
            }
            notificationChats.add(new ModelNotificationChat(title, message, System.currentTimeMillis()));
            SessionManager.saveNotificationChat(this, chatRoomId, notificationChats);

            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle().setBigContentTitle(title);
            for (ModelNotificationChat chat : notificationChats) {
                inboxStyle.addLine(chat.getMessage());
            }
            builder.setStyle(inboxStyle).setNumber(notificationChats.size());

            intent = new Intent(this, ChatActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("user_name", data.get("user_name"));
            // One notification per conversation, replaced by each new message.
            notificationId = chatRoomId.hashCode();
        } else if ("profile".equals(type)) {
            intent = new Intent(this, ProfileNewActivity.class);
            intent.putExtra("user_id", Integer.parseInt(data.get("user_id")));
            notificationId = (int) System.currentTimeMillis();
        } else {
            notificationId = (int) System.currentTimeMillis();
            intent = new Intent(this, PostDetailsActivity.class);
            intent.putExtra("post_id", Integer.parseInt(data.get("post_id")));
            intent.putExtra("notification_id", notificationId);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setContentIntent(PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        getNotificationManager(this).notify(notificationId, builder.build());
    }
}
