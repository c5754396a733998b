package api

import app.model.AnnouncementItem
import com.google.gson.JsonObject
import com.taltator.flitrack.vts.models.AlertDetailItem
import com.taltator.flitrack.vts.models.BranchItem
import com.taltator.flitrack.vts.models.BrareRiaItem
import com.taltator.flitrack.vts.models.CompanyItem
import com.taltator.flitrack.vts.models.DefaultItem
import com.taltator.flitrack.vts.models.DigitalPortDetailItemNew
import com.taltator.flitrack.vts.models.DriverBean
import com.taltator.flitrack.vts.models.EstimatedFuelDetailModel
import com.taltator.flitrack.vts.models.EstimatedFuelSummaryModel
import com.taltator.flitrack.vts.models.ExpiryVehicleItem
import com.taltator.flitrack.vts.models.FindNearbyVehicleModel
import com.taltator.flitrack.vts.models.FuelGraphData
import com.taltator.flitrack.vts.models.GeofenceDataBean
import com.taltator.flitrack.vts.models.GeofenceTripSummaryModel
import com.taltator.flitrack.vts.models.GroupItem
import com.taltator.flitrack.vts.models.HistoryBean
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.flitrack.vts.models.LoginDetail
import com.taltator.flitrack.vts.models.ParkingObjectBean
import com.taltator.flitrack.vts.models.PelreVikItem
import com.taltator.flitrack.vts.models.PoiBean
import com.taltator.flitrack.vts.models.PrireNorItem
import com.taltator.flitrack.vts.models.ProjectFilterItem
import com.taltator.flitrack.vts.models.SeltaDexDetailItem
import com.taltator.flitrack.vts.models.SeltaDexSummaryItem
import com.taltator.flitrack.vts.models.ShareLocationItem
import com.taltator.flitrack.vts.models.StatusCommandBean
import com.taltator.flitrack.vts.models.StopReportDetailItem
import com.taltator.flitrack.vts.models.TimeZoneBean
import com.taltator.flitrack.vts.models.TooltipItem
import com.taltator.flitrack.vts.models.TripWisePlaybackItem
import com.taltator.flitrack.vts.models.VehicleItem
import com.taltator.flitrack.vts.models.WayPointItem
import com.taltator.flitrack.vts.models.MachineItems
import com.taltator.flitrack.vts.models.QuavoVikItem
import com.taltator.flitrack.vts.models.StoppageSummaryItem
import com.taltator.flitrack.vts.models.TemperatureDetailItem
import com.taltator.flitrack.vts.models.VehicleServiceBean
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The tracking server's protocol. Most calls post a form to one endpoint, [ACTION_PATH], naming the
 * server action in the field "action" (the first argument) beside the call's own fields; most end with
 * the user-action log fields log_action, screen_id, log_type, log_id and extra. The calls that send a
 * JSON body, the multipart upload and the playback query have paths of their own. getDirections is
 * Google's Directions API, on the base URL its caller builds.
 */
interface VtsService {

    companion object {
        const val ACTION_PATH = "api"
    }

    // ---- activation, login, account -----------------------------------------------------------

    @FormUrlEncoded
    @POST(ACTION_PATH)
    suspend fun getConnectStatus(
        @Field("action") action: String,
        @Field("activation_key") activationKey: String?
    ): ApiResponse<ArrayList<JsonObject>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    suspend fun callService(
        @Field("action") action: String,
        @Field("user_name") userName: String?,
        @Field("password") password: String?,
        @Field("fcm_token") fcmToken: String?,
        @Field("imei") imei: String?,
        @Field("app_version") appVersion: String?,
        @Field("app_id") appId: String?,
        @Field("platform") platform: String?,
        @Field("remember") remember: Boolean,
        @Field("force_login") forceLogin: Boolean,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?,
        @Field("project_id") projectId: String?,
        @Field("device_id") deviceId: String?
    ): ApiResponse<ArrayList<LoginDetail>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun doLogin(
        @Field("action") action: String,
        @Field("user_name") userName: String?,
        @Field("password") password: String?,
        @Field("project_id") userProjectId: String?,
        @Field("login_id") loginId: String?,
        @Field("app_version") appVersion: String?,
        @Field("app_id") appId: String?,
        @Field("platform") platform: String?,
        @Field("remember") remember: Boolean,
        @Field("force_login") forceLogin: Boolean,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?,
        @Field("project_id") projectId: String?,
        @Field("device_id") deviceId: String?
    ): Observable<ApiResponse<ArrayList<LoginDetail>>>

