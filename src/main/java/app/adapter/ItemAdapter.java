/*
 * Renders list rows for one kind of item, chosen by the viewType fixed at construction, and casts
 * each list element to that kind's class before binding it. On first use getView inflates the row
 * layout. Rows 0, 1, 5 and 6 keep their child views in a holder stored with setTag, while rows 2,
 * 3, 7, 8 and 9 look their views up on each bind. Branches that bind conditionally reset
 * listeners, images, colors and visibility in their other branch, so a recycled row does not keep
 * what an earlier item set. Type 4 and any unlisted value fall through to ArrayAdapter's own row,
 * and only type 4 changes the id methods.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.booking.BookingHolder;
import bookings.BookingItem;
import app.seldatro.InquiryItem;
import items.maintenance.DetailItem;
import items.hoa.HeaderItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.listeners.ClickDispatcher;
import app.listeners.RowViewHolder;
import app.listeners.WeatherInfo;
import items.vote.PollItem;
import app.room.RoomHolder;
import rooms.RoomItem;
import androidx.core.content.ContextCompat;
import items.violation.ViolationItem;

import java.util.List;

/**
 * The adapter is declared with a raw ArrayAdapter, so elements are plain Objects. Each branch
 * casts them, and a list whose elements do not match the viewType fails with a ClassCastException.
 */
public final class ItemAdapter extends ArrayAdapter {
    /**
     * Selects the branch in getView, getItemId and hasStableIds. It is final, so every row this
     * adapter creates and every view it recycles comes from the same branch.
     */
    public final int viewType;

