/*
 * Receives Firebase data messages, reads the title, body, alert type, sound and vehicle fields
 * from the data map, and routes on the alert type. Type -1 is a configuration message that stores
 * a new base URL, IP address, sender id and server name before it optionally posts a notification.
 * The announcement type turns its attachment path into a full address using the stored base URL.
 * All other types post only for a logged-in user with notifications enabled, then send a
 * "notificationData" broadcast. prefs and notifier are created in onCreate, which the service
 * lifecycle runs before any message is delivered.
 */
package com.taltator.flitrack.vts.fcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Locale;

import app.map.AppPreferences;

import app.notification.NotificationHelper;

import api.ApiConfig;

import app.map.ReportConfig;

public class FirebaseMessegingReceiver extends FirebaseMessagingService {
    private AppPreferences prefs;
    private NotificationHelper notifier;
    /**
     * Static and overwritten by every showNotification call that gets past the builder, so it
     * holds the id of the most recent such call.
     */
    public static int notificationId = 0;

    /**
     * The broadcast carries no extras, so it only signals that a new alert arrived.
     */
    static void sendDataBroadcast(Context context) {
        context.sendBroadcast(new Intent("notificationData"));
    }

    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e("FCM", "Call onMessageReceived\n" + remoteMessage);
        String title = remoteMessage.getData().get("title");
        String bodyText = remoteMessage.getData().get("body");
        // Stays 0 when alert_type is absent; a non-numeric value makes parseInt throw out of this
        // method, and nothing is posted.
        int notification_type = 0;
        if (remoteMessage.getData().containsKey("alert_type")) {
            String type_id = remoteMessage.getData().get("alert_type");
            notification_type = Integer.parseInt(type_id);
        }

        // Lowercasing with Locale.ENGLISH maps "ALARM" to "alarm" whatever the device locale is; a
        // missing or empty sound keeps "no sound".
        String sound_id = "no sound";
        if (remoteMessage.getData().containsKey("sound") && !remoteMessage.getData().get("sound").equals("")) {
            sound_id = remoteMessage.getData().get("sound").toLowerCase(Locale.ENGLISH);
        }

        // Same parsing rule as alert_type: absent gives 0, and a non-numeric value throws.
        int vehicle_id = 0;
        if (remoteMessage.getData().containsKey("vehicle_id")) {
            String vehicle_uid = remoteMessage.getData().get("vehicle_id");
            vehicle_id = Integer.parseInt(vehicle_uid);
        }
        String vehicle_no = "";
        if (remoteMessage.getData().containsKey("vehicle_no")) {
            vehicle_no = remoteMessage.getData().get("vehicle_no");
        }
        String filename = "";
        String voice_message = "";

        // Configuration message: each non-empty field replaces the stored setting; empty or
        // missing fields leave it unchanged.
        if (notification_type == -1) {
            String baseUrl = remoteMessage.getData().get("base_url");
            if (baseUrl != null && !baseUrl.equalsIgnoreCase("")) {
                // The in-memory URL and the static apiClient change together here, and the URL is
                // then also saved to preferences.
                ApiConfig.baseUrl = baseUrl;
                ApiConfig.apiClient = null;
                prefs.setBaseUrl(baseUrl);
            }

            String ipAddress = remoteMessage.getData().get("ip_address");
            if (ipAddress != null && !ipAddress.equalsIgnoreCase("")) {
                prefs.setIpAddress(ipAddress);
            }
            String senderId = remoteMessage.getData().get("fcm_sender_id");
            if (senderId != null && !senderId.equalsIgnoreCase("")) {
                prefs.setFcmSenderId(senderId);
            }
            String server_name = remoteMessage.getData().get("server_name");
            if (server_name != null && !server_name.equalsIgnoreCase("")) {
                prefs.setServerName(server_name);
            }
            if (remoteMessage.getData().containsKey("voice_msg")) {
                voice_message = remoteMessage.getData().get("voice_msg");
            }

            // A configuration message with no title or body is applied silently; otherwise it
            // falls through to the shared showNotification call with an empty filename.
            if (title == null || bodyText == null) {
                return;
            }
        } else if (notification_type == ReportConfig.typeAnnouncement) {
            if (remoteMessage.getData().containsKey("attachment_url")) {
                filename = remoteMessage.getData().get("attachment_url");
            }
            // With base URL "X" and attachment "a.pdf" this gives "X/a.pdf"; with no
            // attachment_url it gives "X/".
            filename = prefs.getBaseUrl() + "/" + filename;
        } else {
            if (prefs.isLoggedIn()) {
                if (prefs.isNotificationEnabled()) {
                    if (remoteMessage.getData().containsKey("voice_msg")) {
                        voice_message = remoteMessage.getData().get("voice_msg");
                    }

                    showNotification(title, bodyText, sound_id, "", notification_type, voice_message, vehicle_id, vehicle_no);
                    sendDataBroadcast(getApplicationContext());
                }
            }
            // Returning here keeps this path from also reaching the shared showNotification call
            // below.
            return;
        }

        showNotification(title, bodyText, sound_id, filename, notification_type, voice_message, vehicle_id, vehicle_no);

    }


    public void showNotification(String messageTitle, String messageBody, String sound_id,
                                 String filename, int notification_type,
                                 String voice_msg, int vehicle_id, String _vehicle_no) {
        try {
            if (prefs.isNotificationEnabled()) {
                NotificationCompat.Builder notificationBuilder =
                        notifier.buildNotification(prefs,
                                messageTitle,
                                messageBody,
                                sound_id,
                                filename,
                                notification_type,
                                voice_msg,
                                vehicle_id,
                                _vehicle_no);
                // The cast keeps only the low 32 bits of the millisecond clock, so ids can be
                // negative. It is assigned before the typeDetail check, so that type also updates
                // it.
                notificationId = (int) System.currentTimeMillis();
                // a parking violation posts its own full-screen notification
                if (notification_type == ReportConfig.typeDetail) return;

                notifier.getNotificationManager().notify(notificationId /* ID of notification */, notificationBuilder.build());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both helpers depend on this service's Context, so they are built here rather than at
        // field initialisation.
        prefs = new AppPreferences(this);
        notifier = new NotificationHelper(this);
    }
}
