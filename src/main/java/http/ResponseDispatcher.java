package http;

import app.base.CallbackDispatcher;

import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.AddSellItems;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Kind 18: the reply to a for-sale item that was filed or changed, handed on to the sell form's own
 * handler (CallbackDispatcher's sell-form kind: the success dialog, or the error).
 */
public final class ResponseDispatcher implements Callback {
    public final CallbackDispatcher handler;

    public ResponseDispatcher(int kind, AddSellItems activity) {
        this.handler = new CallbackDispatcher(kind, activity);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handler.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        handler.onResponse(call, response);
    }
}
