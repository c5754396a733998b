package com.taltator.flitrack.vts.roomdatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A vehicle in parking mode and whether it has left its parking place. */
@Entity(tableName = "parking_object_detail")
public class ParkingObjectDetail {
    @PrimaryKey
    private int vehicleId;
    private boolean isViolated;

    public int getVehicleId() { return vehicleId; }
    public void setVehicleId(int vehicleId) { this.vehicleId = vehicleId; }
    public boolean isViolated() { return isViolated; }
    public void setViolated(boolean violated) { this.isViolated = violated; }
}
