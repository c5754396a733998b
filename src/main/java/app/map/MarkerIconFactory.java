/*
 * Turns vehicle, port, alert and point-of-interest descriptors into drawable resource ids, tinted
 * drawables and map marker bitmaps, and loads server images into image views with Glide. Most id
 * lookups build a lowercase resource name from their inputs, ask Resources.getIdentifier for it (0
 * means not found), and step through fallback names until a fixed default drawable is reached, so
 * callers get a usable id instead of 0. Marker bitmaps come from inflating a small layout, setting
 * its image and label, and rendering it with an IconGenerator whose bubble background is removed.
 * A static last-icon id is shared by every instance and the Companion: getAlertIconRes and
 * getPortDrawable both write it, and getPortDrawable reads it back for port names it does not
 * recognise.
 */
package app.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.maps.android.ui.IconGenerator;
import com.taltator.avtrackpro.vts.R;

import java.util.Locale;

import app.ui.binding.DataPointMarkerBinding;

import kotlin.math.MathKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Holds one Context for resource lookups, colors and layout inflation; the Companion's methods
 * take a Context argument instead, so they work without an instance.
 */
public final class MarkerIconFactory {
    public static final Companion Companion = new Companion();
    private final Context context;

    public MarkerIconFactory(Context mContext) {
        this.context = mContext;
    }

    /**
     * Reads the static lastIconRes, which is shared across all instances rather than held per
     * factory.
     */
    public static final int getLastIconRes() {
        return lastIconRes;
    }

    public static final void setLastIconRes(int iconRes) {
        lastIconRes = iconRes;
    }

    /**
     * Lowercases with the root locale so "Running" and "RUNNING" both give the running color; any
     * status not listed falls back to the total-count color, and a null status throws on
     * toLowerCase.
     */
    private final int getStatusColorRes(String status) {
        Locale locale = Locale.ROOT;
        String lowerCase = status.toLowerCase(locale);
        switch (lowerCase) {
            case "All":
                return R.color.colorObjectStatusTotal;
            case "running":
                return R.color.running;
            case "idle":
                return R.color.idle;
            case "stop":
                return R.color.stop;
            case "inactive":
                return R.color.inactive;
            default:
                return R.color.colorObjectStatusTotal;
        }
    }

    /**
     * Static-style holder for image loading and alert icon lookups that need no factory instance.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Builds the server image URL for imageId, loads it with Glide into imageView, and hides
         * progressBar through ProgressHideListener whether the load succeeds or fails.
         */
        public final void loadImageWithProgress(
                Context context,
                ImageView imageView,
                ProgressBar progressBar,
                int imageId
        ) {
            // With imageId 0 no server URL is built and the literal "--" is handed to Glide; if
            // that load fails the error drawable is shown.
            String url = "--";
            if (imageId != 0) {
                String baseUrl = AppPreferences.factory.getInstance(context).getBaseUrl();
                // The stored base URL must be non-empty: substring(length - 1) on an empty string
                // throws StringIndexOutOfBoundsException.
                String substring = baseUrl.substring(baseUrl.length() - 1);

                String slash = "/";
                // Appends a slash only when the base does not end with one, so a base ending in
                // "app" and imageId 42 give base + "/jsp/showimage.jsp?imageId=42", while a base
                // already ending in "/" gets no second slash.
                if (!StringsKt.equals("" + substring, slash, true)) {
                    baseUrl = baseUrl + "/";
                }
                url = baseUrl + "jsp/showimage.jsp?imageId=" + imageId;
                Log.e("baseurl", url);
            }

            // The memory cache is skipped but the disk cache keeps both source and transformed
            // data, so a repeated load can still be served from disk without a new download.
            Glide
                    .with(context)
                    .load(url)
                    .error(R.drawable.ic_support_user)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .listener(new ProgressHideListener(progressBar))
                    .into(imageView);
        }

        /**
         * Same URL building as loadImageWithProgress, but without a progress bar; the user icon
         * serves as placeholder while loading and as the error image.
         */
        public final void loadImage(Context context, ImageView imageView, int imageId) {
            String url = "--";
            if (imageId != 0) {
                String baseUrl = AppPreferences.factory.getInstance(context).getBaseUrl();
                String substring = baseUrl.substring(baseUrl.length() - 1);

                String slash = "/";
                if (!StringsKt.equals("" + substring, slash, true)) {
                    baseUrl = baseUrl + "/";
                }
                url = baseUrl + "jsp/showimage.jsp?imageId=" + imageId;
                Log.e("baseurl", url);
            }

            Glide
                    .with(context)
                    .load(url)
                    .placeholder(R.drawable.ic_support_user)
                    .error(R.drawable.ic_support_user)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(imageView);
        }

