/*
 * Shows one conversation with staff. onCreate reads the intent extras, restores a saved escalation
 * lock and styles the fixed bubble views. It then takes one of two paths: a new conversation has
 * its first message sent through sendMessage, and an existing one is fetched with a
 * GetConversationDetailsByID request whose callback receives the views to reveal. Static helpers
 * read statuses, sender roles and escalation phrases from the returned JSON arrays.
 * lockConversation and releaseLockOnStaffReply keep a per-conversation lock in SharedPreferences
 * that holds input in the waiting state until a staff message newer than the lock point arrives,
 * and onDestroy removes the runnables that are still stored as pending.
 */
package com.cyrarel.blackstonemanagement.seldatro;

import app.listeners.ClickDispatcher;

import app.callbacks.MultiActionDialogListener;
import app.callbacks.MultiTextWatcher;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import app.base.ActivityRef;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.ui.ActionClickListener;
import app.ui.RestClient;
import app.ui.ApiResponseHandler;
import app.ui.ActivityRunnable;
import app.ui.RunnableClickListener;
import app.ui.RequestUtils;

import dispatch.ThinkingRunnable;

import tasks.PollTask;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.seldatro.SeldaTroChatCloseListener;
import app.seldatro.SeldaTroChatSendListener;
import app.seldatro.SeldaTroChatShowRunnable;
import app.seldatro.SeldaTroChatCallback;
import app.seldatro.SeldaTroDetailsCallback;

/**
 * State is kept in public fields. The listener and callback objects built in onCreate and
 * sendMessage receive this activity as a reference.
 */
public class SeldaTroChatActivity extends ActivityRef {

    private static final String TAG = "SeldaTroActivityChat";
    /**
     * Every request in this class goes to this one endpoint, and the Request_Type parameter
     * selects the operation: GetConversationDetailsByID, SendConversationMessage or
     * CreateConversation.
     */
    private static final String API_URL = "https://api-host.example/api/BoardConversation.aspx";
    /**
     * The preferences file holds the set of locked conversation IDs as strings. For each
     * conversation it also holds the message ID where its lock began, keyed as the prefix plus the
     * ID, for example lock_start_42.
     */
    private static final String PREFS_ESCALATION_LOCKS = "contact_board_escalation_locks";
    private static final String KEY_LOCKED_CONVERSATIONS = "locked_conversations";
    private static final String KEY_LOCK_START_PREFIX = "lock_start_";
    /**
     * Set as the tag on every bubble that createBubbleLayout builds at runtime, which separates
     * those bubbles from the ones declared in the layout.
     */
    private static final String TAG_DYNAMIC_BUBBLE = "contact_board_dynamic_bubble";

    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_INDEX = 0;

    public BlackstoneApp app;
    public String sessionId;
    /**
     * The thinking runnable is posted here. Both onDestroy and showThinkingIndicator remove the
     * stored one, so at most one stays tracked.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LinearLayout placeholderLayout;
    public LinearLayout detailsContainer;
    public LinearLayout inputPanel;
    public LinearLayout closedBanner;
    public TextView closedText;
    public LinearLayout waitingPanel;
    public LinearLayout escalationPanel;
    public LinearLayout statusPanel;
    public ScrollView scrollView;
    public ProgressBar loadingSpinner;
    public Button optionButtonOne, optionButtonTwo;
    public ImageButton sendButton;
    public EditText messageInput;
    public TextView introHeading, introSubtitle, introLine, introDetail, selfHeader, messageBody;
    public View colorSwatchWhite, colorSwatchAmber, colorSwatchBlue, colorSwatchGreen;
    /**
     * Stays -1 unless the intent carries CHAT_ID. A positive value makes sendMessage post into
     * this conversation instead of creating a new one.
     */
    public int conversationId = -1;

    /**
     * Written by updateInputState: false while closed or waiting, true otherwise.
     */
    public boolean inputEnabled = true;

    /**
     * True only when a positive CHAT_ID arrives without PENDING_CREATE. updateInputState uses it
     * to decide whether the option-button panel replaces the text input.
     */
    public boolean isExistingConversation = false;
    public boolean conversationClosed = false;
    public LinearLayout introCard;

    // Set while an escalation waits for a staff reply; persisted per conversation.
    public boolean escalationLocked = false;
    public int lockStartId = -1;

    /**
     * pendingTask is posted on this handler, and onDestroy removes it from here, not from
     * mainHandler.
     */
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public PollTask pendingTask;
    public Runnable pendingThinkingRunnable;
    public boolean awaitingReply = false;
    /**
     * The highest message ID seen so far. lockConversation copies it into lockStartId, which sets
     * the lock point.
     */
    public int lastMessageId = -1;

    /**
     * Combined with isExistingConversation in updateInputState: both conditions must hold for the
     * option-button panel to be used.
     */
    public boolean inputAllowed = true;

    public String chatTopic;
    public String directorName;
    public boolean fromMeetDirector;

