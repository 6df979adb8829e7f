/*
 * One click listener serves both the chat screen and the marketplace lists; the kind field chooses
 * the path, and the untyped fields hold different data on each path. For kind 0, built by the
 * second constructor, the fields hold the chat's bubbles and panels. A click validates state,
 * archives the previous exchange into the history container, shows the new user bubble, puts the
 * screen into its sending state and hands the text to sendMessage. Other kinds, built by the first
 * constructor, copy listing strings into an Intent and start MarketPlaceDetailsActivity from the
 * adapter's context.
 */
package app.seldatro;

import app.listeners.ItemAdapter;

import X0.E_2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;
import com.cyrarel.blackstonemanagement.marketplace.forSale.MarketPlaceDetailsActivity;

import app.ui.RequestUtils;

import dispatch.ThinkingRunnable;

/**
 * Kind 0 sends the typed message of a {@link SeldaTroChatActivity}; kind 1
 * opens the details of a business listing and any other kind the details of a
 * for-sale listing. For kind 0 the view fields hold the chat's bubbles and panels.
 */
public final class SeldaTroChatSendListener implements View.OnClickListener
{
    public final int kind;
    public final Object source;  // adapter or activity, depending on kind
    /**
     * For kind 0 these fields hold views, not strings: title is the user bubble, url the user
     * meta, name the user text, subTitle the bot bubble, phone the bot meta, email the bot text,
     * description the primary panel and imageUrl the secondary panel.
     */
    public final Object title;
    public final Object subTitle;
    public final Object description;
    public final Object imageUrl;
    public final Object url;
    public final Object name;
    public final Object phone;
    public final Object email;

