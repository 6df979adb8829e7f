/*
 * Backs three lists with one ArrayAdapter, chosen by the constructor called: news entries for
 * AllNewsActivity, board members for MeetBoardActivity, and notification records for
 * NotificationActivity. The same ArrayList is passed to ArrayAdapter and kept in items, and count,
 * item lookup and row binding all read items. getView inflates a row only when none is recycled,
 * then rebinds the row's views from the item at that position. In modes 1 and 2 it also sets the
 * click listeners again so they carry the current item, so a reused row does not act on an earlier
 * one.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ActivityRef;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import logging.LogHelper;

import com.cyrarel.blackstonemanagement.AllNewsActivity;
import com.cyrarel.blackstonemanagement.MeetBoardActivity;
import com.cyrarel.blackstonemanagement.NotificationActivity;
import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;

public final class MultiTypeListAdapter extends ArrayAdapter {
    /**
     * 0 for news, 1 for the board and 2 for notifications; each constructor fixes it and also
     * passes the matching layout to super.
     */
    public final int mode;
    /**
     * The owning screen, cast back to AllNewsActivity or MeetBoardActivity in getView modes 0 and
     * 1 for inflation and resources; mode 2 uses getContext instead.
     */
    public final ActivityRef activity;
    public ArrayList items;

    public MultiTypeListAdapter(AllNewsActivity activity, Context context, ArrayList arrayList) {
        super(context, R.layout.activity_newsitem, arrayList);
        this.mode = 0;
        this.activity = activity;
        this.items = arrayList;
    }

    public final int getCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Each mode casts to its own element type, so a list holding a different type throws
     * ClassCastException when an item is read.
     */
    public final Object getItem(int position) {
        switch (this.mode) {
            case 0:
                return (NewsEntry) this.items.get(position);
            case 1:
                return (MeetBoardItem) this.items.get(position);
            default:
                return (ProfileRecord) this.items.get(position);
        }
    }

    public final boolean hasStableIds() {
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    public MultiTypeListAdapter(MeetBoardActivity meetBoardActivity, Context context, ArrayList arrayList) {
        super(context, R.layout.grid_item_meetboard, arrayList);
        this.mode = 1;
        this.activity = meetBoardActivity;
        this.items = arrayList;
    }

    public MultiTypeListAdapter(NotificationActivity notificationActivity, Context context, ArrayList arrayList) {
        super(context, R.layout.activity_notificationitem, arrayList);
        this.mode = 2;
        this.activity = notificationActivity;
        this.items = arrayList;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                if (convertView == null) {
                    // Inflated without a parent; the calling list attaches the returned view
                    // itself.
                    convertView = ((LayoutInflater) ((AllNewsActivity) this.activity).getSystemService("layout_inflater")).inflate(R.layout.activity_newsitem, null);
                }
                NewsEntry entry = (NewsEntry) this.items.get(position);
                // A null entry returns the row unchanged, so a recycled row keeps the previous
                // entry's text.
                if (entry != null) {
                    Log.d("B", entry.title);
                    ((TextView) convertView.findViewById(R.id.news_header)).setText(entry.title);
                    ((TextView) convertView.findViewById(R.id.news_date)).setText(entry.date);
                    ((TextView) convertView.findViewById(R.id.news_short_desc)).setText(entry.summary);
                }
                return convertView;
            case 1:
                MeetBoardActivity meetBoardActivity = (MeetBoardActivity) this.activity;
                if (convertView == null) {
                    convertView = ((LayoutInflater) meetBoardActivity.getSystemService("layout_inflater")).inflate(R.layout.grid_item_meetboard, null);
                }
                MeetBoardItem item = (MeetBoardItem) this.items.get(position);
                if (item != null) {
                    Log.d("B", item.name);
                    ImageView photoView = (ImageView) convertView.findViewById(R.id.cm_photo);
                    // The photo view is reset here so that a recycled row does not show the
                    // previous member's photo or receive its late-arriving load.
                    if (photoView != null && (item.photoUrl == null || item.photoUrl.isEmpty())) {
                        Picasso.get().cancelRequest(photoView);
                        photoView.setImageDrawable(null);
                    }
                    // The URL is logged whenever it is non-null, even when it is empty.
                    if (item.photoUrl != null) {
                        ImageView imageView = (ImageView) convertView.findViewById(R.id.cm_photo);
                        LogHelper.logAppended(new StringBuilder("Photo :"), item.photoUrl, "B");
                        if (!(imageView == null || item.photoUrl.isEmpty())) {
                            // The photo is requested only when the ImageView exists and the URL is
                            // non-empty. Otherwise any pending request is cancelled and the image view is cleared.
                            RequestCreator request = Picasso.get().load(item.photoUrl);
                            request.placeholder(2131230884);
                            request.fit().centerCrop(17);
                            request.transform(new CircleCropTransform(0));
                            request.into(imageView, null);
                        }
                    }
                    // 0 and 8 are View.VISIBLE and View.GONE, and the ribbon follows showRibbon.
                    convertView.findViewById(R.id.cm_ribbon).setVisibility(item.showRibbon ? 0 : 8);
                    ((TextView) convertView.findViewById(R.id.cm_name)).setText(item.name);
                    ((TextView) convertView.findViewById(R.id.cm_email)).setText(item.email);
                    TextView textView = (TextView) convertView.findViewById(R.id.cm_description);
                    // A null, empty or whitespace-only description falls back to a fixed notice.
                    textView.setText((item.description == null || item.description.trim().isEmpty()) ? "Details are not available at the moment." : item.description);
                    ImageView imageView2 = (ImageView) convertView.findViewById(R.id.cm_action);
                    View findViewById = convertView.findViewById(R.id.cm_contents);
                    View findViewById2 = (Button) convertView.findViewById(R.id.cm_call_button);
                    // When expanded, the contents block and description are shown with the
                    // collapse icon; otherwise both are hidden with the down icon. The call button
                    // is hidden in both states.
                    if (item.expanded) {
                        findViewById.setVisibility(0);
                        textView.setVisibility(0);
                        findViewById2.setVisibility(8);
                        imageView2.setImageDrawable(meetBoardActivity.getResources().getDrawable(R.drawable.ic_cm_collapse));
                    } else {
                        findViewById.setVisibility(8);
                        textView.setVisibility(8);
                        findViewById2.setVisibility(8);
                        imageView2.setImageDrawable(meetBoardActivity.getResources().getDrawable(R.drawable.ic_cm_down));
                    }
                    // New listener instances are created on every bind, tying the call button and
                    // the expand icon to this position's item.
                    findViewById2.setOnClickListener(new ListItemClickListener(this, item, 0));
                    imageView2.setOnClickListener(new ToggleSelectionListener(this, position, item));
                }
                return convertView;
            default:
                // Mode 2 inflates through the adapter's Context rather than the activity field.
                if (convertView == null) {
                    convertView = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.activity_notificationitem, null);
                }
                ProfileRecord item2 = (ProfileRecord) this.items.get(position);
                if (item2 != null) {
                    TextView textView2 = (TextView) convertView.findViewById(R.id.title);
                    String str = item2.title;
                    // A null field clears that view's text.
                    if (str != null) {
                        textView2.setText(str);
                    } else {
                        textView2.setText("");
                    }
                    TextView textView3 = (TextView) convertView.findViewById(R.id.notif_date);
                    String str2 = item2.dateSent;
                    if (str2 != null) {
                        textView3.setText(str2);
                    } else {
                        textView3.setText("");
                    }
                    TextView textView4 = (TextView) convertView.findViewById(R.id.description);
                    String str3 = item2.body;
                    if (str3 != null) {
                        textView4.setText(str3);
                        // Body and status are logged only when they are non-null.
                        LogHelper.logAppended(new StringBuilder("getNotifText: "), item2.body, "Notification");
                    } else {
                        textView4.setText("");
                    }
                    TextView textView5 = (TextView) convertView.findViewById(R.id.A_Status);
                    String str4 = item2.status;
                    if (str4 != null) {
                        textView5.setText(str4);
                        LogHelper.logAppended(new StringBuilder("getNotifText: "), item2.status, "Notification");
                    } else {
                        textView5.setText("");
                    }
                    // payableFlag must be non-null here. A value of "1" connects the pay button to
                    // this record; anything else removes the listener, so a recycled row no longer
                    // acts on an old record.
                    if (item2.payableFlag.equals("1")) {
                        ((Button) convertView.findViewById(R.id.payBtn)).setOnClickListener(new ListItemClickListener(this, item2, 1));
                    } else {
                        ((Button) convertView.findViewById(R.id.payBtn)).setOnClickListener(null);
                    }
                }
                return convertView;
        }
    }
}
