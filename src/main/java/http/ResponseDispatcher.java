package http;

import android.view.View;

import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.AddSellItems;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 18: the reply to a for-sale item that was filed or changed. Loading goes and save comes
 * back; a filed item closes the form, a refused one says so.
 */
public final class ResponseDispatcher implements Callback {
    public final int kind;
    public final AddSellItems activity;

    public ResponseDispatcher(int kind, AddSellItems activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> showResult(false, "Failed to send the item."));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        boolean success;
        try {
            success = new JSONObject(response.body().string()).optInt("success") == 1;
        } catch (JSONException e) {
            success = false;
        }
        boolean filed = success;
        activity.runOnUiThread(() -> showResult(filed, "Error occurred while submitting the request."));
    }

    private void showResult(boolean filed, String error) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.saveButton.setEnabled(true);
        if (filed) {
            activity.finish();
        } else {
            DialogUtils.showCloseDialog(activity, "Error", error);
        }
    }
}
