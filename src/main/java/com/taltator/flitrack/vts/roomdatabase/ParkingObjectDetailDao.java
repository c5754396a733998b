package com.taltator.flitrack.vts.roomdatabase;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/** Parked vehicles. */
@Dao
public interface ParkingObjectDetailDao {

    /** Marks the vehicles [vehicleIds] as having (or not) violated their parking. */
    @Query("UPDATE parking_object_detail SET isViolated = :violated WHERE vehicleId IN (:vehicleIds)")
    void updateViolationStatus(List<Integer> vehicleIds, boolean violated);
}
