package com.taltator.flitrack.vts.models;

import gb.DefaultConstructorMarker;
import gb.Intrinsics;

public final class TemperatureItems {

    private String battery;

    private String batteryPort;

    private String bleVoltage;
    private String temperature;

    private String temperaturePort;
    private String unit;

    public TemperatureItems(String temperature, String temperaturePort, String unit, String battery, String batteryPort, String bleVoltage) {
        Intrinsics.e(temperature, "temperature");
        Intrinsics.e(temperaturePort, "temperaturePort");
        Intrinsics.e(unit, "unit");
        Intrinsics.e(battery, "battery");
        Intrinsics.e(batteryPort, "batteryPort");
        Intrinsics.e(bleVoltage, "bleVoltage");
        this.temperature = temperature;
        this.temperaturePort = temperaturePort;
        this.unit = unit;
        this.battery = battery;
        this.batteryPort = batteryPort;
        this.bleVoltage = bleVoltage;
    }

    // Default-argument constructor: bit 2 of the mask replaces temperaturePort with an empty string.
    public TemperatureItems(String temperature, String temperaturePort, String unit, String battery, String batteryPort, String bleVoltage, int mask, DefaultConstructorMarker marker) {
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

    public final void setBattery(String battery) {
        Intrinsics.e(battery, "<set-?>");
        this.battery = battery;
    }

    public final void setBatteryPort(String batteryPort) {
        Intrinsics.e(batteryPort, "<set-?>");
        this.batteryPort = batteryPort;
    }

    public final void setBleVoltage(String bleVoltage) {
        Intrinsics.e(bleVoltage, "<set-?>");
        this.bleVoltage = bleVoltage;
    }

    public final void setTemperature(String temperature) {
        Intrinsics.e(temperature, "<set-?>");
        this.temperature = temperature;
    }

    public final void setTemperaturePort(String temperaturePort) {
        Intrinsics.e(temperaturePort, "<set-?>");
        this.temperaturePort = temperaturePort;
    }

    public final void setUnit(String unit) {
        Intrinsics.e(unit, "<set-?>");
        this.unit = unit;
    }
}
