package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A directions reply: its status, an error message, and the routes with their legs and path. */
public class WayPointItem {
    @SerializedName("status")
    private String status;

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("routes")
    private ArrayList<Route> routes;

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    public static class Route {
        @SerializedName("legs")
        private ArrayList<Leg> legs;

        @SerializedName("overview_polyline")
        private Polyline overviewPolyline;

        public ArrayList<Leg> getLegs() {
            return legs;
        }

        public Polyline getOverviewPolyline() {
            return overviewPolyline;
        }
    }

    public static class Leg {
        @SerializedName("distance")
        private TextValue distance;

        @SerializedName("duration")
        private TextValue duration;

        public TextValue getDistance() {
            return distance;
        }

        public TextValue getDuration() {
            return duration;
        }
    }

    public static class TextValue {
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class Polyline {
        @SerializedName("points")
        private String points;

        public String getPoints() {
            return points;
        }
    }
}
