/*
 * Wraps the server's HTTP endpoints for the app. Most public methods join a relative path constant
 * to a base URL, add a caller-supplied parameter map, and build an OkHttp request. The plain
 * methods enqueue that request with the caller's Callback; the _Sync variants execute it on the
 * calling thread and parse the body into a JSONObject or JSONArray. Private builders pick the
 * encoding: a query-string GET, a URL-encoded form POST, or a multipart POST in which specially
 * prefixed keys become image file parts. Every request goes through the one OkHttpClient that the
 * constructor builds, with long timeouts and a logging hostname verifier.
 */
package com.cyrarel.blackstonemanagement;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;

import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalLoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the two base URLs and one shared OkHttpClient, all set in the constructor and never
 * reassigned afterwards. Every endpoint method reads them, so a single instance can serve any
 * number of calls, including concurrent ones, because OkHttpClient is built to be shared.
 */
public class RestClient{

    private static final String TAG = "RestClient";

    /**
     * Path constants are relative: they are appended to BASE_API_URL or BASE_FORM_URL by plain
     * string concatenation. Many already carry a query string such as Request_Type=...;
     * buildRequest keeps it and appends the caller's parameters after it with '&'.
     */
    private static final String GET_PRIVACY_PATH = "appdata.aspx?Request_Type=GetMiscInfo&Type=PrivacyPolicy";
    private static final String GET_TERMS_PATH =  "appdata.aspx?Request_Type=GetMiscInfo&Type=TermsOfUse";
    private static final String CONTACT_BOARD_PATH = "ContactBlackStone.aspx";
    /**
     * The constants set to bare "appdata.aspx" carry no Request_Type, so the caller's params must
     * supply whatever the server uses to select the operation. Otherwise these requests reach the
     * same endpoint with no selector.
     */
    private static final String NOTIFICATION_DETAIL_PATH = "appdata.aspx";
    private static final String NOTIFICATION_PATH = "appdata.aspx";
    private static final String FORM_ALERTS_PATH = "appdata.aspx";
    /**
     * FORM_ALERT_PATH fixes Request_Type=FormAlerts in the path, while FORM_ALERTS_PATH above
     * leaves it to the caller's params.
     */
    private static final String FORM_ALERT_PATH = "appdata.aspx?Request_Type=FormAlerts";
    private static final String EVENTS_PATH = "appdata.aspx";
    private static final String PARKING_FORM_PATH = "addParkingRequest.aspx";
    /**
     * This and the other constants that start with a slash are concatenated exactly as written.
     * The final URL therefore depends on whether the base passed to the constructor ends with a
     * slash.
     */
    private static final String FEEDBACK_PATH = "/sendfeedback.aspx";
    private static final String UPDATE_INFO_PATH="updatemyinfo.aspx";
    private static final String MAINTANCE_REQUEST_PATH = "AddMaintenanceRequest.aspx";
    private static final String REPORT_VIOLATION_PATH = "addCustomerViolation.aspx";
    private static final String POST_CLOSE_VIOLATION_PATH = "closeviolation.aspx";
    private static final String MAINTENANCE_LIST = "/getMaintenanceList.aspx";
    private static final String MAINTENANCE_DOCUMENTS = "/getMaintenanceDocuments.aspx";
    private static final String MAINTENANCE_NOTES = "/getMaintenanceNotes.aspx";
    private static final String MAINTENANCE_DETAILS = "/appdata.aspx?Request_Type=MaintenanceDetails";
    private static final String MAINTENANCE_PROPOSAL = "AddProposal.aspx";
    private static final String MAINTENANCE_UPDATE = "/UpdateMaintenanceRequest_new.aspx";
    private static final String POST_NEW_MESSAGE = "portaldata.aspx?Request_Type=AddMessage";
    private static final String NEW_BOOKING = "portaldata.aspx?Request_Type=NewBookingRequest";
    private static final String GET_BUSINESS_LIST  = "portaldata.aspx?Request_Type=businessList";
    private static final String GET_MY_LISTING = "portaldata.aspx?Request_Type=businessListPersonal";
    private static final String GET_SALE_LIST = "portaldata.aspx?Request_Type=saleList";
    private static final String GET_MY_SALE_LIST = "portaldata.aspx?Request_Type=saleListPersonal";
    /**
     * The four constants that use Request_Type=DrownDown (phone carrier, Trade, PoolPassShipType
     * and ResaleShipType) differ only in their type value and are each read through a _Sync method
     * that returns a JSONObject.
     */
    private static final String GET_CELL_PATH = "appdata.aspx?Request_Type=DrownDown&type=PhoneCarrier";
    private static final String GCM_REGISTER_PATH = "appdata.aspx?Request_Type=RegisterDevice";
    private static final String GCM_UNREGISTER_PATH = "appdata.aspx?Request_Type=UnregisterDevice";
    private static final String GET_STATES_PATH = "appdata.aspx?Request_Type=GetStates";
    private static final String SEARCH_ADDRESS_PATH = "appdata.aspx?Request_Type=GetAccountList";
    private static final String SEARCH_ADDRESS_PATH2 = "appdata.aspx?Request_Type=GetAccountListPayment";
    private static final String HOA_ALT_PATH =  "AddHOAAlterationRequest.aspx";
    private static final String PROJECT_ADDRESS_LIST_PATH = "getProjectAddress.aspx";
    private static final String GET_ALL_NEWS_PATH =  "appdata.aspx?Request_Type=News_All";
    /**
     * This is the only path constant that is public, so code outside this class can build the
     * featured-news URL itself through getApiAbsoluteUrl.
     */
    public static final String FEATURED_NEWS_PATH =  "appdata.aspx?Request_Type=News_Featured";
    private static final String ACTIVE_PROJECT_LIST_PATH =  "appdata.aspx?Request_Type=GetActiveProjectList";
    private static final String ACTIVE_PROJECT_LIST_PAYMENT_PATH =  "appdata.aspx?Request_Type=GetActiveProjectListPayment";
    private static final String OWNER_PROJECT_LIST_PATH = "portaldata.aspx?Request_Type=GetProjectList";
    private static final String NEWS_ITEM_PATH =  "appdata.aspx?Request_Type=NewsItems";
    private static final String ABOUT_INFO_PATH= "appdata.aspx?Request_Type=GetMiscInfo&Type=Info";
    private static final String ABOUT_US_PATH= "appdata.aspx?Request_Type=GetMiscInfo&Type=Aboutus";
    private static final String POST_POOL_PASS_PATH=  "AddPoolPass.aspx";
    private static final String GET_TRACE_PATH = "appdata.aspx?Request_Type=DrownDown&type=Trade";
    private static final String GET_POOL_PASS_PATH = "appdata.aspx?Request_Type=DrownDown&type=PoolPassShipType";
    private static final String GET_PULL_VOTES = "PortalDataVotes.aspx?Request_Type=PullVotes";
    private static final String GET_PULL_PAST_VOTES = "PortalDataVotes.aspx?Request_Type=PullVotesArch";

