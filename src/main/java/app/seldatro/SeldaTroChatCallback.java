/*
 * Handles the reply to a chat HTTP request made with OkHttp. On a network failure it logs the
 * error and posts a not-found update to the chat activity's UI thread. On a response it reads the
 * body once and stores a positive `conversationId` on the activity. It then picks a reply text
 * from the body, trying several keys in turn before using a fixed apology message. Finally it
 * posts a reply update with a timestamp. Views and the activity reach the callbacks only through
 * the untyped fields that the constructor fills, so a field's name says nothing about what it
 * holds.
 */
package app.seldatro;





import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;









/**
 * Shared holder used in three roles: building outline paths, collecting bean properties,
 * and handling the contact board chat HTTP reply. Which fields hold what depends on the constructor.
 */
public final class SeldaTroChatCallback implements Callback {
    /**
     * Holds the typing-indicator TextView; it is passed first to both the failure and the reply
     * runnables.
     */
    public final Object shapeEdges;

    /**
     * Holds the loading-text TextView.
     */
    public final Object edgeMatrices;

    /**
     * Holds the status-text TextView.
     */
    public final Object edgeOffsetMatrices;

    /**
     * Always null from the shown constructor, yet cast to TextView and handed to the reply
     * runnable, so that runnable receives null here.
     */
    public final Object tempPoint;

    /**
     * Also set to null by the constructor and passed on as a TextView to the reply runnable.
     */
    public Object outerPath;

    /**
     * Holds the overlay LinearLayout.
     */
    public Object innerPath;

    /**
     * Holds the chat card LinearLayout.
     */
    public Object cornerShape;

    /**
     * Holds the closed-message LinearLayout.
     */
    public Object pointBuffer;

    /**
     * Holds the reply LinearLayout.
     */
    public Object pointBuffer2;

    /**
     * Holds the API URL string, forwarded unchanged to the reply runnable.
     */
    public Object cornerPath;

    /**
     * Holds the chat activity. Every view change from this class goes through its `runOnUiThread`,
     * because OkHttp invokes these callbacks off the main thread.
     */
    public Object tempPath;

    /**
     * Holds the loading flag given to the constructor and forwarded to the reply runnable.
     */
    public boolean useInnerPath;

