/*
 * Handles the two buttons of the new-message screen: action 0 closes it, and any other action
 * sends the typed message. If the message is empty after trimming, only the empty view is shown.
 * Otherwise the empty view is hidden, the send button reads "Sending..", and sessionId, Message
 * and OS=Android are posted as a form to the AddMessage endpoint with three-minute timeouts.
 * CallbackDispatcher 5 gets the result together with the screen.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.cyrarel.blackstonemanagement.NewMessages;

import app.base.CallbackDispatcher;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class NewMessageClickListener implements View.OnClickListener {
    public final NewMessages messages;
    public final int action;

    public NewMessageClickListener(NewMessages messages, int action) {
        this.action = action;
        this.messages = messages;
    }

    @Override
    public final void onClick(View view) {
        NewMessages messages = this.messages;
        switch (action) {
            case 0:
                messages.finish();
                return;

            default: {
                String message = RequestUtils.getTrimmedText(messages.messageInput);
                // Input of only whitespace counts as empty because the text is trimmed first; 0
                // and 8 are View.VISIBLE and View.GONE.
                if (TextUtils.isEmpty(message)) {
                    messages.emptyView.setVisibility(0);
                } else {
                    messages.emptyView.setVisibility(8);
                    messages.sendButton.setText("Sending..");
                    // userCode is what the request sends as sessionId.
                    String sessionId = messages.userCode;
                    OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(messages.app);
                    TimeUnit unit = TimeUnit.MINUTES;
                    OkHttpClient client = RequestUtils.buildClient(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
                    HashMap params = RequestUtils.pairMap("sessionId", sessionId, "Message", message);
                    params.put("OS", "Android");
                    CallbackDispatcher callback = new CallbackDispatcher(5, messages);
                    client.newCall(RestClient.buildFormRequest("https://www.property-portal.example/api/portaldata.aspx?Request_Type=AddMessage",
                            params)).enqueue(callback);
                }
                return;
            }
        }
    }
}