    /**
     * Passes textViewResourceId so the default row writes each element's toString into that
     * TextView. For a TitledItem this is its title. ArrayAdapter wraps an array in a fixed-size
     * list, so add and remove on this adapter throw UnsupportedOperationException.
     */
    public ItemAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
        // Rows use ArrayAdapter's default view with stable ids
        this.viewType = 4;
    }

    /**
     * The resource is only used by the default branch. Types 0 to 3 and 5 to 9 inflate their own
     * layouts and ignore it.
     */
    public ItemAdapter(@NonNull Context context, int resource, @NonNull List objects,int viewType) {
        super(context, resource, objects);
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        switch (viewType) {


            // Archive row showing a title and a link.
            case 0:
                ArchiveRowViews archiveViews;
                if (convertView == null) {
                    // attachToRoot is false because the ListView adds the returned row itself,
                    // while parent still supplies the layout params.
                    convertView = LayoutInflater.from(getContext()).inflate(2131558636, parent, false);
                    archiveViews = new ArchiveRowViews();
                    archiveViews.titleView = convertView.findViewById(2131363390);
                    archiveViews.subtitleView = convertView.findViewById(2131363367);
                    archiveViews.detailView = convertView.findViewById(2131362218);
                    convertView.setTag(archiveViews);
                } else {
                    // The tag holds an ArchiveRowViews because every recycled view was created by
                    // this same branch.
                    archiveViews = (ArchiveRowViews) convertView.getTag();
                }

                TitledItem titledItem = (TitledItem) getItem(position);
                // A null element returns the row unchanged, so a recycled view keeps the previous
                // item's text.
                if (titledItem != null) {
                    archiveViews.titleView.setText(titledItem.title);
                    String link = titledItem.link;
                    if (link != null && !link.isEmpty()) {
                        // Both views get a listener for the same link and differ only in the
                        // integer passed as the last argument.
                        archiveViews.subtitleView.setOnClickListener(new ArchiveLinkClickListener(this, link, 0));
                        archiveViews.detailView.setOnClickListener(new ArchiveLinkClickListener(this, link, 1));
                    } else {
                        // Clearing is needed because a recycled row may still hold listeners set
                        // for an earlier item that had a link.
                        convertView.setOnClickListener(null);
                        archiveViews.subtitleView.setOnClickListener(null);
                        archiveViews.detailView.setOnClickListener(null);
                    }
                }
                return convertView;






            // This row shows pool data through holder fields whose names do not match their
            // content. For example, phoneText shows "Pool is: " plus the pool value, and
            // addressText shows the pool hours.
            case 1:
                WeatherInfo weatherItem = (WeatherInfo) getItem(position);
                RowViewHolder newHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(2131558637, parent, false);
                    newHolder = new RowViewHolder();
                    newHolder.nameText = convertView.findViewById(2131362841);
                    newHolder.emailText = convertView.findViewById(2131362820);
                    newHolder.phoneText = convertView.findViewById(2131362824);
                    newHolder.addressText = convertView.findViewById(2131362822);
                    newHolder.propertyText = convertView.findViewById(2131362146);
                    newHolder.dateText = convertView.findViewById(2131363407);
                    newHolder.iconView = convertView.findViewById(2131363408);
                    newHolder.statusText = convertView.findViewById(2131362825);
                    convertView.setTag(newHolder);
                } else {
                    newHolder = (RowViewHolder) convertView.getTag();
                }

                newHolder.nameText.setText(weatherItem.name);
                newHolder.emailText.setText(weatherItem.email);
                newHolder.phoneText.setText("Pool is: " + weatherItem.pool);
                newHolder.addressText.setText("Pool Hours: " + weatherItem.poolHours);
                newHolder.propertyText.setText("Occupancy: " + weatherItem.occupancy);
                newHolder.dateText.setText(weatherItem.date);
                // The degree sign is appended to the raw value, so a temperature of 72 shows as
                // "72℉".
                newHolder.statusText.setText(weatherItem.temperature + "℉");

                String icon = weatherItem.icon;
                // The icon code sits between a fixed prefix and an "@2x.png" suffix. Picasso loads
                // the result and shows the placeholder drawable while waiting and the error
                // drawable if the load fails. The callback is null, so no completion is reported.
                if (!icon.isEmpty()) {
                    String fullUrl = "http://openweathermap.org/img/wn/" + icon + "@2x.png";
                    RequestCreator request = Picasso.get().load(fullUrl);
                    request.error(2131231071);
                    request.placeholder(2131231158);
                    request.into(newHolder.iconView, null);
                    Log.d("Full URL", "Full URL :" + fullUrl);

                } else {
                    // Cancelling stops a load started for an earlier row from finishing into this
                    // recycled ImageView. Clearing the drawable removes that row's icon.
                    Picasso.get().cancelRequest(newHolder.iconView);
                    newHolder.iconView.setImageDrawable(null);
                }

                // The match ignores case and returns false for null, so any value other than
                // "open" gets the second color.
                if ("open".equalsIgnoreCase(weatherItem.pool)) {
                    newHolder.phoneText.setTextColor(getContext().getResources().getColor(2131099766));
                } else {
                    newHolder.phoneText.setTextColor(getContext().getResources().getColor(2131100435));
                }
                return convertView;
            // Violation row. It has no holder, so its four views are looked up on every bind.
            case 2: // Violation item
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(2131558638, parent, false);
                }

                ViolationItem violationItem = (ViolationItem) getItem(position);
                TextView title = convertView.findViewById(2131363383);
                TextView desc = convertView.findViewById(2131363384);
                TextView status = convertView.findViewById(2131363385);
                Button btnClose = convertView.findViewById(2131363382);

                if (violationItem != null) {
                    title.setText(violationItem.address);
                    desc.setText(violationItem.description);
                    status.setText(violationItem.status);

                    // Logic: If already closed, hide button and change color to green
                    if ("Violation Closed".equals(violationItem.status)) {
                        btnClose.setVisibility(View.GONE);
                        status.setTextColor(Color.parseColor("#28a745")); // Green
                    } else {
                        btnClose.setVisibility(View.VISIBLE);
                        btnClose.setText("Close Violation");
                        status.setTextColor(Color.parseColor("#dc3545")); // Red
                        // A new dispatcher is set on each bind, so a click on a recycled row
                        // refers to the item currently bound to it.
                        btnClose.setOnClickListener(new ClickDispatcher(this,2,violationItem));
                    }
                }
                return convertView;
            // Poll row.
            case 3: // PollItem
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(2131558639, parent, false);
                }
                PollItem polleItem = (PollItem) getItem(position);
                TextView pollTitle = convertView.findViewById(2131363390);
                TextView pollDate = convertView.findViewById(2131363389);
                TextView pollStatus = convertView.findViewById(2131363002);
                CardView pollCard = convertView.findViewById(2131362075);

                if (polleItem != null) {
                    pollTitle.setText(polleItem.title);
                    pollDate.setText("End Date: " + polleItem.endDate);
                    pollStatus.setText(polleItem.status);


                    // The first bind saves the view's original text colors in its tag, before
                    // anything overrides them. Later binds of non-Vote polls restore those colors,
                    // so a recycled row colored for "Vote" does not stay highlighted.
                    if (pollStatus.getTag() == null) {
                        pollStatus.setTag(pollStatus.getTextColors());
                    }
                    // Highlight polls that are open for voting
                    if ("Vote".equalsIgnoreCase(polleItem.status)) {
                        pollStatus.setTextColor(ContextCompat.getColor(getContext(), 2131100450));
                    } else {
                        pollStatus.setTextColor((ColorStateList) pollStatus.getTag());
                    }
                }
                return convertView;



            // Booking row. Every value is shown after a fixed label, for example "Booking ID :"
            // followed by the id.
            case 5:
                BookingHolder bookingHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(2131558630, parent, false);
                    bookingHolder = new BookingHolder();
                    bookingHolder.titleView = convertView.findViewById(2131362869);
                    bookingHolder.bookingIdView = convertView.findViewById(2131362009);
                    bookingHolder.startDateView = convertView.findViewById(2131362993);
                    bookingHolder.expirationDateView = convertView.findViewById(2131362404);
                    bookingHolder.statusView = convertView.findViewById(2131363002);
                    convertView.setTag(bookingHolder);
                } else {
                    bookingHolder = (BookingHolder) convertView.getTag();
                }

                BookingItem bookingItem = (BookingItem) getItem(position);
                if (bookingItem != null) {
                    bookingHolder.titleView.setText(bookingItem.reservationName);
                    bookingHolder.bookingIdView.setText("Booking ID :"+bookingItem.bookingId);
                    bookingHolder.startDateView.setText("Start Date :"+bookingItem.startDate);
                    bookingHolder.expirationDateView.setText("Expiration Date :"+bookingItem.expirationDate);
                    bookingHolder.statusView.setText("Status :"+bookingItem.status);

                    // Status styling
                    if ("Paid".equalsIgnoreCase(bookingItem.status)) {
                        bookingHolder.statusView.setTextColor(ContextCompat.getColor(getContext(), 2131099766));
                    } else {
                        bookingHolder.statusView.setTextColor(ContextCompat.getColor(getContext(), 2131100435));
                    }
                }

                return convertView;

            // Room row.
            case 6:
                RoomHolder holders;
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(2131558629, parent, false);
                    holders = new RoomHolder();
                    holders.imageView = convertView.findViewById(2131362886);
                    holders.titleView = convertView.findViewById(2131362888);
                    holders.sizeView = convertView.findViewById(2131362889);
                    holders.depositView = convertView.findViewById(2131362882);
                    holders.rateView = convertView.findViewById(2131362850);
                    holders.priceView = convertView.findViewById(2131362848);
                    convertView.setTag(holders);
                } else {
                    holders = (RoomHolder) convertView.getTag();
                }

                RoomItem roomItem = (RoomItem) getItem(position);

                if (roomItem != null) {
                    // Only the name has a fallback. The other fields are concatenated, so a null
                    // among them prints as "null", for example "Deposit : $null".
                    holders.titleView.setText(roomItem.roomName != null ? roomItem.roomName : "N/A");
                    // A size of 250 shows as "Room Size : 250 Sqft".
                    holders.sizeView.setText("Room Size : " + roomItem.roomSize+" Sqft");
                    holders.depositView.setText("Deposit : $" + roomItem.deposit);
                    holders.rateView.setText(roomItem.rateType+" Rate");
                    holders.priceView.setText("$ "+roomItem.rate);

                    // Image loading: only when the list has a URL
                    List<String> imageUrls = roomItem.images;
                    if (!imageUrls.isEmpty()) {
                        // Pass the first string from the list to the loader
                        Picasso.get().load(imageUrls.get(0)).into(holders.imageView, null);
                    } else {
                        // The cancel and clear mirror the weather row, keeping a recycled
                        // ImageView from showing another room's image.
                        Picasso.get().cancelRequest(holders.imageView);
                        holders.imageView.setImageDrawable(null);
                    }
                }
                return convertView;



            //InquiryItem
            case 7:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(2131558631, parent, false);
                }

                InquiryItem inquiryItem = (InquiryItem) getItem(position);
                TextView inquirySubject = convertView.findViewById(2131362138);
                TextView inquiryStatus = convertView.findViewById(2131362136);
                TextView inquirySummary = convertView.findViewById(2131362135);
                TextView inquiryCount = convertView.findViewById(2131362139);

                if (inquiryItem != null) {
                    // The subject is trimmed and then cut to 36 characters plus "...". A
                    // 40-character subject becomes 39 characters, and a null title becomes "".
                    String subject = inquiryItem.title == null ? "" : inquiryItem.title.trim();
                    if (subject.length() > 36) {
                        subject = subject.substring(0, 36) + "...";
                    }
                    inquirySubject.setText(subject);

                    String statusValue = inquiryItem.status == null ? "" : inquiryItem.status.trim();
                    String summary = inquiryItem.summary == null ? "" : inquiryItem.summary;
                    if (statusValue == null || statusValue.trim().isEmpty()) {
                        // Keep summary unchanged.
                    } else {
                        // This strips a leading "status - " from the summary, ignoring case. With
                        // status "Answered" and summary "answered - Thanks", the summary shows as
                        // "Thanks".
                        String legacyPrefix = statusValue + " - ";
                        if (summary.toLowerCase().startsWith(legacyPrefix.toLowerCase())) {
                            summary = summary.substring(legacyPrefix.length());
                        }
                    }

                    inquiryStatus.setText(statusValue);
                    inquirySummary.setText(summary);

                    // The checks run in order and the first substring match wins. "Closed by
                    // board" takes the closed colors, "renewed" matches "new", and anything
                    // unmatched takes the grey set.
                    String statusText = statusValue == null ? "" : statusValue.trim().toLowerCase();
                    int statusBorderColor;
                    int statusBackgroundColor;
                    int statusTextColor;

                    if (statusText.contains("closed")) {
                        statusBorderColor = Color.parseColor("#F4C2C7");
                        statusBackgroundColor = Color.parseColor("#FDECEF");
                        statusTextColor = Color.parseColor("#C62828");
                    } else if (statusText.contains("board")) {
                        statusBorderColor = Color.parseColor("#FFE1B3");
                        statusBackgroundColor = Color.parseColor("#FFF4E5");
                        statusTextColor = Color.parseColor("#B37A20");
                    } else if (statusText.contains("answered")) {
                        statusBorderColor = Color.parseColor("#C8E6C9");
                        statusBackgroundColor = Color.parseColor("#E8F5E9");
                        statusTextColor = Color.parseColor("#2E7D32");
                    } else if (statusText.contains("new")) {
                        statusBorderColor = Color.parseColor("#BBDEFB");
                        statusBackgroundColor = Color.parseColor("#E3F2FD");
                        statusTextColor = Color.parseColor("#1565C0");
                    } else {
                        statusBorderColor = Color.parseColor("#E0E0E0");
                        statusBackgroundColor = Color.parseColor("#F5F5F5");
                        statusTextColor = Color.parseColor("#424242");
                    }

                    // A new drawable is built on each bind with 4dp corners and a 1dp stroke,
                    // converted to pixels by the screen density. At density 2.0 the radius is 8px
                    // and the stroke is 2px.
                    GradientDrawable statusBgPaint = new GradientDrawable();
                    statusBgPaint.setShape(GradientDrawable.RECTANGLE);
                    statusBgPaint.setCornerRadius(Math.round(4 * getContext().getResources().getDisplayMetrics().density));
                    statusBgPaint.setColor(statusBackgroundColor);
                    statusBgPaint.setStroke(Math.round(1 * getContext().getResources().getDisplayMetrics().density), statusBorderColor);
                    inquiryStatus.setBackground(statusBgPaint);
                    inquiryStatus.setTextColor(statusTextColor);

                    int unreadCount = inquiryItem.unreadCount;
                    // Zero or negative counts hide the badge. Larger counts are shown as text and
                    // capped, so 7 shows "7" and 150 shows "99+".
                    if (unreadCount <= 0) {
                        inquiryCount.setVisibility(View.GONE);
                    } else {
                        inquiryCount.setVisibility(View.VISIBLE);
                        // The badge is made visible again because a recycled row may have been
                        // hidden by an earlier item with no unread messages.
                        inquiryCount.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
                        GradientDrawable badgeBgPaint = new GradientDrawable();
                        badgeBgPaint.setShape(GradientDrawable.OVAL);
                        badgeBgPaint.setColor(Color.parseColor("#BF0113"));
                        inquiryCount.setBackground(badgeBgPaint);
                    }
                }
                return convertView;



            // Header row. It puts type, status and date into three views that share ids with the
            // detail row but come from a different layout.
            case 8:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(2131558633, parent, false);
                }

                HeaderItem headerItem = (HeaderItem) getItem(position);
                TextView bannerTitle = convertView.findViewById(2131362165);
                TextView bannerSubtitle = convertView.findViewById(2131363002);
                TextView bannerDesc = convertView.findViewById(2131363227);

                if (headerItem != null) {
                    bannerTitle.setText(headerItem.type);
                    bannerSubtitle.setText(headerItem.status);
                    bannerDesc.setText(headerItem.date);
                }
                return convertView;

            // Detail row, bound the same way as the header from its own item class.
            case 9:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(2131558634, parent, false);
                }

                DetailItem detailItem = (DetailItem) getItem(position);
                TextView detailTitle = convertView.findViewById(2131362165);
                TextView detailSubtitle = convertView.findViewById(2131363002);
                TextView detailDesc = convertView.findViewById(2131363227);

                if (detailItem != null) {
                    detailTitle.setText(detailItem.type);
                    detailSubtitle.setText(detailItem.status);
                    detailDesc.setText(detailItem.date);
                }

                return convertView;

            // Handles type 4 and any unlisted value with ArrayAdapter's row, which binds toString.
            // With the List constructor and no text view id, ArrayAdapter requires the resource's
            // root to be a TextView and throws IllegalStateException otherwise.
            default:
                return super.getView(position, convertView, parent);
        }
    }

    /**
     * Returns the position as the id for type 4. Other types defer to ArrayAdapter.
     */
    @Override
    public long getItemId(int position) {
        switch (viewType) {
            case 4:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    /**
     * Declares stable ids only for type 4, paired with the position-based ids above. Other types
     * use the inherited answer.
     */
    @Override
    public boolean hasStableIds() {
        switch (viewType) {
            case 4:
                return true;
            default:
                return super.hasStableIds();
        }
    }


}