    /**
     * The order matters. Fields and views are bound first, baseline visibility is set next, the
     * saved lock is applied after that, and only then is the network request made that later
     * changes the same views from its callback.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_board_chat);

        app = (BlackstoneApp) getApplicationContext();
        sessionId = app.getSessionId();
        // Only the text before the first underscore is kept, so "abc_def_1" becomes "abc". An ID
        // without an underscore is used as is.
        if (sessionId != null && sessionId.contains("_")) {
            String[] parts = sessionId.split("_");
            if (parts.length > 1) sessionId = parts[0];
        }

        Intent intent = getIntent();
        conversationId = intent.getIntExtra("CHAT_ID", -1);
        // PENDING_CREATE takes priority. A positive CHAT_ID sent together with it still counts as
        // a new conversation, so isExistingConversation stays false.
        boolean newConversationMode = intent.getBooleanExtra("PENDING_CREATE", false);
        isExistingConversation = !newConversationMode && conversationId > 0;
        // A saved lock is restored only for real conversation IDs. If the start key is missing,
        // lockStartId stays -1, and then any staff message with a positive ID can release the
        // lock.
        if (conversationId > 0) {
            HashSet<String> locked = getLockedConversations();
            if (locked.contains(String.valueOf(conversationId))) {
                escalationLocked = true;
                lockStartId = getSharedPreferences(PREFS_ESCALATION_LOCKS, MODE_PRIVATE)
                        .getInt(KEY_LOCK_START_PREFIX + conversationId, -1);
            }
        }

        String chatTitle = intent.getStringExtra("CHAT_TITLE");
        chatTopic = intent.getStringExtra("CHAT_TOPIC");
        String newMessage = null;
        fromMeetDirector = false;
        directorName = null;
        // Director data is read only in create mode. In every other case fromMeetDirector stays
        // false and directorName stays null.
        if (newConversationMode) {
            newMessage = intent.getStringExtra("CHAT_INITIAL_MESSAGE");
            fromMeetDirector = intent.getBooleanExtra("FROM_MEET_DIRECTOR", false);
            directorName = intent.getStringExtra("DIR_NAME");
        }

        Toolbar toolbar = findViewById(R.id.chat_toolbar);
        B(toolbar);
        toolbar.setNavigationOnClickListener(
                new SeldaTroChatCloseListener(this, 0));
        if (z() != null) {
            z().o(true);
            z().p();
        }
        // The topic is preferred, then the title, then a fixed word, and the result is capped by
        // truncateTitle. A 40-character topic becomes its first 36 characters plus "...".
        setTitle(truncateTitle(firstNonBlank(chatTopic, chatTitle, "Conversation")));

        LinearLayout introBotBubble = findViewById(R.id.bubble_intro_bot);
        placeholderLayout = findViewById(R.id.placeholder_layout);
        detailsContainer = findViewById(R.id.details_container);

        LinearLayout introBubble = findViewById(R.id.bubble_intro_you);
        LinearLayout bubbleBotA = findViewById(R.id.bubble_bot_a);
        LinearLayout bubbleYouA = findViewById(R.id.bubble_you_a);
        inputPanel = findViewById(R.id.panel_input);
        LinearLayout introYouRow = findViewById(R.id.row_intro_you);
        closedBanner = findViewById(R.id.closed_banner);
        closedText = findViewById(R.id.closed_text);
        waitingPanel = findViewById(R.id.panel_waiting);
        escalationPanel = findViewById(R.id.panel_escalation);
        statusPanel = findViewById(R.id.panel_status);
        scrollView = findViewById(R.id.scroll_chat);
        LinearLayout placeholderIntroYouBubble = findViewById(R.id.bubble_placeholder_intro_you);
        LinearLayout bubbleBotB = findViewById(R.id.bubble_bot_b);
        messageInput = findViewById(R.id.message_input);
        selfHeader = findViewById(R.id.header_you_a);
        messageBody = findViewById(R.id.message_you_a);
        // Headers wrap onto at most two lines with no ellipsis, so long sender and time text stays
        // readable inside narrow bubbles.
        selfHeader.setSingleLine(false);
        selfHeader.setHorizontallyScrolling(false);
        selfHeader.setMaxLines(2);
        selfHeader.setEllipsize(null);
        TextView headerBotB = findViewById(R.id.header_bot_b);
        TextView messageBotB = findViewById(R.id.message_bot_b);
        TextView headerIntroYou = findViewById(R.id.header_intro_you);
        TextView messageIntroYou = findViewById(R.id.message_intro_you);
        TextView introBotHeader = findViewById(R.id.bubble_intro_bot_header);
        TextView introBotMessage = findViewById(R.id.bubble_intro_bot_message);
        TextView headerBotA = findViewById(R.id.header_bot_a);
        TextView messageBotA = findViewById(R.id.message_bot_a);
        introBotHeader.setSingleLine(false);
        introBotHeader.setHorizontallyScrolling(false);
        introBotHeader.setMaxLines(2);
        introBotHeader.setEllipsize(null);
        headerBotA.setSingleLine(false);
        headerBotA.setHorizontallyScrolling(false);
        headerBotA.setMaxLines(2);
        headerBotA.setEllipsize(null);
        optionButtonOne = findViewById(R.id.option_button_one);
        optionButtonTwo = findViewById(R.id.option_button_two);
        sendButton = findViewById(R.id.send_button);
        loadingSpinner = findViewById(R.id.loading_spinner);
        Button escalationButton = findViewById(R.id.escalation_button);
        ProgressBar escalationSpinner = findViewById(R.id.escalation_spinner);
        Button closeOptionOne = findViewById(R.id.close_option_1);
        Button closeOptionTwo = findViewById(R.id.close_option_2);
        Button closeOptionThree = findViewById(R.id.close_option_3);
        Button closeOptionFour = findViewById(R.id.close_option_4);
        ProgressBar closeSpinner = findViewById(R.id.close_spinner);
        introHeading = findViewById(R.id.intro_heading);
        introSubtitle = findViewById(R.id.intro_subheading);
        introLine = findViewById(R.id.intro_line);
        introDetail = findViewById(R.id.intro_detail);
        introCard = findViewById(R.id.panel_placeholder_intro);

        colorSwatchWhite = findViewById(R.id.swatch_white);
        colorSwatchAmber = findViewById(R.id.swatch_amber);
        colorSwatchBlue = findViewById(R.id.swatch_blue);
        colorSwatchGreen = findViewById(R.id.swatch_green);

        // Each swatch is drawn with the same fill and border pair that styleBubbleLayout and
        // createBubbleLayout use for one sender role.
        styleCard(colorSwatchWhite, "#FFFFFF", "#E0D7F8");
        styleCard(colorSwatchAmber, "#FFF4E5", "#FFE1B3");
        styleCard(colorSwatchBlue, "#EAF2FF", "#D8E5FC");
        styleCard(colorSwatchGreen, "#E8F7EA", "#D5EBD8");

        // The first close option appears only while a conversation is being created. The other
        // three keep their layout visibility.
        closeOptionOne.setVisibility(newConversationMode ? View.VISIBLE : View.GONE);

        // The intro texts are hidden for existing conversations. In create mode they are shown
        // again further down.
        if (!newConversationMode) {
            if (introDetail != null) introDetail.setVisibility(View.GONE);
            if (introLine != null) introLine.setVisibility(View.GONE);
            if (introSubtitle != null) introSubtitle.setVisibility(View.GONE);
            if (introHeading != null) introHeading.setVisibility(View.GONE);
            if (introCard != null) introCard.setVisibility(View.GONE);
        }

        // The width comes from the system display metrics, not the window. On a display 1080 px
        // wide each bubble text is capped at 864 px.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int maxBubbleWidth = (int) (screenWidth * 0.80f);

        selfHeader.setMaxWidth(maxBubbleWidth);
        messageBody.setMaxWidth(maxBubbleWidth);
        headerIntroYou.setMaxWidth(maxBubbleWidth);
        messageIntroYou.setMaxWidth(maxBubbleWidth);
        introBotHeader.setMaxWidth(maxBubbleWidth);
        introBotMessage.setMaxWidth(maxBubbleWidth);
        headerBotA.setMaxWidth(maxBubbleWidth);
        messageBotA.setMaxWidth(maxBubbleWidth);
        headerBotB.setMaxWidth(maxBubbleWidth);
        messageBotB.setMaxWidth(maxBubbleWidth);

        // Makes links inside these two text views respond to taps. Text views without this ignore
        // link clicks.
        messageIntroYou.setMovementMethod(LinkMovementMethod.getInstance());
        messageBotA.setMovementMethod(LinkMovementMethod.getInstance());

        styleBubbleLayout(introBotBubble, "BOT");
        styleBubbleLayout(introBubble, "HOMEOWNER");
        styleBubbleLayout(bubbleBotA, "BOT");
        styleBubbleLayout(bubbleYouA, "BOT");
        styleBubbleLayout(placeholderIntroYouBubble, "HOMEOWNER");
        styleBubbleLayout(bubbleBotB, "BOT");

        // Both runnables reveal the same row. They differ only by the index passed in, 0 for the
        // first option and 1 for the second.
        SeldaTroChatShowRunnable showSendOptionOne = new SeldaTroChatShowRunnable(this, introYouRow, 0);
        SeldaTroChatShowRunnable showSendOptionTwo = new SeldaTroChatShowRunnable(this, introYouRow, 1);

        optionButtonOne.setOnClickListener(new ClickDispatcher(this, 9, showSendOptionOne));
        optionButtonTwo.setOnClickListener(new RunnableClickListener(showSendOptionTwo, 2));
        messageInput.addTextChangedListener(new MultiTextWatcher(3, this));
        // The send listener receives every fixed bubble and row it may need to show or fill once a
        // typed message is sent.
        SeldaTroChatSendListener sendMessageCtl = new SeldaTroChatSendListener(this, placeholderIntroYouBubble, introBotHeader, introBotMessage, bubbleBotB, headerBotA, messageBotA, introYouRow, bubbleBotA);
        sendButton.setOnClickListener(sendMessageCtl);
        escalationButton.setOnClickListener(new ActionClickListener(this, escalationButton, escalationSpinner));

        // A single listener instance serves all four close options. Index 1 sets it apart from the
        // toolbar listener built with 0.
        SeldaTroChatCloseListener closeDialogCtl = new SeldaTroChatCloseListener(this, 1);
        closeOptionOne.setOnClickListener(closeDialogCtl);
        closeOptionTwo.setOnClickListener(closeDialogCtl);
        closeOptionThree.setOnClickListener(closeDialogCtl);
        closeOptionFour.setOnClickListener(closeDialogCtl);

        // These are the baseline visibilities. The lock and mode branches below may override them.
        inputPanel.setVisibility(View.VISIBLE);
        optionButtonOne.setEnabled(true);
        optionButtonTwo.setEnabled(true);

        introYouRow.setVisibility(View.GONE);
        closedBanner.setVisibility(View.GONE);
        waitingPanel.setVisibility(View.GONE);
        escalationPanel.setVisibility(View.GONE);
        statusPanel.setVisibility(View.GONE);

        scrollToBottom();

        // A conversation that was locked before reopening starts in the waiting state, with the
        // text input disabled, until the details response says otherwise.
        if (escalationLocked) {
            updateInputState(true, false);
        }

        // In create mode the typed message is shown right away as the user's bubble, stamped with
        // the current clock time. The input panel stays hidden while the message is sent.
        if (newConversationMode) {
            if (introDetail != null) introDetail.setVisibility(View.VISIBLE);
            if (introLine != null) introLine.setVisibility(View.VISIBLE);
            if (introSubtitle != null) introSubtitle.setVisibility(View.VISIBLE);
            if (introHeading != null) introHeading.setVisibility(View.GONE);
            if (introCard != null) introCard.setVisibility(View.GONE);
            String nowClock = formatTimeOnly(System.currentTimeMillis());
            introBotBubble.setVisibility(View.GONE);
            introBubble.setVisibility(View.VISIBLE);
            messageBody.setText(newMessage != null ? newMessage : "");
            selfHeader.setText("You \u2022 " + nowClock);
            headerBotB.setText("Anton \u2022 " + nowClock);

            bubbleYouA.setVisibility(View.GONE);
            bubbleBotA.setVisibility(View.VISIBLE);
            inputPanel.setVisibility(View.GONE);
            introYouRow.setVisibility(View.GONE);
            closedBanner.setVisibility(View.GONE);
            waitingPanel.setVisibility(View.GONE);
            escalationPanel.setVisibility(View.GONE);
            statusPanel.setVisibility(View.GONE);

            // silentMode is passed as true, and fromMeetDirector is passed as createChat, which
            // controls whether DirectorName is sent. Whether the message is sent or a conversation
            // is created still depends on conversationId.
            sendMessage(bubbleBotA, messageBotB, bubbleYouA, headerIntroYou, messageIntroYou,
                    inputPanel, introYouRow, newMessage, chatTopic, fromMeetDirector, directorName, true);
        } else {
            // With no positive ID and no create flag, nothing is loaded and the screen keeps the
            // baseline state set above.
            if (conversationId > 0) {
                if (placeholderLayout != null) placeholderLayout.setVisibility(View.GONE);
                int convToLoad = conversationId;
                LinearLayout contAfterLoad = detailsContainer;
                View hideAfterLoad = inputPanel;
                View hideAfterClosed = closedBanner;
                View hideAfterWait = waitingPanel;
                View hideAfterEscalation = escalationPanel;
                View hideAfterStatus = statusPanel;
                TextView selfHeaderRef = selfHeader;
                TextView messageBodyRef = messageBody;
                TextView introHeadingRef = introHeading;
                // Every fixed bubble and panel is hidden while the spinner runs. The details
                // callback gets references to them so it can reveal the right ones.
                if (closeSpinner != null) closeSpinner.setVisibility(View.VISIBLE);
                introBotBubble.setVisibility(View.GONE);
                introBubble.setVisibility(View.GONE);
                bubbleBotA.setVisibility(View.GONE);
                bubbleYouA.setVisibility(View.GONE);
                placeholderIntroYouBubble.setVisibility(View.GONE);
                bubbleBotB.setVisibility(View.GONE);
                hideAfterLoad.setVisibility(View.GONE);
                hideAfterClosed.setVisibility(View.GONE);
                hideAfterWait.setVisibility(View.GONE);
                hideAfterEscalation.setVisibility(View.GONE);
                hideAfterStatus.setVisibility(View.GONE);

                HashMap<String, String> params = new HashMap<>();
                params.put("Request_Type", "GetConversationDetailsByID");
                // A null session is sent as an empty string rather than leaving the parameter out.
                params.put("SessionID", sessionId == null ? "" : sessionId);
                params.put("ConversationID", String.valueOf(convToLoad));
                params.put("OS", "Android");

                OkHttpClient.Builder builder = e0_2.p(app);
                TimeUnit unit = TimeUnit.MINUTES;
                // Connect and read timeouts are both three minutes, the same as in the other
                // request builders of this class.
                OkHttpClient client = e0_2.q(builder.connectTimeout(3L, unit).readTimeout(3L, unit));

                // SessionID is removed from a copy before logging, so the logged URL carries every
                // parameter except the session.
                HashMap<String, String> loggedParams = new HashMap<>(params);
                loggedParams.remove("SessionID");
                Log.d(TAG, "SeldaTroChat Final Request Url: " + buildUrl(API_URL, loggedParams));

                // The callback fields are set before enqueue, so they are already in place when
                // the response arrives on another thread.
                SeldaTroDetailsCallback detailsCallback = new SeldaTroDetailsCallback(0);
                detailsCallback.activity = this;
                detailsCallback.progressBar = closeSpinner;
                detailsCallback.containerView = hideAfterLoad;
                detailsCallback.rowsState = hideAfterClosed;
                detailsCallback.messageTextState = hideAfterWait;
                detailsCallback.headerRowState = contAfterLoad;
                detailsCallback.startedTextState = selfHeaderRef;
                detailsCallback.headerTextView = messageBodyRef;
                detailsCallback.headerRowContainer = introBubble;
                detailsCallback.hiddenViewAState = introHeadingRef;
                detailsCallback.messageContainer = hideAfterEscalation;
                detailsCallback.headerTextState = hideAfterStatus;
                client.newCall(RestClient.buildGetRequest(API_URL, params)).enqueue(detailsCallback);
            }
        }
    }

    /**
     * Removes the stored pending runnables so they cannot touch views after the activity is gone.
     * Runnables that are no longer stored in these fields are not affected.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (pendingTask != null) {
            delayHandler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
        if (pendingThinkingRunnable != null) {
            mainHandler.removeCallbacks(pendingThinkingRunnable);
            pendingThinkingRunnable = null;
        }
    }

    /**
     * Returns the first value that is not blank, trimmed: (null, "  ", " Hi ") gives "Hi". With
     * all values blank, or no arguments, it gives "".
     */
    public static String firstNonBlank(String... values) {
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) return value.trim();
        }
        return "";
    }

    /**
     * Null gives "". Text of 36 characters or fewer is only trimmed, and longer text is cut to 36
     * characters plus "...", 39 characters in all.
     */
    public static String truncateTitle(String title) {
        if (title == null) return "";
        String value = title.trim();
        if (value.length() <= 36) return value;
        return value.substring(0, 36) + "...";
    }

    /**
     * Later sources override earlier ones. The status JSON is read first, then each row's status
     * fields, then that row's "status updated to" text, so the last row carrying any status
     * decides the result.
     */
    public static boolean isClosedByManagement(SeldaTroChatActivity activity, String statusDisplay, JSONArray data) {
        String status = "";
        if (statusDisplay != null && !statusDisplay.trim().isEmpty()) {
            try {
                JSONObject statusJson = new JSONObject(statusDisplay);
                status = firstNonBlank(
                        statusJson.optString("StatusDisplay", ""),
                        statusJson.optString("Status", ""),
                        statusJson.optString("ConversationStatus", ""),
                        statusJson.optString("CurrentStatus", ""));
            } catch (JSONException ignored) {}
        }
        // For example, a final row whose Message is "Status updated to Closed." gives "Closed",
        // and that matches the whole-word CLOSED test.
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject message = data.optJSONObject(i);
                if (message == null) continue;
                String rowStatus = firstNonBlank(
                        message.optString("StatusDisplay", ""),
                        message.optString("Status", ""),
                        message.optString("ConversationStatus", ""),
                        message.optString("CurrentStatus", ""));
                if (!rowStatus.isEmpty()) status = rowStatus;
                String action = extractStatusUpdate(message.optString("Message", ""));
                if (!action.isEmpty()) status = action;
            }
        }
        if (status == null) return false;
        String normalized = status.trim().toUpperCase(Locale.US);
        if (normalized.isEmpty()) return false;
        // The word-boundary test matches "CLOSED" on its own but not inside "UNCLOSED". The two
        // contains tests cover the joined and spaced forms.
        return normalized.contains("CLOSEDBYMANAGEMENT")
                || normalized.contains("CLOSED BY MANAGEMENT")
                || normalized.matches(".*\\bCLOSED\\b.*");
    }

    /**
     * Matches by substring, ignoring case and surrounding spaces: "board_member" or "Admin" count
     * as staff, while "Homeowner", blank and null do not.
     */
    public static boolean isStaffSender(String senderRole) {
        if (senderRole == null) return false;
        String role = senderRole.trim().toUpperCase(Locale.US);
        if (role.isEmpty()) return false;
        return role.contains("STAFF")
                || role.contains("BOARD")
                || role.contains("MANAGEMENT")
                || role.contains("ADMIN");
    }

    public static boolean isEscalationMessage(String message) {
        if (message == null) return false;
        String value = message.trim().toUpperCase(Locale.US);
        if (value.isEmpty()) return false;
        return value.contains("ESCALATE TO BOARD")
                || value.contains("ESCALATES TO BOARD")
                || value.contains("ESCALATED TO BOARD");
    }

    /**
     * Returns the text after the phrase, trimmed, with one trailing period removed: "Status
     * updated to In Progress." gives "In Progress". Text without the phrase gives "".
     */
    public static String extractStatusUpdate(String message) {
        if (message == null) return "";
        String clean = message.trim();
        if (clean.isEmpty()) return "";

        int index = clean.toUpperCase(Locale.US).indexOf("STATUS UPDATED TO");
        if (index < 0) return "";
        String status = clean.substring(index + "STATUS UPDATED TO".length()).trim();
        if (status.endsWith(".")) {
            status = status.substring(0, status.length() - 1).trim();
        }
        return status;
    }

    /**
     * The lock start only moves forward. If lastMessageId is 130 and lockStartId is 120, it
     * becomes 130, and a lower lastMessageId leaves 120 in place.
     */
    public final void lockConversation() {
        escalationLocked = true;
        int currentMaxId = lastMessageId;
        if (currentMaxId > lockStartId) lockStartId = currentMaxId;
        if (conversationId > 0) {
            HashSet<String> locked = getLockedConversations();
            locked.add(String.valueOf(conversationId));

            // The ID set and the start ID are written in one apply. The set goes in as a new
            // HashSet built from the copy returned by getLockedConversations.
            getSharedPreferences(PREFS_ESCALATION_LOCKS, MODE_PRIVATE).edit()
                    .putStringSet(KEY_LOCKED_CONVERSATIONS, new HashSet<>(locked))
                    .putInt(KEY_LOCK_START_PREFIX + conversationId, lockStartId)
                    .apply();
        }
        // A closed conversation stays closed, because the current conversationClosed value is
        // passed through instead of false.
        updateInputState(true, conversationClosed);
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 18 dp gives 49.5 and rounds to 50 px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Draws the swatch as an oval with a 1 dp border. A null view is skipped. Color.parseColor
     * throws on a malformed hex string.
     */
    public final void styleCard(View swatch, String fillHex, String borderHex) {
        if (swatch == null) return;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor(fillHex));
        drawable.setStroke(dpToPx(1), Color.parseColor(borderHex));
        swatch.setBackground(drawable);
    }

    /**
     * HOMEOWNER, STAFF and BOARD each get their own fill and border, after trimming and
     * uppercasing the type. Any other type, such as "BOT", gets the white fill with a lavender
     * border.
     */
    public final void styleBubbleLayout(LinearLayout bubble, String type) {
        if (!(bubble instanceof LinearLayout)) return;

        int bubbleShade;
        int borderShade;
        String senderType = type.trim().toUpperCase(Locale.US);
        if ("HOMEOWNER".equals(senderType)) {
            bubbleShade = Color.parseColor("#E8F7EA");
            borderShade = Color.parseColor("#D5EBD8");
        } else {
            if ("STAFF".equals(senderType)) {
                bubbleShade = Color.parseColor("#FFF4E5");
                borderShade = Color.parseColor("#FFE1B3");
            } else {
                if ("BOARD".equals(senderType)) {
                    bubbleShade = Color.parseColor("#EAF2FF");
                    borderShade = Color.parseColor("#D8E5FC");
                } else {
                    bubbleShade = Color.parseColor("#FFFFFF");
                    borderShade = Color.parseColor("#E0D7F8");
                }
            }
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(dpToPx(18));
        drawable.setColor(bubbleShade);
        drawable.setStroke(dpToPx(1), borderShade);
        bubble.setBackground(drawable);
    }

    /**
     * The gesloten flag takes priority: it shows the closed banner, disables sending and returns
     * whatever gewachtOpAntwoord is. Otherwise gewachtOpAntwoord shows the waiting panel with the
     * input disabled.
     */
    public final void updateInputState(boolean gewachtOpAntwoord, boolean gesloten) {
        conversationClosed = gesloten;
        if (gesloten) {
            inputEnabled = false;
            inputPanel.setVisibility(View.GONE);
            closedBanner.setVisibility(View.VISIBLE);
            closedText.setText("This conversation is closed.");
            waitingPanel.setVisibility(View.GONE);
            messageInput.setEnabled(false);
            messageInput.setHint("Conversation closed");
            sendButton.setEnabled(false);
            sendButton.setAlpha(0.5f);
            return;
        }

        inputEnabled = !gewachtOpAntwoord;
        if (gewachtOpAntwoord) {
            inputPanel.setVisibility(View.GONE);
            closedBanner.setVisibility(View.GONE);
            waitingPanel.setVisibility(View.VISIBLE);
            messageInput.setEnabled(false);
            messageInput.setHint("Waiting for a reply...");
            sendButton.setEnabled(false);
            sendButton.setAlpha(0.5f);
        } else {
            // When not waiting, a new conversation that still allows input shows the option-button
            // panel with the text field disabled. Every other case hides that panel, shows the
            // waiting panel and enables the text field.
            boolean usePlaceholder = !isExistingConversation && inputAllowed;
            inputPanel.setVisibility(usePlaceholder ? View.VISIBLE : View.GONE);
            closedBanner.setVisibility(View.GONE);
            closedText.setText("You will get the reply shortly.");

            optionButtonOne.setEnabled(true);
            optionButtonTwo.setEnabled(true);
            waitingPanel.setVisibility(usePlaceholder ? View.GONE : View.VISIBLE);
            messageInput.setEnabled(!usePlaceholder);
            messageInput.setHint("Type a message...");
            sendButton.setEnabled(!usePlaceholder);
            sendButton.setAlpha(usePlaceholder ? 0.5f : 1f);
        }
    }

    /**
     * Returns a modifiable copy, or an empty set when nothing is stored, so callers can add or
     * remove IDs before writing the set back.
     */
    public final HashSet<String> getLockedConversations() {
        Set<String> stored = getSharedPreferences(PREFS_ESCALATION_LOCKS, MODE_PRIVATE)
                .getStringSet(KEY_LOCKED_CONVERSATIONS, null);
        return stored == null ? new HashSet<>() : new HashSet<>(stored);
    }

    /**
     * The first staff message with an ID above the lock start releases the lock. With lockStartId
     * 120, a staff reply with ID 118 is skipped and one with ID 121 releases it.
     */
    public static void releaseLockOnStaffReply(SeldaTroChatActivity activity, JSONArray messages) {
        if (!activity.escalationLocked) return;
        int lockStart = activity.lockStartId;
        if (messages == null || messages.length() == 0) return;
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message == null) continue;
            // Messages without either ID key get -1, which is never above a lockStartId of -1 or
            // more, so they never release the lock.
            int messageId = message.optInt("ConversationMessageID", message.optInt("conversationMessageId", -1));
            if (messageId <= lockStart) continue;
            String senderRole = message.optString("SenderRole", "");
            if (isStaffSender(senderRole)) {
                // The flag is cleared before the ID check. With no positive conversationId, only
                // the in-memory lock is released and the preferences are left as they are.
                activity.escalationLocked = false;
                if (activity.conversationId <= 0) return;
                HashSet<String> locked = activity.getLockedConversations();
                locked.remove(String.valueOf(activity.conversationId));

                activity.getSharedPreferences(PREFS_ESCALATION_LOCKS, MODE_PRIVATE).edit()
                        .putStringSet(KEY_LOCKED_CONVERSATIONS, new HashSet<>(locked))
                        .remove(KEY_LOCK_START_PREFIX + activity.conversationId)
                        .apply();
                return;
            }
        }
    }

    /**
     * Finds the last escalation marker and returns true only if no staff message follows it. For
     * example, a homeowner "Escalate to board" followed by a staff reply gives false, and the same
     * message with nothing after it gives true.
     */
    public static boolean hasUnrepliedEscalation(SeldaTroChatActivity activity, JSONArray data) {
        if (data == null || data.length() == 0) return false;
        int escalationIndex = -1;
        for (int i = 0; i < data.length(); i++) {
            JSONObject message = data.optJSONObject(i);
            if (message == null) continue;

            String senderRole = message.optString("SenderRole", "");
            String chunk = message.optString("Message", "");
            String update = extractStatusUpdate(chunk);
            // A status update containing the word NEW counts as a marker whoever sent it. The
            // escalation phrase counts only when the sender role is HOMEOWNER.
            boolean staffNew = update != null
                    && !update.trim().isEmpty()
                    && update.trim().toUpperCase(Locale.US).matches(".*\\bNEW\\b.*");
            boolean homeownerEscalation = "HOMEOWNER".equalsIgnoreCase(senderRole)
                    && isEscalationMessage(chunk);
            if (staffNew || homeownerEscalation) {
                escalationIndex = i;
            }
        }

        // Without any marker there is nothing to wait on, so the result is false even if no staff
        // message exists.
        if (escalationIndex < 0) return false;
        for (int i = escalationIndex + 1; i < data.length(); i++) {
            JSONObject message = data.optJSONObject(i);
            if (message == null) continue;
            if (isStaffSender(message.optString("SenderRole", ""))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts the array under "data" or "Data". Blank input, JSON that fails to parse, or a
     * missing array all give null, and parse failures are also logged.
     */
    public static JSONArray parseConversationData(SeldaTroChatActivity activity, String response) {
        if (response == null || response.trim().isEmpty()) return null;
        try {
            JSONObject root = new JSONObject(response);
            JSONArray data = root.optJSONArray("data");
            return data != null ? data : root.optJSONArray("Data");
        } catch (JSONException e) {
            Log.e(TAG, "SeldaTroChat Details parse error: " + e.getMessage(), e);
        }
        return null;
    }

    public static void fetchConversationDetails(SeldaTroChatActivity activity) {
        // Does nothing without a positive conversation ID and a non-blank session. This differs
        // from onCreate, which sends an empty SessionID instead.
        if (activity.conversationId <= 0 || activity.sessionId == null || activity.sessionId.trim().isEmpty()) return;
        HashMap<String, String> params = RequestUtils.singletonMap(
                "Request_Type", "GetConversationDetailsByID");
        params.put("SessionID", activity.sessionId);
        params.put("ConversationID", String.valueOf(activity.conversationId));
        params.put("OS", "Android");

        OkHttpClient.Builder builder = e0_2.p(activity.app);
        TimeUnit unit = TimeUnit.MINUTES;
        OkHttpClient client = e0_2.q(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
        // The response goes to ApiResponseHandler with index 6 and this activity, not to a
        // SeldaTroDetailsCallback as in onCreate.
        ApiResponseHandler handler = new ApiResponseHandler(6, activity);
        client.newCall(RestClient.buildGetRequest(API_URL, params)).enqueue(handler);
    }

    public static void showErrorDialog(SeldaTroChatActivity activity, String title, String message, ActivityRunnable onClose) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle(title);
        // A null or blank message is replaced by a generic retry sentence, so the dialog never
        // shows empty text.
        dialog.setMessage(message == null || message.trim().isEmpty() ? "Something went wrong, please try again." : message);
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Close", new MultiActionDialogListener(9, onClose));
        dialog.show();
        // The button color is set after show() because AlertDialog creates its buttons only when
        // it is shown, and getButton returns null before that.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(activity, 2131100435));
    }

    /**
     * Parameters are appended in HashMap iteration order, which is not insertion order.
     * Uri.Builder encodes each key and value.
     */
    public static String buildUrl(String baseUrl, HashMap<String, String> params) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build().toString();
    }

    /**
     * The runnable is posted to the ScrollView instead of being run at once, so it runs after the
     * work already queued, such as pending layout. Without a ScrollView nothing is posted.
     */
    public final void scrollToBottom() {
        if (scrollView == null) return;
        scrollView.post(new ActivityRunnable(15, this));
    }

    /**
     * Day first, 12-hour clock with seconds and AM/PM, in the device's default time zone.
     */
    public static String formatNow(long timeMillis) {
        return new SimpleDateFormat("dd/MM/yyyy, hh:mm:ss a", Locale.US).format(new Date(timeMillis));
    }

    /**
     * Hours and minutes only: 14:05 local time gives "02:05 PM".
     */
    public static String formatTimeOnly(long timeMillis) {
        return new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(timeMillis));
    }

    /**
     * A positive message ID gives a key such as "id:57". Otherwise the key joins role, body and
     * creation time, trimmed and uppercased: role "Staff", body "Hi" and no time give "STAFF|HI|".
     */
    public static String buildMessageKey(SeldaTroChatActivity activity, JSONObject message) {
        int messageId = message.optInt("ConversationMessageID",
                message.optInt("conversationMessageId", -1));
        if (messageId > 0) {
            return "id:" + messageId;
        }

        String senderRole = firstNonBlank(
                message.optString("SenderRole", ""),
                message.optString("senderRole", ""));
        String body = firstNonBlank(
                message.optString("Message", ""),
                message.optString("message", ""));
        String createdAt = firstNonBlank(
                message.optString("CreatedAt", ""),
                message.optString("createdAt", ""),
                message.optString("CreatedDate", ""),
                message.optString("createdDate", ""),
                message.optString("Date", ""),
                message.optString("date", ""));

        return (senderRole + "|" + body + "|" + createdAt)
                .trim()
                .toUpperCase(Locale.US);
    }

    /**
     * Explicit text is preferred, then the first non-blank creation field in the order listed. The
     * chosen value is normalized to the month-first display format.
     */
    public static String resolveMessageTime(SeldaTroChatActivity activity, JSONObject message, String dateTimeText) {
        String dateString = dateTimeText == null || dateTimeText.trim().isEmpty()
                ? firstNonBlank(
                        message.optString("CreatedAt", ""),
                        message.optString("createdAt", ""),
                        message.optString("CreatedDate", ""),
                        message.optString("createdDate", ""),
                        message.optString("Date", ""),
                        message.optString("date", ""))
                : dateTimeText;
        String normalized = normalizeTimestamp(dateString);
        return normalized == null || normalized.trim().isEmpty()
                ? formatNow(System.currentTimeMillis())
                : normalized;
    }

    /**
     * Blank text or the literal "null" gives the current time in formatNow's day-first layout. A
     * parsed timestamp is shown month-first without seconds, so the two outputs look different.
     */
    public static String normalizeTimestamp(String raw) {
        if (raw == null || raw.trim().isEmpty()) {
            return formatNow(System.currentTimeMillis());
        }

        String value = raw.trim();
        if ("null".equalsIgnoreCase(value)) {
            return formatNow(System.currentTimeMillis());
        }

        // Only the first 19 characters, the pattern length, are parsed. Fractions of a second and
        // zone suffixes are dropped, and the time is read in the device's default time zone.
        if (value.length() >= 19) {
            String candidate = value.substring(0, 19);
            try {
                SimpleDateFormat secondParse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                Date secondDate = secondParse.parse(candidate);
                if (secondDate != null) {
                    return new SimpleDateFormat("MM/dd/yyyy, hh:mm a", Locale.US).format(secondDate);
                }
            } catch (ParseException ignored) {}
        }

        // Tried only when the 19-character prefix is missing or fails to parse. The formats are
        // tried in order from three fraction digits down to none.
        String[] formats = {
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss.SS",
                "yyyy-MM-dd'T'HH:mm:ss.S",
                "yyyy-MM-dd'T'HH:mm:ss"
        };

        for (String f : formats) {
            try {
                SimpleDateFormat p = new SimpleDateFormat(f, Locale.US);
                Date d = p.parse(value);
                if (d != null) {
                    return new SimpleDateFormat("MM/dd/yyyy, hh:mm a", Locale.US).format(d);
                }
            } catch (ParseException ignored) {}
        }

        return formatNow(System.currentTimeMillis());
    }

    /**
     * Blank text is replaced by a fixed fallback sentence. Only text containing '<' or '&' goes
     * through Html, after &nbsp; is turned into a space and button tags are stripped. Plain text
     * is returned unchanged.
     */
    public static CharSequence toDisplayHtml(SeldaTroChatActivity activity, String message) {
        String displayText = message;
        if (displayText == null || displayText.trim().isEmpty()) {
            displayText = "I cannot find that information, please contact Northfield Property Services staff.";
        }

        // Text without '<' or '&' skips Html, so plain messages keep their exact characters.
        // Removing the button tags keeps the label text between them.
        if (displayText.contains("<") || displayText.contains("&")) {
            displayText = displayText.replace("&nbsp;", " ")
                    .replaceAll("(?i)<button[^>]*>", "")
                    .replaceAll("(?i)</button>", "");
            // On Android N and later the flag-taking overload with legacy mode is used. Older
            // versions only offer the single-argument form.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(displayText, Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(displayText);
        }
        return displayText;
    }

    /**
     * Builds a detached bubble that the caller still has to add to a parent. Homeowner bubbles are
     * aligned to the end and get no link handling.
     */
    public final LinearLayout createBubbleLayout(CharSequence meta, CharSequence body, boolean isHomeowner, String senderRole) {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setTag(TAG_DYNAMIC_BUBBLE);
        container.setPadding(dpToPx(12), dpToPx(8), dpToPx(12), dpToPx(8));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = dpToPx(12);
        if (isHomeowner) layoutParams.gravity = Gravity.END;
        container.setLayoutParams(layoutParams);

        TextView headerView = new TextView(this);
        String headerText = meta == null ? "" : meta.toString();
        // A header that ends with the bullet gets the current time appended: "You •" becomes "You
        // • " followed by formatNow output.
        if (headerText.trim().endsWith("\u2022")) {
            headerText = headerText + " " + formatNow(System.currentTimeMillis());
        }
        headerView.setText(headerText);
        headerView.setTextAppearance(this, R.style.TextAppearance_App_CardMeta);
        headerView.setTextSize(11f);
        headerView.setSingleLine(false);
        headerView.setHorizontallyScrolling(false);
        headerView.setMaxLines(2);
        headerView.setEllipsize(null);

        TextView messageView = new TextView(this);
        messageView.setText(body);
        messageView.setTextAppearance(this, R.style.TextAppearance_App_Body);
        messageView.setTextSize(15f);
        messageView.setTypeface(null, Typeface.NORMAL);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dpToPx(6);
        messageView.setLayoutParams(messageParams);

        // Uses the same 80 percent display-width cap as onCreate, plus a 190 dp minimum width for
        // both the header and the container.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int maxBubbleWidth = (int) (screenWidth * 0.80f);
        headerView.setMaxWidth(maxBubbleWidth);
        headerView.setMinWidth(dpToPx(190));
        container.setMinimumWidth(dpToPx(190));
        messageView.setMaxWidth(maxBubbleWidth);
        if (!isHomeowner) messageView.setMovementMethod(LinkMovementMethod.getInstance());

        int bubbleShade;
        int borderShade;
        int headerShade;
        int textShade;
        String normalized = senderRole == null ? "" : senderRole.trim().toUpperCase(Locale.US);
        // isHomeowner forces the homeowner palette whatever senderRole says. Other roles pick
        // their palette by exact match after trimming and uppercasing.
        if (isHomeowner || "HOMEOWNER".equals(normalized)) {
            bubbleShade = Color.parseColor("#E8F7EA");
            borderShade = Color.parseColor("#D5EBD8");
            headerShade = Color.parseColor("#7F8D96");
            textShade = Color.parseColor("#121212");
        } else {
            if ("STAFF".equals(normalized)) {
                bubbleShade = Color.parseColor("#FFF4E5");
                borderShade = Color.parseColor("#FFE1B3");
                headerShade = Color.parseColor("#B37A20");
                textShade = Color.parseColor("#443014");
            } else {
                if ("BOARD".equals(normalized)) {
                    bubbleShade = Color.parseColor("#EAF2FF");
                    borderShade = Color.parseColor("#D8E5FC");
                    headerShade = Color.parseColor("#6E8FCF");
                    textShade = Color.parseColor("#273A5E");
                } else {
                    bubbleShade = Color.parseColor("#FFFFFF");
                    borderShade = Color.parseColor("#E0D7F8");
                    headerShade = Color.parseColor("#8A8A8A");
                    textShade = Color.parseColor("#4A3F05");
                }
            }
        }
        GradientDrawable bubbleBg = new GradientDrawable();
        bubbleBg.setShape(GradientDrawable.RECTANGLE);
        bubbleBg.setCornerRadius(dpToPx(18));
        bubbleBg.setColor(bubbleShade);
        bubbleBg.setStroke(dpToPx(1), borderShade);
        container.setBackground(bubbleBg);

        headerView.setTextColor(headerShade);
        messageView.setTextColor(textShade);

        container.addView(headerView);
        container.addView(messageView);
        return container;
    }

    /**
     * A positive conversationId posts into the existing conversation. Otherwise a conversation is
     * created with Topic, FullName (defaulting to "Owner") and Email, which may be empty.
     */
    public final void sendMessage(LinearLayout resultQueue, TextView liveReplyView, LinearLayout historyReplyView, TextView historyMetaView, TextView historyMessageView, LinearLayout sendRow, LinearLayout placeholderPanel, String prompt, String topic, boolean createChat, String selectedDirectorName, boolean silentMode) {
        OkHttpClient.Builder builder = e0_2.p(app);
        TimeUnit unit = TimeUnit.MINUTES;
        OkHttpClient client = e0_2.q(builder.connectTimeout(3L, unit).readTimeout(3L, unit));

        HashMap<String, String> params = new HashMap<>();

        params.put("SessionID", sessionId == null ? "" : sessionId);
        params.put("Message", prompt == null ? "" : prompt);
        boolean addressMode = conversationId > 0;
        if (addressMode) {
            params.put("Request_Type", "SendConversationMessage");
            params.put("ConversationID", String.valueOf(conversationId));
            params.put("SenderRole", "HOMEOWNER");
            params.put("OS", "Android");
            String savedName = app.getUserName();
            params.put("FullName", savedName == null || savedName.trim().isEmpty() ? "Owner" : savedName);
        } else {
            String savedName = app.getUserName();
            if (savedName == null || savedName.trim().isEmpty()) savedName = "";
            String fullName = savedName.isEmpty() ? "Owner" : savedName;

            String savedEmail = app.getSharedUserEmail();
            if (savedEmail == null || savedEmail.trim().isEmpty()) savedEmail = "";

            params.put("Request_Type", "CreateConversation");
            params.put("OS", "Android");
            params.put("Topic", topic == null ? "" : topic);
            params.put("FullName", fullName);
            params.put("Email", savedEmail);
            // DirectorName is added only when createChat is true and a non-blank name was passed.
            if (createChat && selectedDirectorName != null && !selectedDirectorName.trim().isEmpty()) {
                params.put("DirectorName", selectedDirectorName);
            }

            Log.d(TAG, "SeldaTroChat FullName: " + fullName);
            Log.d(TAG, "SeldaTroChat Email: " + savedEmail);
        }

        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("SessionID");
        String fullUrl = buildUrl(API_URL, loggedParams);
        Log.d(TAG, "SeldaTroChat ConversationID: " + conversationId);
        Log.d(TAG, "SeldaTroChat Final Request Url: " + fullUrl);

        // The reply area is revealed and the history bubble hidden only when a reply area was
        // given.
        if (resultQueue != null) {
            resultQueue.setVisibility(View.VISIBLE);
            if (historyReplyView != null) historyReplyView.setVisibility(View.GONE);
        }
        // Any earlier thinking runnable is removed before the new one is stored, so onDestroy and
        // the next call can still cancel it.
        if (liveReplyView != null) {
            showThinkingIndicator(liveReplyView);
            pendingThinkingRunnable = new ThinkingRunnable(this, liveReplyView);
            mainHandler.post(pendingThinkingRunnable);
        }

        // The callback gets every view it may update, plus silentMode and the topic, when the
        // response arrives.
        SeldaTroChatCallback callback = new SeldaTroChatCallback(this, liveReplyView, resultQueue, historyReplyView, historyMetaView, historyMessageView, sendRow, placeholderPanel, silentMode, topic);
        if (addressMode) {
            client.newCall(RestClient.buildGetRequest(API_URL, params)).enqueue(callback);
        } else {
            client.newCall(RestClient.buildGetRequest(API_URL, params)).enqueue(callback);
        }
    }

    /**
     * Removes any posted thinking runnable from mainHandler before setting the placeholder text,
     * so an older runnable cannot keep running next to a new one.
     */
    public final void showThinkingIndicator(TextView target) {
        if (pendingThinkingRunnable != null) {
            mainHandler.removeCallbacks(pendingThinkingRunnable);
            pendingThinkingRunnable = null;
        }
        target.setText("Thinking ...");
    }
}
