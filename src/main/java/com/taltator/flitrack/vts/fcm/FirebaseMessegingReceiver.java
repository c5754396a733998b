package com.taltator.flitrack.vts.fcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.i_2;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Locale;

import app.map.AppPreferences;

import notification.NotificationHelper;

import api.ApiConfig;

import app.map.ReportConfig;

public class FirebaseMessegingReceiver extends FirebaseMessagingService {
    private AppPreferences prefs;
    private NotificationHelper notifier;
    public static int notificationId = 0;

    static void sendDataBroadcast(Context context) {
        context.sendBroadcast(new Intent("notificationData"));
    }

    @Override
    public void i(com.google.firebase.messaging.b_2 remoteMessage) {
        super.i(remoteMessage);
        Log.e("FCM", "Call onMessageReceived\n" + remoteMessage);
        String title = remoteMessage.b().get("title");
        String bodyText = remoteMessage.b().get("body");
        int notification_type = 0;
        if (remoteMessage.b().containsKey("alert_type")) {
            String type_id = remoteMessage.b().get("alert_type");
            notification_type = Integer.parseInt(type_id);
        }

        String sound_id = "no sound";
        if (remoteMessage.b().containsKey("sound") && !remoteMessage.b().get("sound").equals("")) {
            sound_id = remoteMessage.b().get("sound").toLowerCase(Locale.ENGLISH);
        }

        int vehicle_id = 0;
        if (remoteMessage.b().containsKey("vehicle_id")) {
            String vehicle_uid = remoteMessage.b().get("vehicle_id");
            vehicle_id = Integer.parseInt(vehicle_uid);
        }
        String vehicle_no = "";
        if (remoteMessage.b().containsKey("vehicle_no")) {
            vehicle_no = remoteMessage.b().get("vehicle_no");
        }
        String filename = "";
        String voice_message = "";

        if (notification_type == -1) {
            String baseUrl = remoteMessage.b().get("base_url");
            if (baseUrl != null && !baseUrl.equalsIgnoreCase("")) {
                ApiConfig.baseUrl = baseUrl;
                ApiConfig.apiClient = null;
                prefs.setBaseUrl(baseUrl);
            }

            String ipAddress = remoteMessage.b().get("ip_address");
            if (ipAddress != null && !ipAddress.equalsIgnoreCase("")) {
                prefs.setIpAddress(ipAddress);
            }
            String senderId = remoteMessage.b().get("fcm_sender_id");
            if (senderId != null && !senderId.equalsIgnoreCase("")) {
                prefs.setFcmSenderId(senderId);
            }
            String server_name = remoteMessage.b().get("server_name");
            if (server_name != null && !server_name.equalsIgnoreCase("")) {
                prefs.setServerName(server_name);
            }
            if (remoteMessage.b().containsKey("voice_msg")) {
                voice_message = remoteMessage.b().get("voice_msg");
            }

            if (title == null || bodyText == null) {
                return;
            }
        } else if (notification_type == ReportConfig.typeAnnouncement) {
            if (remoteMessage.b().containsKey("attachment_url")) {
                filename = remoteMessage.b().get("attachment_url");
            }
            filename = prefs.getBaseUrl() + "/" + filename;
        } else {
            if (prefs.isLoggedIn()) {
                if (prefs.isNotificationEnabled()) {
                    if (remoteMessage.b().containsKey("voice_msg")) {
                        voice_message = remoteMessage.b().get("voice_msg");
                    }

                    showNotification(title, bodyText, sound_id, "", notification_type, voice_message, vehicle_id, vehicle_no);
                    sendDataBroadcast(getApplicationContext());
                }
            }
            return;
        }

        showNotification(title, bodyText, sound_id, filename, notification_type, voice_message, vehicle_id, vehicle_no);

    }


    public void showNotification(String messageTitle, String messageBody, String sound_id,
                                 String filename, int notification_type,
                                 String voice_msg, int vehicle_id, String _vehicle_no) {
        try {
            if (prefs.isNotificationEnabled()) {
                i_2.e_2 notificationBuilder =
                        notifier.buildNotification(prefs,
                                messageTitle,
                                messageBody,
                                sound_id,
                                filename,
                                notification_type,
                                voice_msg,
                                vehicle_id,
                                _vehicle_no);
                notificationId = (int) System.currentTimeMillis();

                notifier.getNotificationManager().notify(notificationId /* ID of notification */, notificationBuilder.b());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = new AppPreferences(this);
        notifier = new NotificationHelper(this);
    }
}
