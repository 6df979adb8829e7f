/*
 * Handles clicks on the statement request screen: kind 0 closes it, and any other kind checks the
 * typed message and posts it to the portal. The post is queued asynchronously, and its reply goes
 * to a CallbackHandler of kind 2 that holds the same screen.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.cyrarel.blackstonemanagement.RequestStatement;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class RequestStatementClickListener implements View.OnClickListener {
    public final int kind;
    public final RequestStatement statement;

    public RequestStatementClickListener(RequestStatement statement, int kind) {
        this.kind = kind;
        this.statement = statement;
    }

    @Override
    public final void onClick(View v) {
        RequestStatement tag;
        switch (kind) {
            case 0:
                tag = statement;
                int code = RequestStatement.requestCode;

                tag.finish();
                break;
            default:
                tag = statement;
                String accountId = tag.accountId;

                String message = RequestUtils.getTrimmedText(statement.statementRequestInput);
                // An empty result shows the message view and nothing is sent.
                if (TextUtils.isEmpty(message)) {
                    RequestStatement statement = tag;
                    statement.messageText.setVisibility(View.VISIBLE);
                } else {
                    // The validation view is hidden (8 is View.GONE) and the button relabelled
                    // before the request is queued.
                    tag.messageText.setVisibility(8);
                    tag.sendButton.setText("Sending..");
                    OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(tag.application);
                    // Connect and read timeouts are both three minutes.
                    TimeUnit unit = TimeUnit.MINUTES;
                    OkHttpClient client = RequestUtils.buildClient(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
                    // The account id is sent under the form key sessionId, together with the
                    // message and a fixed OS value of Android.
                    HashMap params = RequestUtils.pairMap("sessionId", accountId, "Message", message);

                    params.put("OS", "Android");
                    CallbackHandler handler = new CallbackHandler(2, tag);
                    client.newCall(RestClient.buildFormRequest("https://www.portal-office.example/api/portaldata.aspx?Request_Type=AddMessage", params)).enqueue(handler);
                }
        }
    }

}
