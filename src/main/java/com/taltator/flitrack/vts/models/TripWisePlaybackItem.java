/*
 * Models a trip-wise playback response whose fields are bound to JSON keys through Gson's
 * @SerializedName: the top object carries a vehicle summary, a trip summary and lists of trips,
 * stoppages and inactive spans. Each Trip nests its own alerts, idle spans and path points, which
 * keep the order of their JSON arrays. Fields without an annotation, such as the counters, the
 * numbering strings and the marker slots, come with setters so callers can fill them after
 * deserialization. Alert, Idle, Path, Stoppage and Inactive each expose position(), which wraps
 * their stored coordinates in a new LatLng. HeaderValues is an immutable group of five summary
 * values, and its no-argument form yields empty strings and zeros.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TripWisePlaybackItem implements Serializable {

    @SerializedName("vehicle_info")
    private VehicleInfo vehicleInfo;

    @SerializedName("trip_info")
    private TripInfo tripInfo;

    /**
     * Starts as an empty list, so getTrips() gives an empty list rather than null when the JSON
     * has no "trips" key; setTrips can still replace it with null, since it stores its argument
     * unchecked.
     */
    @SerializedName("trips")
    private ArrayList<Trip> trips = new ArrayList<>();
    @SerializedName("stoppages")
    private ArrayList<Stoppage> stoppages = new ArrayList<>();


    /**
     * Final with no setter, so its contents change only through deserialization or through callers
     * mutating the list returned by getInactive(), which hands out this same list object rather
     * than a copy.
     */
    @SerializedName("inactive")
    private final ArrayList<Inactive> inactive = new ArrayList<>();

    public final TripInfo getTripInfo() {
        return this.tripInfo;
    }

    public final void setTripInfo(TripInfo tripInfo) {
        this.tripInfo = tripInfo;
    }

    public final VehicleInfo getVehicleInfo() {
        return this.vehicleInfo;
    }

    public final void setVehicleInfo(VehicleInfo vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public final ArrayList<Trip> getTrips() {
        return this.trips;
    }

    public final void setTrips(ArrayList<Trip> trips) {
        this.trips = trips;
    }

    public final ArrayList<Stoppage> getStoppages() {
        return this.stoppages;
    }

    public final void setStoppages(ArrayList<Stoppage> stoppages) {
        this.stoppages = stoppages;
    }


    public final ArrayList<Inactive> getInactive() {
        return this.inactive;
    }

    /**
     * Read-only after deserialization: there are only getters, and the empty-string defaults
     * remain wherever the JSON lacks a key.
     */
    public static final class VehicleInfo {
        public VehicleInfo() {
        }

        @SerializedName("distance_unit")
        private String distanceUnit = "";

        @SerializedName("speed_unit")
        private String speedUnit = "";

        @SerializedName("vehicle_number")
        private String vehicleNumber = "";

        @SerializedName("vehicle_type")
        private String vehicleType = "";

        @SerializedName("vehicle_id")
        private int vehicleId;

        /**
         * Defaults to 60 when "speed_limit" is absent, so {"vehicle_id": 5} yields getSpeedLimit()
         * 60 while {"speed_limit": 80} yields 80; unlike the other ints here it does not fall back
         * to 0.
         */
        @SerializedName("speed_limit")
        private int speedLimit = 60;

        public final String getDistanceUnit() {
            return this.distanceUnit;
        }

        public final String getSpeedUnit() {
            return this.speedUnit;
        }

        public final String getVehicleNumber() {
            return this.vehicleNumber;
        }

        public final String getVehicleType() {
            return this.vehicleType;
        }

        public final int getVehicleId() {
            return this.vehicleId;
        }

        public final int getSpeedLimit() {
            return this.speedLimit;
        }
    }

    /**
     * Aggregate values for the whole response, read-only after deserialization; trips, distance
     * and alerts stay 0 and time stays "" when their keys are missing.
     */
    public static final class TripInfo {
        public TripInfo() {
        }

        @SerializedName("trips")
        private int trips;

        /**
         * Held as an int, so the JSON must carry a whole number: Gson accepts 42 or 42.0 but
         * rejects 42.5 for this field, whereas Trip.totalDistance keeps fractions as a double.
         */
        @SerializedName("distance")
        private int distance;

        @SerializedName("alerts")
        private int alerts;

        @SerializedName("time")
        private String time = "";

        public final int getTrips() {
            return this.trips;
        }

        public final int getDistance() {
            return this.distance;
        }

        public final int getAlerts() {
            return this.alerts;
        }

        public final String getTime() {
            return this.time;
        }
    }

    /**
     * One trip of the playback: JSON-bound times, coordinates and totals, three nested lists for
     * alerts, idle spans and path points, and unannotated counters that have setters.
     */
    public static final class Trip {
        public Trip() {
        }

        @SerializedName("trip_id")
        private int tripId;

        @SerializedName("start_date")
        private String startDate = "";

        @SerializedName("start_time")
        private String startTime = "";

        @SerializedName("end_date")
        private String endDate = "";

        @SerializedName("end_time")
        private String endTime = "";

        /**
         * Coordinates are primitive doubles, so a missing key leaves 0.0, which is a real point on
         * the map rather than an absent value.
         */
        @SerializedName("start_lat")
        private double startLat;

        @SerializedName("start_lon")
        private double startLon;

        @SerializedName("end_lat")
        private double endLat;

        @SerializedName("end_lon")
        private double endLon;

        @SerializedName("end_location")
        private String endLocation = "";

        @SerializedName("start_location")
        private String startLocation = "";

        /**
         * This count comes from its own key and is not derived from the alerts list below; nothing
         * in this class keeps noOfAlert equal to getAlerts().size(), and the same holds for
         * noOfIdle and the idle list.
         */
        @SerializedName("no_of_alert")
        private int noOfAlert;

        @SerializedName("alerts")
        private final ArrayList<Alert> alerts = new ArrayList<>();

        @SerializedName("no_of_idle")
        private int noOfIdle;

        @SerializedName("idle")
        private final ArrayList<Idle> idle = new ArrayList<>();

        private int alertsCount;


        /**
         * Path points keep the order of the JSON "path" array, since Gson fills the ArrayList
         * element by element; the list stays empty when the key is absent.
         */
        @SerializedName("path")
        private final ArrayList<Path> path = new ArrayList<>();

        /**
         * Both timestamps come from JSON but have setters, so a caller can overwrite the
         * deserialized values; they are longs that stay 0 when the keys are missing.
         */
        @SerializedName("start_millis")
        private long startMillis;

        @SerializedName("end_millis")
        private long endMillis;

        @SerializedName("date")
        private String date = "";

        /**
         * These two and timeCount share names and types with counters in HeaderValues, but no code
         * here copies values between the two classes.
         */
        private int tripCount;
        private float distanceCount;

        /**
         * A double, unlike the int distance in TripInfo, so a fractional value such as 12.75
         * survives deserialization.
         */
        @SerializedName("total_distance")
        private double totalDistance;

        @SerializedName("total_duration")
        private String totalDuration = "";

        @SerializedName("avg_speed")
        private int avgSpeed;

        @SerializedName("driver_info")
        private String driverInfo = "";

        private String timeCount = "";

        public final int getTripId() {
            return this.tripId;
        }


        public final String getStartDate() {
            return this.startDate;
        }

        public final String getStartTime() {
            return this.startTime;
        }

        public final String getEndDate() {
            return this.endDate;
        }

        public final String getEndTime() {
            return this.endTime;
        }

        public final double getStartLat() {
            return this.startLat;
        }

        public final double getStartLon() {
            return this.startLon;
        }

        public final double getEndLat() {
            return this.endLat;
        }

        public final double getEndLon() {
            return this.endLon;
        }

        public final String getEndLocation() {
            return this.endLocation;
        }

        public final String getStartLocation() {
            return this.startLocation;
        }

        public final int getNoOfAlert() {
            return this.noOfAlert;
        }

        /**
         * Returns the live list: an add or remove made through this reference changes the trip
         * itself.
         */
        public final ArrayList<Alert> getAlerts() {
            return this.alerts;
        }

        public final int getNoOfIdle() {
            return this.noOfIdle;
        }

        public final ArrayList<Idle> getIdle() {
            return this.idle;
        }

        public final int getAlertsCount() {
            return this.alertsCount;
        }

        public final void setAlertsCount(int alertsCount) {
            this.alertsCount = alertsCount;
        }

        public final ArrayList<Path> getPath() {
            return this.path;
        }

        public final long getStartMillis() {
            return this.startMillis;
        }

        public final void setStartMillis(long startMillis) {
            this.startMillis = startMillis;
        }

        public final long getEndMillis() {
            return this.endMillis;
        }

        public final void setEndMillis(long endMillis) {
            this.endMillis = endMillis;
        }

        public final String getDate() {
            return this.date;
        }

        public final int getTripCount() {
            return this.tripCount;
        }

        public final void setTripCount(int tripCount) {
            this.tripCount = tripCount;
        }

        public final float getDistanceCount() {
            return this.distanceCount;
        }

        public final void setDistanceCount(float distanceCount) {
            this.distanceCount = distanceCount;
        }

        public final double getTotalDistance() {
            return this.totalDistance;
        }

        public final String getTotalDuration() {
            return this.totalDuration;
        }

        public final int getAvgSpeed() {
            return this.avgSpeed;
        }

        public final String getDriverInfo() {
            return this.driverInfo;
        }

        public final String getTimeCount() {
            return this.timeCount;
        }

        public final void setTimeCount(String timeCount) {
            this.timeCount = timeCount;
        }


        /**
         * One alert within a trip; it records both start and end coordinates, but position() uses
         * only the start pair.
         */
        public static final class Alert {

            @SerializedName("type")
            private String type = "";

            @SerializedName("end_lat")
            private double endLat;
            @SerializedName("end_lon")
            private double endLon;
            @SerializedName("start_lat")
            private double startLat;
            @SerializedName("start_lon")
            private double startLon;

            @SerializedName("alert_date")
            private String alertDate = "";

            /**
             * Read from the JSON key "millis"; the setter lets callers replace it after
             * deserialization.
             */
            @SerializedName("millis")
            private long alertMillis;


            @SerializedName("information")
            private String information = "";

            @SerializedName("category")
            private int category;

            /**
             * The value comes from the "start_location" key, so an alert holds no end-location
             * text.
             */
            @SerializedName("start_location")
            private String location = "";

            /**
             * Unannotated fields set through setters: alertNo starts as "" and marker as null, and
             * this class only stores and returns marker without reading it.
             */
            private String alertNo = "";
            private Object marker;


            public final String getType() {
                return this.type;
            }

            public final double getEndLat() {
                return this.endLat;
            }

            public final double getEndLon() {
                return this.endLon;
            }

            public final double getStartLat() {
                return this.startLat;
            }

            public final double getStartLon() {
                return this.startLon;
            }

            public final String getAlertDate() {
                return this.alertDate;
            }

            public final long getAlertMillis() {
                return this.alertMillis;
            }

            public final void setAlertMillis(long alertMillis) {
                this.alertMillis = alertMillis;
            }

            public final String getInformation() {
                return this.information;
            }

            public final int getCategory() {
                return this.category;
            }

            public final String getLocation() {
                return this.location;
            }

            public final String getAlertNo() {
                return this.alertNo;
            }

            public final void setAlertNo(String alertNo) {
                this.alertNo = alertNo;
            }

            public final Object getMarker() {
                return this.marker;
            }

            public final void setMarker(Object marker) {
                this.marker = marker;
            }

            /**
             * Builds a new LatLng on every call from the start coordinates; LatLng clamps latitude
             * to -90..90 and wraps longitude into -180..180, so a stored longitude of 190 comes
             * back as -170.
             */
            public final LatLng position() {
                return new LatLng(this.startLat, this.startLon);
            }
        }

        /**
         * One idle span within a trip, located by a single lat/lon pair; duration and both
         * date-times stay as JSON text.
         */
        public static final class Idle {

            @SerializedName("duration")
            private String duration = "";

            @SerializedName("end_date_time")
            private String endDateTime = "";

            @SerializedName("lat")
            private double lat;

            @SerializedName("lon")
            private double lon;

            /**
             * Filled from the key "millis" and replaceable through setIdleMillis.
             */
            @SerializedName("millis")
            private long idleMillis;

            @SerializedName("location")
            private String location = "";

            @SerializedName("start_date_time")
            private String startDateTime = "";

            private String idleNo = "";
            private Object marker;

            public final String getDuration() {
                return this.duration;
            }

            public final String getEndDateTime() {
                return this.endDateTime;
            }

            public final double getLat() {
                return this.lat;
            }

            public final double getLon() {
                return this.lon;
            }

            public final long getIdleMillis() {
                return this.idleMillis;
            }

            public final void setIdleMillis(long idleMillis) {
                this.idleMillis = idleMillis;
            }

            public final String getLocation() {
                return this.location;
            }

            public final String getStartDateTime() {
                return this.startDateTime;
            }

            public final String getIdleNo() {
                return this.idleNo;
            }

            public final void setIdleNo(String idleNo) {
                this.idleNo = idleNo;
            }

            public final Object getMarker() {
                return this.marker;
            }

            public final void setMarker(Object marker) {
                this.marker = marker;
            }

            public final LatLng position() {
                return new LatLng(this.lat, this.lon);
            }
        }

        /**
         * One recorded point of the trip route; speed, odometer and fuel are kept as text while
         * km, angle and the coordinates are doubles, so only the latter can be used in arithmetic
         * without parsing.
         */
        public static final class Path {

            @SerializedName("status")
            private String status = "";

            @SerializedName("lat")
            private double lat;

            @SerializedName("lon")
            private double lon;
            @SerializedName("angle")
            private double angle;

            @SerializedName("location")
            private String location = "";

            @SerializedName("speed")
            private String speed = "";

            @SerializedName("km")
            private double km;

            @SerializedName("millis")
            private long millis;

            @SerializedName("speed_unit")
            private String speedUnit = "";
            @SerializedName("time")
            private String time = "";

            @SerializedName("odometer")
            private String odometer = "";

            @SerializedName("fuel")
            private String fuel = "";

            /**
             * dataPointNo and marker have no key annotation and are set through their setters;
             * marker holds whatever object a caller attaches.
             */
            private String dataPointNo = "";
            private Object marker;


            public final String getStatus() {
                return this.status;
            }

            public final double getLat() {
                return this.lat;
            }

            public final double getLon() {
                return this.lon;
            }

            public final double getAngle() {
                return this.angle;
            }

            public final String getLocation() {
                return this.location;
            }

            public final String getSpeed() {
                return this.speed;
            }

            public final double getKm() {
                return this.km;
            }

            public final long getMillis() {
                return this.millis;
            }

            public final String getSpeedUnit() {
                return this.speedUnit;
            }

            public final String getTime() {
                return this.time;
            }

            public final String getOdometer() {
                return this.odometer;
            }

            public final String getFuel() {
                return this.fuel;
            }

            public final String getDataPointNo() {
                return this.dataPointNo;
            }

            public final void setDataPointNo(String dataPointNo) {
                this.dataPointNo = dataPointNo;
            }

            public final Object getMarker() {
                return this.marker;
            }

            public final void setMarker(Object marker) {
                this.marker = marker;
            }

            public final LatLng position() {
                return new LatLng(this.lat, this.lon);
            }
        }
    }

    /**
     * One stop in the playback; it carries two DurationAndDistance objects plus separate date and
     * time strings for arrival and departure, several of which have setters so callers can rewrite
     * them after deserialization.
     */
    public static final class Stoppage {

        @SerializedName("location")
        private String location = "";

        @SerializedName("lat")
        private double lat;

        @SerializedName("lon")
        private double lon;

        @SerializedName("halt")
        private String halt = "";

        @SerializedName("stop_no")
        private String stopNo = "";
        /**
         * Both fields start with a fresh DurationAndDistance created in this Stoppage's context,
         * so getDuration() and getDistance() return non-null until a setter stores null.
         */
        @SerializedName("duration")
        private DurationAndDistance duration = new DurationAndDistance();
        @SerializedName("distance")
        private DurationAndDistance distance = new DurationAndDistance();

        @SerializedName("arrival")
        private String arrival = "";

        @SerializedName("departure")
        private String departure = "";

        @SerializedName("avg_speed")
        private int avgSpeed;

        @SerializedName("max_speed")
        private int maxSpeed;

        /**
         * Two separate counts read from different keys; only alerts has a setter, so setAlerts
         * leaves getNoOfAlert() unchanged.
         */
        @SerializedName("no_of_alert")
        private int noOfAlert;
        @SerializedName("alerts")
        private int alerts;

        @SerializedName("arrival_date")
        private String arrivalDate = "";

        @SerializedName("arrival_time")
        private String arrivalTime = "";

        @SerializedName("departure_date")
        private String departureDate = "";

        @SerializedName("departure_time")
        private String departureTime = "";

        /**
         * Read from the key "millis" and replaceable via setArrivalMillis.
         */
        @SerializedName("millis")
        private long arrivalMillis;

        private Object marker;

        public Stoppage() {
        }

        public final String getHalt() {
            return this.halt;
        }

        public final String getStopNo() {
            return this.stopNo;
        }

        public final DurationAndDistance getDuration() {
            return this.duration;
        }

        public final DurationAndDistance getDistance() {
            return this.distance;
        }

        public final String getDeparture() {
            return this.departure;
        }

        public final int getAvgSpeed() {
            return this.avgSpeed;
        }

        public final String getLocation() {
            return this.location;
        }

        public final double getLat() {
            return this.lat;
        }

        public final double getLon() {
            return this.lon;
        }


        public final String getArrival() {
            return this.arrival;
        }


        public final void setDuration(DurationAndDistance duration) {
            this.duration = duration;
        }

        public final void setDistance(DurationAndDistance distance) {
            this.distance = distance;
        }

        public final String getArrivalDate() {
            return this.arrivalDate;
        }

        public final void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public final String getArrivalTime() {
            return this.arrivalTime;
        }

        public final void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public final String getDepartureDate() {
            return this.departureDate;
        }

        public final void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public final String getDepartureTime() {
            return this.departureTime;
        }

        public final void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public final int getNoOfAlert() {
            return this.noOfAlert;
        }

        public final int getAlerts() {
            return this.alerts;
        }

        public final long getArrivalMillis() {
            return this.arrivalMillis;
        }

        public final void setArrivalMillis(long arrivalMillis) {
            this.arrivalMillis = arrivalMillis;
        }

        public final Object getMarker() {
            return this.marker;
        }

        public final void setMarker(Object marker) {
            this.marker = marker;
        }

        /**
         * Returns a new LatLng from lat and lon on each call; a stoppage whose coordinates were
         * missing maps to 0.0, 0.0.
         */
        public final LatLng position() {
            return new LatLng(this.lat, this.lon);
        }


        public final void setAlerts(int alerts) {
            this.alerts = alerts;
        }

        /**
         * Replaces the "stop_no" text without checks, so null is accepted and then returned by
         * getStopNo().
         */
        public final void setStopNo(String stopNo) {
            this.stopNo = stopNo;
        }

        public final int getMaxSpeed() {
            return this.maxSpeed;
        }


        /**
         * Declared without static, so every instance is tied to an enclosing Stoppage; code
         * outside Stoppage must write stoppage.new DurationAndDistance() to create one.
         */
        public final class DurationAndDistance {

            /**
             * One field serves both uses: Gson reads either "total_distance" or "total_duration"
             * into total, so {"total_duration": "01:20", "from_last_stop": "00:15"} gives
             * getTotal() "01:20", and a distance object's "total_distance" lands in the same
             * field.
             */
            @SerializedName(value = "total_distance", alternate = {"total_duration"})
            private String total = "";

            @SerializedName("from_last_stop")
            private String fromLastStop = "";

            public DurationAndDistance() {
            }

            public final String getFromLastStop() {
                return this.fromLastStop;
            }

            public final String getTotal() {
                return this.total;
            }

            public final void setFromLastStop(String fromLastStop) {
                this.fromLastStop = fromLastStop;
            }

            public final void setTotal(String total) {
                this.total = total;
            }
        }
    }

    /**
     * An immutable group of five summary values: every field is final and there are no setters, so
     * a changed header needs a new instance.
     */
    public static final class HeaderValues {
        private final String tripDate;
        private final int tripCount;
        private final float distanceCount;
        private final int alertsCount;
        private final String timeCount;

        /**
         * Passes mask 31, binary 11111, which sets all five bits, so the null and zero arguments
         * are all replaced: the result has tripDate "", tripCount 0, distanceCount 0.0,
         * alertsCount 0 and timeCount "".
         */
        public HeaderValues() {
            this(null, 0, 0.0f, 0, null, 31, null);
        }

        /**
         * Stores each argument as given, with no null checks, so null strings passed here are
         * returned unchanged by the getters.
         */
        public HeaderValues(String tripDate, int tripCount, float distanceCount, int alertsCount, String timeCount) {
            this.tripDate = tripDate;
            this.tripCount = tripCount;
            this.distanceCount = distanceCount;
            this.alertsCount = alertsCount;
            this.timeCount = timeCount;
        }

        public final String getTripDate() {
            return this.tripDate;
        }

        public final int getTripCount() {
            return this.tripCount;
        }


        public final float getDistanceCount() {
            return this.distanceCount;
        }

        public final int getAlertsCount() {
            return this.alertsCount;
        }

        public final String getTimeCount() {
            return this.timeCount;
        }

        // Each set bit in defaultsMask replaces the matching argument with its default value.
        public HeaderValues(String tripDate, int tripCount, float distanceCount, int alertsCount, String timeCount, int defaultsMask, DefaultConstructorMarker marker) {
            // Bits 1, 2, 4, 8 and 16 select tripDate, tripCount, distanceCount, alertsCount and
            // timeCount in that order; for mask 9 (1 + 8) tripDate becomes "" and alertsCount 0
            // while the other three arguments pass through. The bit-8 test uses == 0 with swapped
            // branches, which has the same effect, and the marker argument is never read.
            this((defaultsMask & 1) != 0 ? "" : tripDate, (defaultsMask & 2) != 0 ? 0 : tripCount, (defaultsMask & 4) != 0 ? 0.0f : distanceCount, (defaultsMask & 8) == 0 ? alertsCount : 0, (defaultsMask & 16) != 0 ? "" : timeCount);
        }
    }

    /**
     * One inactive span, with the date-time and location stored under the inactive keys and under
     * the active keys; lat and lon give the single point that position() returns.
     */
    public static final class Inactive {

        @SerializedName("active_date_time")
        private String activeDateTime = "";

        @SerializedName("active_location")
        private String activeLocation = "";

        @SerializedName("duration")
        private String duration = "";

        @SerializedName("inactive_date_time")
        private String inactiveDateTime = "";

        @SerializedName("inactive_location")
        private String inactiveLocation = "";

        @SerializedName("lat")
        private double lat;

        @SerializedName("lon")
        private double lon;

        /**
         * Read from "millis"; inactiveNo and marker have no key annotation and are changed through
         * their setters.
         */
        @SerializedName("millis")
        private long inactiveMillis;
        private String inactiveNo = "";
        private Object marker;

        public final String getActiveDateTime() {
            return this.activeDateTime;
        }

        public final String getActiveLocation() {
            return this.activeLocation;
        }

        public final String getDuration() {
            return this.duration;
        }

        public final String getInactiveDateTime() {
            return this.inactiveDateTime;
        }

        public final String getInactiveLocation() {
            return this.inactiveLocation;
        }

        public final double getLat() {
            return this.lat;
        }

        public final double getLon() {
            return this.lon;
        }

        public final long getInactiveMillis() {
            return this.inactiveMillis;
        }

        public final String getInactiveNo() {
            return this.inactiveNo;
        }

        public final void setInactiveMillis(long inactiveMillis) {
            this.inactiveMillis = inactiveMillis;
        }

        public final Object getMarker() {
            return this.marker;
        }

        public final void setInactiveNo(String inactiveNo) {
            this.inactiveNo = inactiveNo;
        }

        public final void setMarker(Object marker) {
            this.marker = marker;
        }

        public final LatLng position() {
            return new LatLng(this.lat, this.lon);
        }
    }
}