        // alert categories carry the same keys as the alert report types
        public final int getCategoryIconRes(String categoryId) {
            return getAlertIconRes(categoryId);
        }

        /**
         * Maps a numeric alert report key, given as a decimal string, to its icon; null and any
         * key not listed (for example "12" or "17") keep the generic alert icon.
         */
        public final int getAlertIconRes(String reportTypeKey) {
            int iconRes = R.drawable.ic_alert;
            if (reportTypeKey != null) {
                switch (reportTypeKey) {
                    case "1":
                        iconRes = R.drawable.speed_noti;
                        break;
                    case "2":
                        iconRes = R.drawable.passed_address;
                        break;
                    case "3":
                        iconRes = R.drawable.fuel_level;
                        break;
                    case "4":
                        iconRes = R.drawable.fuel_noti;
                        break;
                    case "5":
                        iconRes = R.drawable.temperature;
                        break;
                    case "6":
                        iconRes = R.drawable.travel_duration;
                        break;
                    case "7":
                        iconRes = R.drawable.travel_time;
                        break;
                    case "8":
                        iconRes = R.drawable.no_gps_signal;
                        break;
                    case "9":
                        iconRes = R.drawable.door;
                        break;
                    case "10":
                        iconRes = R.drawable.ignition;
                        break;
                    case "11":
                        iconRes = R.drawable.tank;
                        break;
                    case "16":
                        iconRes = R.drawable.over_stay;
                        break;
                    case "18":
                        iconRes = R.drawable.ac;
                        break;
                    case "19":
                        iconRes = R.drawable.toll_tax_station;
                        break;
                    case "22":
                        iconRes = R.drawable.ideling;
                        break;
                    case "23":
                        iconRes = R.drawable.tour_start;
                        break;
                    case "24":
                        iconRes = R.drawable.tour_end;
                        break;
                    case "26":
                        iconRes = R.drawable.power_disconnect;
                        break;
                    case "28":
                        iconRes = R.drawable.school;
                        break;
                    case "29":
                        iconRes = R.drawable.ship_engine_1;
                        break;
                    case "30":
                        iconRes = R.drawable.ship_engine_2;
                        break;
                    case "31":
                        iconRes = R.drawable.ship_engine_3;
                        break;
                    case "32":
                        iconRes = R.drawable.sos;
                        break;
                    default:
                        break;
                }
            }
            // The chosen icon is stored in the shared lastIconRes before being returned, so a
            // later getPortDrawable call with an unknown port name reuses this alert icon.
            setLastIconRes(iconRes);
            return getLastIconRes();
        }
    }


    /**
     * Sets and returns the icon for a vehicle: a type-specific "ic_" drawable tinted with the
     * status color if one exists, otherwise an untinted per-status drawable from
     * getVehicleIconRes; vehicleType and vehicleStatus must be non-null.
     */
    public final int setVehicleIcon(ImageView imageView, String vehicleType, String vehicleStatus) {
        Resources resources = this.context.getResources();
        Locale locale = Locale.ROOT;
        String lowerCase = vehicleType.toLowerCase(locale);
        // Only the ends are trimmed here, inner spaces stay, so "Car " looks up "ic_car" while
        // "Mini Bus" looks up "ic_mini bus".
        int identifier = resources.getIdentifier("ic_" + lowerCase.trim(), "drawable", "com.taltator.avtrackpro.vts");
        if (identifier != 0) {
            imageView.setImageResource(identifier);
            // SRC_IN keeps the icon's shape (its alpha) and paints it entirely in the status
            // color, so one drawable per type serves every status.
            imageView.setColorFilter(ContextCompat.getColor(this.context, getStatusColorRes(vehicleStatus)), PorterDuff.Mode.SRC_IN);
        } else {
            identifier = getVehicleIconRes(vehicleType, vehicleStatus);
            // Clears any tint left on this view by an earlier call, because the per-status
            // drawables already carry their own colors.
            imageView.clearColorFilter();
            if (identifier == 0) {
                Resources resources2 = this.context.getResources();
                String lowerCase2 = vehicleStatus.toLowerCase(locale);
                identifier = resources2.getIdentifier("default_" + lowerCase2.trim(), "drawable", this.context.getPackageName());
                if (identifier == 0) {
                    identifier = R.drawable.default_nodata;
                }
            }
        }
        imageView.setImageResource(identifier);
        return identifier;
    }

    /**
     * Looks up "map_<type>_<status>" with the type stripped of all whitespace, then
     * "map_default_<status>", then the fixed no-data map icon; for example "Heavy Truck" and "
     * Running " give "map_heavytruck_running", falling back to "map_default_running".
     */
    public final int getMapIconRes(String vehicleType, String vehicleStatus) {
        Resources resources = this.context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append("map_");
        String str = null;
        if (vehicleType != null) {
            Locale ENGLISH = Locale.ENGLISH;
            String lowerCase = vehicleType.toLowerCase(ENGLISH);
            lowerCase = lowerCase.trim();
            // Removes every whitespace character, not just the ends, so multi-word types map to a
            // single resource name.
            str = new Regex("\\s").replace(lowerCase, "");
        }
        // A null part is appended as the text "null" by StringBuilder, so a null type looks up
        // "map_null_<status>" and reaches the fallbacks.
        sb.append((Object) str);
        sb.append('_');
        String statusPart = null;
        if (vehicleStatus != null) {
            Locale ENGLISH = Locale.ENGLISH;
            String lowerCase = vehicleStatus.toLowerCase(ENGLISH);
            statusPart = lowerCase.trim();
        }
        sb.append((Object) statusPart);
        int identifier = resources.getIdentifier(sb.toString(), "drawable", "com.taltator.avtrackpro.vts");
        // The fallback ignores the vehicle type and resolves against the context's own package,
        // not the fixed package used above.
        if (identifier == 0) {
            Resources resources2 = this.context.getResources();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("map_default_");
            sb2.append(vehicleStatus != null ? vehicleStatus.toLowerCase(Locale.ENGLISH).trim() : null);
            identifier = resources2.getIdentifier(sb2.toString(), "drawable", this.context.getPackageName());
            if (identifier == 0) {
                return R.drawable.map_default_nodata;
            }
        }
        return identifier;
    }

    /**
     * Looks up "<type>_<status>" with all whitespace removed from the type, then
     * "default_<status>", then default_nodata, so it never returns 0; for example "Mini Bus" and
     * "Idle" give "minibus_idle", then "default_idle". Both arguments must be non-null.
     */
    public final int getVehicleIconRes(String vehicleType, String vehicleStatus) {
        Resources resources = this.context.getResources();
        StringBuilder sb = new StringBuilder();
        Locale ROOT = Locale.ROOT;
        String lowerCase = vehicleType.toLowerCase(ROOT);
        sb.append(new Regex("\\s").replace(lowerCase.trim(), ""));
        sb.append('_');
        String lowerCase2 = vehicleStatus.toLowerCase(ROOT);
        int identifier = resources.getIdentifier(sb.toString() + lowerCase2.trim(), "drawable", "com.taltator.avtrackpro.vts");
        StringBuilder sb2 = new StringBuilder();
        sb2.append("map_");
        String lowerCase3 = vehicleType.toLowerCase(ROOT);
        sb2.append(lowerCase3.trim());
        sb2.append('_');
        String lowerCase4 = vehicleStatus.toLowerCase(ROOT);
        sb2.append(lowerCase4.trim());
        Log.e("report type", sb2.toString());
        if (identifier == 0) {
            Resources resources2 = this.context.getResources();
            String lowerCase5 = vehicleStatus.toLowerCase(ROOT);
            String trimmedStatus = lowerCase5.trim();
            // The status also has all whitespace removed here, so "No Data" looks up
            // "default_nodata".
            identifier = resources2.getIdentifier("default_" + new Regex("\\s").replace(trimmedStatus, ""), "drawable", this.context.getPackageName());
            if (identifier == 0) {
                return R.drawable.default_nodata;
            }
        }
        return identifier;
    }

    /**
     * Renders a trip flag marker: "end" swaps in the end flag, "start" and "continue" tint the
     * plain flag, and null or any other status shows the stoppage pin labelled with the status
     * text.
     */
    public final Bitmap makeFlagMarker(String status) {
        IconGenerator iconGenerator = new IconGenerator(this.context);
        View markerView =
                LayoutInflater.from(this.context).inflate(R.layout.lay_stoppage_marker, null);
        TextView txtView = markerView.findViewById(R.id.tv_label);
        ImageView iconView = markerView.findViewById(R.id.img_stoppage);
        // The plain flag is the default image; the null and unmatched branches below replace it
        // with the stoppage pin.
        iconView.setImageResource(R.drawable.ic_marker_flag);
        Locale locale = Locale.ENGLISH;
        // Lowercasing with the English locale lets "START" or "End" match the cases below.
        String lowerCase = status != null ? status.toLowerCase(locale) : null;
        if (lowerCase == null) {
            txtView.setText(status);
            iconView.setImageResource(R.drawable.ic_marker_stoppage);
        } else {
            switch (lowerCase) {
                case "end":
                    iconView.setImageResource(R.drawable.ic_end_marker_flag);
                    break;
                case "start":
                    // MULTIPLY multiplies the flag's pixels by the color, so white areas take the
                    // color while darker details stay dark.
                    iconView.setColorFilter(new PorterDuffColorFilter(
                            ContextCompat.getColor(
                                    this.context,
                                    R.color.markerStart
                            ),
                            PorterDuff.Mode.MULTIPLY
                    ));
                    break;
                case "continue":
                    iconView.setColorFilter(new PorterDuffColorFilter(
                            ContextCompat.getColor(
                                    this.context,
                                    R.color.markerContinue
                            ),
                            PorterDuff.Mode.MULTIPLY
                    ));
                    break;
                default:
                    txtView.setText(status);
                    iconView.setImageResource(R.drawable.ic_marker_stoppage);
            }
        }
        // The view must be set as content before makeIcon, which measures and draws it into the
        // bitmap.
        iconGenerator.setContentView(markerView);
        // Removing the default bubble background leaves only the inflated view in the bitmap.
        iconGenerator.setBackground(null);
        Bitmap icon = iconGenerator.makeIcon();
        return icon;
    }

    /**
     * Renders a vehicle marker from the map icon chosen by getMapIconRes, rotated to the bearing,
     * with the label shown below or beside it as the layout places it.
     */
    public final Bitmap makeVehicleMarker(
            String vehicleType,
            String vehicleStatus,
            String label,
            float bearing
    ) {
        IconGenerator iconGenerator = new IconGenerator(this.context);
        View markerView = LayoutInflater.from(this.context).inflate(R.layout.lay_marker, null);
        ImageView iconView = markerView.findViewById(R.id.img_marker);
        TextView txtView = markerView.findViewById(R.id.tv_label);
        iconView.setImageResource(getMapIconRes(vehicleType, vehicleStatus));
        // Only the icon view rotates, not the label; the bearing in degrees is rounded, so 89.6
        // becomes 90.
        iconView.setRotation(MathKt.roundToInt(bearing));
        txtView.setText(label);
        iconGenerator.setContentView(markerView);
        iconGenerator.setBackground(null);
        // This overload also passes the label text to the generator while rendering the same
        // content view.
        Bitmap icon = iconGenerator.makeIcon(label);
        return icon;
    }

    /**
     * Forwards unchanged to makeVehicleMarker, as do getVehicleMarker and getVehicleIconWithLabel,
     * so all four return the same bitmap for the same arguments.
     */
    public final Bitmap createVehicleMarker(String vehicleType, String vehicleStatus, String label, float bearing) {
        return makeVehicleMarker(vehicleType, vehicleStatus, label, bearing);
    }

    public final Bitmap getVehicleMarker(String vehicleType, String vehicleStatus, String label, float bearing) {
        return makeVehicleMarker(vehicleType, vehicleStatus, label, bearing);
    }

    public final Bitmap getVehicleIconWithLabel(String vehicleType, String vehicleStatus, String label, float bearing) {
        return makeVehicleMarker(vehicleType, vehicleStatus, label, bearing);
    }

    // a playback stoppage: the stoppage pin with its number
    public final Bitmap createStoppageMarker(String number, boolean showNumber) {
        IconGenerator iconGenerator = new IconGenerator(this.context);
        View markerView = LayoutInflater.from(this.context).inflate(R.layout.lay_stoppage_marker, null);
        TextView txtView = markerView.findViewById(R.id.tv_label);
        ImageView iconView = markerView.findViewById(R.id.img_stoppage);
        iconView.setImageResource(R.drawable.ic_marker_stoppage);
        txtView.setText(number);
        // GONE, unlike INVISIBLE, removes the label from layout, so the bitmap shrinks to the pin
        // alone when showNumber is false.
        txtView.setVisibility(showNumber ? View.VISIBLE : View.GONE);
        iconGenerator.setContentView(markerView);
        iconGenerator.setBackground(null);
        Bitmap icon = iconGenerator.makeIcon();
        return icon;
    }

    /**
     * Renders the alert pin with a text label; labelVisibility is passed straight to the TextView,
     * so it must be one of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public final Bitmap makeStoppageMarker(String stoppageTime, int labelVisibility) {
        IconGenerator iconGenerator = new IconGenerator(this.context);
        View markerView = LayoutInflater.from(this.context).inflate(R.layout.lay_stoppage_marker, null);
        TextView txtView = markerView.findViewById(R.id.tv_label);
        ImageView iconView = markerView.findViewById(R.id.img_stoppage);
        iconView.setImageResource(R.drawable.ic_marker_alert);
        txtView.setText(stoppageTime);
        txtView.setVisibility(labelVisibility);
        iconGenerator.setContentView(markerView);
        iconGenerator.setBackground(null);
        Bitmap icon = iconGenerator.makeIcon();
        return icon;
    }

    /**
     * Renders the idle pin labelled with the idle time; the label keeps the layout's default
     * visibility.
     */
    public final Bitmap makeIdleMarker(String stoppageTime) {
        IconGenerator iconGenerator = new IconGenerator(this.context);
        View markerView = LayoutInflater.from(this.context).inflate(R.layout.lay_stoppage_marker, null);
        TextView txtView = markerView.findViewById(R.id.tv_label);
        ImageView iconView = markerView.findViewById(R.id.img_stoppage);
        iconView.setImageResource(R.drawable.ic_marker_idle);
        txtView.setText(stoppageTime);
        iconGenerator.setContentView(markerView);
        iconGenerator.setBackground(null);
        Bitmap icon = iconGenerator.makeIcon();
        return icon;
    }

    /**
     * Uses the view binding of the data point layout instead of inflate and findViewById,
     * rendering just the data point image with no label.
     */
    public final Bitmap makeDataPointMarker() {
        IconGenerator iconGenerator = new IconGenerator(this.context);
        DataPointMarkerBinding markerView = DataPointMarkerBinding.inflate(LayoutInflater.from(this.context));
        markerView.dataPointImage.setImageResource(R.drawable.ic_marker_datapoint);
        iconGenerator.setContentView(markerView.getRoot());
        iconGenerator.setBackground(null);
        Bitmap icon = iconGenerator.makeIcon();
        return icon;
    }

    /**
     * Renders the inactive pin with the given label, on the same stoppage layout as the other
     * pins.
     */
    public final Bitmap makeInactiveMarker(String label) {
        IconGenerator iconGenerator = new IconGenerator(this.context);
        View markerView = LayoutInflater.from(this.context).inflate(R.layout.lay_stoppage_marker, null);
        TextView txtView = markerView.findViewById(R.id.tv_label);
        ImageView iconView = markerView.findViewById(R.id.img_stoppage);
        iconView.setImageResource(R.drawable.ic_marker_inactive);
        txtView.setText(label);
        iconGenerator.setContentView(markerView);
        iconGenerator.setBackground(null);
        Bitmap icon = iconGenerator.makeIcon();
        return icon;
    }

    /**
     * Shared by all instances and the Companion and starts at 0; written by getAlertIconRes and
     * getPortDrawable, read by getPortDrawable for unknown port names.
     */
    private static int lastIconRes;

    /**
     * Looks up "port_<name>_<status>" from lowercased, trimmed inputs, for example "GPS" and "On "
     * give "port_gps_on"; both arguments must be non-null.
     */
    public final int getPortIconRes(String portName, String portStatus) {
        Resources res = context.getResources();
        Locale locale = Locale.ROOT;

        String safeName = StringsKt.trim((CharSequence) portName.toLowerCase(locale)).toString();
        String safeStatus = StringsKt.trim((CharSequence) portStatus.toLowerCase(locale)).toString();

        int resId = res.getIdentifier("port_" + safeName + "_" + safeStatus, "drawable", "com.taltator.avtrackpro.vts");

        if (resId != 0) {
            return resId;
        }
        // Falls back to a name built from the port name alone, resolved in the context's package,
        // and finally to port_default, so the result is never 0.
        String resName = "port_" + portName.toLowerCase(locale).trim() + "na";
        int fallback = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
        return fallback != 0 ? fallback : R.drawable.port_default;
    }

    /**
     * Trims the port number and looks up "port_<number>", so " 3 " gives "port_3"; unknown numbers
     * fall back to port_0.
     */
    public final int getPortNumberIconRes(String portNo) {
        Resources resources = this.context.getResources();
        int identifier = resources.getIdentifier("port_" + portNo.trim(), "drawable", "com.taltator.avtrackpro.vts");
        return identifier == 0 ? R.drawable.port_0 : identifier;
    }

    /**
     * Picks a map drawable by port name and tints it by status; name and status are lowercased
     * first, so "GPS" and "ON" match, and both must be non-null.
     */
    public final Drawable getPortDrawable(String portName, String portStatus) {
        Locale locale = Locale.ROOT;
        String lowerCase = portName.toLowerCase(locale);
        String lowerCase2 = portStatus.toLowerCase(locale);
        // unknown port names keep the previously selected icon
        int iconRes = getLastIconRes();
        switch (lowerCase) {
            case "gps":
                iconRes = R.drawable.port_gps_map;
                break;
            case "power":
                iconRes = R.drawable.port_pwr_map;
                break;
            case "ignition":
                iconRes = R.drawable.port_ign_map;
                break;
            case "door":
                iconRes = R.drawable.port_door_map;
                break;
            case "fuel":
                iconRes = R.drawable.port_fuel_map;
                break;
            case "ac":
                iconRes = R.drawable.port_ac_map;
                break;
            case "seatbelt":
                iconRes = R.drawable.port_seatbelt_map;
                break;


        }
        // Writing the pick back keeps lastIconRes in step, so the next unknown port name reuses
        // this icon.
        setLastIconRes(iconRes);
        Drawable drawable = ContextCompat.getDrawable(this.context, getLastIconRes());
        if (drawable != null) {
            // "off" multiplies the drawable by the stop color, "on" by the running color, and "na"
            // or any other status by the no-data color.
            switch (lowerCase2) {
                case "off":
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this.context, R.color.stop), PorterDuff.Mode.MULTIPLY));
                    break;
                case "on":
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this.context, R.color.running), PorterDuff.Mode.MULTIPLY));
                    break;
                case "na":
                default:
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this.context, R.color.nodata), PorterDuff.Mode.MULTIPLY));
                    break;
            }
        }
        return drawable;
    }

    /**
     * Forwards unchanged to getPortDrawable.
     */
    public final Drawable getPortStatus(String portName, String portStatus) {
        return getPortDrawable(portName, portStatus);
    }

    /**
     * Forwards unchanged to getPoiIconRes.
     */
    public final int getMarkerIconRes(String imageId) {
        return getPoiIconRes(imageId);
    }

    /**
     * Trims the image id and looks up "poi_<id>", falling back to a fixed point-of-interest
     * drawable when no such resource exists.
     */
    public final int getPoiIconRes(String imageId) {
        Resources res = context.getResources();

        int resId = res.getIdentifier("poi_" + imageId.trim(), "drawable", "com.taltator.avtrackpro.vts");

        return resId != 0 ? resId : R.drawable.poi_4801;
    }


    // hides the progress bar once the picture is loaded or has failed
    static final class ProgressHideListener implements RequestListener<Drawable> {
        /**
         * The bar to hide; the listener holds it only for the lifetime of its request.
         */
        private final ProgressBar progressBar;

        ProgressHideListener(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        /**
         * Returning false lets Glide go on to show the error drawable on the target after the bar
         * is hidden.
         */
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            return false;
        }

        /**
         * Returning false lets Glide set the loaded drawable on the image view itself after the
         * bar is hidden.
         */
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            return false;
        }
    }
}
