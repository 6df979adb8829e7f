/*
 * Backs two kinds of list with one ArrayAdapter, chosen by the constructor and fixed in mode. Mode
 * 0 renders dashboard rows of three view types from DashboardItem objects: a news header with
 * carousel tiles, an owner-page carousel, and plain grid rows. In that mode it reads data as the
 * Context to inflate with, and it gives each clickable tile a HomeDashboardClickListener with an
 * action code. Mode 1 renders EventItem rows from the ArrayList kept in data, turning each start
 * string into a day number and a month-and-year line. getCount, getItem and hasStableIds handle
 * mode 1 themselves, the view-type methods handle mode 0, and each defers to ArrayAdapter
 * otherwise.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import logging.LogHelper;

import com.cyrarel.blackstonemanagement.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class DashboardListAdapter extends ArrayAdapter {
    /**
     * 0 for dashboard rows and 1 for event rows; only the constructor that was called sets it.
     */
    public final int mode;
    /**
     * Both modes share this field with different meanings: in mode 1 it is the event ArrayList,
     * and in mode 0 getView and HomeDashboardClickListener cast it to a Context. The mode-0
     * constructor does not assign it, so the owner has to set it before rows are drawn or tiles
     * are tapped.
     */
    public Object data;

    /**
     * Dashboard constructor: the items go into ArrayAdapter's own list, so count and item lookup
     * in this mode come from the superclass.
     */
    public DashboardListAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        this.mode = 0;
    }

    /**
     * In mode 1 the size is read from data, which the event constructor sets to the same list it
     * hands to super.
     */
    public int getCount() {
        if (this.mode != 1) {
            return super.getCount();
        }
        return ((ArrayList) this.data).size();
    }

    public Object getItem(int position) {
        if (this.mode != 1) {
            return super.getItem(position);
        }
        return (EventItem) ((ArrayList) this.data).get(position);
    }

    /**
     * Maps each dashboard item's type string to a view type: "header" gives 0, "secondary_header"
     * gives 2, and anything else, including a null item, gives 1. The list uses this value to pass
     * back only a convertView that was built for the same layout.
     */
    public int getItemViewType(int position) {
        if (this.mode != 0) {
            return super.getItemViewType(position);
        }
        DashboardItem item = (DashboardItem) getItem(position);
        if (item != null && "header".equals(item.type)) {
            return 0;
        }
        if (item == null || !"secondary_header".equals(item.type)) {
            return 1;
        }
        return 2;
    }

    /**
     * Must equal the number of distinct values getItemViewType returns in mode 0, which is three.
     */
    public int getViewTypeCount() {
        if (this.mode != 0) {
            return super.getViewTypeCount();
        }
        return 3;
    }

    public boolean hasStableIds() {
        if (this.mode != 1) {
            return super.hasStableIds();
        }
        return false;
    }

    /**
     * Event constructor: it keeps the list both in ArrayAdapter and in data, and the mode-1
     * branches read it from data.
     */
    public DashboardListAdapter(Context context, ArrayList itemsList) {
        super(context, R.layout.event_item_list, itemsList);
        this.mode = 1;
        this.data = itemsList;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Every mode other than 0 takes the event-row branch, which returns early; the code after
        // it binds dashboard rows.
        if (this.mode != 0) {
            // Event list row
            if (convertView == null) {
                // A recycled row is reused as it is; only a missing row is inflated, and it is
                // inflated without a parent.
                convertView = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.event_item_list, null);
            }
            EventItem event = (EventItem) ((ArrayList) this.data).get(position);
            if (event != null) {
                TextView eventTitleView = (TextView) convertView.findViewById(R.id.title);
                String eventTitle = event.eventName;
                // Each text field is set only when it is non-null; a null value leaves the view
                // showing what it already had.
                if (eventTitle != null) {
                    eventTitleView.setText(eventTitle);
                }
                // The day view is blanked first so that a recycled row does not keep an earlier
                // event's day when start is null or fails to parse.
                TextView dayView = (TextView) convertView.findViewById(2131363347);
                TextView dateView = (TextView) convertView.findViewById(R.id.notif_date);
                dayView.setText("");
                String date = event.start;
                if (date != null) {
                    // The parsed time fills the day-of-month view and a line made of the US short
                    // month name, a space and the year. If parsing throws, the raw start string is
                    // shown instead, and the logged day comes from the current time because
                    // setTime never ran.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    Calendar calendar = Calendar.getInstance();
                    try {
                        calendar.setTime(format.parse(date));
                        dayView.setText("" + calendar.get(Calendar.DAY_OF_MONTH));
                        dateView.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US) + " " + calendar.get(Calendar.YEAR));
                    } catch (Exception e) {
                        dateView.setText(event.start);
                        LogHelper.logAppended(new StringBuilder().append(e.toString()).append(" -- ").append(calendar.get(Calendar.DAY_OF_MONTH)), " - HERE", "Event");
                    }
                }
                TextView descriptionView = (TextView) convertView.findViewById(R.id.description);
                String description = event.description;
                if (description != null) {
                    descriptionView.setText(description);
                    Log.d("Event", event.description);
                }
                TextView primaryDetailView = (TextView) convertView.findViewById(2131363325);
                String primaryDetail = event.location;
                if (primaryDetail != null) {
                    primaryDetailView.setText(primaryDetail);
                }
                TextView secondaryDetailView = (TextView) convertView.findViewById(2131363324);
                String secondaryDetail = event.project;
                if (secondaryDetail != null) {
                    secondaryDetailView.setText(secondaryDetail);
                }
            }
            return convertView;
        }
        // The type is computed before inflating so a new row gets the matching layout: the header
        // layout for 0, the owner-page carousel for 2, and the grid row otherwise.
        int type = getItemViewType(position);
        DashboardItem item = (DashboardItem) getItem(position);
        Context context = (Context) this.data;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(type == 0 ? R.layout.grid_item_new_header : type == 2 ? R.layout.grid_carousel_ownerpage : R.layout.grid_row_new, parent, false);
        }
        // A null item returns a bare placeholder view, and the inflated or recycled row is not
        // used.
        if (item == null) {
            return new View(context);
        }
        String title = (String) item.title;
        CharSequence subtitle = item.subtitle;
        int iconResId = item.iconResId;
        if (type == 0) {
            TextView titleUnit = (TextView) convertView.findViewById(R.id.dash_news_text);
            TextView subtitleUnit = (TextView) convertView.findViewById(R.id.dash_news_short_desc);
            ImageView newsImage = (ImageView) convertView.findViewById(R.id.dash_news_image);
            CardView newsNotification = (CardView) convertView.findViewById(R.id.dash_cardview_background);
            Button ma_start_button = (Button) convertView.findViewById(R.id.ma_start_button);

            ConstraintLayout rand_layout1 = (ConstraintLayout) convertView.findViewById(R.id.carousel_expenses);

            ConstraintLayout expenseRevenueLayout = (ConstraintLayout) convertView.findViewById(R.id.carousel_expenses2);
            ConstraintLayout requestStatementLayout = (ConstraintLayout) convertView.findViewById(R.id.carousel_expenses3);
            ConstraintLayout paymentLayout = (ConstraintLayout) convertView.findViewById(R.id.carousel_expenses4);
            ConstraintLayout autoPaymentsLayout = (ConstraintLayout) convertView.findViewById(R.id.carousel_expenses5);

            // Titles longer than 40 characters are cut to 40 characters plus an ellipsis, so a
            // 50-character title is shown as 43 characters.
            if (title.length() > 40) {
                title = title.substring(0, 40) + "...";
            }
            titleUnit.setText(title);
            subtitleUnit.setText(subtitle);
            newsImage.setImageResource(iconResId);
            // Action codes 2 to 7 choose what HomeDashboardClickListener opens: 2 goes to the news
            // card, and 3 to 7 go to the five carousel tiles in order.
            newsNotification.setOnClickListener(new HomeDashboardClickListener(this, 2));
            rand_layout1.setOnClickListener(new HomeDashboardClickListener(this, 3));
            expenseRevenueLayout.setOnClickListener(new HomeDashboardClickListener(this, 4));
            requestStatementLayout.setOnClickListener(new HomeDashboardClickListener(this, 5));
            paymentLayout.setOnClickListener(new HomeDashboardClickListener(this, 6));
            autoPaymentsLayout.setOnClickListener(new HomeDashboardClickListener(this, 7));

        } else if (type == 2) {
            ConstraintLayout viewOwnerPortalLayout = (ConstraintLayout) convertView.findViewById(R.id.owner_portal_layout);

            // The owner-portal and spreadsheet tiles get actions 0 and 1, and each view is
            // null-checked because it may be absent from the layout.
            if (viewOwnerPortalLayout != null) {
                viewOwnerPortalLayout.setOnClickListener(new HomeDashboardClickListener(this, 0));
            }

            ConstraintLayout viewRandeSheetLayout = (ConstraintLayout) convertView.findViewById(R.id.randESheet_layout);
            if (viewRandeSheetLayout != null) {
                viewRandeSheetLayout.setOnClickListener(new HomeDashboardClickListener(this, 1));
            }

        } else {
            ImageView gridItemIcon = (ImageView) convertView.findViewById(R.id.dash_grid_image);
            TextView gridItemTitle = (TextView) convertView.findViewById(R.id.dash_grid_title);
            TextView gridItemDescription = (TextView) convertView.findViewById(R.id.dash_grid_text);
            TextView gridItemOverlay = (TextView) convertView.findViewById(R.id.dash_overlay);
            CardView gridItemCard = (CardView) convertView.findViewById(R.id.dash_cardview_background);
            // Binding is skipped when the icon, title or description view is missing. The overlay
            // is optional and is shown only for checked items, where 0 is View.VISIBLE and 8 is
            // View.GONE.
            if (!(gridItemIcon == null || gridItemTitle == null || gridItemDescription == null)) {
                gridItemIcon.setImageResource(iconResId);
                gridItemTitle.setText(title);
                gridItemDescription.setText(subtitle);
                if (gridItemOverlay != null) {
                    gridItemOverlay.setVisibility(item.checked ? 0 : 8);
                }
            }
        }

        return convertView;
    }
}
