package com.cyrarel.blackstonemanagement.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.BaseActivity;
import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;

import app.ui.ActivityRunnable;
import app.ui.ActionClickListener2;

import app.chat.feedback.FeedbackCallback;
import app.chat.feedback.LinkFormatter;
import app.chat.feedback.ChatMessage;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import web.AppWebViewClient;

public class ChatActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public BlackstoneApp blackstoneApp;

    /**
     * Built once per activity instance and reused for every feedback request.
     */
    public final OkHttpClient client = androidx.fragment.app.e0_2.q(new OkHttpClient.Builder());

    public WebView webView;
    public ProgressBar progressBar;
    public EditText inputField;
    public ImageButton sendButton;

    public String sessionId;
    public String paymentUrl;
    public String statementUrl;

    /**
     * Rendered in list order, so earlier entries appear higher on the page; the whole list is
     * redrawn on every render.
     */
    public final ArrayList<ChatMessage> messages = new ArrayList<>();
    /**
     * When true, an animated three-dot indicator is placed after the last message.
     */
    public boolean typing = false;

    /**
     * Any exception from the view intent, such as no installed app accepting the URI, becomes a
     * short toast instead of a crash.
     */
    public final void openLink(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Unable to open link", Toast.LENGTH_SHORT).show();
        }
    }

    public final void renderMessages() {
        StringBuilder sb = new StringBuilder("<html><head>")
                .append("<link href='https://cdn.jsdelivr.net/npm/bootstrap@4.6.2/dist/css/bootstrap.min.css' rel='stylesheet'>")
                .append("<style>")
                .append("body{margin:0;padding:10px;background:#fff;}")
                .append(".container{max-width:100%;}")
                .append(".message-bubble{position:relative;display:inline-block;padding:10px 14px;border-radius:14px;max-width:90%;word-wrap:break-word;margin:8px 0;}")
                .append(".message-bubble-left{background:#e9ecef;}")
                .append(".message-bubble-right{background:#d1ecf1;float:right;}")
                .append(".message-bubble-header{font-size:12px;color:#6c757d;margin-bottom:6px}")
                .append(".tail{position:absolute;bottom:6px;width:0;height:0;border:10px solid transparent}")
                .append(".tail.left{left:-10px;border-right-color:#e9ecef}")
                .append(".tail.right{right:-10px;border-left-color:#d1ecf1}")
                .append(".msg-text{white-space:pre-wrap;}")
                .append(".msg-text a{color:#0d6efd;text-decoration:underline;word-break:break-word;overflow-wrap:anywhere;}")
                .append(".msg-text a:hover{color:#0a58ca;}")
                .append(".actions{margin-top:8px}")
                .append(".action{display:inline-block;margin-right:12px;text-decoration:underline;color:#0d6efd;}")
                .append(".action:hover{color:#0a58ca;}")
                .append(".feedback{margin-top:10px;color:#6c757d;font-size:13px}")
                .append(".fb-row{display:flex;gap:24px;margin-top:6px}")
                .append(".fb-yes,.fb-no{font-size:22px;text-decoration:none}")
                .append(".typing{display:inline-flex;gap:6px;margin:6px 0 0 6px}")
                .append(".typing span{width:8px;height:8px;border-radius:50%;background:#6c757d;display:inline-block;animation:blink 1s infinite}")
                .append(".typing span:nth-child(2){animation-delay:.2s}")
                .append(".typing span:nth-child(3){animation-delay:.4s}")
                .append("@keyframes blink{0%,80%,100%{opacity:.3}40%{opacity:1}}")
                .append("</style></head><body>")
                .append("<div class='container'>");
        for (ChatMessage m : messages) {
            boolean isMine = m.outgoing;
            String bubbleColorClass = isMine ? "message-bubble-right" : "message-bubble-left";
            String headerName = isMine ? "You" : "Anton";
            // A new 12-hour formatter is made for each message, so a timestamp at 13:05 local time
            // shows as "01:05 PM".
            String timestampStr = new SimpleDateFormat("hh:mm a", Locale.US).format(new java.util.Date(m.timestamp));
            String tail = isMine ? "right" : "left";
            String text = m.text;
            String linkedText;
            if (text != null && !text.isEmpty()) {
                // Escape the text and turn every matched link into an anchor
                Matcher matcher = LinkFormatter.linkPattern.matcher(text);
                StringBuilder linked = new StringBuilder();
                // Index in text just past the previous link; the plain text between matches is
                // HTML-escaped before it is appended.
                int last = 0;
                while (matcher.find()) {
                    linked.append(LinkFormatter.escapeHtml(text.substring(last, matcher.start())));
                    String link = matcher.group();
                    int end = matcher.end();
                    if (link.regionMatches(true, 0, "www.", 0, 4)) {
                        link = "http://".concat(link);
                    }
                    // Drop trailing punctuation picked up by the match
                    while (link.endsWith(".") || link.endsWith(",") || link.endsWith(";") || link.endsWith(":")
                            || link.endsWith(")") || link.endsWith("]") || link.endsWith("\"") || link.endsWith("'")) {
                        link = link.substring(0, link.length() - 1);
                        end--;
                    }
                    linked.append("<a class='inline-link' href='")
                            .append(LinkFormatter.escapeHtml(link))
                            .append("'>")
                            .append(LinkFormatter.escapeHtml(link))
                            .append("</a>");
                    last = end;
                }
                // Appends whatever follows the last link; with no match at all the whole text is
                // escaped in one piece.
                linkedText = linked.append(LinkFormatter.escapeHtml(text.substring(last))).toString();
            } else {
                linkedText = "";
            }
            StringBuilder body = new StringBuilder();
            body.append("<div class='msg-text'>")
                    .append(linkedText)
                    .append("</div>");
            // Because && binds tighter than ||, the block appears when there is any attachment or
            // when non-null text contains a link; attachments must be non-null, since its length
            // is read first.
            if (m.attachments.length > 0 || text != null && LinkFormatter.linkPattern.matcher(text).find()) {
                body.append("<div class='actions'>");
                for (String btn : m.attachments) {
                    // Attachment names not listed here add nothing, but the feedback row is still
                    // written because the block was already opened.
                    switch (btn) {
                        case "ViewStatementBTN":
                            body.append("<a class='action' href='bs://ViewStatementBTN'>View Statement Here</a>");
                            break;
                        case "PayOnlineBTN":
                            body.append("<a class='action' href='bs://PayOnlineBTN'>Pay Online Here</a>");
                            break;
                        case "AlterationBTN":
                            body.append("<a class='action' href='bs://AlterationBTN'>View Alterations Here</a>");
                            break;
                        case "DirectoryBTN":
                            body.append("<a class='action' href='bs://DirectoryBTN'>View Directory Here</a>");
                            break;
                        case "ViolationBTN":
                            body.append("<a class='action' href='bs://ViolationBTN'>View Violations Here</a>");
                            break;
                        case "MaintenanceBTN":
                            body.append("<a class='action' href='bs://MaintenanceBTN'>View Maintenance Here</a>");
                            break;
                    }
                }
                body.append("</div>")
                        .append("<div class='feedback'>Did this answer your question?</div>")
                        .append("<div class='fb-row'>")
                        .append("<a href='bs://GoodRes' class='fb-yes'>✔</a>")
                        .append("<a href='bs://BadRes' class='fb-no'>✖</a>")
                        .append("</div>");
            }
            // The header name and timestamp come from fixed strings and the formatter, so they are
            // appended without escaping.
            sb.append("<div class='row'><div class='col-12'>")
                    .append("<div class='message-bubble ").append(bubbleColorClass).append("'>")
                    .append("<div class='message-bubble-header'>").append(headerName).append(" • ").append(timestampStr).append("</div>")
                    .append(body)
                    .append("<span class='tail ").append(tail).append("'></span>")
                    .append("</div>")
                    .append("</div></div>");
        }
        if (typing) {
            sb.append("<div class='row'><div class='col-12'>")
                    .append("<div class='typing'><span></span><span></span><span></span></div>")
                    .append("</div></div>");
        }
        sb.append("</div></body></html>");
        // The page is replaced as a whole each time; the stylesheet link is absolute, so the null
        // base URL does not affect it.
        webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);
        // Posted on the WebView's queue 100 ms after the load request.
        webView.postDelayed(new ActivityRunnable(14, this), 100L);

    }

    /**
     * type goes into the query string as given while the session id is URL-encoded, so type must
     * not hold characters such as '&' or '='.
     */
    public final void sendFeedback(String type) {
        String url = "https://www.propertyportal.example/api//ChatBS.aspx?Action=" + type
                + "&SessionID=" + Uri.encode(sessionId)
                + "&version=10.9&OS=Android";
        // Masks the session id in the log by replacing the exact encoded parameter with asterisks.
        Log.d("ChatActivity", "Feedback URL=" + url.replace("&SessionID=" + Uri.encode(sessionId), "&SessionID=***"));
        Request req = new Request.Builder().get().url(url).build();
        client.newCall(req).enqueue(new FeedbackCallback());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base activity already holds a view with this id, the chat layout is inflated
        // inside it; otherwise the chat layout becomes the whole content view.
        FrameLayout container = (FrameLayout) findViewById(R.id.contentContainer);

        if (container == null) {
            setContentView(R.layout.activity_chat);
        } else {
            getLayoutInflater().inflate(R.layout.activity_chat, container);
        }

        blackstoneApp = (BlackstoneApp) getApplicationContext();
        // Get stored token; only the part before '_' is used as the session id
        String token = blackstoneApp.getOwnerPortalToken();
        // "abc_def" gives "abc", and "_abc" gives "" because split keeps the leading empty piece,
        // but "abc_" stays unchanged since split drops trailing empty strings and leaves one part.
        if (token != null && token.contains("_")) {
            String[] parts = token.split("_");
            if (parts.length > 1) {
                token = parts[0];
            }
        }
        // A missing token becomes "" so the session id used in the feedback URL is never null.
        sessionId = (token == null) ? "" : token;
        // Both URLs default to "" when the preference is absent.
        paymentUrl = PreferenceManager.getDefaultSharedPreferences(blackstoneApp).getString("makePaymentUrl", "");
        statementUrl = PreferenceManager.getDefaultSharedPreferences(blackstoneApp).getString("statementURL", "");

        webView = findViewById(R.id.chatWebView);
        progressBar = findViewById(R.id.progressBar);
        inputField = findViewById(R.id.chatInput);
        sendButton = findViewById(R.id.sendButton);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new AppWebViewClient(this, 4));

        // The greeting is marked incoming and has no attachments, so it renders on the left.
        messages.add(new ChatMessage("Hi, I'm Anton. How can I help you?", new String[0], System.currentTimeMillis(), false));
        renderMessages();

        sendButton.setOnClickListener(new ActionClickListener2(3, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            // Keep the latest message visible when the activity resumes
            webView.evaluateJavascript("(function(){window.scrollTo(0, document.body.scrollHeight);})();", null);
        }
    }


}