    private static final String RESALE_SHIP_TYPE_PATH = "appdata.aspx?Request_Type=DrownDown&type=ResaleShipType";
    private static final String BLACKSTONE_LOGIN_PATH = "userlogin.aspx";
    private static final String BLACKSTONE_RESET_PATH = "appdata.aspx?Request_Type=ResetPassword";
    private static final String CHECK_PARKING_PASS_PATH = "check_parking_pass.aspx";
    /**
     * The two .ashx paths here are resolved against BASE_FORM_URL by their callers, not against
     * the API base.
     */
    private static final String GET_DISABLED_POOL_PASS_PATH = "GetAllEnabledPoolPasses.ashx";
    private static final String GET_DB_VERSION_PATH = "getDBVersion.ashx";
    private static final String NOTICE_LIST_PATH = "appdata.aspx?Request_Type=GetNoticeList";
    private static final String RESALE_REQUEST_PATH = "AddResalePackageRequest.aspx";
    /**
     * Ends with '?' so that the query parameters added by buildRequest follow directly after it.
     */
    private static final String BOARD_LIST_PATH = "/service/miscservice.asmx/getBoardList?";
    /**
     * Shared by five methods, three GETs and two multipart POSTs; only the caller's params tell
     * the server which pool operation is meant.
     */
    private static final String POOL_DATA_PROJECT_LIST = "pooldata.aspx?";
    private static final String SECURITY_STATUS = "appdata.aspx?Request_Type=SecurityStatus";
    private static final String SECURITY_CHECK_POINTS = "appdata.aspx?Request_Type=SecurityCheckPoints";
    private static final String SECURITY_CHECK_IN = "appdata.aspx?Request_Type=SecurityCheckIn";
    private static final String SECURITY_SHIFTS = "appdata.aspx?Request_Type=Securityshifts";
    private static final String SECURITY_SHIFTS_DETAILS = "appdata.aspx?Request_Type=SecurityshiftsDetails";
    private static final String POOL_LIST = "portaldata.aspx?Request_Type=GetPoolMembers";
    private static final String ADD_POOL_MEMBER = "portaldata.aspx?Request_Type=AddPoolMember";
    private static final String SEND_LOGS_PATH = "logdevice.ashx";
    private static final String UPDATE_MEMBER_PHOTO ="portaldata.aspx?Request_Type=UploadPoolMemberPhoto";
    private static final String REMOVE_POOL_MEMBER ="portaldata.aspx?Request_Type=RemovePoolMember";
    private static final String SUBMIT_LICENSE ="portaldata.aspx?Request_Type=SubmitLicense";
    private static final String REMOVE_LICENSE ="portaldata.aspx?Request_Type=RemoveLicensePlate";
    /**
     * Same string as PORTAL_UNIT_LIST_PATH below, so apiGetProjectUnitList and
     * apiGetPortalProjectUnitList reach the same endpoint.
     */
    private static final String UNIT_LIST_PATH ="portaldata.aspx?Request_Type=GetUnitList";
    private static final String UNIT_DETAILS_PATH = "appdata.aspx?Request_Type=GetUnitDetails";
    private static final String PERSONAL_FILES = "portaldata.aspx?Request_Type=PersonalFiles";
    private static final String GET_TOWING_RULES_LIST = "portaldata.aspx?Request_Type=GetTowRules";
    /**
     * Same string as GET_ACTION, so apiGetBookingList and apiGetActionList_Sync hit one endpoint
     * and differ only in how they build parameters and return results.
     */
    private static final String BOOKING_LIST = "portaldata.aspx?Request_Type=GetActionList";
    private static final String toggleBusinessHideURL =  "portaldata.aspx?Request_Type=businessGetHide";
    private static final String GET_AVAILABLE_AMENITY_ROOMS = "portaldata.aspx?Request_Type=GetRoomAvailabilityForMonth";
    private static final String GET_AVAILABLE_TIME_SLOTS = "portaldata.aspx?Request_Type=GetRoomAvailableTimeSlots";
    private static final String GET_AMENITY_ROOMS = "portaldata.aspx?Request_Type=GetAmenityRooms";
    private static final String EVENT_ALERTS = "portaldata.aspx?Request_Type=EventsAlerts";
    private static final String GET_ACTION = "portaldata.aspx?Request_Type=GetActionList";
    private static final String ADD_EXTRA_CHARGE_PATH =  "AddExtraCharge.aspx";
    private static final String GET_MESSAGE = "portaldata.aspx?Request_Type=GetMessagesBubble";
    private static final String ADD_NEW_BUSINESS = "portaldata.aspx?Request_Type=businessUpdate";
    private static final String ADD_SALE_ITEMS = "portaldata.aspx?Request_Type=saleUpdate";
    /**
     * Bare portaldata.aspx with no Request_Type, so apiSaleGetHide relies fully on its params to
     * select the operation.
     */
    private static final String SALE_GET_HIDE = "portaldata.aspx";
    private static final String PORTAL_OWNER_LOGOUT_PATH = "portaldata.aspx?Request_Type=logoutUser";
    private static final String PORTAL_UNIT_LIST_PATH = "portaldata.aspx?Request_Type=GetUnitList";
    private static final String PORTAL_UNIT_DETAILS_PATH = "portaldata.aspx?Request_Type=GetUnitDetails";
    private static final String PORTAL_PROJECT_LIST_PATH = "portaldata.aspx?Request_Type=GetActiveProjectList";
    private static final String PORTAL_GET_CODE_PATH =  "portaldata.aspx?Request_Type=GetCode";
    private static final String PORTAL_OWNER_DETAILS_PATH = "portaldata.aspx?Request_Type=GetOwnerDetails";
    private static final String PORTAL_OWNER_COUNTS = "portaldata.aspx?Request_Type=GetOwnerCounts";
    private static final String GET_DOCUMENT_ARCHIVES = "portaldata.aspx?Request_Type=getDocumentArchives";
    private static final String PORTAL_OWNER_ACCESS_CODES_PATH = "portaldata.aspx?Request_Type=getAccessCodes";
    private static final String PORTAL_OWNER_ACCESS_CODE_UPDATE_PATH = "portaldata.aspx?Request_Type=updateAccessCode";
    private static final String PORTAL_OWNER_DIRECTORY_PATH =  "portaldata.aspx?Request_Type=GetOwnerListApp";
    private static final String PORTAL_CHECK_CODE_PATH = "portaldata.aspx?Request_Type=CheckCode";
    private static final String PORTAL_OWNER_SEND_CODE =  "portaldata.aspx?Request_Type=SendCode";
    private static final String PORTAL_OWNER_VERIFY_CODE = "portaldata.aspx?Request_Type=CheckCodeNew";
    private static final String PORTAL_OWNER_UPDATE_PATH =  "portaldata.aspx?Request_Type=updateUserInfo";
    private static final String PORTAL_OWNER_SWITCH_UNIT_PATH = "portaldata.aspx?Request_Type=SwitchPropery";
    private static final String PORTAL_OWNER_PROPERTY_LIST_PATH = "portaldata.aspx?Request_Type=GetProperyList";
    private BlackstoneApp appState = null;
    /**
     * Prefix for every path resolved by getApiAbsoluteUrl. It is joined without adding or removing
     * slashes.
     */
    private String BASE_API_URL;
    /**
     * Prefix for the paths resolved by getFormAbsoluteUrl: parking, report violation, maintenance,
     * resale, HOA alteration, contact board, disabled pool passes and the DB version.
     */
    private String BASE_FORM_URL;
    /**
     * The single client behind every request. It is created in the constructor, so no method can
     * run before construction has finished.
     */
    private OkHttpClient okclient;
    /**
     * A plain string held for callers through getStatus and setStatus. None of the request methods
     * read or write it.
     */
    private String status;


