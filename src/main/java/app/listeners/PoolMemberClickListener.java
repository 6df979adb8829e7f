/*
 * Handles clicks on the pool member details screen, and kind picks one of three actions. Kind 0
 * opens a photo-choice dialog with three buttons. Kind 1 uploads the chosen photoFile as a
 * multipart POST, with session, project and member ids. Kind 2, or any other value, sends a GET
 * request that removes the member. Both network paths build an OkHttp client with three-minute
 * timeouts and call enqueue, so the click returns at once and the TaggedHolder or AppCallbacks
 * callback handles the response.
 */
package app.listeners;

import app.AppCallbacks;

import dialogs.CancelOnTouchDialog;
import app.util.DialogUtils;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.poolpass.PoolMemberDetailsActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import logging.LogHelper;
import app.libraries.TaggedHolder;
import app.ui.RestClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PoolMemberClickListener implements View.OnClickListener {
    public final int kind;
    public final PoolMemberDetailsActivity activity;

    public PoolMemberClickListener(PoolMemberDetailsActivity poolMemberDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = poolMemberDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        PoolMemberDetailsActivity poolMemberDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int flag = PoolMemberDetailsActivity.DEFAULT_FLAG;
                View inflate = poolMemberDetailsActivity.getLayoutInflater().inflate(R.layout.dialog_change_pic, null);
                CancelOnTouchDialog cancelOnTouchDialog = new CancelOnTouchDialog(poolMemberDetailsActivity);
                cancelOnTouchDialog.setContentView(inflate);
                cancelOnTouchDialog.show();
                View findViewById = cancelOnTouchDialog.findViewById(R.id.conten_frame);
                // The dialog may have no frame with this id, so the null check guards it; when the
                // frame exists, its background is cleared and only the inflated layout shows.
                if (findViewById != null) {
                    findViewById.setBackground(null);
                }
                // Each listener gets the dialog so it can close it. The two photo buttons differ
                // only in the kind they pass, 1 or 0, to PoolPassCameraClickListener.
                inflate.findViewById(R.id.dialog_photo_id1).setOnClickListener(new PoolPassCameraClickListener(poolMemberDetailsActivity, cancelOnTouchDialog, 1));
                inflate.findViewById(R.id.dialog_photo_id2).setOnClickListener(new PoolPassCameraClickListener(poolMemberDetailsActivity, cancelOnTouchDialog, 0));
                inflate.findViewById(R.id.dialog_photo_id3).setOnClickListener(new DismissDialogListener(cancelOnTouchDialog, 2));
                break;
            case 1:
                // With no photo selected, nothing is sent and the saving state is untouched. The
                // break ends the case before any upload code runs, so control never falls into the
                // removal branch.
                if (poolMemberDetailsActivity.photoFile == null) {
                    DialogUtils.showMessageDialog(poolMemberDetailsActivity, "Error", "Please select a photo first", false);
                    break;
                } else {
                    // The activity is marked as saving before any network work starts.
                    poolMemberDetailsActivity.setSaving(true);
                    HashMap hashMap = new HashMap();
                    hashMap.put("SessionID", poolMemberDetailsActivity.sessionId);
                    hashMap.put("ProjectID", poolMemberDetailsActivity.projectId);
                    hashMap.put("OS", "Android");
                    hashMap.put("id", poolMemberDetailsActivity.memberId);
                    // The session id is left out of the logged parameters
                    HashMap logParams = new HashMap(hashMap);
                    logParams.remove("SessionID");
                    StringBuilder sb = new StringBuilder("Update photo request: ");
                    sb.append(logParams);
                    sb.append(", file=");
                    File file = poolMemberDetailsActivity.photoFile;
                    LogHelper.appendAndLog(sb, file != null ? file.getAbsolutePath() : "null", "TAG_PoolMemberDetails");
                    OkHttpClient.Builder clientBuilder = e0_2.p(poolMemberDetailsActivity.app);
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    // Connect and read timeouts are each set to 3 minutes; the builder's other
                    // settings come from e0_2.p as they are.
                    OkHttpClient client = e0_2.q(clientBuilder.connectTimeout(3L, timeUnit).readTimeout(3L, timeUnit));
                    File file2 = poolMemberDetailsActivity.photoFile;
                    // TaggedHolder, built with kind 5 and the activity, is the callback that
                    // enqueue hands the upload response to.
                    TaggedHolder taggedHolder = new TaggedHolder(5, poolMemberDetailsActivity);
                    MultipartBody.Builder type = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    // Each of the four parameters becomes a text form field, and that includes the
                    // session id, which was only kept out of the log. HashMap leaves their order
                    // unspecified.
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        type.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                    }
                    // The file goes in as image/jpeg under the field imgSuser1 only if it still
                    // exists on disk. If it has been deleted since it was chosen, the form is sent
                    // with the text fields alone.
                    if (file2 != null && file2.exists()) {
                        RequestBody create = RequestBody.create(MediaType.parse("image/jpeg"), file2);
                        type.addFormDataPart("imgSuser1", file2.getName(), create);
                    }
                    MultipartBody build = type.build();
                    Log.d("TAG_PoolMemberDetails", "UpdatePhotoApiEndpoint: https://www.members.example/api/portaldata.aspx?Request_Type=UploadPoolMemberPhoto");
                    Log.d("TAG_PoolMemberDetails", "UpdatePhotoApiParams: " + logParams);
                    // The call runs on OkHttp's dispatcher threads, and its result reaches
                    // taggedHolder, not this method.
                    client.newCall(new Request.Builder().url("https://www.members.example/api/portaldata.aspx?Request_Type=UploadPoolMemberPhoto").post(build).build()).enqueue(taggedHolder);
                    break;
                }
            default:
                // The value 0 is View.VISIBLE, so the thumbnail view shows while the removal
                // request runs; ActivityHideRunnable, for any kind but 1, sets it back to GONE.
                poolMemberDetailsActivity.thumbnailView.setVisibility(0);
                String str = poolMemberDetailsActivity.memberId;
                HashMap hashMap2 = new HashMap();
                hashMap2.put("ProjectID", poolMemberDetailsActivity.projectId);
                hashMap2.put("id", str);
                hashMap2.put("OS", "Android");
                hashMap2.put("SessionID", poolMemberDetailsActivity.sessionId);
                OkHttpClient.Builder clientBuilder2 = e0_2.p(poolMemberDetailsActivity.app);
                TimeUnit timeUnit2 = TimeUnit.MINUTES;
                OkHttpClient client2 = e0_2.q(clientBuilder2.connectTimeout(3L, timeUnit2).readTimeout(3L, timeUnit2));
                AppCallbacks appCallbacks = new AppCallbacks(3, poolMemberDetailsActivity);
                // RestClient.buildGetRequest gets the URL and all four parameters, the session id
                // included; unlike the upload, these parameters are not logged. AppCallbacks with
                // kind 3 receives the response.
                client2.newCall(RestClient.buildGetRequest("https://www.members.example/api/portaldata.aspx?Request_Type=RemovePoolMember", hashMap2)).enqueue(appCallbacks);
                break;
        }
    }
}
