/*
 * Builds status-bar notifications for incoming broadcasts and picks a channel from the user's
 * sound and vibration preferences. buildNotification first writes the shared channelId field, then
 * on Android O and later calls createNotificationChannel2, which reads that field, so the two must
 * run in that order. After that it branches by notification type: announcements send a broadcast
 * and may download a picture, parking-detail types post their own full-screen alert and update the
 * database, and other types only mark the tap intent. For the other types the caller gets back a
 * builder that has not been posted.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.URLUtil;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.main.parkingmode.ParkingViolationActivity;
import com.taltator.flitrack.vts.roomdatabase.AppDatabase;
import com.taltator.flitrack.vts.service.NotificationTextToSpeechService;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import app.map.AppPreferences;
import app.map.ReportConfig;

/**
 * Extends ContextWrapper so its methods can call getSystemService, startService, sendBroadcast and
 * startActivity directly on the wrapped context.
 */
public class NotificationHelper extends ContextWrapper {
    /**
     * Filled lazily by getNotificationManager, so read it through that getter and not through this
     * field.
     */
    private NotificationManager notificationManager;
    /**
     * Holds settings encoded into the id, e.g. sound enabled, sound "chime" and vibrate on give
     * the prefix plus " chime vibrate".
     */
    private String channelId;

    /**
     * Set by loadLargeIcon; when it is null, an announcement falls back to big-text style.
     */
    private Bitmap largeIcon = null;

    public NotificationHelper(Context base) {
        super(base);
    }

