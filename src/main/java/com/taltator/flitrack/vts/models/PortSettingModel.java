/*
 * Pairs a port name with a selection flag; every new instance starts unselected.
 */
package com.taltator.flitrack.vts.models;

public class PortSettingModel {

    /**
     * Boxed Boolean: the constructor sets false, but setIsSelect also accepts null, which
     * getIsSelect would then return.
     */
    private Boolean isSelect;
    private String portName;

    public PortSettingModel(String portName) {
        this.portName = portName;
        this.isSelect = false;
    }

    public Boolean getIsSelect() {
        return isSelect;
    }

    public String getPortName() {
        return portName;
    }

    public void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }
}
