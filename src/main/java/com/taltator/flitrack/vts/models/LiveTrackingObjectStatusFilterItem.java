/*
 * Holds vehicle counts per live-tracking status, one int each for running, idle, stop, inactive,
 * no data and total. A caller can fetch any one count as text by its status key. All counts start
 * at 0 until the setters fill them.
 */
package com.taltator.flitrack.vts.models;

public final class LiveTrackingObjectStatusFilterItem {
    private int idle;
    private int inactive;
    private int nodata;
    private int running;
    private int stop;
    private int total;

    public final int getIdle() {
        return this.idle;
    }

    public final int getInactive() {
        return this.inactive;
    }

    public final int getNodata() {
        return this.nodata;
    }

    public final int getRunning() {
        return this.running;
    }

    public final int getStop() {
        return this.stop;
    }

    public final int getTotal() {
        return this.total;
    }

    /**
     * Keys must match exactly in lower case. For example, "running" with running set to 4 gives
     * "4", but "Running" or any unknown key falls to the default and gives the total. A null
     * status throws NullPointerException from the string switch.
     */
    public final String getVehicleCountByStatus(String status) {
        switch (status) {
            case "nodata":
                return String.valueOf(this.nodata);
            case "idle":
                return String.valueOf(this.idle);
            case "stop":
                return String.valueOf(this.stop);
            case "inactive":
                return String.valueOf(this.inactive);
            case "running":
                return String.valueOf(this.running);
            default:
                return String.valueOf(this.total);
        }
    }

    public final void setIdle(int idle) {
        this.idle = idle;
    }

    public final void setInactive(int inactive) {
        this.inactive = inactive;
    }

    public final void setNodata(int nodata) {
        this.nodata = nodata;
    }

    public final void setRunning(int running) {
        this.running = running;
    }

    public final void setStop(int stop) {
        this.stop = stop;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