    /**
     * Shows a modal "Session Expired" dialog that cannot be dismissed by tapping outside, and on
     * OK starts OwnerPortalLoginActivity. The context must be one that can host a dialog, and the
     * call must run on the UI thread, because AlertDialog.show touches views.
     */
    private void handleLogoutAndShowAlert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Session Expired")
                .setMessage("Your session has expired. Please log in again.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    // Navigate to the Login Activity
                    Intent intent = new Intent(context, OwnerPortalLoginActivity.class);
                    // NEW_TASK lets startActivity work even when the context is not an Activity.
                    // CLEAR_TOP removes any activities above an existing login activity in the
                    // task, so the login screen ends up on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .show();
    }

    /**
     * Stores both base URLs as given and builds the shared client. Neither URL is checked here; a
     * malformed base only fails later, when a request builder parses the joined URL.
     */
    public RestClient(String api_url, String form_url){
        BASE_API_URL = api_url;
        BASE_FORM_URL = form_url;
        // Connect and read timeouts are each three minutes, so a stalled server holds an async
        // call, or blocks a _Sync caller's thread, for up to that long per phase before an
        // IOException is raised.
        okclient = new OkHttpClient
                .Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .hostnameVerifier((hostname, session) -> {
                    // Logs every hostname checked during a TLS handshake, then leaves the decision
                    // to the platform's default verifier, so hostname acceptance matches
                    // HttpsURLConnection's rules.
                    Log.d(TAG, "Verify " + hostname);
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                })
                .build();
    }

    /**
     * Builds a client with exactly the same base URLs, timeouts and verifier as the two-argument
     * constructor.
     */
    public RestClient(String api_url, String form_url, boolean isSSl) {
        this.BASE_API_URL = api_url;
        this.BASE_FORM_URL = form_url;
        this.okclient = new OkHttpClient
                .Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .hostnameVerifier((hostname, session) -> {
                    Log.d(TAG, "Verify " + hostname);
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                })
                .build();
    }

