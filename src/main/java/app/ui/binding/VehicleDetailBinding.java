/*
 * Binds lay_vehicle_detail under a LinearLayout root: vehicle image and number, status border, GPS
 * and power icons, battery, temperature, speed, date and location text, and the port and personal
 * tracker panels. inflate creates the tree and passes it to bind. bind checks twenty-two child IDs
 * in order and throws, naming the first absent one; otherwise it builds the binding with final
 * references. getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

// View binding for lay_vehicle_detail.
public final class VehicleDetailBinding implements ViewBinding {

    /**
     * Cast from the view given to bind, and only after all twenty-two lookups have succeeded.
     */
    private final LinearLayout rootLayout;

    public final AppCompatImageView gpsIcon;
    public final AppCompatImageView powerIcon;
    public final ImageView vehicleImage;
    /**
     * A ConstraintLayout Group applies its visibility to the views the layout lists as its
     * members, so setting it once shows or hides all of them together.
     */
    public final Group dateSpeedGroup;
    public final LinearLayout personalTrackerPanel;
    public final LinearLayout portPanel;
    /**
     * portPanel and portsPanel are different views, found under panelPort and panel_ports; the
     * names are close but point to separate IDs.
     */
    public final LinearLayout portsPanel;
    public final TextView batteryPercentText;
    public final TextView personalBatteryPercentText;
    public final AppCompatTextView dateTimeText;
    public final TextView temperatureText;
    public final AppCompatTextView speedText;
    public final AppCompatTextView locationText;
    public final AppCompatTextView vehicleNumberText;
    /**
     * Typed as a plain View, so only View members such as background or visibility can be reached
     * without a cast.
     */
    public final View vehicleStatusBorder;

    /**
     * Private; bind passes every view it found, in the same order as its lookups, and the
     * constructor keeps the root and the fifteen public views.
     */
    private VehicleDetailBinding(
            LinearLayout rootLayout,
            Guideline guideline,
            AppCompatImageView gpsIcon,
            AppCompatImageView powerIcon,
            ImageView vehicleImage,
            AppCompatImageView ivCalendar,
            AppCompatImageView ivLocation,
            Group dateSpeedGroup,
            LinearLayout personalTrackerPanel,
            LinearLayout portPanel,
            LinearLayout portsPanel,
            Barrier portBarrier,
            TextView batteryPercentText,
            TextView personalBatteryPercentText,
            AppCompatTextView dateTimeText,
            TextView temperatureText,
            AppCompatTextView speedText,
            AppCompatTextView locationText,
            AppCompatTextView vehicleNumberText,
            View vehicleDivider,
            View vehicleStatusBorder,
            View viewObjectStatusSuffix,
            View viewVehicleStatusRound) {
        this.rootLayout = rootLayout;
        this.gpsIcon = gpsIcon;
        this.powerIcon = powerIcon;
        this.vehicleImage = vehicleImage;
        this.dateSpeedGroup = dateSpeedGroup;
        this.personalTrackerPanel = personalTrackerPanel;
        this.portPanel = portPanel;
        this.portsPanel = portsPanel;
        this.batteryPercentText = batteryPercentText;
        this.personalBatteryPercentText = personalBatteryPercentText;
        this.dateTimeText = dateTimeText;
        this.temperatureText = temperatureText;
        this.speedText = speedText;
        this.locationText = locationText;
        this.vehicleNumberText = vehicleNumberText;
        this.vehicleStatusBorder = vehicleStatusBorder;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without attaching, so root supplies only layout params, then adds the view to root
     * when asked. root must be non-null if attachToParent is true, because addView is called on
     * it.
     */
    public static VehicleDetailBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.lay_vehicle_detail, root, false);
        if (attachToParent) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * id is written before each lookup, so a break leaves it naming the absent view. Order decides
     * which failure is reported: if both tvspeed and txtLocation are absent, the search stops at
     * tvspeed, which is checked first, and only that name appears in the message.
     */
    public static VehicleDetailBinding bind(View rootView) {
        int id;
        missingId: {
        // Guideline, Barrier and Group are ConstraintLayout helpers rather than drawn content, yet
        // bind still requires each of them to exist under its ID.
        id = R.id.guideline2;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
            break missingId;
        }
        id = R.id.img_gps_personal;
        AppCompatImageView gpsIcon = ViewBindings.findChildViewById(rootView, id);
        if (gpsIcon == null) {
            break missingId;
        }
        id = R.id.img_pwr_personal;
        AppCompatImageView powerIcon = ViewBindings.findChildViewById(rootView, id);
        if (powerIcon == null) {
            break missingId;
        }
        id = R.id.imgVehicle;
        ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
        if (vehicleImage == null) {
            break missingId;
        }
        id = R.id.ivCalendar;
        AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
        if (ivCalendar == null) {
            break missingId;
        }
        id = R.id.ivLocation;
        AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
        if (ivLocation == null) {
            break missingId;
        }
        id = R.id.panel_date_speed;
        Group dateSpeedGroup = ViewBindings.findChildViewById(rootView, id);
        if (dateSpeedGroup == null) {
            break missingId;
        }
        id = R.id.panel_personal_tracker;
        LinearLayout personalTrackerPanel = ViewBindings.findChildViewById(rootView, id);
        if (personalTrackerPanel == null) {
            break missingId;
        }
        id = R.id.panelPort;
        LinearLayout portPanel = ViewBindings.findChildViewById(rootView, id);
        if (portPanel == null) {
            break missingId;
        }
        id = R.id.panel_ports;
        LinearLayout portsPanel = ViewBindings.findChildViewById(rootView, id);
        if (portsPanel == null) {
            break missingId;
        }
        id = R.id.portBarrier;
        Barrier portBarrier = ViewBindings.findChildViewById(rootView, id);
        if (portBarrier == null) {
            break missingId;
        }
        id = R.id.tv_battery_percent;
        TextView batteryPercentText = ViewBindings.findChildViewById(rootView, id);
        if (batteryPercentText == null) {
            break missingId;
        }
        id = R.id.tv_battery_percent_personal;
        TextView personalBatteryPercentText = ViewBindings.findChildViewById(rootView, id);
        if (personalBatteryPercentText == null) {
            break missingId;
        }
        id = R.id.tvDateTime;
        AppCompatTextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
        if (dateTimeText == null) {
            break missingId;
        }
        id = R.id.tv_temperature;
        TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
        if (temperatureText == null) {
            break missingId;
        }
        id = R.id.tvspeed;
        AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
        if (speedText == null) {
            break missingId;
        }
        id = R.id.txtLocation;
        AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
        if (locationText == null) {
            break missingId;
        }
        id = R.id.txtV_No;
        AppCompatTextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
        if (vehicleNumberText == null) {
            break missingId;
        }
        id = R.id.vehicleDivider;
        View vehicleDivider = ViewBindings.findChildViewById(rootView, id);
        if (vehicleDivider == null) {
            break missingId;
        }
        id = R.id.vehicleStatusBorder;
        View vehicleStatusBorder = ViewBindings.findChildViewById(rootView, id);
        if (vehicleStatusBorder == null) {
            break missingId;
        }
        id = R.id.viewObjectStatusSuffix;
        View viewObjectStatusSuffix = ViewBindings.findChildViewById(rootView, id);
        if (viewObjectStatusSuffix == null) {
            break missingId;
        }
        id = R.id.viewVehicleStatusRound;
        View viewVehicleStatusRound = ViewBindings.findChildViewById(rootView, id);
        if (viewVehicleStatusRound == null) {
            break missingId;
        }

        // The LinearLayout cast runs last, so a root of another class is detected only once every
        // child ID has been found.
        return new VehicleDetailBinding((LinearLayout) rootView, guideline, gpsIcon, powerIcon,
                vehicleImage, ivCalendar, ivLocation, dateSpeedGroup, personalTrackerPanel,
                portPanel, portsPanel, portBarrier, batteryPercentText, personalBatteryPercentText,
                dateTimeText, temperatureText, speedText, locationText, vehicleNumberText,
                vehicleDivider, vehicleStatusBorder, viewObjectStatusSuffix, viewVehicleStatusRound);
        }
        // id still holds the failing ID here, and the message ends with id/ followed by its entry
        // name; for example, an absent vehicle number view gives id/txtV_No.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
