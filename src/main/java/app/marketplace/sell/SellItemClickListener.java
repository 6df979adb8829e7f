/*
 * Handles clicks on the add-sell-item screen. Modes 0 and 1 open the first or second image-only
 * photo picker. Any other mode reads six text inputs, checks that none is empty and that the email
 * matches, then posts them as a multipart form. The form carries the session id, the OS name and
 * up to two JPEG parts, and is sent asynchronously with OkHttp. The server response goes to a
 * ResponseDispatcher bound to the screen.
 */
package app.marketplace.sell;

import logging.LogHelper;

import android.net.Uri;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.AddSellItems;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import androidx.activity.result.contract.ActivityResultContracts;

import http.ResponseDispatcher;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;
import app.ui.RequestUtils;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public final class SellItemClickListener implements View.OnClickListener {
    public final AddSellItems sellItems;
    public final int mode;

    public SellItemClickListener(AddSellItems dd, int mode) {
        this.mode = mode;
        this.sellItems = dd;
    }

    // mode 0 and 1 pick a photo, any other mode validates the form and uploads it
    @Override
    public final void onClick(View view) {
        AddSellItems bb = this.sellItems;
        int c = this.mode;
        switch (c) {
            case 0:
                ActivityResultLauncher launcher1 = bb.photoPicker1;
                // The ImageOnly media type limits the picker to images; the picked URI goes to the
                // callback registered with photoPicker1.
                PickVisualMediaRequest request1 = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                launcher1.launch(request1);
                return;
            case 1:
                ActivityResultLauncher launcher2 = bb.photoPicker2;
                PickVisualMediaRequest request2 = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                launcher2.launch(request2);
                return;
            default:
                // Any earlier error is hidden (8 is View.GONE) before the inputs are checked
                // again.
                bb.errorText.setVisibility(8);
                // The value fields do not match their inputs by name: categoryName holds the
                // title, titleValue the description, descriptionValue the contact name, priceValue
                // the phone, contactValue the email and phoneValue the price.
                bb.categoryName = RequestUtils.textOf(bb.titleInput);
                bb.titleValue = RequestUtils.textOf(bb.descriptionInput);
                bb.descriptionValue = RequestUtils.textOf(bb.contactNameInput);
                bb.priceValue = RequestUtils.textOf(bb.phoneInput);
                bb.contactValue = RequestUtils.textOf(bb.emailInput);

                bb.phoneValue = RequestUtils.textOf(bb.priceInput);
                boolean isEmpty = bb.categoryName.isEmpty();
                int visible = View.VISIBLE;
                // All six values must be non-empty. For example, an empty price input skips the
                // whole block and shows the "fill in all required fields" message below.
                if (!isEmpty && !bb.titleValue.isEmpty() && !bb.descriptionValue.isEmpty() && !bb.priceValue.isEmpty() && !bb.contactValue.isEmpty() && !bb.phoneValue.isEmpty()) {
                    String s = bb.contactValue;
                    if (!Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
                        bb.errorText.setText("Please enter a valid email address.");
                        bb.errorText.setVisibility(visible);
                        return;
                    }
                    // The button is disabled and the loading layout shown before sending, to stop
                    // a second submit; nothing here turns them back.
                    bb.saveButton.setEnabled(false);
                    bb.loadingLayout.setVisibility(visible);
                    // Connect and read timeouts of three minutes each are set on the builder
                    // before the client is made.
                    OkHttpClient client = e0_2.q(e0_2.p(bb.app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
                    // A HashMap does not keep insertion order, so the order of the text parts in
                    // the body is not fixed.
                    HashMap np = new HashMap();
                    np.put("SessionID", RequestBody.create(AddSellItems.TEXT_TYPE, bb.sessionId));
                    np.put("OS", RequestBody.create(AddSellItems.TEXT_TYPE, "Android"));
                    np.put("txtSWhat", RequestBody.create(AddSellItems.TEXT_TYPE, bb.categoryName));
                    np.put("txtSDesc", RequestBody.create(AddSellItems.TEXT_TYPE, bb.titleValue));
                    np.put("txtSName", RequestBody.create(AddSellItems.TEXT_TYPE, bb.descriptionValue));
                    // The form keys line up with the inputs, not with the field names: for
                    // example, txtSPhone gets priceValue, which holds the phone input.
                    np.put("txtSPhone", RequestBody.create(AddSellItems.TEXT_TYPE, bb.priceValue));
                    np.put("txtSEmail", RequestBody.create(AddSellItems.TEXT_TYPE, bb.contactValue));
                    np.put("txtSPrice", RequestBody.create(AddSellItems.TEXT_TYPE, bb.phoneValue));
                    // Only the text before the first dot of ITEM_ID is kept, so "123.4" gives
                    // "123". With no extra, taxPayer is null; with "" or ".4" it is empty. In both
                    // cases no txtSID is added below.
                    String itemIdExtra = bb.getIntent().getStringExtra("ITEM_ID");
                    String taxPayer = itemIdExtra != null ? itemIdExtra.split("\\.")[0] : null;
                    MultipartBody.Part dxl = null;
                    MultipartBody.Part data1 = null;
                    Uri cs = bb.imageUri1;
                    if (cs != null) {
                        try {
                            // The picked image is copied to a cache file so it can be sent as a
                            // file body. On IOException the error is logged, the part stays null
                            // and the upload goes on without that image.
                            File fileCopy = bb.copyUriToCacheFile(cs);
                            RequestBody bigInt = RequestBody.create(AddSellItems.JPEG_TYPE, fileCopy);

                            data1 = MultipartBody.Part.createFormData("imgSuser1", fileCopy.getName(), bigInt);
                        } catch (IOException ab) {
                            e0_2.x(ab, new StringBuilder("Error handling image file: "), "File Error");
                        }
                    }
                    Uri selectedImageUri = bb.imageUri2;
                    if (selectedImageUri != null) {
                        try {
                            File fileCopy = bb.copyUriToCacheFile(selectedImageUri);
                            RequestBody bigInt = RequestBody.create(AddSellItems.JPEG_TYPE, fileCopy);

                            // The second image goes under its own form name, so the two photos
                            // reach the server as separate fields.
                            dxl = MultipartBody.Part.createFormData("inputGroupFilesB2", fileCopy.getName(),bigInt);
                        } catch (IOException ab) {
                            e0_2.x(ab, new StringBuilder("Error handling image file: "), "File Error");
                        }
                    }
                    ResponseDispatcher callback = new ResponseDispatcher(18,bb);
                    String url = "https://office.example/api/".concat("portaldata.aspx?Request_Type=saleUpdate");
                    if (taxPayer != null && !taxPayer.isEmpty()){
                        url = LogHelper.join(url, "&txtSID=", taxPayer);
                    }
                    Log.d("TAG", "Url : " + url);
                    MultipartBody.Builder type = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    Iterator it = np.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry na = (Map.Entry) it.next();
                        // A null filename makes each text value a plain form field rather than a
                        // file part.
                        type.addFormDataPart((String) na.getKey(), (String) null, (RequestBody) na.getValue());
                        StringBuilder sb = new StringBuilder("Param Key: ");
                        sb.append((String) na.getKey());
                        sb.append(", Value: ");
                        // the session id is a credential and stays out of the log
                        if ("SessionID".equals(na.getKey())) {
                            LogHelper.logAppend(sb, "[hidden]", "TAG");
                            continue;
                        }
                        RequestBody g = (RequestBody) na.getValue();
                        try {
                            Buffer buffer = new Buffer();
                            // Each text body is written into an okio Buffer and read back as UTF-8
                            // only for the log; a write failure logs a placeholder and the part
                            // still goes out.
                            g.writeTo(buffer);
                            LogHelper.logAppend(sb, buffer.readUtf8(), "TAG");
                        } catch (IOException e) {
                            LogHelper.logAppend(sb, "Error reading content", "TAG");
                        }
                    }
                    // Image parts are added after the text fields, and only the ones whose copy
                    // succeeded.
                    if (data1 != null) {

                        type.addPart(data1);
                        RestClient.logImagePart(data1);
                    }
                    if (dxl != null) {
                        type.addPart(dxl);
                        RestClient.logImagePart(dxl);
                    }
                    MultipartBody body = type.build();

                    Request request = new Request.Builder().url(url).post(body).build();
                    Call call = client.newCall(request);
                    // enqueue returns at once, and OkHttp calls the callback on its own background
                    // thread, not on the UI thread.
                    call.enqueue(callback);
                    return;
                }
                // Reached only when at least one of the six values is empty.
                bb.errorText.setText("Please fill in all required fields.");
                bb.errorText.setVisibility(visible);
        }
    }
}