    /**
     * Joins the base and the relative path with no separator logic. For example, a base ending in
     * "/" plus "appdata.aspx?Request_Type=GetStates" gives that base followed directly by the path
     * and its query.
     */
    public String getApiAbsoluteUrl(String relativeUrl){
        return (BASE_API_URL + relativeUrl);
    }
    /**
     * Same plain concatenation as getApiAbsoluteUrl, but on the form base. It also logs every
     * resolved URL at debug level.
     */
    private String getFormAbsoluteUrl(String relativeUrl){
        Log.d(TAG, "Requesting form url: " + BASE_FORM_URL + relativeUrl);
        return (BASE_FORM_URL + relativeUrl);
    }
    /**
     * Builds a GET request. The URL's existing query is kept, and each map entry is appended as an
     * encoded query parameter in the map's iteration order, so a HashMap gives no fixed order.
     * With null params the URL is sent unchanged.
     */
    private static Request buildRequest(Map<String, String> params, String url){
        // HttpUrl.parse returns null for text it cannot parse as an http or https URL, so a bad
        // base URL or path makes newBuilder throw NullPointerException here.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if(params != null){
            Log.d(TAG, "Building params: " + params.toString());
            // A Map cannot hold a key twice, but a key that already appears in the path's query,
            // such as Request_Type, is added a second time rather than replaced. For example,
            // "?Request_Type=GetStates" plus {Request_Type=X} gives
            // "?Request_Type=GetStates&Request_Type=X".
            for(Map.Entry<String, String> map : params.entrySet()){
                builder.addQueryParameter(map.getKey(), map.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(builder.build())
                .build();
        return request;
    }

    /**
     * Wraps an already-open InputStream as an OkHttp body with the given media type. The stream is
     * read only when OkHttp writes the body, and is closed at the end of that write, so the body
     * can be written once.
     */
    public static RequestBody createRequestBody(final MediaType mediaType, final InputStream inputStream) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                try {
                    // The length OkHttp is told is whatever InputStream.available() returns at the
                    // moment it asks. If that call throws, 0 is reported instead.
                    return inputStream.available();
                } catch (IOException e) {
                    return 0;
                }
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    // Copies the whole stream into the sink until end of stream. The finally block
                    // closes the Okio source, which also closes the wrapped InputStream, whether
                    // or not the copy succeeded.
                    source = Okio.source(inputStream);
                    sink.writeAll(source);
                } finally {
                    Util.closeQuietly(source);
                }
            }
        };
    }

    /**
     * Builds a POST whose params travel in an application/x-www-form-urlencoded body. Any query
     * already in the path stays on the URL, so Request_Type still reaches the server in the query
     * while the other fields go in the body. With null params an empty form body is posted.
     */
    private static Request buildPostRequest(Map<String, String> params, String url){
        FormBody.Builder formBuilder = new FormBody.Builder();
        // The builder is created only to parse and validate the URL. No parameters are added to
        // it, so the URL is sent exactly as parsed.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> map : params.entrySet()) {
                    // Logs every key and value at debug level before adding it.
                    Log.d(TAG, "Building param: " + map.getKey() + " - " + map.getValue());
                    formBuilder.add(map.getKey(), map.getValue());
                }
            }
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build();
        return request;
    }

        // Keys starting with "file" hold local file paths and are sent as image parts
        private Request buildMultipartRequest(Map<String, String> params, String url){
            // FORM sets the multipart/form-data type, which servers expect for HTML-style uploads
            // that mix text fields and files.
            MultipartBody.Builder formBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // params must not be null, because entrySet is called on it directly. An empty map
            // gives a multipart body with no parts.
            for(Map.Entry<String, String> map : params.entrySet()){
                if(map.getKey().startsWith("file")){
                    Log.d(TAG, "Building param: " + map.getKey() + " - " + map.getValue());
                    Log.d(TAG, "Building param: " + map.getKey() + " - " + map.getValue());
                    // The value is treated as a local file path. The File is read only when OkHttp
                    // sends the request, so the file must still exist at that point.
                    File file = new File(map.getValue());
                    // Takes the extension from the end of the path, for example "jpg" from
                    // ".../photo.jpg", which becomes the content type "image/jpg" below.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(map.getValue());
                    // The part name is the key with "file" in front, so a key "file1" is sent as
                    // part "filefile1". The part's filename is the last segment of the path.
                    formBuilder.addFormDataPart("file" + map.getKey(),
                            file.getName(),
                            RequestBody.create(MediaType.parse("image/" + extension), file));
                } else {
                    Log.d(TAG, "Building param: " + map.getKey() + " - " + map.getValue());
                    // Any key without the "file" prefix becomes a plain text field with its value
                    // as given.
                    formBuilder.addFormDataPart(map.getKey(), map.getValue());
                }
            }
            Log.e(TAG, formBuilder.toString());
            // Unlike buildRequest, the URL string goes straight to Request.Builder.url, which
            // throws IllegalArgumentException if the string is not a valid http or https URL.
            Request request = new Request.Builder()
                    .url(url)
                    .post(formBuilder.build())
                    .build();
            return request;
        }

    /**
     * Multipart builder for the portal forms. Here the file marker is the "inputGroupFile" prefix,
     * and file parts keep the key unchanged as their part name, so "inputGroupFile1" is sent as
     * "inputGroupFile1". All other keys become text fields, and params must be non-null.
     */
    private Request buildMultipartRequestPortal(Map<String, String> params, String url){
        MultipartBody.Builder formBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for(Map.Entry<String, String> map : params.entrySet()){
            if(map.getKey().startsWith("inputGroupFile")){
                Log.d(TAG, "Building param: " + map.getKey() + " - " + map.getValue());
                // As in buildMultipartRequest, the value is a local path. Its file is read at send
                // time and its extension sets the image/ subtype.
                File file = new File(map.getValue());
                String extension = MimeTypeMap.getFileExtensionFromUrl(map.getValue());
                formBuilder.addFormDataPart(map.getKey(),
                        file.getName(),
                        RequestBody.create(MediaType.parse("image/" + extension), file));
            } else {
                Log.d(TAG, "Building param: " + map.getKey() + " - " + map.getValue());
                formBuilder.addFormDataPart(map.getKey(), map.getValue());
            }
        }
        Log.e(TAG, formBuilder.toString());
        Request request = new Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build();
        return request;
    }

    // Keys starting with "file" hold content URIs whose bytes are read through the resolver
    private Request buildMultipartRequestNew(ContentResolver contentResolver, Map<String, String> params, String url){
        MultipartBody.Builder formBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for(Map.Entry<String, String> map : params.entrySet()){
            if(map.getKey().startsWith("file")){
                // Stays null unless the whole stream was read without an exception.
                byte[] imgByteArray = null;
                try {
                    // The value is parsed as a content URI and opened through the resolver, which
                    // is why this builder takes a ContentResolver instead of reading a file path
                    // directly.
                    InputStream inputStream = contentResolver.openInputStream(Uri.parse(map.getValue()));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Reads 1024 bytes at a time into an in-memory buffer until read returns -1.
                    // The whole image is held in memory before the request is built, and the
                    // part's length equals the number of bytes read.
                    int bufferSize = 1024;
                    byte[] buffer = new byte[bufferSize];
                    int len = 0;
                    while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                        byteArrayOutputStream.write(buffer, 0, len);
                    }
                    byteArrayOutputStream.flush();
                    imgByteArray = byteArrayOutputStream.toByteArray();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "Building param: " + map.getKey() + " - " + map.getValue());
                // A File is made from the URI string only to take its name, which is the text
                // after the last '/'. Together with the extension lookup, this gives the part's
                // filename and image/ subtype.
                File file = new File(map.getValue());
                String extension = MimeTypeMap.getFileExtensionFromUrl(map.getValue());
                // As in buildMultipartRequest, the part name is "file" followed by the key.
                formBuilder.addFormDataPart("file" + map.getKey(),
                        file.getName(),
                        RequestBody.create(MediaType.parse("image/" + extension), imgByteArray));
            } else {
                Log.e(TAG, "Building param: " + map.getKey() + " - " + map.getValue());
                formBuilder.addFormDataPart(map.getKey(), map.getValue());
            }
        }
        Log.e(TAG, formBuilder.toString());
        Request request = new Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build();
        return request;
    }

    /**
     * Async methods below all follow one pattern: build the request, then enqueue it on the shared
     * client. OkHttp calls the Callback's onResponse or onFailure on a background thread, so UI
     * work must be posted to the main thread, and the callback owns the Response and must close
     * it.
     */
    public void apiGetAllNews(Map<String, String> params, Callback callback) {
        // Passes null instead of params, so the request carries only the query fixed in
        // GET_ALL_NEWS_PATH.
        Request request = buildRequest(null, getApiAbsoluteUrl(GET_ALL_NEWS_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetFeaturedNews(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(FEATURED_NEWS_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Blocks the calling thread until the reply arrives. Android forbids network calls on the main
     * thread, so callers must run this on a worker thread. It returns the parsed object, or null
     * on any non-200 status, an IOException, or a JSON parse error, and logs the cause of either
     * exception.
     */
    public JSONObject apiGetFeaturedNews_Sync() {
        Request request = buildRequest(null, getApiAbsoluteUrl(FEATURED_NEWS_PATH));
        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try{
            Response response = call.execute();
            // Any status other than 200, including redirect codes that OkHttp did not follow,
            // gives null. The response is closed here because its body is never read on this
            // branch.
            if(response.code() != 200){
                response.close();
                return null;
            }
            // ResponseBody.string() reads the entire body into memory and closes it, so the
            // success path needs no explicit close.
            String res = response.body().string();
            if(res == null){
                return null;
            }
            Log.d(TAG, "apiGetActiveProjectList_Sync: " + res);
            jsonObject = new JSONObject(res);
        }catch (IOException e) {
            Log.e(TAG, "apiGetFeaturedNews_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "apiGetFeaturedNews_Sync: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Async GET of the active project list, with the caller's params appended to the fixed
     * Request_Type.
     */
    public void apiGetActiveProjectList(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(ACTIVE_PROJECT_LIST_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetActiveProjectListPayment(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(ACTIVE_PROJECT_LIST_PAYMENT_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Blocking fetch of the active project list with no extra parameters. Status 419 and every
     * other non-200 status both return null, so callers cannot tell them apart from the return
     * value alone.
     */
    public JSONObject apiGetActiveProjectList_Sync() {
        Request request = buildRequest(null, getApiAbsoluteUrl(ACTIVE_PROJECT_LIST_PATH));
        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try{
            Response response = call.execute();
            if(response.code() == 419){
                response.close();
                return null;

            }else if(response.code() != 200){
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            Log.d(TAG, "apiGetActiveProjectList_Sync: " + res);
            jsonObject = new JSONObject(res);
        }catch (IOException e) {
            Log.e(TAG, "apiGetActiveProjectList_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "apiGetActiveProjectList_Sync: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Blocking fetch of the owner's project list. The session ID and OS=Android are added as
     * encoded query parameters, so a session value containing '&' or spaces is escaped rather than
     * breaking the query. The result is null on a non-200 status or on any failure.
     */
    public JSONObject apiGetProjectList_Sync(String sessionId) {
        HttpUrl url = HttpUrl.parse(getApiAbsoluteUrl(OWNER_PROJECT_LIST_PATH)).newBuilder()
                .addQueryParameter("SessionID", sessionId)
                .addQueryParameter("OS", "Android")
                .build();
        // The full URL, session ID included, goes to the debug log.
        Log.d(TAG, "Request URL: " + url.toString());

        Request request = new Request.Builder().url(url).build();
        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try{
            Response response = call.execute();
            if(response.code() != 200){
                Log.e(TAG, "Error: " + response.code());
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            Log.d(TAG, "apiGetProjectList_Sync: " + res);
            jsonObject = new JSONObject(res);
        }catch (IOException e) {
            Log.e(TAG, "apiGetProjectList_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "apiGetProjectList_Sync: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Same flow as apiGetActiveProjectList_Sync against the payment variant of the path, with no
     * special case for 419.
     */
    public JSONObject apiGetActiveProjectListPayment_Sync() {
        Request request = buildRequest(null, getApiAbsoluteUrl(ACTIVE_PROJECT_LIST_PAYMENT_PATH));
        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try{
            Response response = call.execute();
            if(response.code() != 200){
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            Log.d(TAG, "apiGetActiveProjectListPayment_Sync: " + res);
            jsonObject = new JSONObject(res);
        }catch (IOException e) {
            Log.e(TAG, "apiGetActiveProjectListPayment_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "apiGetActiveProjectListPayment_Sync: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Blocking fetch of the action list. The URL is parsed, then rebuilt with Action, SessionID,
     * json=1 and OS=Android. For action "A" and session "S" the query becomes
     * "Request_Type=GetActionList&Action=A&SessionID=S&json=1&OS=Android". The result is null on a
     * non-200 status, an I/O error or a JSON error.
     */
    public JSONObject apiGetActionList_Sync(String session, String action) {
        HttpUrl url = HttpUrl.parse(getApiAbsoluteUrl(GET_ACTION)).newBuilder().build();
        url = url.newBuilder()
                .addQueryParameter("Action", action)
                .addQueryParameter("SessionID", session)
                .addQueryParameter("json", "1")
                .addQueryParameter("OS", "Android")
                .build();

        Request request = new Request.Builder().url(url).build();
        Log.d(TAG, "Request URL: " + url.toString()); // Log the request URL

        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try {
            Response response = call.execute();
            if (response.code() != 200) {
                Log.e(TAG, "Error: HTTP " + response.code()); // Log the error code
                response.close();
                return null;
            }
            // string() consumes and closes the body, so it can be read only once. The parsed
            // JSONObject is the only copy callers receive.
            String res = response.body().string();
            if (res == null) {
                Log.e(TAG, "Error: Response body is null"); // Log if the response body is null
                return null;
            }
            Log.d(TAG, "apiGetActionList_Sync Response Body: " + res); // Log the response body
            jsonObject = new JSONObject(res);
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage()); // Log IOException
        } catch (JSONException e) {
            Log.e(TAG, "JSONException: " + e.getMessage()); // Log JSONException
        }
        return jsonObject;
    }

    /**
     * Blocking fetch of current votes for a session, with SessionID and OS added to the query. It
     * returns the parsed JSONObject, or null after logging when the status is not 200 or the
     * request or parse fails.
     */
    public JSONObject apiGetPullVotes(String sessionId) {        HttpUrl url = HttpUrl.parse(getApiAbsoluteUrl(GET_PULL_VOTES)).newBuilder().build();
        url = url.newBuilder()
                .addQueryParameter("SessionID", sessionId)
                .addQueryParameter("OS", "Android")
                .build();

        Request request = new Request.Builder().url(url).build();
        Log.d(TAG, "Request URL: " + url.toString()); // Log the request URL

        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try {
            Response response = call.execute();
            if (response.code() != 200) {
                Log.e(TAG, "Error: HTTP " + response.code()); // Log the error code
                response.close();
                return null;
            }
            String res = response.body().string();
            if (res == null) {
                Log.e(TAG, "Error: Response body is null"); // Log if the response body is null
                return null;
            }
            Log.d(TAG, "apiGetActionList_Sync Response Body: " + res); // Log the response body
            jsonObject = new JSONObject(res);
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage()); // Log IOException
        } catch (JSONException e) {
            Log.e(TAG, "JSONException: " + e.getMessage()); // Log JSONException
        }
        return jsonObject;
    }

    /**
     * Same flow as apiGetPullVotes against the archived-votes request type, so both methods return
     * null under the same conditions.
     */
    public JSONObject apiGetPullPastVotes(String sessionId) {        HttpUrl url = HttpUrl.parse(getApiAbsoluteUrl(GET_PULL_PAST_VOTES)).newBuilder().build();
        url = url.newBuilder()
                .addQueryParameter("SessionID", sessionId)
                .addQueryParameter("OS", "Android")
                .build();

        Request request = new Request.Builder().url(url).build();
        Log.d(TAG, "Request URL: " + url.toString());

        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try {
            Response response = call.execute();
            if (response.code() != 200) {
                Log.e(TAG, "Error: HTTP " + response.code()); // Log the error code
                response.close();
                return null;
            }
            String res = response.body().string();
            if (res == null) {
                Log.e(TAG, "Error: Response body is null"); // Log if the response body is null
                return null;
            }
            Log.d(TAG, "apiGetActionList_Sync Response Body: " + res); // Log the response body
            jsonObject = new JSONObject(res);
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage()); // Log IOException
        } catch (JSONException e) {
            Log.e(TAG, "JSONException: " + e.getMessage()); // Log JSONException
        }
        return jsonObject;
    }

    /**
     * These async GETs only differ in their path constant. The caller's params are appended after
     * the fixed Request_Type, and null params are allowed.
     */
    public void apiGetNewsFromId(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(NEWS_ITEM_PATH));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetAboutInfo(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(ABOUT_INFO_PATH));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetAboutus(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(ABOUT_US_PATH));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetStates(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GET_STATES_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Blocking fetch of the state list with no parameters. The result is null on a non-200 status
     * or on any I/O or JSON failure, which is logged.
     */
    public JSONObject apiGetStates_Sync() {
        Request request = buildRequest(null, getApiAbsoluteUrl(GET_STATES_PATH));
        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try{
            Response response = call.execute();
            if(response.code() != 200){
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            jsonObject = new JSONObject(res);
        }catch (IOException e) {
            Log.e(TAG, "ApiGetStates_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "ApiGetStates_Sync: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * The privacy and terms requests differ only in the Type value fixed in their paths.
     */
    public void getApiPrivacyPolicy(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GET_PRIVACY_PATH));
        okclient.newCall(request).enqueue(callback);
    }
    public void getApiTerms(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GET_TERMS_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Despite the form-post name, buildRequest sends this as a GET with every field in the query
     * string, resolved against the form base.
     */
    public void formPostParking(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getFormAbsoluteUrl(PARKING_FORM_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * GET against the API base. Because FEEDBACK_PATH starts with a slash, the joined URL depends
     * on how the API base ends.
     */
    public void formPostFeedback(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(FEEDBACK_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Multipart POST to the form base. Keys starting with "file" must hold local file paths, which
     * are uploaded as image parts read at send time.
     */
    public void formPostReportViolation(Map<String, String> params, Callback callback) {
        Request request = buildMultipartRequest(params, getFormAbsoluteUrl(REPORT_VIOLATION_PATH));
        okclient.newCall(request).enqueue(callback);
    }
    /**
     * Blocking fetch of the phone carrier list used to fill selection lists. The result is null on
     * any non-200 status or failure.
     */
    public JSONObject apiGetCellList_Sync() {
        Request request = buildRequest(null, getApiAbsoluteUrl(GET_CELL_PATH));
        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try{
            Response response = call.execute();
            if(response.code() != 200){
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            jsonObject = new JSONObject(res);
        }catch (IOException e) {
            Log.e(TAG, "apiGetCellList_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "apiGetCellList_Sync: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Blocking fetch of the Trade list through GET_TRACE_PATH, with the same null-on-failure rules
     * as the other _Sync readers.
     */
    public JSONObject apiGetTradeList_Sync() {
        Request request = buildRequest(null, getApiAbsoluteUrl(GET_TRACE_PATH));
        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try{
            Response response = call.execute();
            if(response.code() != 200){
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            jsonObject = new JSONObject(res);
        }catch (IOException e) {
            Log.e(TAG, "apiGetTradeList_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "apiGetTradeList_Sync: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Unlike the other DrownDown readers, this one forwards caller params into the query before
     * blocking on the call.
     */
    public JSONObject apiGetPoolPassList_Sync(Map<String, String> params) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GET_POOL_PASS_PATH));
        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try{
            Response response = call.execute();
            if(response.code() != 200){
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            jsonObject = new JSONObject(res);
        }catch (IOException e) {
            Log.e(TAG, "apiGetPoolPassList_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "apiGetPoolPassList_Sync: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Multipart POST to the form base. Any key starting with "file" must be a readable local file
     * path when the request is sent, because the file is only opened then.
     */
    public void formPostMaintanceRequest(Map<String, String> params, Callback callback) {
        Request request = buildMultipartRequest(params, getFormAbsoluteUrl(MAINTANCE_REQUEST_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Same multipart rules as the maintenance request, sent to the resale package endpoint on the
     * form base.
     */
    public void formPostResaleRequest(Map<String, String> params, Callback callback) {
        Request request = buildMultipartRequest(params, getFormAbsoluteUrl(RESALE_REQUEST_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Multipart POST resolved against the API base rather than the form base, with the same "file"
     * key rule.
     */
    public void apiPostCloseViolation(Map<String, String> params, Callback callback) {
        Request request = buildMultipartRequest(params, getApiAbsoluteUrl(POST_CLOSE_VIOLATION_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * GET to the contact-board path on the form base. Every field travels in the query string.
     */
    public void formPostSeldaTro(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getFormAbsoluteUrl(CONTACT_BOARD_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Sent as a GET with the fields in the query string, despite the update semantics in the name.
     */
    public void apiPostUpdateInfo(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(UPDATE_INFO_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiAddPoolPassReq(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(POST_POOL_PASS_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * The only reader that parses the body as a JSONArray. It targets the form base and returns
     * null on a non-200 status, an I/O failure, or a body that is not a JSON array.
     */
    public JSONArray getAllDisabledPoolPasses_Sync() {
        Request request = buildRequest(null, getFormAbsoluteUrl(GET_DISABLED_POOL_PASS_PATH));
        Call call = okclient.newCall(request);
        JSONArray jsonObject = null;
        try{
            Response response = call.execute();
            if(response.code() != 200){
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            jsonObject = new JSONArray(res);
        }catch (IOException e) {
            Log.e(TAG, "getAllDisabledPoolPasses_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "getAllDisabledPoolPasses_Sync: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Async GET of the server's database version from the form base, with optional params.
     */
    public void getDatabaseVersion(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getFormAbsoluteUrl(GET_DB_VERSION_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * GET to the parking pass check endpoint. Whatever fields the server needs must be in params.
     */
    public void apiCheckDalvaTro(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(CHECK_PARKING_PASS_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Multipart POST of an HOA alteration request to the form base, with "file" keys uploaded as
     * images.
     */
    public void formPostHoaAlteration(Map<String, String> params, Callback callback) {
        Request request = buildMultipartRequest(params, getFormAbsoluteUrl(HOA_ALT_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Registration and unregistration differ only in the Request_Type fixed in their paths. Device
     * details must be supplied in params.
     */
    public void apiRegisterDevice(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GCM_REGISTER_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiUnRegisterDevice(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GCM_UNREGISTER_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * GET against AddExtraCharge.aspx on the API base, with every field in the query.
     */
    public void apiAddExtraChargeReq(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(ADD_EXTRA_CHARGE_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * The two address searches differ only in the Request_Type, plain versus payment account list.
     */
    public void apiSearchAddress(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(SEARCH_ADDRESS_PATH));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiSearchAddressPayment(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(SEARCH_ADDRESS_PATH2));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Blocking fetch of resale shipping types. The raw body is logged before parsing, and the
     * result is null on any failure.
     */
    public JSONObject getResaleShipType_Sync() {
        Request request = buildRequest(null, getApiAbsoluteUrl(RESALE_SHIP_TYPE_PATH));
        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try{
            Response response = call.execute();
            if(response.code() != 200){
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            Log.d(TAG, "getResaleShipType_Sync: " + res);
            jsonObject = new JSONObject(res);
        }catch (IOException e) {
            Log.e(TAG, "getResaleShipType_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "getResaleShipType_Sync: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Blocking GET to bare appdata.aspx. The caller's params must select the notification request
     * type, and the raw reply is logged before parsing.
     */
    public JSONObject apiGetNotifications_Sync(Map<String, String> params) {
        Request request = buildRequest(params, getApiAbsoluteUrl(NOTIFICATION_PATH));
        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try{
            Response response = call.execute();
            if(response.code() != 200){
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            Log.d(TAG, "apiGetNotifications_Sync: " + res);
            jsonObject = new JSONObject(res);
        }catch (IOException e) {
            Log.e(TAG, "apiGetNotifications_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "apiGetNotifications_Sync: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Blocking GET to the same bare appdata.aspx. Params alone make this an events query. The
     * result is null on any non-200 status or failure.
     */
    public JSONObject apiGetEvents_Sync(Map<String, String> params) {
        Request request = buildRequest(params, getApiAbsoluteUrl(EVENTS_PATH));
        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try{
            Response response = call.execute();
            if(response.code() != 200){
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            jsonObject = new JSONObject(res);
        }catch (IOException e) {
            Log.e(TAG, "apiGetEvents_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "apiGetEvents_Sync: " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Blocking fetch of the notice list with no parameters, null on any non-200 status or failure.
     */
    public JSONObject apiGetNoticeList_Sync() {
        Request request = buildRequest(null, getApiAbsoluteUrl(NOTICE_LIST_PATH));
        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try{
            Response response = call.execute();
            if(response.code() != 200){
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            jsonObject = new JSONObject(res);
        }catch (IOException e) {
            Log.e(TAG, "apiGetNoticeList_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "apiGetNoticeList_Sync: " + e.getMessage());
        }
        return jsonObject;
    }

    public void apiGetFormAlert(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(FORM_ALERT_PATH));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetFormAlerts(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(FORM_ALERTS_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Shares the bare appdata.aspx with notifications and events, so params must identify the
     * detail request.
     */
    public void apiGetNotificationDetails(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(NOTIFICATION_DETAIL_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * GET to the login page. buildRequest writes the whole param map to the debug log, and the
     * values travel in the URL query string.
     */
    public void apiGetBlackstoneLogin(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(BLACKSTONE_LOGIN_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * GET whose Request_Type is fixed to ResetPassword. The account identifier comes from params.
     */
    public void apiGetBlackstoneReset(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(BLACKSTONE_RESET_PATH));
        okclient.newCall(request).enqueue(callback);
    }
    /**
     * Issues a parameterless GET to the log endpoint and parses the reply as a JSONObject. It
     * returns null on a non-200 status or on a logged I/O or JSON error.
     */
    public JSONObject apiSendLogs_Sync(JSONArray logs) {
        Request request = buildRequest(null, getApiAbsoluteUrl(SEND_LOGS_PATH));
        Call call = okclient.newCall(request);
        JSONObject jsonObject = null;
        try{
            Response response = call.execute();
            if(response.code() != 200){
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            jsonObject = new JSONObject(res);
        }catch (IOException e) {
            Log.e(TAG, "apiGetNoticeList_Sync: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "apiGetNoticeList_Sync: " + e.getMessage());
        }
        return jsonObject;
    }
    /**
     * Async and blocking variants share BOARD_LIST_PATH, whose trailing '?' lets the params form
     * the whole query.
     */
    public void apiGetBoardList(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(BOARD_LIST_PATH));
        okclient.newCall(request).enqueue(callback);
    }
    /**
     * Blocking variant that returns null on a non-200 status and also on an IOException or
     * JSONException, which are caught without logging, so a network failure and a bad body look
     * the same to the caller.
     */
    public JSONObject apiGetBoardList_Sync(Map<String, String> params){
        Request request = buildRequest(params, getApiAbsoluteUrl(BOARD_LIST_PATH));
        Call call = okclient.newCall(request);
        try {
            Response response = call.execute();
            if(response.code() != 200){
                response.close();
                return null;
            }
            String res = response.body().string();
            if(res == null){
                return null;
            }
            return  new JSONObject(res);
        } catch (IOException e) {
        } catch (JSONException e) {
        }
        return null;
    }
    /**
     * GET for the project address list. Params supply the project selector.
     */
    public void apiGetProjectAddressList(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PROJECT_ADDRESS_LIST_PATH));
        okclient.newCall(request).enqueue(callback);
    }
    /**
     * The maintenance list, document and note readers use paths that start with a slash and carry
     * no Request_Type, so all selection comes from params.
     */
    public void apiGetMaintenanceList(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(MAINTENANCE_LIST));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetMaintenanceDocuments(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(MAINTENANCE_DOCUMENTS));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetMaintenanceNotes(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(MAINTENANCE_NOTES));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetMaintenanceDetails(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(MAINTENANCE_DETAILS));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiPostMaintenanceProposal(Map<String, String> params, Callback callback) {
        // POST with the params as an URL-encoded form body, resolved against the API base.
        Request request = buildPostRequest(params, getApiAbsoluteUrl(MAINTENANCE_PROPOSAL));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiPostMaintenanceUpdate(Map<String, String> params, Callback callback) {
        // Multipart POST to the API base. Keys prefixed "file" must be local paths that still
        // exist when the request is sent.
        Request request = buildMultipartRequest(params, getApiAbsoluteUrl(MAINTENANCE_UPDATE));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Security reads are GETs whose Request_Type is fixed in each path.
     */
    public void apiGetSecurityStatus(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(SECURITY_STATUS));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetSecurityCheckPoints(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(SECURITY_CHECK_POINTS));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiPostSecurityCheckIn(Map<String, String> params, Callback callback) {
        // Check-in is a form POST. Request_Type stays in the URL query while the check-in fields
        // go in the body.
        Request request = buildPostRequest(params, getApiAbsoluteUrl(SECURITY_CHECK_IN));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetSecurityShifts(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(SECURITY_SHIFTS));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetSecurityShiftDetails(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(SECURITY_SHIFTS_DETAILS));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * The three pool-data reads below send the same URL and differ only by the params the caller
     * provides.
     */
    public void apiGetPoolInfoDetails(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(POOL_DATA_PROJECT_LIST));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetPoolCheckInProjectList(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(POOL_DATA_PROJECT_LIST));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetPoolCheckInAgentList(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(POOL_DATA_PROJECT_LIST));
        okclient.newCall(request).enqueue(callback);
    }
    /**
     * Pool member listing and removal are both GETs with the member or session data in params.
     */
    public void apiGetPoolList(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(POOL_LIST));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiRemovePoolMember(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(REMOVE_POOL_MEMBER));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Shares its path with GET_ACTION. This variant is async and passes params through unchanged.
     */
    public void apiGetBookingList(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(BOOKING_LIST));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiPostNewBooking(Map<String, String> params, Callback callback) {
        // Form POST of a new booking. Request_Type stays in the query and the booking fields go in
        // the body.
        Request request = buildPostRequest(params, getApiAbsoluteUrl(NEW_BOOKING));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Async GET of towing rules, with optional params appended to the fixed Request_Type.
     */
    public void getTowingRulesListURL(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GET_TOWING_RULES_LIST));
        okclient.newCall(request).enqueue(callback);
    }


    /**
     * Both pool check-in writes are multipart POSTs to the shared pool-data path, so params must
     * include whatever the server uses to tell adding a guest from updating.
     */
    public void apiPostPoolCheckInAddGuest(Map<String, String> params, Callback callback) {
        Request request = buildMultipartRequest(params, getApiAbsoluteUrl(POOL_DATA_PROJECT_LIST));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiPostPoolCheckInUpdate(Map<String, String> params, Callback callback) {
        Request request = buildMultipartRequest(params, getApiAbsoluteUrl(POOL_DATA_PROJECT_LIST));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Same URL as apiGetPortalProjectUnitList, because UNIT_LIST_PATH and PORTAL_UNIT_LIST_PATH
     * hold the same string.
     */
    public void apiGetProjectUnitList(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(UNIT_LIST_PATH));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetPersonalFiles(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PERSONAL_FILES));
        okclient.newCall(request).enqueue(callback);
    }
    /**
     * The sale and business list readers differ only in Request_Type: public lists versus the
     * caller's own items.
     */
    public void apiGetMarketPlace(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GET_SALE_LIST));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetMySellItems(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GET_MY_SALE_LIST));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetMyListingItems(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GET_MY_LISTING));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetBusinessList(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GET_BUSINESS_LIST));
        okclient.newCall(request).enqueue(callback);
    }
    /**
     * GET to bare portaldata.aspx. The operation and item both come from params.
     */
    public void apiSaleGetHide(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(SALE_GET_HIDE));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Async GET to the business hide endpoint, with the item and session data supplied in params.
     */
    public void apiBusinessGetHide(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(toggleBusinessHideURL));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiPostNewMessages(Map<String, String> params, Callback callback) {
        // Form POST of a new message, with the message fields in the URL-encoded body.
        Request request = buildPostRequest(params, getApiAbsoluteUrl(POST_NEW_MESSAGE));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Sends every param as a text field, then adds the photo as part "imgSuser1" with type
     * image/jpeg whatever the file's real format. params must be non-null. A null or missing file
     * is skipped, and the request still goes out without a photo.
     */
    public void apiAddPoolMembers(Map<String, String> params, File imageFile, Callback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        // exists() is checked when the request is built, but the file is read later, at send time.
        if (imageFile != null && imageFile.exists()) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
            builder.addFormDataPart("imgSuser1", imageFile.getName(), imageBody);
        }

        RequestBody requestBody = builder.build();

        // The URL string is passed directly to Request.Builder, so a malformed base throws
        // IllegalArgumentException instead of the NullPointerException the HttpUrl-based builders
        // give.
        Request request = new Request.Builder()
                .url(getApiAbsoluteUrl(ADD_POOL_MEMBER))
                .post(requestBody)
                .build();

        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Same body layout as apiAddPoolMembers, with the photo in part "imgSuser1" and the same skip
     * when the file is null or missing, sent to the member photo upload endpoint.
     */
    public void apiUpdateMemberPhoto(Map<String, String> params, File imageFile, Callback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        if (imageFile != null && imageFile.exists()) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
            builder.addFormDataPart("imgSuser1", imageFile.getName(), imageBody);
        }

        RequestBody requestBody = builder.build();

        Request request = new Request.Builder()
                .url(getApiAbsoluteUrl(UPDATE_MEMBER_PHOTO))
                .post(requestBody)
                .build();

        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Multipart POST for creating or editing a business listing. Each entry in reqParams becomes a
     * form part named by its key with no filename. The two optional file parts are added as
     * prebuilt parts, and a non-empty businessId selects an existing listing.
     */
    public void addBusinessListingURL(Map<String, RequestBody> reqParams, MultipartBody.Part file1Parts, MultipartBody.Part file2Parts, Callback callback, String businessId) {
        String url = getApiAbsoluteUrl(ADD_NEW_BUSINESS);
        if (businessId != null && !businessId.isEmpty()) {
            // The ID is appended as raw text, not encoded. Because the path already contains '?',
            // '&' is the right joiner, for example "...businessUpdate&txtBID=42".
            url += "&txtBID=" + businessId;
        }
        Log.d("TAG", "Url : " + url);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, RequestBody> entry : reqParams.entrySet()) {
            builder.addFormDataPart(entry.getKey(), null, entry.getValue());
            // Logging writes each body into a buffer, so the body is written once here and again
            // when sent. Bodies passed in must tolerate being written twice, unlike the one-shot
            // stream body from createRequestBody.
            Log.d("TAG", "Param Key: " + entry.getKey() + ", Value: " + getContentFromRequestBody(entry.getValue()));
        }
        // Null file parts are skipped, so a listing can be saved without images. Each added part's
        // Content-Disposition header is logged.
        if (file1Parts != null) {
            builder.addPart(file1Parts);
            logImageMetadata(file1Parts);
        }
        if (file2Parts != null) {
            builder.addPart(file2Parts);
            logImageMetadata(file2Parts);
        }
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Same layout as addBusinessListingURL for sale items, with the optional ID sent as txtSID.
     */
    public void addSaleItemsUrl(Map<String, RequestBody> reqParams, MultipartBody.Part file1Parts, MultipartBody.Part file2Parts, Callback callback, String saleId) {
        String url = getApiAbsoluteUrl(ADD_SALE_ITEMS);
        if (saleId != null && !saleId.isEmpty()) {
            url += "&txtSID=" + saleId;
        }
        Log.d("TAG", "Url : " + url);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, RequestBody> entry : reqParams.entrySet()) {
            builder.addFormDataPart(entry.getKey(), null, entry.getValue());
            Log.d("TAG", "Param Key: " + entry.getKey() + ", Value: " + getContentFromRequestBody(entry.getValue()));
        }
        if (file1Parts != null) {
            builder.addPart(file1Parts);
            logImageMetadata(file1Parts);
        }
        if (file2Parts != null) {
            builder.addPart(file2Parts);
            logImageMetadata(file2Parts);
        }
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Logs only the part's Content-Disposition header, which holds the field name and filename.
     * The body is not read, so logging does not consume it.
     */
    private void logImageMetadata(MultipartBody.Part filePart) {
        // Log the headers of the part
        Log.d("TAG", "Image Part: " + filePart.headers().get("Content-Disposition"));
    }

    /**
     * Returns a body's bytes decoded as UTF-8 for logging, or a fixed message if writing fails.
     * Binary bodies give unreadable text, and each call writes the body once more.
     */
    private String getContentFromRequestBody(RequestBody body) {
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "Error reading content";
        }
    }


    public void apiGetMessages(Map<String, String> params, Callback callback) {
        // Form POST to the message bubble endpoint. The fields travel in the body, not the query.
        Request request = buildPostRequest(params, getApiAbsoluteUrl(GET_MESSAGE));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Uses appdata's GetUnitDetails, while apiGetPortalProjectUnitDetails below uses portaldata's.
     */
    public void apiGetProjectUnitDetails(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(UNIT_DETAILS_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetPortalProjectUnitList(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_UNIT_LIST_PATH));
        okclient.newCall(request).enqueue(callback);
    }
    public void apiGetPortalProjectUnitDetails(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_UNIT_DETAILS_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetPortalActiveProjectList(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_PROJECT_LIST_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * The portal code requests differ only in Request_Type: get, check, send and verify
     * (CheckCodeNew).
     */
    public void apiGetPortalGetCode(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_GET_CODE_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetPortalCheckCode(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_CHECK_CODE_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Owner details and owner counts are separate GETs, each carrying the session in params.
     */
    public void apiGetPortalOwnerDetails(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_OWNER_DETAILS_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetPortalOwnerCounts(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_OWNER_COUNTS));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetPortalOwnerAccessCodes(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_OWNER_ACCESS_CODES_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * The HashMap-typed portal methods behave the same as the Map ones: buildRequest appends all
     * entries to the query.
     */
    public void apiGetPortalGetProperyList(HashMap<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_OWNER_PROPERTY_LIST_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Logout is a GET. The session to end must be in params.
     */
    public void apiGetLogout(HashMap<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_OWNER_LOGOUT_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetOwnerPortalSwitchProperty(HashMap<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_OWNER_SWITCH_UNIT_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetPortalOwnerDirectory(HashMap<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_OWNER_DIRECTORY_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiPostPortalOwnerDetails(HashMap<String, String> params, Callback callback) {
        // Form POST of owner info. The updated fields go in the body and Request_Type stays in the
        // query.
        Request request = buildPostRequest(params, getApiAbsoluteUrl(PORTAL_OWNER_UPDATE_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiPostPortalOwnerAccessCode(Map<String, String> params, Callback callback) {
        // Although named post, this sends the access code update as a GET with the fields in the
        // query.
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_OWNER_ACCESS_CODE_UPDATE_PATH));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetPortalOwnerAccessCode(Map<String, String> params, Callback callback) {
        // Requests that a code be sent, through Request_Type=SendCode, despite the getter-style
        // name.
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_OWNER_SEND_CODE));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiVerifyPortalOwnerAccessCode(Map<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(PORTAL_OWNER_VERIFY_CODE));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Document archive, amenity and alert readers are plain async GETs over portal paths.
     */
    public void apiGetDocumentList(HashMap<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GET_DOCUMENT_ARCHIVES));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetAmenityRoomsURL(HashMap<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GET_AMENITY_ROOMS));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetAmenityRoomSlots(HashMap<String, String> params, Callback callback) {
        // Uses the month availability path. Time-slot lookup is a separate request below.
        Request request = buildRequest(params, getApiAbsoluteUrl(GET_AVAILABLE_AMENITY_ROOMS));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetAvailableTimeSlots(HashMap<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(GET_AVAILABLE_TIME_SLOTS));
        okclient.newCall(request).enqueue(callback);
    }

    public void apiGetAlerts(HashMap<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(EVENT_ALERTS));
        okclient.newCall(request).enqueue(callback);
    }
    /**
     * Despite the form names, license submit and remove both go out as GETs with the plate data in
     * the query.
     */
    public void formPostSubmitLicense(HashMap<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(SUBMIT_LICENSE));
        okclient.newCall(request).enqueue(callback);
    }
    public void formPostRemoveLicense(HashMap<String, String> params, Callback callback) {
        Request request = buildRequest(params, getApiAbsoluteUrl(REMOVE_LICENSE));
        okclient.newCall(request).enqueue(callback);
    }

    /**
     * Returns whatever setStatus last stored, or null if it was never called.
     */
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
}
