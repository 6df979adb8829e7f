/*
 * Serves two uses, chosen by constructor. The picker form registers a photo picker on its host,
 * copies each picked image to a file and hands that file to the FileCallback. The kind form
 * receives OkHttp replies on the network thread, parses them, fills the target screen's data and
 * posts numbered UI steps back through runOnUiThread. Kind 3 fills the static project list of the
 * payment screen; any other kind fills the listings screen's list.
 */
package app.base;

import android.content.Context;
import android.util.Log;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.marketplace.community_business.MyListing;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.marketplace.business.ListingTask;
import app.scanner.tasks.CallbackTask;
import app.ui.FileCallback;
import app.ui.PaymentSetupRunnable;
import app.ui.PropertyItem;
import app.util.StorageUtils;
import logging.LogHelper;

/**
 * Two roles. Built with a screen or page and a {@link FileCallback} it is the gallery picker: any
 * of its launch names opens the picker, and the picked image is copied to a file that is handed to
 * the callback. Built with a kind it is an OkHttp callback: 3 the payment project list
 * (MakePaymentActivity), any other kind the owner's business listings (MyListing).
 */
public final class MultiplexCallback implements Callback {
    /**
     * Picks the path in onResponse and onFailure: 3 takes the payment path and anything else the
     * listings path. The picker constructor fixes it to 4.
     */
    public final int kind;
    /**
     * The screen that replies are posted to, or the picker's host. Each use casts it to the type
     * the kind implies, so a mismatch fails with ClassCastException.
     */
    public Object target;
    /**
     * Set only by the picker constructor; after the kind constructor it stays null, so the launch
     * names work only on picker instances.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> launcher;

    public MultiplexCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiplexCallback(Object host, FileCallback callback) {
        this.kind = 4;
        this.target = host;
        // An activity host is its own context. A Fragment's context is looked up only when an
        // image arrives, because requireContext throws if the page is not attached yet.
        Context context = host instanceof Fragment ? null : (Context) host;
        // Result registration must happen before the host is started, so this object has to be
        // built during the host's creation.
        launcher = ((ActivityResultCaller) host).registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            // A cancelled pick gives a null uri and a failed copy gives a null file; both end
            // without calling back.
            if (uri != null) {
                Context from = context != null ? context : ((Fragment) host).requireContext();
                File file = StorageUtils.copyUriToFile(from, uri);
                if (file != null) {
                    callback.onFileReady(file);
                }
            }
        });
    }

    /**
     * Asks the picker for images only; the chosen uri comes back to the lambda registered in the
     * picker constructor.
     */
    public void launch() {
        launcher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    public void start() {
        launch();
    }

    public void open() {
        launch();
    }

    public void openGallery() {
        launch();
    }

    public void release() {
        launch();
    }

    public void f() {
        launch();
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        // Network failures go either to the payment screen's step 0 or to the listings screen's
        // task kind 18 along with the exception.
        if (this.kind == 3) {
            ((MakePaymentActivity) this.target).runOnUiThread(new PaymentSetupRunnable(this, 0));
            return;
        }
        ((MyListing) this.target).runOnUiThread(new CallbackTask(this, 18, exception));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        switch (this.kind) {
            case 3: {
                ((MakePaymentActivity) this.target).runOnUiThread(new PaymentSetupRunnable(this, 1));
                String body = response.body().string();
                LogHelper.info("Get Links: Success: ", body, "MakePaymentActivity");
                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    androidx.fragment.app.e0_2.A(e, new StringBuilder("Error response: "), "MakePaymentActivity");
                    return;
                }
                // optInt gives 0 when the success field is absent, so such a reply adds no
                // projects and posts no further step.
                if (json.optInt("success") == 1) {
                    try {
                        JSONArray projects = json.getJSONArray("Projects");
                        Log.d("MakePaymentActivity", projects.toString());
                        for (int i = 0; i < projects.length(); i++) {
                            JSONObject project = (JSONObject) projects.get(i);
                            PropertyItem propertyItem = new PropertyItem();
                            propertyItem.projectId = Integer.parseInt(project.getString("ProjectID"));
                            propertyItem.projectName = project.getString("ProjectName");
                            propertyItem.paymentLink = project.getString("PaymentLink");
                            // Rows go into the static list the payment screen reads, and step 2
                            // then tells that screen to update.
                            MakePaymentActivity.projectList.add(propertyItem);
                        }
                        ((MakePaymentActivity) this.target).runOnUiThread(new PaymentSetupRunnable(this, 2));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                // Status 419 is checked before the success test; its body is closed unread and the
                // screen gets ListingTask kind 0.
                if (response.code() == 419) {
                    response.close();
                    ((MyListing) this.target).runOnUiThread(new ListingTask(this, 0));
                    return;
                } else if (response.isSuccessful()) {
                    try {
                        String body = response.body().string();
                        JSONObject json = new JSONObject(body);
                        if (json.getInt("success") == 1) {
                            JSONArray jsonArray = json.getJSONArray("list");
                            ((MyListing) target).listings.clear();
                            // An empty list posts kind 1 instead of kind 2, so the screen gets a
                            // separate step for having no listings.
                            if (jsonArray.length() == 0) {
                                ((MyListing) target).runOnUiThread(new ListingTask(this, 1));
                            } else {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject item = jsonArray.getJSONObject(i);
                                    ((MyListing) target).listings.add(item);
                                }
                                ((MyListing) target).runOnUiThread(new ListingTask(this, 2));
                            }
                        } else if (json.getInt("success") == 0) {
                            // The message is read but not passed on, so kind 3 carries no text.
                            // getString still throws when the message is missing, which lands in
                            // the catch and posts nothing.
                            json.getString("message");
                            ((MyListing) target).runOnUiThread(new ListingTask(this, 3));
                        } else {
                            Log.e("MyListingAPI", "API Response not successful.");
                        }
                    } catch (JSONException e) {
                        androidx.fragment.app.e0_2.A(e, new StringBuilder("Failed to parse JSON: "), "MyListingAPI");
                    }
                } else {
                    // Any other non-success status only logs and closes the response; the screen
                    // gets no step.
                    Log.e("MyListingAPI", "Unsuccessful response from API");
                    response.close();
                }
            }
        }
    }
}
