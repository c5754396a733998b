package app.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import model.TextListItem;

import u6.i_2;
import u6.l_2;
import u6.o_2;

import ua.m_2;

public class RequestBuilder {

    public final static class Companion {

        private Companion() {}

        /**
         * Builds the parking settings for the whole list, with no vehicle selected.
         */
        public @NonNull i_2 buildParkingRequest(@NonNull ArrayList<TextListItem> parkingList) {
            return buildParkingRequest(parkingList, 0, null);
        }

        /**
         * This method creates the json array of parking settings
         */
        public @NonNull i_2 buildParkingRequest(@NonNull ArrayList<TextListItem> parkingList, int selectedVehicleIdForParking, @Nullable TextListItem selectedItem) {
            i_2 settings = new i_2();

            if (parkingList.size() > 0 && selectedVehicleIdForParking == 0) {
                for (TextListItem item : parkingList) {
                    if (item.getVehicleId() != 0) {
                        o_2 parking = buildRequestBody(
                                new m_2<>("vehicle_id", item.getVehicleId()),
                                new m_2<>("lng", 0),
                                new m_2<>("lat", 0),
                                new m_2<>("parking_mode", 0)
                        );
                        settings.H(parking);
                    }
                }
            } else {
                if (selectedVehicleIdForParking != 0) {
                    o_2 parking = buildRequestBody(
                            new m_2<>("vehicle_id", selectedItem.getVehicleId()),
                            new m_2<>("lng", selectedItem.getLng()),
                            new m_2<>("lat", selectedItem.getLat()),
                            new m_2<>("parking_mode", (selectedItem.isParkingMode()) ? 1 : 0)
                    );
                    settings.H(parking);
                }
            }
            return settings;
        }

        /**
         * This method creates a json body from the given key/value pairs
         */
        public @NonNull o_2 buildRequestBody(
                @NonNull m_2<String, Object>... requestParams
        ) {

            o_2 body = new o_2();

            for (m_2<String, Object> param : requestParams) {
                String value = param.d().toString();
                if (param.d() instanceof Integer) {
                    body.J(param.c(), Integer.parseInt(value));
                } else if (param.d() instanceof Long) {
                    body.J(param.c(), Long.parseLong(value));
                } else if (param.d() instanceof Float) {
                    body.J(param.c(), Float.parseFloat(value));
                } else if (param.d() instanceof Double) {
                    body.J(param.c(), Double.parseDouble(value));
                } else if (param.d() instanceof Boolean) {
                    body.I(param.c(), Boolean.parseBoolean(value));
                } else if (param.d() instanceof i_2) {
                    body.H(param.c(), (i_2) param.d());
                } else if (param.d() instanceof l_2) {
                    body.H(param.c(), (l_2) param.d());
                } else {
                    body.K(param.c(), value);
                }
            }
            return body;
        }

    }

    public static final Companion companion = new Companion();

}