    @Override
    public void onFailure(Call call, IOException e) {
        // The exception is passed as the third argument so the stack trace is logged along with
        // the message.
        Log.e("SeldaTroActivityChat", "SeldaTroChat Request Failure: " + e.getMessage(), e);
        ((SeldaTroChatActivity) this.tempPath).runOnUiThread(
                new SeldaTroChatNotFoundRunnable(
                        this,
                        (TextView) this.shapeEdges,
                        (LinearLayout) this.innerPath,
                        (LinearLayout) this.cornerShape,
                        (TextView) this.edgeMatrices,
                        (TextView) this.edgeOffsetMatrices,
                        (LinearLayout) this.pointBuffer,
                        (LinearLayout) this.pointBuffer2));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // `string()` consumes the body, so it is read exactly once here and `rawBody` is reused
        // for both JSON passes below. A missing body becomes an empty string.
        String rawBody = response.body() != null ? response.body().string() : "";
        Log.d("SeldaTroActivityChat", "SeldaTroChat HTTP Code: " + response.code());
        Log.d(
                "SeldaTroActivityChat",
                "SeldaTroChat Final Request Url: " + response.request().url());
        Log.d("SeldaTroActivityChat", "SeldaTroChat Response: " + rawBody);
        SeldaTroChatActivity activity = (SeldaTroChatActivity) this.tempPath;
        int conversationId = -1;
        if (rawBody != null && !rawBody.trim().isEmpty()) {
            try {
                // `optInt` yields -1 when the key is absent or not convertible to a number, which
                // leaves the "no id" value in place.
                conversationId = new JSONObject(rawBody).optInt("conversationId", -1);
            } catch (JSONException e) {
                // body is not JSON; no conversation id
            }
        }
        // Only positive ids overwrite the activity's id, so a reply with no id, 0 or -1 keeps the
        // current conversation.
        if (conversationId > 0) {
            activity.conversationId = conversationId;
        }

        String reply;
        // This labelled block lets `break extract` leave as soon as a non-empty reply is found,
        // skipping every later fallback with `reply` already set.
        extract:
        {
            if (rawBody != null && !rawBody.trim().isEmpty()) {
                try {
                    JSONObject json = new JSONObject(rawBody);
                    // `aiReply` has top priority; the other keys are consulted only when it is
                    // missing or blank after trimming.
                    reply = json.optString("aiReply", "").trim();
                    if (reply.isEmpty()) {
                        // fall back to other reply keys, first at top level, then under "Results"
                        String[] keys = {"Message", "Response", "Answer", "Content", "Reply", "Text"};
                        // Keys are tried in array order and the first non-blank value wins. For
                        // example, `{"aiReply":"","Answer":" Hi "}` yields "Hi".
                        for (String key : keys) {
                            reply = json.optString(key, "").trim();
                            if (!reply.isEmpty()) {
                                break extract;
                            }
                        }
                        // `optJSONObject` returns null when `Results` is absent or is not an
                        // object, which leads straight to the fixed message.
                        JSONObject results = json.optJSONObject("Results");
                        if (results != null) {
                            for (String key : keys) {
                                reply = results.optString(key, "").trim();
                                if (!reply.isEmpty()) {
                                    break extract;
                                }
                            }
                            reply = "I cannot find that information, please contact Harborview Realty staff.";
                        } else {
                            reply = "I cannot find that information, please contact Harborview Realty staff.";
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is shown to the user as plain text after trimming.
                    reply = rawBody.trim();
                    if (reply.isEmpty()) {
                        reply = "I cannot find that information, please contact Harborview Realty staff.";
                    }
                }
            } else {
                // An empty or whitespace-only body gets the same fixed message as a JSON body with
                // no usable reply key.
                reply = "I cannot find that information, please contact Harborview Realty staff.";
            }
        }

        // The timestamp is taken on the callback thread after parsing, so it marks when the reply
        // arrived rather than when the request was sent.
        String timestamp = SeldaTroChatActivity.formatNow(System.currentTimeMillis());
        ((SeldaTroChatActivity) this.tempPath)
                .runOnUiThread(
                        new SeldaTroChatReplyRunnable(
                                this,
                                (TextView) this.shapeEdges,
                                this.useInnerPath,
                                (TextView) this.tempPoint,
                                (TextView) this.outerPath,
                                (String) this.cornerPath,
                                timestamp,
                                (LinearLayout) this.innerPath,
                                (LinearLayout) this.cornerShape,
                                (TextView) this.edgeMatrices,
                                (TextView) this.edgeOffsetMatrices,
                                reply,
                                (LinearLayout) this.pointBuffer,
                                (LinearLayout) this.pointBuffer2));
    }

  /**
   * Maps each argument onto a field whose name is unrelated to its content. The two callbacks cast
   * the fields back to exactly these types, so the assignments below must stay in step with those
   * casts.
   */
  public SeldaTroChatCallback(
          SeldaTroChatActivity chatActivity,
          TextView typingIndicator,
          LinearLayout overlayLayout,
          LinearLayout chatCard,
          TextView loadingText,
          TextView statusText,
          LinearLayout closedMessageLayout,
          LinearLayout replyLayout,
          boolean loading,
          String apiUrl) {
    this.tempPath = chatActivity;
    this.shapeEdges = typingIndicator;
    this.innerPath = overlayLayout;
    this.cornerShape = chatCard;
    this.edgeMatrices = loadingText;
    this.edgeOffsetMatrices = statusText;
    this.pointBuffer = closedMessageLayout;
    this.pointBuffer2 = replyLayout;
    this.useInnerPath = loading;
    // Neither this field nor `outerPath` is set from an argument.
    this.tempPoint = null;
    this.outerPath = null;
    this.cornerPath = apiUrl;
  }
}
