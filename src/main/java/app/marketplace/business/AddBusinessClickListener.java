/*
 * Handles the clicks of the add-business screen, with kind choosing the action: 0 and 1 open the
 * system image picker through the activity's logo and photo launchers, and any other value
 * validates the form and posts it. The submit path copies the trimmed inputs into the activity's
 * cached fields and stops with a status message at the first failed check. It then builds a
 * multipart request from the text fields plus optional logo and photo parts and sends it
 * asynchronously to ApiResponseHandler. Whether image parts are sent depends on imageUri and
 * cameraUri, which ImagePickCallback sets on the same activity.
 */
package app.marketplace.business;

import logging.LogHelper;

import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.marketplace.community_business.AddBusinessActivity;

import androidx.activity.result.PickVisualMediaRequest;

import app.reactive.ApiResponseHandler;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;
import app.ui.RequestUtils;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public final class AddBusinessClickListener implements View.OnClickListener {
    /**
     * 0 picks the logo, 1 picks the photo, and any other value submits the form.
     */
    public final int kind;
    public final AddBusinessActivity activity;

    public AddBusinessClickListener(AddBusinessActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AddBusinessActivity activity = this.activity;
        switch (i) {
            case 0:
                ActivityResultLauncher launcher = activity.pickLogoLauncher;
                // The picker is limited to images, and the chosen Uri comes back through the
                // launcher's registered callback rather than through this method.
                PickVisualMediaRequest req = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                launcher.launch(req);
                return;
            case 1:
                ActivityResultLauncher launcher2 = activity.pickPhotoLauncher;
                PickVisualMediaRequest req2 = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                launcher2.launch(req2);
                return;
            default:
                // Hides any message left from an earlier attempt before validating again.
                activity.statusText.setVisibility(View.GONE);
                // The trimmed values are stored on the activity, so they stay there even when
                // validation fails below.
                activity.cachedTitle = RequestUtils.getTrimmedText(activity.titleInput);
                activity.cachedDescription = RequestUtils.getTrimmedText(activity.descriptionInput);
                activity.cachedContactName = RequestUtils.getTrimmedText(activity.contactNameInput);
                activity.cachedPhone = RequestUtils.getTrimmedText(activity.phoneInput);
                activity.cachedEmail = RequestUtils.getTrimmedText(activity.emailInput);
                activity.cachedWebUrl = RequestUtils.getTrimmedText(activity.webUrlInput);
                // The trade comes from the spinner's current item and, unlike the text fields, is
                // never checked for emptiness.
                activity.cachedTrade = activity.tradeSpinner.getSelectedItem().toString();
                // All six text fields are required, and a field holding only spaces counts as
                // empty because it was trimmed.
                if (activity.cachedTitle.isEmpty() || activity.cachedDescription.isEmpty() || activity.cachedContactName.isEmpty() || activity.cachedPhone.isEmpty() || activity.cachedEmail.isEmpty() || activity.cachedWebUrl.isEmpty()) {
                    activity.statusText.setText("Please fill in all required fields.");
                    activity.statusText.setVisibility(View.VISIBLE);
                    return;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(activity.cachedEmail).matches()) {
                    // Reached only when every field is filled but the email does not match
                    // Patterns.EMAIL_ADDRESS; the phone and URL formats are never checked.
                    activity.statusText.setText("Please enter a valid email address.");
                    activity.statusText.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Disabling the button stops a second tap from sending the form again while
                    // this request runs, and nothing in this method turns it back on.
                    activity.submitButton.setEnabled(false);
                    activity.loadingView.setVisibility(View.VISIBLE);
                    // Connect and read timeouts are both set to three minutes for this call.
                    OkHttpClient client = e0_2.q(
                            e0_2.p(activity.blackstoneApp)
                                    .connectTimeout(3, TimeUnit.MINUTES)
                                    .readTimeout(3, TimeUnit.MINUTES)
                    );

                    // Text fields are keyed by their form names, and because a HashMap does not
                    // keep insertion order, the parts go out in no fixed order.
                    HashMap hashMap = new HashMap();
                    // The activity's userId is sent under the SessionID name.
                    hashMap.put("SessionID", RequestBody.create(AddBusinessActivity.PLAIN_TEXT_TYPE, activity.userId));
                    hashMap.put("OS", RequestBody.create(AddBusinessActivity.PLAIN_TEXT_TYPE, "Android"));
                    hashMap.put("txtBWhat", RequestBody.create(AddBusinessActivity.PLAIN_TEXT_TYPE, activity.cachedTitle));
                    hashMap.put("txtBDesc", RequestBody.create(AddBusinessActivity.PLAIN_TEXT_TYPE, activity.cachedDescription));
                    hashMap.put("txtBName", RequestBody.create(AddBusinessActivity.PLAIN_TEXT_TYPE, activity.cachedContactName));
                    hashMap.put("txtBPhone", RequestBody.create(AddBusinessActivity.PLAIN_TEXT_TYPE, activity.cachedPhone));
                    hashMap.put("txtBEmail", RequestBody.create(AddBusinessActivity.PLAIN_TEXT_TYPE, activity.cachedEmail));
                    hashMap.put("txtBURL", RequestBody.create(AddBusinessActivity.PLAIN_TEXT_TYPE, activity.cachedWebUrl));
                    hashMap.put("txtBType", RequestBody.create(AddBusinessActivity.PLAIN_TEXT_TYPE, activity.cachedTrade));

                    String intentExtra = activity.getIntent().getStringExtra("ITEM_ID");
                    String businessId = null;
                    if (intentExtra != null) {
                        // Only the text before the first dot is kept, so an ITEM_ID of 42.7 gives
                        // 42, and .7 gives an empty id that is then not sent.
                        businessId = intentExtra.split("\\.")[0];
                    }

                    MultipartBody.Part logoPart = null;
                    if (activity.imageUri != null) {
                        try {
                            // The picked image is first copied to a cache file, and that file is
                            // uploaded as JPEG under inputGroupFilesB1.
                            File logoFile = activity.copyImageToCache(activity.imageUri);
                            logoPart = MultipartBody.Part.createFormData("inputGroupFilesB1", logoFile.getName(), RequestBody.create(AddBusinessActivity.JPEG_TYPE, logoFile));
                        } catch (IOException e) {
                            // If the copy fails, the error is logged and the request goes ahead
                            // without the logo part.
                            e0_2.x(e, new StringBuilder("Error handling image file: "), "File Error");
                        }
                    }

                    MultipartBody.Part photoPart = null;
                    if (activity.cameraUri != null) {
                        try {
                            // Same handling as the logo, but for cameraUri and under
                            // inputGroupFilesB2; a failed copy leaves photoPart null.
                            File photoFile = activity.copyImageToCache(activity.cameraUri);
                            photoPart = MultipartBody.Part.createFormData("inputGroupFilesB2", photoFile.getName(), RequestBody.create(AddBusinessActivity.JPEG_TYPE, photoFile));
                        } catch (IOException e) {
                            e0_2.x(e, new StringBuilder("Error handling image file: "), "File Error");
                        }
                    }

                    // Receives the server's answer once the enqueued call finishes.
                    ApiResponseHandler apiResponseHandler = new ApiResponseHandler(17, activity);
                    String str = "https://www.app-server.example/api/" + "portaldata.aspx?Request_Type=businessUpdate";
                    // The id is appended as txtBID only when it is non-empty; otherwise the URL
                    // carries only the request type.
                    if (businessId != null && !businessId.isEmpty()) {
                        str = LogHelper.concat(str, "&txtBID=", businessId);
                    }

                    Log.d("TAG", "Url : " + str);

                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    Iterator it = hashMap.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) it.next();
                        // A null filename makes each entry a plain text field rather than a file
                        // part.
                        builder.addFormDataPart((String) entry.getKey(), null, (RequestBody) entry.getValue());
                        StringBuilder logLine = new StringBuilder("Param Key: ")
                                .append((String) entry.getKey()).append(", Value: ");
                        RequestBody value = (RequestBody) entry.getValue();
                        String content = "Error reading content";
                        try {
                            // The body is written into an okio Buffer only to read its text back
                            // for the debug log line.
                            Buffer buffer = new Buffer();
                            value.writeTo(buffer);
                            content = buffer.readUtf8();
                        } catch (IOException e) {
                            // the fallback text is logged instead
                        }
                        // the session id is not written to the log
                        if ("SessionID".equals(entry.getKey())) {
                            content = "***";
                        }
                        LogHelper.appendAndLog(logLine, content, "TAG");
                    }

                    // Image parts are added after all the text fields, and only when their copy
                    // succeeded.
                    if (logoPart != null) {
                        builder.addPart(logoPart);
                        RestClient.logImagePart(logoPart);
                    }
                    if (photoPart != null) {
                        builder.addPart(photoPart);
                        RestClient.logImagePart(photoPart);
                    }

                    // enqueue returns at once and runs the call on OkHttp's own threads, so the
                    // result reaches apiResponseHandler later, outside this click.
                    client.newCall(new Request.Builder().url(str).post(builder.build()).build()).enqueue(apiResponseHandler);
                    return;
                }
        }
    }
}