    /**
     * Loads the announcement image from the given url.
     *
     * @param imageURL announcement image url
     */
    private void loadLargeIcon(String imageURL) {
        if (!imageURL.equals("") || !imageURL.equals(" ")) {
            // Only http and https strings are fetched; any other value leaves largeIcon as it was.
            if (URLUtil.isHttpUrl(imageURL) || URLUtil.isHttpsUrl(imageURL)) {
                URL url = null;
                try {
                    url = new URL(imageURL);
                    // decodeStream returns null when the stream is not a decodable image, and
                    // largeIcon then becomes null.
                    largeIcon = BitmapFactory.decodeStream(url.openStream());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * FLAG_UPDATE_CURRENT replaces the vehicle extras of an existing matching PendingIntent, so
     * the activity always sees the latest vehicle.
     */
    private PendingIntent createParkingIntent(int requestCode, int vehicleId, String vehicleNo) {
        Intent intent = new Intent(this, ParkingViolationActivity.class);
        intent.putExtra("parking_vehicle_id", vehicleId);
        intent.putExtra("parking_vehicle_no", vehicleNo);
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void showParkingNotification(int vehicleId, String vehicleNo) {
        // The alarm tone comes from a raw resource bundled in the app.
        Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.normal);
        // From Android Q, background apps are limited in starting activities, so a full-screen
        // high-importance notification is posted instead; older versions open the activity
        // directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
            String notificationID = "com.taltator.avtrackpro.vts".concat("_parking_notification_id");
            String notificationName = "com.taltator.avtrackpro.vts".concat("_parking_notification_name");
            // Sound settings are fixed once a channel is created, so the channel is created only
            // if it does not exist and later runs reuse it.
            if (mNotificationManager.getNotificationChannel(notificationID) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(notificationID, notificationName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(soundUri, audioAttributes);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, notificationID);
            builder.setSmallIcon(R.drawable.logo).setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.parking_violate)).setPriority(1).setCategory("call").setFullScreenIntent(createParkingIntent(ReportConfig.requestCode, vehicleId, vehicleNo), true).setAutoCancel(true).setOngoing(true);
            Notification notification = builder.build();
            // The notification id is ReportConfig.requestCode, so a newer parking alert replaces
            // the one already shown.
            mNotificationManager.notify(ReportConfig.requestCode, notification);
        } else {
            // NEW_TASK is needed because the start comes from a non-activity context.
            startActivity(new Intent(this, ParkingViolationActivity.class)
                    .putExtra("parking_vehicle_id", vehicleId)
                    .putExtra("parking_vehicle_no", vehicleNo)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Sets the violation status of this one vehicle to true through the DAO, on the calling
     * thread.
     */
    private void markParkingViolationHandled(int vehicleId) {
        AppDatabase appDatabase = AppDatabase.getDatabase(this);
        appDatabase.getParkingObjectDetailDao().updateViolationStatus(Collections.singletonList(vehicleId), true);
    }

    /**
     * Create notification channel
     */
    public void createNotificationChannel2(AppPreferences appPreferences, String sound, String soundFile) {
        // Reads channelId, which buildNotification must already have set; called here before it is
        // set, the id would be null.
        if (appPreferences.isSound()) {
            if (!sound.equalsIgnoreCase("no sound") || appPreferences.isCustomSoundEnabled()) {
                List<NotificationChannel> channels = getNotificationManager().getNotificationChannels();
                for (NotificationChannel channel : channels) {
                    if (channel.getId().equals(channelId)) {
                        channelId = channel.getId();
                        break;
                    }
                }
            }
        }
        // Re-creating an existing id does not change its sound or vibration, so each preference
        // combination gets its own id and channel.
        NotificationChannel channel = new NotificationChannel(channelId, "ANDROID CHANNEL", NotificationManager.IMPORTANCE_HIGH);

        // Configure the notification channel.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (!sound.equals("")) {
            soundUri = (appPreferences.isCustomSoundEnabled()) ? Uri.parse(appPreferences.getCustomSound()) :
                    Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/raw/" + sound);
        }
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            // The custom sound wins even when isSound is off.
            if (appPreferences.isCustomSoundEnabled()) {
                channel.setSound(soundUri, audioAttributes);
            } else {
                if (appPreferences.isSound() && (!sound.equalsIgnoreCase("no sound") || appPreferences.isCustomSoundEnabled())) {
                    channel.setSound(soundUri, audioAttributes);
                } else {
                    // A null sound makes the channel silent.
                    channel.setSound(null, null);
                }
            }

        }
        // For voice mode the channel stays silent and the speech service reads soundFile aloud; on
        // O and later this is the only place that starts the service.
        if (sound.equalsIgnoreCase("Voice Notification")) {
            channel.setSound(null, null);
            Intent speechIntent = new Intent(NotificationHelper.this, NotificationTextToSpeechService.class);
            speechIntent.putExtra("voiceSoundData", soundFile);
            startService(speechIntent);
        }
        channel.enableLights(true);
        channel.enableVibration(appPreferences.isVibrate());
        channel.setLightColor(Color.GREEN);
        // PRIVATE hides the content on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getNotificationManager().createNotificationChannel(channel);
    }

    /**
     * Notification build for broadcast
     */
    public NotificationCompat.Builder buildNotification(AppPreferences appPreferences, String title, String message, String sound, String mImageURL, int notificationType, String soundFile, int vehicleID, String vehicleNo) {
        Intent resultIntent;// Create intent to show notification content
        // The custom sound takes priority; with sound off the id gets " no sound", e.g. sound off
        // and vibrate on gives the prefix plus " no sound vibrate".
        if (appPreferences.isCustomSoundEnabled()) {
            channelId = "com.taltator.flitrack.vts.ANDROID " + appPreferences.getCustomSound();
        } else {
            if (appPreferences.isSound()) {
                if (!sound.equalsIgnoreCase("no sound")) {
                    channelId = "com.taltator.flitrack.vts.ANDROID " + sound;
                } else {
                    channelId = "com.taltator.flitrack.vts.ANDROID no sound";
                }
            } else {
                channelId = "com.taltator.flitrack.vts.ANDROID no sound";
            }
        }
        if (appPreferences.isVibrate()) {
            channelId = channelId + " vibrate";
        } else {
            channelId = channelId + " no vibrate";
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);


        // Channels exist only from O, so older versions rely on the builder settings below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel2(appPreferences, sound, soundFile);
        }
        resultIntent = new Intent(this, MainActivity.class);
        // Listeners for announcementDataKey are told that new announcement data has arrived.
        if (notificationType == ReportConfig.typeAnnouncement) {
            resultIntent.putExtra(ReportConfig.announcementFlagKey, true);
            Intent intent = new Intent();
            intent.setAction(ReportConfig.announcementDataKey);
            sendBroadcast(intent);
            try {
                // The download runs on its own thread, and join makes this call wait so largeIcon
                // is set before the style is chosen.
                Thread thread = new Thread(() -> loadLargeIcon(mImageURL));
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else if (notificationType == ReportConfig.typeDetail) {
            // Posts the parking alert, marks the vehicle handled and broadcasts "parkingData". The
            // builder returned here has only its channel set: no icon, text or intent.
            showParkingNotification(vehicleID, vehicleNo);
            markParkingViolationHandled(vehicleID);
            Intent intent = new Intent();
            intent.setAction("parkingData");
            intent.putExtra("parking_vehicle_id", vehicleID);
            intent.putExtra("parking_vehicle_no", vehicleNo);
            sendBroadcast(intent);
            return mBuilder;
        } else {
            resultIntent.putExtra("openFromNotificationBar", true);
        }
        // notificationType is the request code, so each type keeps its own PendingIntent and
        // FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, notificationType,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // The values alternate off and on times in milliseconds, starting with a delay: wait 500,
        // vibrate 500, wait 500, vibrate 500, wait 500.
        long[] pattern = new long[]{500, 500, 500, 500, 500};
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        Uri defaultSound = RingtoneManager.getDefaultUri
                (RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setTicker("" + getApplicationContext().getString(R.string.app_name));
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setContentText(message);
        mBuilder.setContentTitle(getString(R.string.app_name));
        // Priority 1 is high; it matters below O, where channel importance does not apply.
        mBuilder.setPriority(1);

        NotificationCompat.Style notificationStyle;
        // Big-picture style is used only for an announcement whose image was decoded.
        if (notificationType == ReportConfig.typeAnnouncement) {
            if (largeIcon != null) {
                notificationStyle = new NotificationCompat.BigPictureStyle().bigPicture(largeIcon);
            } else {
                notificationStyle = new NotificationCompat.BigTextStyle().bigText(message);
            }
        } else {
            notificationStyle = new NotificationCompat.BigTextStyle().bigText(message);
        }
        mBuilder.setStyle(notificationStyle);

        // Below O the sound goes on the builder; the sound steps further down can replace it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (appPreferences.isSound() && appPreferences.isCustomSoundEnabled()) {
                mBuilder.setSound(Uri.parse(appPreferences.getCustomSound()));
            } else if (appPreferences.isSound()) {
                mBuilder.setSound(defaultSound);
            }
        }

        if (appPreferences.isVibrate()) {
            mBuilder.setVibrate(pattern);
        }
        // The custom layout shows the caller's title, while the standard content title is always
        // the app name.
        RemoteViews rv = new RemoteViews(getPackageName(),
                R.layout.lay_notify_view);
        rv.setImageViewResource(R.id.iv_appicon, R.mipmap.ic_launcher);
        rv.setTextViewText(R.id.tv_title, title);
        rv.setTextViewText(R.id.tv_msg, message);
        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setShowWhen(true);
        // setContent replaces the standard collapsed layout with the RemoteViews above.
        mBuilder.setContent(rv);
        mBuilder.setAutoCancel(true);
        // The URI is derived the same way as in createNotificationChannel2, so the builder and the
        // channel agree.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (!sound.equals("")) {
            soundUri = (appPreferences.isCustomSoundEnabled()) ? Uri.parse(appPreferences.getCustomSound()) :
                    Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/raw/" + sound);
        }
        // Below O there is no channel to start the speech service, so it is started here; on O and
        // later the channel method has already started it.
        if (sound.equalsIgnoreCase("Voice Notification")) {
            mBuilder.setSound(null);
            Intent speechIntent = new Intent(NotificationHelper.this, NotificationTextToSpeechService.class);
            speechIntent.putExtra("voiceSoundData", soundFile);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService(speechIntent);
            }
        } else {
            // On O and later the channel's sound is what plays, so these calls affect only older
            // versions.
            if (appPreferences.isSound()) {
                if (!sound.equalsIgnoreCase("no sound") || appPreferences.isCustomSoundEnabled()) {
                    mBuilder.setSound(soundUri);
                }
            } else {
                mBuilder.setSound(null);
            }
        }
        return mBuilder;
    }

    public NotificationManager getNotificationManager() {
        // The system service is looked up once and then reused.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Default notification build with the parking violation title
     */
    public NotificationCompat.Builder buildDefaultNotification(String msg) {
        NotificationCompat.Builder mBuilder;

        // Uses a fixed channel id with no sound or vibration suffix; this method does not create
        // that channel.
        mBuilder = new NotificationCompat.Builder(getApplicationContext(), "com.taltator.flitrack.vts.ANDROID");


        long[] pattern = new long[]{500, 500, 500, 500, 500};
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        Uri defaultSound = RingtoneManager.getDefaultUri
                (RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setTicker("" + getApplicationContext().getString(R.string.app_name));
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setContentText(msg);
        mBuilder.setContentTitle(getApplicationContext().getString(R.string.parking_violation));
        // setPriority is applied only from Jelly Bean, where notification priority exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mBuilder.setPriority(1);
        }
        // The default tone and vibration are always set, whatever the user's preferences.
        mBuilder.setSound(defaultSound);
        mBuilder.setVibrate(pattern);
        mBuilder.setShowWhen(true);
        mBuilder.setAutoCancel(true);

        return mBuilder;
    }
}