    /**
     * Used for listings; passing kind 0 here would make onClick cast source and these strings to
     * chat types.
     */
    public SeldaTroChatSendListener(E_2 source, String title, String subTitle, String description, String imageUrl, String url, String name, String phone, String email, int kind)
    {
        this.kind = kind;
        this.source = source;
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.imageUrl = imageUrl;
        this.url = url;
        this.name = name;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind)
        {
            case 0:
                SeldaTroChatActivity activity = (SeldaTroChatActivity) source;
                String message;
                // Checks run in order and the first match picks the toast text: closed
                // conversation, input disabled, a send in flight, then empty text.
                if (activity.conversationClosed)
                {
                    message = "This conversation is closed.";
                }
                else if (!activity.inputEnabled)
                {
                    message = "Please wait for a reply from our team.";
                }
                else if (activity.awaitingReply)
                {
                    message = "Sending...";
                }
                else
                {
                    String messageText = RequestUtils.getTrimmedText(activity.messageInput);
                    if (messageText.isEmpty())
                    {
                        message = "Enter a message first.";
                    }
                    else
                    {
                        // An escalation message locks the conversation first; the send itself
                        // still goes ahead below.
                        if (SeldaTroChatActivity.isEscalationMessage(messageText))
                        {
                            activity.lockConversation();
                        }
                        LinearLayout userBubble = (LinearLayout) this.title;
                        TextView userMetaView = (TextView) this.url;
                        TextView userTextView = (TextView) this.name;
                        LinearLayout botBubble = (LinearLayout) this.subTitle;
                        TextView botMetaView = (TextView) this.phone;
                        TextView botTextView = (TextView) this.email;
                        LinearLayout primaryPanel = (LinearLayout) this.description;
                        LinearLayout secondaryPanel = (LinearLayout) this.imageUrl;
                        if (!activity.isExistingConversation)
                        {
                            ViewGroup container = activity.detailsContainer;
                            // Keep the previous exchange in the history before the bubbles are reused
                            if (container != null && userBubble != null && userBubble.getVisibility() == View.VISIBLE && botBubble.getVisibility() == View.VISIBLE)
                            {
                                CharSequence userMeta = userMetaView.getText();
                                CharSequence userText = userTextView.getText();
                                CharSequence botMeta = botMetaView.getText();
                                CharSequence botText = botTextView.getText();
                                // Only a complete exchange is archived: both texts must be
                                // non-blank, and the bot text must not still be the placeholder
                                // that starts with Thinking. Otherwise the bubbles are simply
                                // overwritten.
                                if (userText != null && !userText.toString().trim().isEmpty() && botText != null && !botText.toString().trim().isEmpty() && !botText.toString().startsWith("Thinking"))
                                {
                                    // The copies go just before the live user bubble, so the
                                    // history stays above it; if the bubble is not a child of the
                                    // container, indexOfChild returns -1 and the copies are
                                    // appended at the end. Example: a bubble at index 4 puts the
                                    // user copy at 4 and the bot copy at 5, and pushes the live
                                    // bubble to 6.
                                    int indexOfChild = container.indexOfChild(userBubble);
                                    if (indexOfChild < 0)
                                    {
                                        indexOfChild = container.getChildCount();
                                    }
                                    LinearLayout userCopy = activity.createBubbleLayout(userMeta, userText, true, "HOMEOWNER");
                                    LinearLayout botCopy = activity.createBubbleLayout(botMeta, botText, false, "BOT");
                                    container.addView(userCopy, indexOfChild);
                                    container.addView(botCopy, indexOfChild + 1);
                                }
                            }
                        }
                        String timestamp = SeldaTroChatActivity.formatNow(System.currentTimeMillis());
                        // An existing conversation hides the user bubble instead of filling it; it
                        // also gets no indicator and null bot views in sendMessage below.
                        if (activity.isExistingConversation)
                        {
                            userBubble.setVisibility(View.GONE);
                        }
                        else
                        {
                            userTextView.setText(messageText);
                            userMetaView.setText("You \u2022 " + timestamp);
                            userBubble.setVisibility(View.VISIBLE);
                        }
                        botBubble.setVisibility(View.GONE);
                        activity.messageInput.setText("");
                        activity.messageInput.clearFocus();
                        View inputView = activity.messageInput;
                        // Hides the soft keyboard; getSystemService may return null, so the
                        // manager is checked first.
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                        if (inputMethodManager != null && inputView != null)
                        {
                            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                        }
                        // Switches to the sending state: the input, primary, secondary, escalation
                        // and status panels and the closed banner are hidden, and only the waiting
                        // panel shows.
                        activity.inputPanel.setVisibility(View.GONE);
                        primaryPanel.setVisibility(View.GONE);
                        activity.closedBanner.setVisibility(View.GONE);
                        activity.waitingPanel.setVisibility(View.VISIBLE);
                        activity.escalationPanel.setVisibility(View.GONE);
                        activity.statusPanel.setVisibility(View.GONE);
                        secondaryPanel.setVisibility(View.GONE);
                        // With these flags set, the next click stops at the inputEnabled check and
                        // toasts the wait message, so a second send cannot start while one is in
                        // flight.
                        activity.inputEnabled = false;
                        activity.awaitingReply = true;
                        activity.messageInput.setEnabled(false);
                        activity.sendButton.setEnabled(false);
                        // Image alpha 0 hides the send icon while the spinner shows; the reply and
                        // not-found runnables set it back to 255.
                        activity.sendButton.setImageAlpha(0);
                        View spinner = activity.loadingSpinner;
                        if (spinner != null)
                        {
                            spinner.setVisibility(View.VISIBLE);
                        }
                        if (!activity.isExistingConversation)
                        {
                            // Any indicator still queued from an earlier send is removed before a
                            // new one is posted, so only one targets the bot text view. The new
                            // runnable is stored so the reply runnables can cancel it.
                            Runnable runnable = activity.pendingThinkingRunnable;
                            Handler handler = activity.mainHandler;
                            if (runnable != null)
                            {
                                handler.removeCallbacks(runnable);
                            }
                            Runnable thinkingRunnable = new ThinkingRunnable(activity, botTextView);
                            activity.pendingThinkingRunnable = thinkingRunnable;
                            handler.post(thinkingRunnable);
                        }
                        // For an existing conversation the bot bubble and its two text views are
                        // passed as null, so sendMessage gets no bubble to fill. The topic,
                        // director flag and director name come from the activity.
                        activity.sendMessage(null, null, activity.isExistingConversation ? null : botBubble, activity.isExistingConversation ? null : botMetaView, activity.isExistingConversation ? null : botTextView, activity.inputPanel, primaryPanel, messageText, activity.chatTopic, activity.fromMeetDirector, activity.directorName, false);
                        return;
                    }
                }
                // Reached only when a check above failed; duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, message, 0).show();
                return;
            case 1:
                ItemAdapter adapter = (ItemAdapter) source;
                adapter.getClass();
                Context context = adapter.context;
                Intent intent = new Intent(context, MarketPlaceDetailsActivity.class);
                intent.putExtra("listSource", "BussinessList");
                intent.putExtra("title", (String) title);
                intent.putExtra("subTitle", (String) subTitle);
                intent.putExtra("description", (String) description);
                String path = (String) imageUrl;
                String base = (String) adapter.imageBaseUrl;
                // A null or blank path sends an empty string. Otherwise the adapter's imageBaseUrl
                // is joined in front with no separator added, so a base ending in img/ and the
                // path a.png give img/a.png.
                intent.putExtra("imageUrl", (path == null || path.trim().isEmpty()) ? "" : base + path);
                // URL is added only when non-null; an empty or blank url is passed through
                // unchanged.
                String path2 = (String) url;
                if (path2 != null)
                {
                    intent.putExtra("URL", path2);
                }
                intent.putExtra("name", (String) name);
                intent.putExtra("phone", (String) phone);
                intent.putExtra("email", (String) email);
                context.startActivity(intent);
                return;
            default:
                ItemAdapter adapter2 = (ItemAdapter) source;
                adapter2.getClass();
                Context context2 = adapter2.context;
                Intent intent2 = new Intent(context2, MarketPlaceDetailsActivity.class);
                intent2.putExtra("listSource", "ForSale");
                intent2.putExtra("title", (String) title);
                // The price gets a dollar sign and a space in front, so subTitle 250 becomes "$
                // 250"; a null subTitle becomes "$ null".
                intent2.putExtra("subTitle", "$ " + ((String) subTitle));
                intent2.putExtra("description", (String) description);
                String path3 = (String) imageUrl;
                String base2 = (String) adapter2.imageBaseUrl;
                if (path3 == null || path3.trim().isEmpty())
                {
                    intent2.putExtra("imageUrl", "");
                }
                else
                {
                    intent2.putExtra("imageUrl", base2 + path3);
                }
                // On this path url is a second image path, sent as imageUrl2 with the same base
                // prefix and blank rule, not as URL.
                String path4 = (String) url;
                if (path4 == null || path4.trim().isEmpty())
                {
                    intent2.putExtra("imageUrl2", "");
                }
                else
                {
                    intent2.putExtra("imageUrl2", base2 + path4);
                }
                intent2.putExtra("name", (String) name);
                intent2.putExtra("phone", (String) phone);
                intent2.putExtra("email", (String) email);
                context2.startActivity(intent2);
                return;
        }
    }

    /**
     * Chat constructor: always kind 0, storing the views in the listing fields in the mapping
     * given for those fields.
     */
    public SeldaTroChatSendListener(SeldaTroChatActivity activity, LinearLayout userBubble, TextView userMetaView,
                                        TextView userTextView, LinearLayout botBubble, TextView botMetaView,
                                        TextView botTextView, LinearLayout primaryPanel, LinearLayout secondaryPanel)
    {
        this.kind = 0;
        this.source = activity;
        this.title = userBubble;
        this.url = userMetaView;
        this.name = userTextView;
        this.subTitle = botBubble;
        this.phone = botMetaView;
        this.email = botTextView;
        this.description = primaryPanel;
        this.imageUrl = secondaryPanel;
    }
}
