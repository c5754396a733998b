/*
 * Maps one driver record from JSON with snake_case keys onto string fields covering personal
 * details, contact, licence, employment and the assigned vehicle. Every value, dates and ids
 * included, is kept as the raw response text; nothing is parsed, and any key missing from the
 * response leaves its field null because no constructor or initializer sets defaults.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

public class DriverBean {
    @SerializedName("address")
    private String address;
    /**
     * Key "contact_no1" with its digit suffix; only this one contact number is mapped.
     */
    @SerializedName("contact_no1")
    private String contactNo1;
    /**
     * Date fields here, like the licence expiry below, are plain strings in whatever format the
     * server sends, so comparing or sorting them needs parsing by the caller.
     */
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    @SerializedName("date_of_joining")
    private String dateOfJoining;
    @SerializedName("driving_experience_since")
    private String drivingExperienceSince;
    /**
     * Separate from employeeId: the JSON carries both an "employee" key and an "employee_id" key,
     * each mapped to its own string.
     */
    @SerializedName("employee")
    private String employee;
    @SerializedName("employee_id")
    private String employeeId;
    @SerializedName("gender")
    private String gender;
    /**
     * Holds the raw value of "image_of_employee" as text; this class does not load or check it.
     */
    @SerializedName("image_of_employee")
    private String imageOfEmployee;
    @SerializedName("licence_expire_date")
    private String licenceExpireDate;
    @SerializedName("licence_no")
    private String licenceNo;
    /**
     * Kept as a string here, while DashboardDetailItem stores its vehicle id as an int, so
     * matching the two needs a conversion.
     */
    @SerializedName("vehicle_id")
    private String vehicleId;
    @SerializedName("vehicle_no")
    private String vehicleNo;

    public String getAddress() {
        return this.address;
    }

    public String getContactNo1() {
        return this.contactNo1;
    }

    public String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public String getDateOfJoining() {
        return this.dateOfJoining;
    }

    public String getDrivingExperienceSince() {
        return this.drivingExperienceSince;
    }

    public String getEmployee() {
        return this.employee;
    }

    public String getEmployeeId() {
        return this.employeeId;
    }

    public String getGender() {
        return this.gender;
    }

    public String getImageOfEmployee() {
        return this.imageOfEmployee;
    }

    public String getLicenceExpireDate() {
        return this.licenceExpireDate;
    }

    public String getLicenceNo() {
        return this.licenceNo;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

    public String getVehicleNo() {
        return this.vehicleNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContactNo1(String contactNo1) {
        this.contactNo1 = contactNo1;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    public void setDrivingExperienceSince(String drivingExperienceSince) {
        this.drivingExperienceSince = drivingExperienceSince;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImageOfEmployee(String imageOfEmployee) {
        this.imageOfEmployee = imageOfEmployee;
    }

    public void setLicenceExpireDate(String licenceExpireDate) {
        this.licenceExpireDate = licenceExpireDate;
    }

    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
