/*
 * Part of the tracking-server stand-in (stubs/server): a stand-in for the app's tracking server.
 * The state it loads from its data file (data.json beside it): activation keys, users and their
 * rights and settings, companies, branches, groups, vehicles with devices, ports and driving plans,
 * drivers, routes, geofences, POIs, announcements, documents and command history. Writes of the
 * app change these objects in memory (the fields marked "runtime" are never in the file).
 */
package server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Data {

    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    Settings settings = new Settings();
    List<ActivationKey> activationKeys = new ArrayList<>();
    JsonArray maps = new JsonArray();
    List<String> screens = new ArrayList<>();
    List<Reseller> resellers = new ArrayList<>();
    List<Reseller> distributors = new ArrayList<>();
    /** the projects (a reseller's, or every reseller's when it names none) */
    List<Named> projects = new ArrayList<>();
    List<Company> companies = new ArrayList<>();
    List<Branch> branches = new ArrayList<>();
    List<Group> groups = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Route> routes = new ArrayList<>();
    List<DeviceModel> deviceModels = new ArrayList<>();
    List<Named> vehicleModels = new ArrayList<>();
    List<Named> themes = new ArrayList<>();
    List<TimeZoneDef> timeZones = new ArrayList<>();
    List<Named> documentTypes = new ArrayList<>();
    List<Driver> drivers = new ArrayList<>();
    List<Vehicle> vehicles = new ArrayList<>();
    List<Geofence> geofences = new ArrayList<>();
    List<Poi> pois = new ArrayList<>();
    List<Announcement> announcements = new ArrayList<>();
    List<Document> documents = new ArrayList<>();
    List<Command> commands = new ArrayList<>();
    List<Weapon> weapons = new ArrayList<>();

    static Data load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Data d = GSON.fromJson(r, Data.class);
            if (d == null) throw new IOException("empty data file " + file);
            for (Vehicle v : d.vehicles) {
                if (v.ports == null) v.ports = new LinkedHashMap<>();
                if (v.plan == null) v.plan = new Plan();
                if (v.plan.trips == null) v.plan.trips = new ArrayList<>();
            }
            return d;
        }
    }

    // ---- the parts ------------------------------------------------------------------------------

    static final class Settings {
        String timeZone = "Asia/Kolkata";
        int historyDays = 7;
        int inactiveAfterMinutes = 30;
        String language = "en";
        String speedUnit = "km/h";
        String minAppVersion = "0";
        String updateTitle = "Update";
        String updateMessage = "Please update the app.";
        String updateButton = "Update";
        String blockTitle = "Blocked";
        String blockMessage = "Your account is blocked.";
        String blockButton = "Close";
        Map<String, String> project = new LinkedHashMap<>();
        Map<String, String> support = new LinkedHashMap<>();
        /** the login reply's display flags (show_support_detail, is_smooth, ...): defaults of every user */
        JsonObject loginFlags = new JsonObject();
        JsonObject playbackCustomization = new JsonObject();
        /** Optional fixed clock ("dd-MM-yyyy HH:mm:ss" in timeZone); null: the system clock. */
        String now;
    }

    static final class ActivationKey {
        String key;
        String serverName;
        String ipAddress;
        String senderId;
        /** null: the stand-in's own base URL */
        String serverUrl;
    }

    static class Named {
        int id;
        String name;
        Integer reseller;
    }

    static final class Company extends Named {
    }

    /** A reseller (or a distributor above resellers) and its support contacts. */
    static final class Reseller extends Named {
        /** the distributor above it (an id of distributors) */
        Integer distributor;
        List<Contact> support = new ArrayList<>();
    }

    static final class Contact {
        String name;
        String phone = "";
        String email = "";
    }

    static final class Branch extends Named {
        int company;
    }

    static final class Group extends Named {
        int company;
        int branch;
    }

    static final class TimeZoneDef extends Named {
        String zone;
    }

    static final class User {
        int id;
        String userName;
        String password;
        String name;
        /** "admin", "reseller", "company admin" or "user" */
        String type = "user";
        int reseller = 1;
        /** null: every company */
        List<Integer> companies;
        /** null: every branch of its companies */
        List<Integer> branches;
        /** null: every vehicle of its companies and branches */
        List<Integer> vehicles;
        String email = "";
        String phone = "";
        int level = 4;
        String startupScreen = "1258";
        String portInfo = "IGNITION,AC,POWER,GPS,DOOR,FUEL";
        String timeFormat = "24";
        String dateFormat = "dd-MM-yyyy";
        String timeZone;
        String securityPin = "";
        boolean securityPinEnabled;
        boolean restrictChangePassword;
        boolean blocked;
        List<String> screens;
        String licenceMessage;
        /** null: settings.minAppVersion */
        String minAppVersion;
        /** the login flags that differ from settings.loginFlags */
        JsonObject loginFlags;
        // runtime
        transient boolean geofenceTooltip = true;
        transient boolean vehicleIcon = true;
        transient boolean showPrimary = true;
        transient boolean showSecondary = true;
        transient boolean termsAccepted;
        transient JsonObject playbackCustomization;
        transient String fcmToken;
        transient String loginId;
        transient long lastLogin;
    }

    static final class Route {
        String id;
        String name;
        /** [name, lat, lon] */
        JsonArray points;
    }

    static final class DeviceModel extends Named {
        List<PortSpec> ports = new ArrayList<>();
    }

    static final class PortSpec {
        int spec;
        String property;
        String category;
        /** [id, name] */
        JsonArray allocations;
    }

    static final class Driver {
        int id;
        String name;
        String employeeId;
        String phone = "";
        String phone2 = "";
        String licenceNo = "";
        String licenceExpires;
        String gender = "";
        String birth = "";
        String joined = "";
        String drivingSince = "";
        String address = "";
        String image = "0";
    }

    static final class Device {
        int id;
        String name;
        String imei;
        int model;
        String sim;
        String serial = "";
        int timeZone = 23;
        String created;
        String activated;
        String expires;
    }

    static final class Fuel {
        double capacity = 50;
        double kmPerL = 12;
        double idleLPerH = 1;
        /** "Distance" or "Duration": what the estimated fuel report is based on */
        String estimate = "Distance";
    }

    static final class Temp {
        double setpoint = 4;
        double amplitude = 3;
        double high = 8;
    }

    static final class Employee {
        String name;
        String routeName;
    }

    static final class Plan {
        String route;
        double speed = 40;
        List<String> trips = new ArrayList<>();
        /** the vehicle's state now: running, idle, stop, inactive or nodata */
        String now = "stop";
        int lastSeenDays = 2;
    }

    static final class Vehicle {
        int id;
        String number;
        String name;
        String type = "Car";
        int model;
        int company;
        int branch;
        int group;
        Integer driver;
        int speedLimit = 60;
        Device device;
        /** property (IGNITION, AC, DOOR, POWER, FUEL, TEMP1, ...) -> port allocation name */
        LinkedHashMap<String, String> ports;
        Fuel fuel;
        Temp temperature;
        Employee employee;
        String licenceExpires;
        /** certificate of fitness, insurance and road tax: "+30d" style or a date */
        String fitnessExpires, insuranceExpires, taxExpires;
        boolean immobilize;
        boolean security;
        Plan plan;
        String notes = "";
        // runtime
        transient boolean parking;
        transient long parkingSince;
        transient double parkingLat, parkingLon;
        transient String immobilizeStatus = "Off";
        transient String securityStatus = "Off";
        transient List<JsonObject> trips = new ArrayList<>();
    }

    /** An RFID-tagged weapon carried on a vehicle: its tag is read when the vehicle sets out. */
    static final class Weapon {
        String id;
        String rfId;
        String type;
        int vehicle;
    }

    static final class Geofence {
        int id;
        String name;
        /** 1: circle (lat, lon, radius in m), 2: polygon (points) */
        int type = 1;
        double lat;
        double lon;
        double radius;
        double[][] points;
        Integer company;
        String fillColor = "";
        String strokeColor = "";
    }

    static final class Poi {
        int id;
        String name;
        double lat;
        double lon;
        String image = "0";
        Integer company;
    }

    static final class Announcement {
        int id;
        String date;
        String time;
        int priority = 2;
        String detail;
        String imageUrl = "";
        List<Integer> companies;
    }

    static final class Document {
        int id;
        int vehicle;
        int type;
        String name;
        String issueDate;
        String expiryDate;
        String fileType = "image";
        String remark = "";
        // runtime (uploads)
        transient String filePath = "";
        transient byte[] file;
        transient int ownerId;
    }

    static final class Command {
        int vehicle;
        /** "I" immobilize, "S" security */
        String type;
        /** "On" / "Off" */
        String command;
        /** send, success, fail */
        String status;
        /** relative ("-2d") or absolute time in the data file; runtime commands set millis */
        String time;
        String user;
        /** where it was sent from: "M" the app, "W" the web */
        String remark = "";
        String failReason = "";
        transient long millis;
    }
}
