/*
 * Holds one temperature reading together with its port, unit, battery value, battery port and
 * bleVoltage, all kept as strings rather than numbers. Both constructors and every setter reject
 * null through Kotlin parameter checks, so the getters never return null. The second constructor
 * only lets a caller leave out the temperature port, which it fills with an empty string.
 */
package com.taltator.flitrack.vts.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TemperatureItems {

    private String battery;

    private String batteryPort;

    private String bleVoltage;
    private String temperature;

    private String temperaturePort;
    private String unit;

    /**
     * All six arguments are checked before any field is assigned, so a null argument throws and no
     * partly built object is left.
     */
    public TemperatureItems(String temperature, String temperaturePort, String unit, String battery, String batteryPort, String bleVoltage) {
        Intrinsics.checkNotNullParameter(temperature, "temperature");
        Intrinsics.checkNotNullParameter(temperaturePort, "temperaturePort");
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(battery, "battery");
        Intrinsics.checkNotNullParameter(batteryPort, "batteryPort");
        Intrinsics.checkNotNullParameter(bleVoltage, "bleVoltage");
        this.temperature = temperature;
        this.temperaturePort = temperaturePort;
        this.unit = unit;
        this.battery = battery;
        this.batteryPort = batteryPort;
        this.bleVoltage = bleVoltage;
    }

    // Default-argument constructor: bit 2 of the mask replaces temperaturePort with an empty string.
    public TemperatureItems(String temperature, String temperaturePort, String unit, String battery, String batteryPort, String bleVoltage, int mask, DefaultConstructorMarker marker) {
        // Only temperaturePort is masked; the other arguments pass through unchanged and still
        // must be non-null. With mask 2, a null temperaturePort becomes "" and passes; with mask
        // 0, the same null makes the primary constructor throw; mask 3 also replaces it, since
        // only that bit is tested.
        this(temperature, (mask & 2) != 0 ? "" : temperaturePort, unit, battery, batteryPort, bleVoltage);
    }

    public final String getBattery() {
        return this.battery;
    }

    public final String getBatteryPort() {
        return this.batteryPort;
    }

    public final String getBleVoltage() {
        return this.bleVoltage;
    }

    public final String getTemperature() {
        return this.temperature;
    }

    public final String getTemperaturePort() {
        return this.temperaturePort;
    }

    public final String getUnit() {
        return this.unit;
    }

    /**
     * Like the constructor, each setter throws on null, so the fields stay non-null for their
     * whole life.
     */
    public final void setBattery(String battery) {
        Intrinsics.checkNotNullParameter(battery, "<set-?>");
        this.battery = battery;
    }

    public final void setBatteryPort(String batteryPort) {
        Intrinsics.checkNotNullParameter(batteryPort, "<set-?>");
        this.batteryPort = batteryPort;
    }

    public final void setBleVoltage(String bleVoltage) {
        Intrinsics.checkNotNullParameter(bleVoltage, "<set-?>");
        this.bleVoltage = bleVoltage;
    }

    public final void setTemperature(String temperature) {
        Intrinsics.checkNotNullParameter(temperature, "<set-?>");
        this.temperature = temperature;
    }

    public final void setTemperaturePort(String temperaturePort) {
        Intrinsics.checkNotNullParameter(temperaturePort, "<set-?>");
        this.temperaturePort = temperaturePort;
    }

    public final void setUnit(String unit) {
        Intrinsics.checkNotNullParameter(unit, "<set-?>");
        this.unit = unit;
    }
}
