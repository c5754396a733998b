package com.taltator.flitrack.vts.roomdatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import attachment.AttachmentItem;

/** The app's Room database: documents waiting to be uploaded and the parked objects' violation state. */
@Database(entities = {AttachmentItem.class, ParkingObjectDetail.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion();

    private static volatile AppDatabase instance;

    public abstract AttachmentDetailDao getAttachmentDetailDao();

    public abstract ParkingObjectDetailDao getParkingObjectDetailDao();

    public static AppDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    public static final class Companion {

        private Companion() {
        }

        public final AppDatabase getDatabase(Context context) {
            return getOrCreateDatabase(context);
        }

        public final AppDatabase getOrCreateDatabase(Context context) {
            AppDatabase database = instance;
            if (database == null) {
                synchronized (AppDatabase.class) {
                    database = instance;
                    if (database == null) {
                        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "vts_database").build();
                        instance = database;
                    }
                }
            }
            return database;
        }
    }
}