    @POST("forgotPassword")
    fun forgotPassword(@Body body: JsonObject): Observable<ApiResponse<JsonObject>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun addTermsAndCondition(
        @Field("action") action: String,
        @Field("unique_id") uniqueId: String?,
        @Field("user_id") userId: String?,
        @Field("user_name") userName: String?,
        @Field("accepted_at") acceptedAt: Long
    ): Observable<ApiResponse<Any>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun doLogout(
        @Field("action") action: String,
        @Field("login_id") loginId: String?,
        @Field("app_type") appType: String?,
        @Field("project_id") projectId: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Call<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun changePassword(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("user_name") userName: String?,
        @Field("old_password") oldPassword: String?,
        @Field("new_password") newPassword: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_user_id") logUserId: String?,
        @Field("extra") extra: String?
    ): Call<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun setMobileSetting(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("setting_name") settingName: String?,
        @Field("setting_value") settingValue: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_user_id") logUserId: String?,
        @Field("extra") extra: String?
    ): Call<DashboardResponse>

    // ---- dashboards and live tracking -------------------------------------------------------------

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getDashboardData(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("status") status: String?,
        @Field("is_temp_report") isTempReport: Boolean,
        @Field("log_action") logAction: String?,
        @Field("log_value") logValue: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Call<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getDashboardData(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("status") status: String?,
        @Field("is_temp_report") isTempReport: Boolean
    ): Call<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun fetchDashboard(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("status") status: String?,
        @Field("is_temp_report") isTempReport: Boolean,
        @Field("log_action") logAction: String?,
        @Field("log_value") logValue: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Call<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun fetchDashboardData(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("status") status: String?,
        @Field("is_temp_report") isTempReport: Boolean,
        @Field("log_action") logAction: String?,
        @Field("log_value") logValue: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Observable<ApiResponse<ArrayList<FindNearbyVehicleModel>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun callApi(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("status") status: String?,
        @Field("is_temp_report") isTempReport: Boolean,
        @Field("map_type") mapType: String?,
        @Field("log_action") logAction: String?,
        @Field("log_value") logValue: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Call<DashboardResponse?>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun callApi(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("status") status: String?,
        @Field("is_temp_report") isTempReport: Boolean,
        @Field("log_action") logAction: String?,
        @Field("log_value") logValue: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Observable<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun callApi(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("fcm_key") fcmKey: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("extra") extra: String?
    ): Observable<ApiResponse<ArrayList<ParkingObjectBean>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getLiveTrackingData(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("from") from: String?,
        @Field("to") to: String?,
        @Field("vehicle") vehicle: String?,
        @Field("group") group: String?,
        @Field("log_action") logAction: String?,
        @Field("filter_value") filterValue: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: String?,
        @Field("overview_value") overviewValue: String?
    ): Observable<ApiResponse<ArrayList<LiveTrackingItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun postRequest(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("from") from: String?,
        @Field("to") to: String?,
        @Field("vehicle") vehicle: String?,
        @Field("group") group: String?,
        @Field("log_action") logAction: String?,
        @Field("filter_value") filterValue: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: String?,
        @Field("overview_value") overviewValue: String?
    ): Call<DashboardResponse?>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getTooltipData(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("app_type") appType: String?,
        @Field("screen") screen: String?,
        @Field("time_zone") timeZone: String?,
        @Field("is_first") isFirst: Boolean
    ): Observable<ApiResponse<ArrayList<TooltipItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun postObservable(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("vehicle_id") vehicleId: Int,
        @Field("app_type") appType: String?
    ): Single<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun setTooltip(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("show_primary") showPrimary: Boolean,
        @Field("show_secondary") showSecondary: Boolean
    ): Observable<ApiResult>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun setGeofenceTooltip(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("geofence_tooltip") geofenceTooltip: Boolean,
        @Field("vehicle_icon") vehicleIcon: Boolean
    ): Observable<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun setGeofenceTooltip(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("geofence_tooltip") geofenceTooltip: Boolean,
        @Field("project_id") projectId: String?
    ): Observable<ApiResult>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getGeofenceData(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("geo_name") geoName: String?,
        @Field("geo_type") geoType: String?,
        @Field("region") region: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Observable<ApiResponse<ArrayList<GeofenceDataBean>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun fetchFindNearBy(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("vehicle_id") vehicleId: Int,
        @Field("radius_km") radiusKm: Int
    ): Observable<ApiResponse<ArrayList<LiveTrackingItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun fetchPoiInRange(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("radius_km") radiusKm: Int
    ): Observable<ApiResponse<ArrayList<PoiBean>>>

    @GET("json")
    fun getDirections(
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("sensor") sensor: String?,
        @Query("mode") mode: String?,
        @Query("alternatives") alternatives: String?,
        @Query("key") key: String?
    ): Observable<WayPointItem>

    // ---- single vehicle: trips, commands, playback ------------------------------------------------

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun addTrip(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("vehicle_id") vehicleId: Int,
        @Field("time_millis") timeMillis: Long,
        @Field("description") description: String?
    ): Call<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getTracknovateTrip(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("vehicle_id") vehicleId: Int
    ): Call<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getHistory(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("type") type: String?
    ): Single<ApiResponse<ArrayList<HistoryBean>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getCommandStatus(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("device_info") deviceInfo: String?
    ): Single<ApiResponse<StatusCommandBean>>

    @POST("postCommand")
    fun postCommand(@Body body: JsonObject): Observable<ApiResponse<JsonObject>>

    @GET("tripWisePlayback")
    fun getTripWisePlayback(
        @Query("user_id") userId: Int,
        @Query("vehicle_id") vehicleId: Int,
        @Query("client_id") clientId: Int,
        @Query("start_millis") startMillis: Long,
        @Query("end_millis") endMillis: Long,
        @Query("alternate_map") alternateMap: String?
    ): Observable<ApiResponse<TripWisePlaybackItem>>

    @POST("fetchCustomization")
    suspend fun fetchCustomization(@Body body: JsonObject): ApiResponse<JsonObject>

    @POST("saveCustomization")
    suspend fun saveCustomization(@Body body: JsonObject): ApiResponse<Any>

    // ---- reports -----------------------------------------------------------------------------

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getVehicleList(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Call<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getVehicles(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("report_type") reportType: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Call<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getGarteDorDetail(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("today") today: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Call<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getFuelGraph(
        @Field("action") action: String,
        @Field("vehicle_id") vehicleId: String?,
        @Field("user_id") userId: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("report_type") reportType: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Observable<ApiResponse<ArrayList<FuelGraphData>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun requestPrireNor(
        @Field("action") actionName: String,
        @Field("user_id") username: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle") vehicleNumberStr: String?,
        @Field("group") groupStr: String?,
        @Field("state") stateStr: String?,
        @Field("min_km") minKm: String?,
        @Field("user_type") userType: String?,
        @Field("screen_id") lang: String?,
        @Field("log_type") mode: String?,
        @Field("log_id") timeZone: Int,
        @Field("extra") token: String?
    ): Observable<ApiResponse<ArrayList<PrireNorItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getPrireNor(
        @Field("action") actionName: String,
        @Field("user_id") username: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle") vehicleNumberStr: String?,
        @Field("group") groupStr: String?,
        @Field("state") stateStr: String?,
        @Field("min_km") minKm: String?,
        @Field("user_type") userType: String?,
        @Field("screen_id") lang: String?,
        @Field("log_type") mode: String?,
        @Field("log_id") timeZone: Int,
        @Field("extra") token: String?
    ): Observable<ApiResponse<ArrayList<PrireNorItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun fetchTravelDetails(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Call<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getStopPageDetailSummary(
        @Field("action") action: String,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Observable<ApiResponse<ArrayList<StopReportDetailItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getReportData(
        @Field("action") action: String,
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle") vehicle: String?,
        @Field("mode") mode: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("report_option") reportOption: String?,
        @Field("project_id") projectId: String?
    ): Single<ApiResponse<ArrayList<PelreVikItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun fetchDigitalPortDetails(
        @Field("action") apiActionName: String,
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: String?,
        @Field("port_no") portNo: String?,
        @Field("from_date") formDate: String?,
        @Field("to_date") toDate: String?,
        @Field("log_action") status: String?,
        @Field("screen_id") id: String?,
        @Field("log_type") type: String?,
        @Field("log_id") is_param: Int,
        @Field("access_token") access_token: String?,
        @Field("project_id") vendor_id: String?
    ): Observable<ApiResponse<ArrayList<DigitalPortDetailItemNew>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun fetchBrareRia(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("project_id") projectId: String?,
        @Field("vehicle") vehicle: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("company_id") companyId: String?
    ): Observable<ApiResponse<ArrayList<BrareRiaItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getSeltaDexSummary(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("company") company: String?,
        @Field("branch") branch: String?,
        @Field("status") status: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("language") language: String?,
        @Field("log_id") logId: Int
    ): Observable<ApiResponse<ArrayList<SeltaDexSummaryItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getReportDetail(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("time_zone") timeZone: String?,
        @Field("log_id") logId: Int
    ): Observable<ApiResponse<ArrayList<SeltaDexDetailItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getGeofenceTripReportData(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle_ids") vehicleIds: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("project_id") projectId: String?,
        @Field("log_id") logId: Int
    ): Observable<ApiResponse<ArrayList<GeofenceTripSummaryModel>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    suspend fun fetchSummaryReport(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("group_id") groupId: String?,
        @Field("driver_id") driverId: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("type_id") typeId: String?
    ): ApiResponse<ArrayList<EstimatedFuelSummaryModel>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    suspend fun fetchDetailReport(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("fuel_type") fuelType: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?
    ): ApiResponse<ArrayList<EstimatedFuelDetailModel>>

    @POST("getDorteBexList")
    fun getDorteBexList(@Body body: JsonObject): Observable<ApiResponse<ArrayList<ExpiryVehicleItem>>>

    @POST("getAnnouncementList")
    suspend fun getAnnouncementList(@Body body: JsonObject): ApiResponse<ArrayList<AnnouncementItem>>

    // ---- filters -------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getCompany(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("reseller_id") resellerId: String?
    ): Observable<ApiResponse<ArrayList<CompanyItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getBranch(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("company_ids") companyIds: String?
    ): Observable<ApiResponse<ArrayList<BranchItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getGroup(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?
    ): Observable<ApiResponse<ArrayList<GroupItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getAllVehicle(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("company_id") companyId: String?,
        @Field("group_id") groupId: String?,
        @Field("branch_id") branchId: String?
    ): Observable<ApiResponse<ArrayList<VehicleItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getDriverInfo(
        @Field("action") action: String,
        @Field("user_id") fleetId: Int,
        @Field("all") all: Boolean
    ): Single<ApiResponse<ArrayList<DriverBean>>>

    // ---- parking, sharing ----------------------------------------------------------------------

    @POST("postParkingMode")
    fun postParkingMode(@Body body: JsonObject): Observable<ApiResponse<JsonObject>>

    @POST("sendShareLocation")
    suspend fun sendShareLocation(@Body body: JsonObject): ApiResponse<ShareLocationItem>

    // ---- GPS devices ---------------------------------------------------------------------------

    @FormUrlEncoded
    @POST(ACTION_PATH)
    suspend fun request(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("module") module: String?,
        @Field("sub_module") subModule: String?,
        @Field("screen") screen: String?,
        @Field("log_id") logId: Int,
        @Field("filter_user_id") filterUserId: String?
    ): ApiResponse<ArrayList<JsonObject>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun requestRx(
        @Field("action") action: String,
        @Field("user_id") userId: String?
    ): Observable<ApiResponse<ArrayList<ProjectFilterItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getProjectData(
        @Field("action") action: String,
        @Field("user_id") userId: String?
    ): Observable<ApiResponse<ArrayList<ProjectFilterItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getUsers(
        @Field("action") action: String,
        @Field("reseller_id") resellerId: String?,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?
    ): Call<DashboardResponse?>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getLocation(
        @Field("action") action: String,
        @Field("company_id") companyId: String?
    ): Call<DashboardResponse?>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getGpsDeviceModel(
        @Field("action") action: String,
        @Field("reseller_id") resellerId: String?
    ): Call<DashboardResponse?>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getDeviceModelData(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("reseller_id") resellerId: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Observable<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getPortSpecification(
        @Field("action") action: String,
        @Field("device_model_id") deviceModelId: String?
    ): Call<DashboardResponse?>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getTheme(
        @Field("action") action: String,
        @Field("reseller_id") resellerId: String?
    ): Call<DashboardResponse?>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getTimeZoneData(@Field("action") action: String): Single<ApiResponse<ArrayList<TimeZoneBean>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getTimeZones(@Field("action") action: String): Observable<ApiResponse<ArrayList<TimeZoneBean>>>

    @POST("getDocumentTypes")
    fun getDocumentTypes(@Body body: JsonObject): Observable<ApiResponse<ArrayList<DefaultItem>>>

    @POST("getDocumentTypes")
    fun getDefaultItems(@Body body: JsonObject): Observable<ApiResponse<ArrayList<DefaultItem>>>

    /** The fields are named by what AddDeviceActivity passes in each place (the parameter names are its call's). */
    @FormUrlEncoded
    @POST(ACTION_PATH)
    suspend fun setAddDeviceData(
        @Field("action") action: String,
        @Field("reseller_id") reseller_id: String?,
        @Field("company_id") user_id: String?,
        @Field("company_name") device_name: String?,
        @Field("branch_id") user_role_id: String?,
        @Field("branch_name") imei_number: String?,
        @Field("device_user_id") created_by: String?,
        @Field("vehicle_type") sim_number: String?,
        @Field("driver_details") mobile_number: String?,
        @Field("mobile_number") password: String?,
        @Field("theme_id") theme_id: String?,
        @Field("user_group_id") user_group_id: String?,
        @Field("vehicle_number") vehicle_registration_number: String?,
        @Field("vehicle_name") vehicle_number: String?,
        @Field("vehicle_model") vehicle_model: String?,
        @Field("sim_number") notes: String?,
        @Field("imei_number") remarks: String?,
        @Field("device_model") device_model: String?,
        @Field("vehicle_image") vehicle_image: String?,
        @Field("expire_date") expire_date: String?,
        @Field("port_data") port_data: String?,
        @Field("time_zone_id") serialNumber: String?,
        @Field("log_action") fileType: String?,
        @Field("screen_id") formId: String?,
        @Field("log_type") formName: String?,
        @Field("log_id") id: Int,
        @Field("user_id") token: String?
    ): ApiResponse<JsonObject>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    suspend fun editGpsDevice(
        @Field("action") action: String,
        @Field("vehicle_number") vehicleNo: String?,
        @Field("vehicle_name") vehicleName: String?,
        @Field("user_key") userKey: String?,
        @Field("user_id") userId: String?,
        @Field("gps_device_id") gpsDeviceId: String?,
        @Field("company_id") companyId: String?,
        @Field("location_id") locationId: String?,
        @Field("device_name") deviceName: String?,
        @Field("sim_number") simNumber: String?,
        @Field("imei_number") imei: String?,
        @Field("device_model_id") deviceModelId: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("session_key") sessionKey: String?,
        @Field("port_data") portData: String?,
        @Field("time_zone_id") timeZoneId: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: String?,
        @Field("client_info") clientInfo: String?,
        @Field("attachment_ids") attachmentIds: String?,
        @Field("items") items: String?,
        @Field("selected_model_id") selectedModelId: String?,
        @Field("model_selected") modelSelected: String?
    ): ApiResponse<Any>

    @Multipart
    @POST("uploadDocument")
    suspend fun uploadDocument(
        @Part("object_id") objectId: Int,
        @Part("entity_id") entityId: Int,
        @Part("document_id") documentId: Int,
        @Part("remarks") remarks: RequestBody,
        @Part("file_path") filePath: RequestBody,
        @Part("file_type") fileType: RequestBody,
        @Part("description") description: RequestBody,
        @Part("document_type") documentType: RequestBody,
        @Part("expiry_date") expiryDate: RequestBody,
        @Part("company_id") companyId: RequestBody,
        @Part data: MultipartBody.Part
    ): ApiResponse<Any>

    // ---- alert report ------------------------------------------------------------------------

    /** The alerts between two date-times (server form), of every vehicle of the user or of [vehicleId] only. */
    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getAlertReport(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle_id") vehicleId: String?
    ): Observable<ApiResponse<ArrayList<AlertDetailItem>>>

    // ---- added for the GPS device screens ------------------------------------------------------

    /** "getCompany" as AddDeviceActivity reads it: the same request, the reply as rows (COMPANYID, COMPANYNAME). */
    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getCompanyCall(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("reseller_id") resellerId: String?
    ): Call<DashboardResponse?>

    // ---- reports added with the report screens ------------------------------------------------

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun fetchBrareRiaDetail(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("object_id") objectId: String?,
        @Field("port_id") portId: Int,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int
    ): Observable<ApiResponse<ArrayList<TemperatureDetailItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getStopPageSummary(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle") vehicle: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Observable<ApiResponse<ArrayList<StoppageSummaryItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getQuavoVikSummary(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("company") company: String?,
        @Field("branch") branch: String?,
        @Field("status") status: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("language") language: String?,
        @Field("log_id") logId: Int
    ): Observable<ApiResponse<ArrayList<QuavoVikItem>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getRfIdReport(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Call<DashboardResponse>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getMachineSummary(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Observable<ApiResponse<ArrayList<MachineItems>>>

    @FormUrlEncoded
    @POST(ACTION_PATH)
    fun getVehicleServiceInfo(
        @Field("action") action: String,
        @Field("user_id") userId: String?,
        @Field("log_action") logAction: String?,
        @Field("screen_id") screenId: String?,
        @Field("log_type") logType: String?,
        @Field("log_id") logId: Int,
        @Field("extra") extra: String?
    ): Observable<ApiResponse<ArrayList<VehicleServiceBean>>>
}
