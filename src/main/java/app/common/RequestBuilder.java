/*
 * Builds Gson request bodies from Kotlin Pair key/value lists, and builds the parking-settings
 * array. The logic lives on the nested Companion, which is reached through the static Companion
 * field. The static methods on RequestBuilder forward to that instance, so Kotlin callers reach
 * the same code. buildParkingRequest uses buildRequestBody to make one JSON object per vehicle
 * entry.
 */
package app.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import items.TextListItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Pair;

public class RequestBuilder {

    public final static class Companion {

        private Companion() {}

        /**
         * Builds the parking settings for the whole list, with no vehicle selected.
         */
        public @NonNull JsonArray buildParkingRequest(@NonNull ArrayList<TextListItem> parkingList) {
            // Passing 0 as the vehicle id takes the reset branch of the full method, so
            // selectedItem is never read and null is accepted.
            return buildParkingRequest(parkingList, 0, null);
        }

        /**
         * This method creates the json array of parking settings
         */
        public @NonNull JsonArray buildParkingRequest(@NonNull ArrayList<TextListItem> parkingList, int selectedVehicleIdForParking, @Nullable TextListItem selectedItem) {
            JsonArray settings = new JsonArray();

            // There are two cases. With no vehicle selected (id 0), each listed vehicle with a
            // nonzero id gets a reset entry with zero coordinates and parking_mode 0. With a
            // selected id, one entry is built from selectedItem. An empty list with id 0 gives an
            // empty array.
            if (parkingList.size() > 0 && selectedVehicleIdForParking == 0) {
                for (TextListItem item : parkingList) {
                    if (item.getVehicleId() != 0) {
                        JsonObject parking = buildRequestBody(
                                new Pair<>("vehicle_id", item.getVehicleId()),
                                new Pair<>("lng", 0),
                                new Pair<>("lat", 0),
                                new Pair<>("parking_mode", 0)
                        );
                        settings.add(parking);
                    }
                }
            } else {
                // selectedItem must be non-null here. The id is only tested against 0, and
                // vehicle_id comes from selectedItem. For example, a parked item at lat 12.5, lng
                // 77.6 gives parking_mode 1 with those coordinates.
                if (selectedVehicleIdForParking != 0) {
                    JsonObject parking = buildRequestBody(
                            new Pair<>("vehicle_id", selectedItem.getVehicleId()),
                            new Pair<>("lng", selectedItem.getLng()),
                            new Pair<>("lat", selectedItem.getLat()),
                            new Pair<>("parking_mode", (selectedItem.isParkingMode()) ? 1 : 0)
                    );
                    settings.add(parking);
                }
            }
            return settings;
        }

        /**
         * This method creates a json body from the given key/value pairs
         */
        public @NonNull JsonObject buildRequestBody(
                @NonNull Pair<String, Object>... requestParams
        ) {

            JsonObject body = new JsonObject();

            // Each value is dispatched on its runtime type, so numbers and booleans stay JSON
            // numbers and booleans; Integer 5 becomes "5" and then 5 again. Any other type, such
            // as String, is stored as its toString text. Values must be non-null, because toString
            // is called first. A repeated key overwrites the earlier one, since JsonObject keeps
            // one entry per name.
            for (Pair<String, Object> param : requestParams) {
                String value = param.getSecond().toString();
                if (param.getSecond() instanceof Integer) {
                    body.addProperty(param.getFirst(), Integer.parseInt(value));
                } else if (param.getSecond() instanceof Long) {
                    body.addProperty(param.getFirst(), Long.parseLong(value));
                } else if (param.getSecond() instanceof Float) {
                    body.addProperty(param.getFirst(), Float.parseFloat(value));
                } else if (param.getSecond() instanceof Double) {
                    body.addProperty(param.getFirst(), Double.parseDouble(value));
                } else if (param.getSecond() instanceof Boolean) {
                    body.addProperty(param.getFirst(), Boolean.parseBoolean(value));
                } else if (param.getSecond() instanceof JsonArray) {
                    body.add(param.getFirst(), (JsonArray) param.getSecond());
                } else if (param.getSecond() instanceof JsonElement) {
                    body.add(param.getFirst(), (JsonElement) param.getSecond());
                } else {
                    body.addProperty(param.getFirst(), value);
                }
            }
            return body;
        }

    }

    /**
     * The single instance through which every static forwarder reaches the builder.
     */
    public static final Companion Companion = new Companion();

    /**
     * The request body of the given key/value pairs; Kotlin callers reach the companion's builder here
     * (in Kotlin, RequestBuilder.Companion names the nested class, not the field).
     */
    @SafeVarargs
    public static @NonNull JsonObject buildRequestBody(@NonNull Pair<String, Object>... requestParams) {
        return Companion.buildRequestBody(requestParams);
    }

    /** The parking settings of the list (see {@link Companion#buildParkingRequest}), for the Kotlin callers. */
    public static @NonNull JsonArray buildParkingRequest(@NonNull ArrayList<TextListItem> parkingList, int selectedVehicleIdForParking, @Nullable TextListItem selectedItem) {
        return Companion.buildParkingRequest(parkingList, selectedVehicleIdForParking, selectedItem);
    }

    /** A json body from the given key/value pairs (see {@link Companion#buildRequestBody}). */
    @SafeVarargs
    public static @NonNull JsonObject createRequest(@NonNull Pair<String, Object>... requestParams) {
        // Same result as buildRequestBody, under another name.
        return Companion.buildRequestBody(requestParams);
    }
}
