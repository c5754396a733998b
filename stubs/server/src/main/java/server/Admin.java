/*
 * Part of the tracking-server stand-in (stubs/server): a stand-in for the app's tracking server.
 * GPS device administration of api.VtsService: the device list, the choices of the add/edit forms
 * (users, locations, device and vehicle models, port specifications, themes, time zones,
 * document types), adding and editing a device with its vehicle, and document uploads.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Util.o;

final class Admin {
    private final State st;

    Admin(State st) {
        this.st = st;
    }

    void register(Map<String, Actions.Handler> a) {
        a.put("getGpsDeviceData", this::devices);
        a.put("getVTSProjectData", this::projects);
        a.put("getUsers", this::users);
        a.put("getLocation", this::locations);
        a.put("getGPSDeviceModel", this::deviceModels);
        a.put("getGpsDeviceResellerDeviceModelVehicleModel", this::formData);
        a.put("getPortSpecification", this::portSpecification);
        a.put("getVTSTheme", this::themes);
        a.put("getTimeZoneData", this::timeZones);
        a.put("setAddDeviceData", this::addDevice);
        a.put("editGPSDevice", this::editDevice);
    }

    // ---- lists ---------------------------------------------------------------------------------

    private JsonObject deviceRow(Data.Vehicle v, Req r) {
        Data.Device d = v.device;
        Data.DeviceModel m = st.deviceModel(d.model);
        LocalDate expires = st.relDate(d.expires);
        String status = expires != null && expires.isBefore(st.today()) ? "Expired" : st.track(v).at(st.now()) == null ? "Not Installed"
                : st.status(v).equals("INACTIVE") ? "Inactive" : "Active";
        JsonArray ports = new JsonArray();
        for (Map.Entry<String, String> p : v.ports.entrySet()) {
            Data.PortSpec spec = spec(m, p.getKey());
            ports.add(o("DEVICEPORTSPECIFICATIONID", String.valueOf(v.id * 100 + (spec == null ? 0 : spec.spec % 100)),
                    "PROPERTYNAME", p.getKey(), "READINGTYPE", spec == null ? "Digital" : spec.category, "PORTALLOCATION", p.getValue()));
        }
        JsonArray docs = new JsonArray();
        for (Data.Document doc : st.data.documents) if (doc.vehicle == v.id) docs.add(documentJson(doc, r));
        Data.TimeZoneDef tz = st.timeZone(d.timeZone);
        Tracks.Fix f = st.track(v).at(st.now());
        return o("GPSDEVICEID", String.valueOf(d.id), "DEVICENAME", d.name, "COMPANYID", String.valueOf(v.company), "COMPANY", st.companyName(v.company),
                "LOCATIONID", String.valueOf(v.branch), "LOCATION", st.branchName(v.branch), "DEVICEMODEL", m == null ? "" : m.name,
                "DEVICEMODELID", String.valueOf(d.model), "IMEINUMBER", d.imei, "VEHICLEID", String.valueOf(v.id), "VEHICLENUMBER", v.number,
                "VEHICLENAME", v.name, "VEHICLE_TYPE", v.type, "SIMNUMBER", d.sim, "SERIALNUMBER", d.serial,
                "CREATEDDATE", Util.fmtDate(st.relDate(d.created), Util.DATE), "ACTIVATIONDATE", Util.fmtDate(st.relDate(d.activated), Util.DATE),
                "EXPIREDATE", Util.fmtDate(expires, Util.DATE), "STATUS", status, "TIMEZONE", String.valueOf(d.timeZone),
                "TIMEZONENAME", tz == null ? "" : tz.name, "TOTALPORT", String.valueOf(m == null ? v.ports.size() : m.ports.size()),
                "ODOMETER", f == null ? "0" : Util.dec(f.odo, 1), "PORTSPECIFICATION", ports, "document", docs);
    }

    private JsonObject documentJson(Data.Document doc, Req r) {
        String typeName = "";
        for (Data.Named t : st.data.documentTypes) if (t.id == doc.type) typeName = t.name;
        return o("attachment_id", doc.id, "document_id", doc.id, "document_name", doc.name, "document_type", doc.type,
                "document_type_id", doc.type, "document_type_name", typeName,
                "issue_date", Util.fmtDate(st.relDate(doc.issueDate), Util.DATE), "expiry_date", Util.fmtDate(st.relDate(doc.expiryDate), Util.DATE),
                "file_path", st.baseUrl + "documents/" + doc.id + (doc.filePath == null || doc.filePath.isEmpty() ? ("pdf".equals(doc.fileType) ? "/" + doc.id + ".pdf" : "") : "/" + doc.filePath),
                "file_type", doc.fileType, "image_id", String.valueOf(doc.id), "object_id", doc.vehicle, "owner_id", doc.ownerId,
                "remark", doc.remark == null ? "" : doc.remark, "user_id", r.user == null ? "" : String.valueOf(r.user.id),
                "vehicle_id", doc.vehicle, "attachment_type", doc.fileType != null && doc.fileType.contains("pdf") ? 1 : 0, "is_downloadable", true);
    }

    private static Data.PortSpec spec(Data.DeviceModel m, String property) {
        if (m == null) return null;
        for (Data.PortSpec p : m.ports) if (p.property.equalsIgnoreCase(property)) return p;
        return null;
    }

    private JsonElement devices(Req r) {
        Data.User who = st.user(r.f("filter_user_id"));
        if (who == null || !st.seesCompany(r.user, who.companies == null ? -1 : who.companies.isEmpty() ? -1 : who.companies.get(0))) who = r.user;
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Vehicle v : st.vehiclesOf(who)) if (v.device != null) rows.add(deviceRow(v, r));
        return r.ok(rows);
    }

    /** The projects of the user's reseller (every project for an admin). */
    private JsonElement projects(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Named p : st.data.projects)
            if (r.user.type.equals("admin") || p.reseller == null || p.reseller == r.user.reseller)
                rows.add(o("PROJECTID", String.valueOf(p.id), "PROJECTNAME", p.name));
        return r.ok(rows);
    }

    private JsonElement users(Req r) {
        List<Integer> companies = Util.ids(r.f("company_id")), branches = Util.ids(r.f("branch_id")), resellers = Util.ids(r.f("reseller_id"));
        if (branches != null && branches.contains(0)) branches = null; // branch "0": all of the company's
        List<JsonObject> rows = new ArrayList<>();
        for (Data.User u : st.data.users) {
            if (u.blocked) continue;
            if (resellers != null && !resellers.contains(u.reseller)) continue;
            if (companies != null && u.companies != null && java.util.Collections.disjoint(companies, u.companies)) continue;
            if (branches != null && u.branches != null && java.util.Collections.disjoint(branches, u.branches)) continue;
            rows.add(o("USERID", u.id, "USERNAME", u.userName, "NAME", u.name));
        }
        return r.ok(rows);
    }

    private JsonElement locations(Req r) {
        List<Integer> companies = Util.ids(r.f("company_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Branch b : st.data.branches)
            if (companies == null || companies.contains(b.company)) rows.add(o("LOCATIONID", b.id, "LOCATIONNAME", b.name, "COMPANYID", b.company));
        return r.ok(rows);
    }

    private List<JsonObject> modelRows(List<Integer> resellers) {
        List<JsonObject> rows = new ArrayList<>();
        for (Data.DeviceModel m : st.data.deviceModels)
            if (resellers == null || m.reseller == null || resellers.contains(m.reseller))
                rows.add(o("DEVICEMODELID", m.id, "DEVICEMODEL", m.name, "TOTALPORT", m.ports.size()));
        return rows;
    }

    private JsonElement deviceModels(Req r) {
        Data.User u = st.user(r.f("reseller_id"));
        List<Integer> resellers = u != null ? List.of(u.reseller) : Util.ids(r.f("reseller_id"));
        return r.ok(modelRows(resellers));
    }

    private JsonElement formData(Req r) {
        Data.User u = r.user;
        List<JsonObject> resellers = new ArrayList<>(), companies = new ArrayList<>(), vehicleModels = new ArrayList<>();
        for (Data.Named x : st.data.resellers)
            if (u.type.equals("admin") || x.id == u.reseller) resellers.add(o("RESELLERID", x.id, "RESELLERNAME", x.name));
        for (Data.Company c : st.data.companies) if (st.seesCompany(u, c.id)) companies.add(o("COMPANYID", c.id, "COMPANYNAME", c.name));
        for (Data.Named m : st.data.vehicleModels) vehicleModels.add(o("VEHICLEMODELID", m.id, "VEHICLEMODEL", m.name));
        List<Integer> rs = u.type.equals("admin") ? null : List.of(u.reseller);
        return r.ok(List.of(o("RESELLERDATA", resellers, "DEVICEMODELDATA", modelRows(rs), "VEHICLEMODELDATA", vehicleModels,
                "COMPANYDATA", companies)));
    }

    private JsonElement portSpecification(Req r) {
        Data.DeviceModel m = st.deviceModel(r.i("device_model_id", -1));
        if (m == null) return r.fail("Unknown device model");
        List<JsonObject> rows = new ArrayList<>();
        for (Data.PortSpec p : m.ports) {
            JsonArray alloc = new JsonArray();
            for (JsonElement a : p.allocations)
                alloc.add(o("PORTALLOCATIONID", a.getAsJsonArray().get(0).getAsInt(), "PORTNAME", a.getAsJsonArray().get(1).getAsString()));
            rows.add(o("MODELPORTSPECIFICATIONID", p.spec, "PROPERTYNAME", p.property, "PROPERTYCATEGORY", p.category, "PORTALLOCATIONDATA", alloc));
        }
        return r.ok(rows);
    }

    private JsonElement themes(Req r) {
        List<Integer> resellers = Util.ids(r.f("reseller_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Named t : st.data.themes)
            if (resellers == null || t.reseller == null || resellers.contains(t.reseller)) rows.add(o("THEMEID", t.id, "THEMENAME", t.name));
        return r.ok(rows);
    }

    private JsonElement timeZones(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Data.TimeZoneDef z : st.data.timeZones) rows.add(o("timezone_name", z.name, "timezone_value", z.id, "zone", z.zone));
        return r.ok(rows);
    }

    JsonElement documentTypes(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Named t : st.data.documentTypes) rows.add(o("id", t.id, "name", t.name));
        return r.ok(rows);
    }

    // ---- writes --------------------------------------------------------------------------------

    private String checkImei(String imei, Data.Vehicle except) {
        if (imei == null || !imei.trim().matches("\\d{15}")) return "The IMEI number must have 15 digits";
        for (Data.Vehicle v : st.data.vehicles)
            if (v != except && v.device != null && imei.trim().equals(v.device.imei)) return "IMEI " + imei.trim() + " is already in use by " + v.number;
        return null;
    }

    private String checkNumber(String number, Data.Vehicle except) {
        if (number == null || number.isBlank()) return "Please enter the vehicle number";
        for (Data.Vehicle v : st.data.vehicles)
            if (v != except && v.number.equalsIgnoreCase(number.trim())) return "Vehicle number " + number.trim() + " already exists";
        return null;
    }

    /** Applies the port allocations of the forms: {"port_data":[{PROPERTYNAME, PORTNAME, MODE}]} (MODE "D" removes). */
    private String applyPorts(Data.Vehicle v, String portData) {
        if (portData == null || portData.isBlank()) return null;
        try {
            JsonElement e = JsonParser.parseString(portData);
            JsonArray list = e.isJsonArray() ? e.getAsJsonArray() : e.getAsJsonObject().getAsJsonArray("port_data");
            if (list == null) return null;
            for (JsonElement pe : list) {
                JsonObject p = pe.getAsJsonObject();
                String prop = Util.str(p, "PROPERTYNAME"), port = Util.str(p, "PORTNAME"), mode = Util.str(p, "MODE");
                if (prop == null) continue;
                if ("D".equalsIgnoreCase(mode) || port == null || port.isBlank() || "0".equals(Util.str(p, "PORTALLOCATIONID"))) v.ports.remove(prop);
                else v.ports.put(prop, port);
            }
            return null;
        } catch (Exception ex) {
            return "Unreadable port data: " + ex.getMessage();
        }
    }

    private JsonElement addDevice(Req r) {
        String err = checkImei(r.f("imei_number"), null);
        if (err == null) err = checkNumber(r.f("vehicle_number"), null);
        Data.DeviceModel model = st.deviceModel(r.i("device_model", -1));
        if (err == null && model == null) err = "Please select the device model";
        if (err != null) return r.fail(err);
        // the form's company and branch ("Add new": 0 and a name), the user the device is for ("0": none), the signed-in user adding it
        int company = r.i("company_id", 0), branch = r.i("branch_id", 0), group = -1;
        if (company == 0 && !r.f("company_name", "").isBlank()) {
            Data.Company c = new Data.Company();
            for (Data.Company x : st.data.companies) c.id = Math.max(c.id, x.id + 1);
            c.name = r.f("company_name").trim();
            c.reseller = r.i("reseller_id", r.user.reseller);
            st.data.companies.add(c);
            if (r.user.companies != null) r.user.companies.add(c.id);
            company = c.id;
        }
        if (branch == 0 && !r.f("branch_name", "").isBlank()) {
            Data.Branch b = new Data.Branch();
            for (Data.Branch x : st.data.branches) b.id = Math.max(b.id, x.id + 1);
            b.name = r.f("branch_name").trim();
            b.company = company;
            st.data.branches.add(b);
            branch = b.id;
        }
        if (st.company(company) == null) return r.fail("Please select the company");
        if (!st.seesCompany(r.user, company)) return r.fail("You may not add devices to this company");
        if (st.branch(branch) == null || st.branch(branch).company != company) return r.fail("Please select the branch");
        Data.User owner = st.user(r.f("device_user_id"));
        int wanted = r.i("user_group_id", -1);
        for (Data.Group g : st.data.groups) if (g.company == company && (g.id == wanted || group < 0)) group = g.id;
        Data.Vehicle v = new Data.Vehicle();
        v.id = 1;
        for (Data.Vehicle x : st.data.vehicles) v.id = Math.max(v.id, x.id + 1);
        v.number = r.f("vehicle_number").trim();
        v.name = r.f("vehicle_name", v.number);
        v.type = "Car";
        int vehicleModel = r.i("vehicle_model", 1);
        for (Data.Named m : st.data.vehicleModels)
            if (m.id == vehicleModel && (m.name.contains("Tata") || m.name.contains("Leyland"))) v.type = "Truck";
        if (!r.f("vehicle_type", "").isBlank()) v.type = r.f("vehicle_type").trim();
        v.model = vehicleModel;
        v.company = company;
        v.branch = branch;
        v.group = group;
        v.notes = r.f("driver_details", "");
        Data.Device d = new Data.Device();
        d.id = 500;
        for (Data.Vehicle x : st.data.vehicles) if (x.device != null) d.id = Math.max(d.id, x.device.id + 1);
        d.name = "AVT-" + d.id;
        d.imei = r.f("imei_number").trim();
        d.model = model.id;
        d.sim = r.f("sim_number", "");
        d.timeZone = st.timeZone(r.i("time_zone_id", -1)) != null ? r.i("time_zone_id", -1) : st.data.timeZones.isEmpty() ? 0 : st.data.timeZones.get(0).id;
        LocalDate today = st.today();
        d.created = Util.fmtDate(today, "yyyy-MM-dd");
        d.activated = d.created;
        Long exp = Util.parseTime(r.f("expire_date"), r.zone, false);
        d.expires = exp == null ? Util.fmtDate(today.plusYears(1), "yyyy-MM-dd")
                : Util.fmtDate(LocalDate.ofInstant(java.time.Instant.ofEpochMilli(exp), r.zone), "yyyy-MM-dd");
        v.device = d;
        v.licenceExpires = d.expires;
        v.ports = new LinkedHashMap<>();
        v.plan = new Data.Plan();
        v.plan.now = "nodata";
        err = applyPorts(v, r.f("port_data"));
        if (err != null) return r.fail(err);
        st.data.vehicles.add(v);
        st.generate(v);
        if (owner != null && owner.vehicles != null) owner.vehicles.add(v.id);
        return r.ok(o("vehicle_id", v.id, "gps_device_id", d.id, "vehicle_number", v.number), "Device added");
    }

    private JsonElement editDevice(Req r) {
        Data.Vehicle v = st.vehicle(r.f("vehicle_id"));
        if (v == null) {
            String dev = r.f("gps_device_id");
            for (Data.Vehicle x : st.data.vehicles) if (x.device != null && String.valueOf(x.device.id).equals(dev)) v = x;
        }
        if (v == null || !st.sees(r.user, v)) return r.fail("Device not found");
        String number = r.f("vehicle_number"), imei = r.f("imei_number");
        String err = number == null ? null : checkNumber(number, v);
        if (err == null && imei != null) err = checkImei(imei, v);
        if (err != null) return r.fail(err);
        if (number != null) v.number = number.trim();
        if (r.f("vehicle_name") != null) v.name = r.f("vehicle_name");
        if (r.f("device_name") != null) v.device.name = r.f("device_name");
        if (r.f("sim_number") != null) v.device.sim = r.f("sim_number");
        if (imei != null) v.device.imei = imei.trim();
        if (r.f("time_zone_id") != null && st.timeZone(r.i("time_zone_id", -1)) != null) v.device.timeZone = r.i("time_zone_id", v.device.timeZone);
        if (r.b("model_selected") && st.deviceModel(r.i("selected_model_id", -1)) != null) {
            v.device.model = r.i("selected_model_id", v.device.model);
            v.ports.clear();
        }
        err = applyPorts(v, r.f("port_data"));
        if (err != null) return r.fail(err);
        for (JsonElement e : r.f("items") == null ? new JsonArray() : JsonParser.parseString(r.f("items")).getAsJsonArray())
            for (Data.Document doc : st.data.documents) {
                JsonObject item = e.getAsJsonObject();
                if (doc.vehicle != v.id || doc.id != item.get("document_id").getAsInt()) continue;
                if (st.relDate(Util.str(item, "issue_date")) != null) doc.issueDate = Util.str(item, "issue_date");
                if (st.relDate(Util.str(item, "expiry_date")) != null) doc.expiryDate = Util.str(item, "expiry_date");
            }
        List<Integer> deleted = Util.ids(r.f("attachment_ids"));
        if (deleted != null) {
            final Data.Vehicle vv = v;
            st.data.documents.removeIf(doc -> doc.vehicle == vv.id && deleted.contains(doc.id));
        }
        return r.ok(o("vehicle_id", v.id, "gps_device_id", v.device.id), "Device updated");
    }

    /** multipart: object_id (vehicle), document_id (0 or less: new), document_type, description, expiry_date, remarks, ... and the file "data". */
    JsonElement uploadDocument(Req r) {
        Data.Vehicle v = st.vehicle(r.f("object_id"));
        if (v == null) return r.fail("Unknown object " + r.f("object_id"));
        byte[] file = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (file == null || file.length == 0) return r.fail("No file received");
        int type = r.i("document_type", -1);
        if (type < 0) for (Data.Named t : st.data.documentTypes) if (t.name.equalsIgnoreCase(r.f("document_type", ""))) type = t.id;
        Data.Document doc = null;
        int id = r.i("document_id", 0);
        for (Data.Document x : st.data.documents) if (id > 0 && x.id == id) doc = x;
        if (doc == null) {
            doc = new Data.Document();
            doc.id = 9000;
            for (Data.Document x : st.data.documents) doc.id = Math.max(doc.id, x.id + 1);
            doc.vehicle = v.id;
            st.data.documents.add(doc);
        }
        doc.type = type < 0 ? doc.type : type;
        doc.name = r.f("description", r.fileNames.values().iterator().next());
        doc.remark = r.f("remarks", "");
        Long exp = Util.parseTime(r.f("expiry_date"), r.zone, false);
        if (exp != null) doc.expiryDate = Util.fmtDate(LocalDate.ofInstant(java.time.Instant.ofEpochMilli(exp), r.zone), "yyyy-MM-dd");
        Long issued = Util.parseTime(r.f("issue_date"), r.zone, false);
        if (issued != null) doc.issueDate = Util.fmtDate(LocalDate.ofInstant(java.time.Instant.ofEpochMilli(issued), r.zone), "yyyy-MM-dd");
        String fileName = r.fileNames.values().iterator().next();
        doc.fileType = fileName.toLowerCase().endsWith(".pdf") ? "pdf" : "image";
        doc.filePath = r.f("file_path", v.id + "/" + fileName);
        doc.file = file;
        doc.ownerId = r.i("entity_id", 0);
        return r.ok(o("document_id", doc.id, "object_id", v.id, "size", file.length), "Document uploaded");
    }

    /** GET documents/{id}[/{the uploaded file's path, or {id}.pdf for the data file's PDFs}], the address file_path gives: the uploaded file, or for the data file's documents a blank picture. */
    Object[] documentFile(Req r) {
        String id = r.path.split("/")[1];
        for (Data.Document doc : st.data.documents)
            if (String.valueOf(doc.id).equals(id)) {
                String type = doc.file == null ? "image/png" : java.net.URLConnection.guessContentTypeFromName(doc.filePath);
                return new Object[]{200, type == null ? "application/octet-stream" : type, doc.file == null ? TrackingServer.PIXEL : doc.file};
            }
        return new Object[]{404, "application/json", r.fail("No such document").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)};
    }
}
