/*
 * Shows one of six kinds of list row in a RecyclerView. A mode value fixed at construction picks
 * the kind: header and roommate rows, trade listings, editable business listings, buy listings,
 * the seller's own sale items, or pass and plate rows. onCreateViewHolder inflates the mode's
 * layout and caches its child views in a holder. onBindViewHolder then casts the item at the
 * position, fills those views and attaches click listeners that carry this adapter plus the item's
 * fields. The items list and imageBaseUrl are the shared state, and each image path read from the
 * JSON is appended to imageBaseUrl.
 */
package app.listeners;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.marketplace.business.ContactViewHolder;
import app.marketplace.business.EditItemClickListener;
import app.marketplace.business.ListingViewHolder;
import app.marketplace.buy.BuyItemViewHolder;
import app.seldatro.SeldaTroChatSendListener;
import app.marketplace.sell.SaleStatusClickListener;
import app.marketplace.sell.SellItemViewHolder;
import app.base.CallbackDispatcher;

import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import handlers.ClickListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.core.content.ContextCompat;
import app.dalvatro.DalvaTroItem;
import app.dalvatro.DalvaTroViewHolder;
import app.dalvatro.PassItemClickListener;
import recycler.ItemViewHolder;
import recycler.RecyclerAdapterBase;

import org.json.JSONObject;

public final class ItemAdapter extends RecyclerAdapterBase {

    /**
     * Chooses the branch in every switch below: 0 to 4 have their own cases, and any other value
     * takes the default pass/plate branch.
     */
    public final int viewType;
    /**
     * Used to inflate layouts in every mode except 0 and for ContextCompat colours; mode 0 uses
     * only the RecyclerView's own context, so it still works when this stays null.
     */
    public Context context;
    /**
     * Element type depends on the mode: String or JSONObject in mode 0, JSONObject in modes 1 to
     * 4, DalvaTroItem otherwise; any other type makes the casts in onBindViewHolder throw
     * ClassCastException.
     */
    public List items;

    public Object imageBaseUrl;

    /**
     * Leaves context, items and imageBaseUrl null, so callers must assign them before the list is
     * counted or bound, since getItemCount dereferences items.
     */
    public ItemAdapter(int i2) {
        this.viewType = i2;
    }

    /**
     * The value 5 falls to the default branch everywhere, so files must hold DalvaTroItem
     * objects.
     */
    public ItemAdapter(Context context, ArrayList files, CallbackDispatcher imageBaseUrl) {
        super();
        this.viewType = 5;
        this.context = context;
        this.items = files;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public final int getItemCount() {

        // Every branch returns items.size(), so the row count is the list size in any mode, and a
        // null list throws NullPointerException.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 0:
                Object item = this.items.get(position);
                // Strings become view type 0 (bold header rows) and anything else type 1; the mode
                // 0 branches of create and bind split on the same 0/1 values.
                return (item instanceof String) ? 0 : 1;
            default:
                // The other modes' create branches never read the view type, so whatever the base
                // class reports has no effect on them.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                if (holder.itemType == 0) {
                    String headerTitle = (String) this.items.get(position);
                    TextRowHolder headerHolder = (TextRowHolder) holder;
                    headerHolder.label.setText(headerTitle);
                    headerHolder.label.setAllCaps(false);
                    headerHolder.label.setTypeface(null, Typeface.BOLD);
                } else {
                    // Non-header rows in mode 0 must be JSONObjects; an element that is neither
                    // String nor JSONObject fails this cast.
                    JSONObject roommate = (JSONObject) this.items.get(position);
                    final IconRowHolder roommateHolder = (IconRowHolder) holder;

                    // optString with fallbacks means a missing name or status shows placeholder
                    // text instead of throwing, and a missing Photo gives an empty string.
                    String name = roommate.optString("TenantName", "No Name");
                    String status = roommate.optString("RegStatus", "No Status");
                    String photoUrl = roommate.optString("Photo");

                    roommateHolder.title.setText(name);
                    roommateHolder.subtitle.setText(status);

                    // Android's optString turns a JSON null into the text "null", so this test
                    // sends both absent and null photos to the fixed drawable.
                    if (photoUrl.isEmpty() || photoUrl.equals("null")) {
                        roommateHolder.icon.setImageResource(2131231158);
                    } else {
                        // Glide loads base plus path, shows one drawable while loading and another
                        // on failure, and crops the image to a circle.
                        Glide.with(roommateHolder.itemView.getContext()).load((String) this.imageBaseUrl + photoUrl).placeholder(2131231071).error(2131231158).circleCrop()
                                .into(roommateHolder.icon);
                    }
                    // The click dispatcher gets action 0 and the whole roommate JSONObject, not
                    // copied fields.
                    roommateHolder.itemView.setOnClickListener(new ClickDispatcher(this, 0, roommate));
                }
                return;
            case 1:
                JSONObject listing = (JSONObject) this.items.get(position);
                ListingViewHolder listingHolder = (ListingViewHolder) holder;
                // getString throws JSONException when any of these eight keys is missing, so one
                // absent field lands in the catch, which blanks the texts and drops the click
                // listener.
                try {
                    String title = listing.getString("Title");
                    String category = listing.getString("Trade");
                    String image1 = listing.getString("Image");
                    String description = listing.getString("Description");
                    String contactName = listing.getString("Name");
                    String contactPhone = listing.getString("Phone");
                    String contactEmail = listing.getString("Email");
                    String siteUrl = listing.getString("URL");

                    listingHolder.titleView.setText(title);
                    listingHolder.subtitleView.setText(category);

                    // Only a non-empty Image goes to Glide; an empty one gets a fixed drawable.
                    if (!image1.isEmpty()) {
                        Glide.with(listingHolder.iconView.getContext()).load((String) this.imageBaseUrl + image1).placeholder(2131231071).error(2131231158).circleCrop()
                                .into(listingHolder.iconView);
                    } else {
                        listingHolder.iconView.setImageResource(2131230883);
                    }
                    // Mode 3 inflates the same layout and uses this view as its sold badge, so it
                    // is hidden here.
                    listingHolder.extraView.setVisibility(View.GONE);
                    // The trailing 1 tags this as a trade listing; mode 3 passes 2 and puts price
                    // and the second image in the category and URL slots.
                    listingHolder.itemView.setOnClickListener(new SeldaTroChatSendListener(this, title, category, description, image1, siteUrl, contactName, contactPhone, contactEmail, 1));
                } catch (Exception e) {
                    listingHolder.titleView.setText("");
                    listingHolder.subtitleView.setText("");
                    listingHolder.itemView.setOnClickListener(null);
                    e.printStackTrace();
                }
                return;
            case 2:
                JSONObject listing_ = (JSONObject) this.items.get(position);
                ContactViewHolder layoutHolderK2 = (ContactViewHolder) holder;
                // All ten keys are required; a missing one jumps to the catch, which only logs, so
                // the holder keeps whatever the previous bind put in it.
                try {
                    String title = listing_.getString("Title");
                    String trade = listing_.getString("Trade");
                    String contact = listing_.getString("Name");
                    String description = listing_.getString("Description");
                    String imageUrl1 = listing_.getString("Image");
                    String phone = listing_.getString("Phone");
                    String email = listing_.getString("Email");
                    String url = listing_.getString("URL");
                    String id = listing_.getString("ID");
                    String status = listing_.getString("Status");

                    layoutHolderK2.titleView.setText(title);
                    layoutHolderK2.tradeView.setText(trade);
                    layoutHolderK2.contactView.setText("Contact: " + contact);

                    // A Hidden listing offers "Show" in a fixed colour; otherwise the original
                    // text colours saved in the tag at creation are restored, so a recycled holder
                    // does not keep the Show colour.
                    if (status.equals("Hidden")) {
                        layoutHolderK2.hideButton.setText("Show");
                        layoutHolderK2.hideButton.setTextColor(ContextCompat.getColor(this.context, 2131099766));
                    } else {
                        layoutHolderK2.hideButton.setText("Hide");
                        layoutHolderK2.hideButton.setTextColor((ColorStateList) layoutHolderK2.hideButton.getTag());
                    }

                    if (!imageUrl1.isEmpty()) {
                        Glide.with(layoutHolderK2.imageView.getContext()).load((String) this.imageBaseUrl + imageUrl1).placeholder(2131231071).error(2131231158).circleCrop()
                                .into(layoutHolderK2.imageView);
                    } else {
                        layoutHolderK2.imageView.setImageResource(2131099770);
                    }
                    // The edit listener receives the JSONObject itself plus each field read above.
                    layoutHolderK2.editButton.setOnClickListener(new EditItemClickListener(this, listing_, title, trade, description, contact, phone, email, url, imageUrl1));
                    // Action 13 with the listing ID is dispatched when the hide/show button is
                    // tapped.
                    layoutHolderK2.hideButton.setOnClickListener(new ClickDispatcher(this, 13, id));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;

            case 3:
                JSONObject object = (JSONObject) this.items.get(position);
                BuyItemViewHolder listingViewHolder = (BuyItemViewHolder) holder;
                try {
                    String title = object.getString("Title");

                    String price = object.getString("Price");
                    // Sold is the only optional key in this mode; optString with a null fallback
                    // yields null when it is absent.
                    String sold = object.optString("Sold", null);

                    String imageUrl = object.getString("Image");
                    String imageUrl2 = object.getString("Image2");

                    String description = object.getString("Description");
                    String contactName = object.getString("Name");
                    String contactPhone = object.getString("Phone");
                    String contactEmail = object.getString("Email");

                    listingViewHolder.titleView.setText(title);
                    listingViewHolder.priceView.setText("$" + price);

                    // Log.v with a null throwable logs just the message.
                    Log.v("Image", "Image 1" + imageUrl, null);
                    Log.v("Image", "Image 2" + imageUrl2, null);

                    if (!imageUrl.isEmpty()) {
                        Glide.with(listingViewHolder.imageView.getContext()).load((String) this.imageBaseUrl + imageUrl).placeholder(2131231071).error(2131231158).circleCrop()
                                .into(listingViewHolder.imageView);
                    } else {
                        listingViewHolder.imageView.setImageResource(2131231158);
                    }

                    // The badge shows only for Sold equal to "Yes" in any case ("yes", "YES"); a
                    // missing or other value hides it, and every path sets visibility so recycled
                    // rows reset.
                    if (sold != null) {
                        if (sold.equalsIgnoreCase("Yes")) {
                            listingViewHolder.soldView.setVisibility(View.VISIBLE);
                        } else {
                            listingViewHolder.soldView.setVisibility(View.GONE);
                        }
                    } else {
                        listingViewHolder.soldView.setVisibility(View.GONE);
                    }

                    listingViewHolder.itemView.setOnClickListener(new SeldaTroChatSendListener(this, title, price, description, imageUrl, imageUrl2, contactName, contactPhone, contactEmail, 2));
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;

            case 4:
                JSONObject saleObject = (JSONObject) this.items.get(position);
                SellItemViewHolder sellHolder = (SellItemViewHolder) holder;
                // Every key is required here, including Sold and ExpDate; ExpDate is read only so
                // that its absence throws and skips the row.
                try {
                    String title = saleObject.getString("Title");
                    String price = saleObject.getString("Price");
                    String description = saleObject.getString("Description");
                    String imageUrl = saleObject.getString("Image");
                    String imageUrl2 = saleObject.getString("Image2");
                    String contactName = saleObject.getString("Name");
                    String status = saleObject.getString("Status");
                    String contactPhone = saleObject.getString("Phone");
                    String contactEmail = saleObject.getString("Email");
                    saleObject.getString("ExpDate");
                    String sold = saleObject.getString("Sold");
                    String id = saleObject.getString("ID");

                    sellHolder.nameView.setText(title);
                    sellHolder.priceView.setText("$" + price);
                    sellHolder.descView.setText(description);

                    // hideButton carries the sold state and soldButton the visibility state; the
                    // listeners below keep the same pairing.
                    if (sold.equals("Yes")) {
                        sellHolder.hideButton.setText("Sold");
                        sellHolder.hideButton.setBackgroundColor(ContextCompat.getColor(this.context, 2131100435));
                    } else {
                        sellHolder.hideButton.setText("Mark as Sold");
                    }

                    if (status.equals("Hidden")) {
                        sellHolder.soldButton.setText("Show");
                        sellHolder.soldButton.setTextColor(ContextCompat.getColor(this.context, 2131099766));
                    } else {
                        sellHolder.soldButton.setText("Hide");
                    }

                    // This mode loads through Picasso, using the same drawable for the
                    // placeholder and for errors.
                    if (!imageUrl.isEmpty()) {
                        Picasso loader = Picasso.get();
                        RequestCreator request = loader.load((String) this.imageBaseUrl + imageUrl);
                        request.placeholder(2131099770);
                        request.error(2131099770);
                        // No Picasso callback is passed, so load results are not observed.
                        request.into(sellHolder.itemImage, null);
                    } else {
                        sellHolder.itemImage.setImageResource(2131099770);
                    }

                    // Argument order differs from mode 2: the ID comes first and the second image
                    // path last.
                    sellHolder.editButton.setOnClickListener(new EditItemClickListener(this, id, title, description, price, contactName, contactPhone, contactEmail, imageUrl, imageUrl2));
                    // soldButton (labelled Show/Hide) sends action 0 and hideButton (labelled
                    // Sold/Mark as Sold) sends action 1, each with the item ID.
                    sellHolder.soldButton.setOnClickListener(new SaleStatusClickListener(this, id, 0));
                    sellHolder.hideButton.setOnClickListener(new SaleStatusClickListener(this, id, 1));
                } catch (Exception e4) {
                    // Clearing all three listeners keeps a failed row from acting on the ID of the
                    // item the holder showed before.
                    sellHolder.editButton.setOnClickListener(null);
                    sellHolder.soldButton.setOnClickListener(null);
                    sellHolder.hideButton.setOnClickListener(null);
                    e4.printStackTrace();
                }
                return;

            default:
                DalvaTroViewHolder parkingHolder = (DalvaTroViewHolder) holder;
                DalvaTroItem passItem = (DalvaTroItem) this.items.get(position);

                // The status is shown in viewLinkView instead, coloured at the end of this branch.
                parkingHolder.statusView.setVisibility(View.GONE);

                // Set text and images based on item type
                if (passItem.isPass) {

                    StringBuilder passBuilder = new StringBuilder("Passes : ");
                    List passList = passItem.passes;

                    String passText;
                    // Joins the passes with ", ", so ["A12", "B7"] gives "Passes : A12, B7", while
                    // a null or empty list gives "Passes : No Passes"; each element must be a
                    // CharSequence.
                    if (passList != null && !passList.isEmpty()) {
                        StringBuilder joined = new StringBuilder();
                        Iterator iterator = passList.iterator();
                        if (iterator.hasNext()) {
                            joined.append((CharSequence) iterator.next());
                            while (iterator.hasNext()) {
                                joined.append(", ");
                                joined.append((CharSequence) iterator.next());
                            }
                        }
                        passText = joined.toString();
                    } else {
                        passText = "No Passes";
                    }

                    passBuilder.append(passText);
                    parkingHolder.titleView.setText(passBuilder.toString());
                    parkingHolder.dateView.setText("Issue Date: " + passItem.startDate);
                    parkingHolder.expirationView.setText("Expiry Date: " + passItem.expirationDate);
                    parkingHolder.viewLinkView.setText("Status: " + passItem.status);

                    parkingHolder.iconView.setVisibility(View.VISIBLE); // Show icon
                    TextView detailsTextView = parkingHolder.detailsView;
                    String viewUrl = passItem.viewUrl;
                    // The View Pass link appears only when viewUrl contains "/PrintDalvaTro"; a
                    // null viewUrl hides it.
                    if (viewUrl != null && viewUrl.contains("/PrintDalvaTro")) {
                        detailsTextView.setVisibility(View.VISIBLE);
                        detailsTextView.setText("View Pass");
                        detailsTextView.setTextColor(ContextCompat.getColor(this.context, android.R.color.holo_blue_dark));
                        // Action 0 on the item opens the pass view.
                        detailsTextView.setOnClickListener(new PassItemClickListener(this, passItem, 0));
                    } else {
                        detailsTextView.setVisibility(View.GONE);
                    }

                    parkingHolder.iconView.setVisibility(View.VISIBLE);
                    // A recycled plate row hid the dates and turned and tinted its remove icon.
                    parkingHolder.dateView.setVisibility(View.VISIBLE);
                    parkingHolder.expirationView.setVisibility(View.VISIBLE);
                    // The icon is cleared, unrotated and unfiltered before the action-2 listener
                    // is attached.
                    parkingHolder.iconView.setImageDrawable(null);
                    parkingHolder.iconView.setRotation(0F);
                    parkingHolder.iconView.clearColorFilter();

                    parkingHolder.iconView.setOnClickListener(new ClickListener(2));

                } else {
                    // Plate rows show only the plate and status; the link view is hidden because a
                    // recycled pass row may have shown it.
                    parkingHolder.titleView.setText("License Plate: " + passItem.licensePlate);
                    parkingHolder.viewLinkView.setText("Status: " + passItem.status);

                    parkingHolder.dateView.setVisibility(View.GONE);
                    parkingHolder.expirationView.setVisibility(View.GONE);
                    // A recycled pass row showed its View Pass link.
                    parkingHolder.detailsView.setVisibility(View.GONE);

                    parkingHolder.iconView.setVisibility(View.VISIBLE);
                    // The icon is turned 45 degrees, tinted, and its tap sends this item with
                    // action 1.
                    parkingHolder.iconView.setImageResource(2131231051);
                    parkingHolder.iconView.setRotation(45.0F);
                    parkingHolder.iconView.setColorFilter(ContextCompat.getColor(this.context, 2131100435));

                    parkingHolder.iconView.setOnClickListener(new PassItemClickListener(this, passItem, 1));
                }

                // Set status text color
                int statusColor;
                String status = passItem.status;
                // Comparison ignores case and tolerates null: "approved" or "OPEN" take the first
                // colour, "Approval Pending" or "cancel" the second, and null or anything else the
                // third.
                if ("Approved".equalsIgnoreCase(status) || "Open".equalsIgnoreCase(status)) {
                    statusColor = 2131100450;
                } else if ("Approval Pending".equalsIgnoreCase(status) || "Cancel".equalsIgnoreCase(status)) {
                    statusColor = 2131100449;
                } else {
                    statusColor = 2131100435;
                }
                parkingHolder.viewLinkView.setTextColor(ContextCompat.getColor(this.context, statusColor));
                return;
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(int i2, RecyclerView recyclerView) {
        switch (this.viewType) {
            case 0:
                // Type 0 inflates a header layout with one label; any other value inflates the
                // icon, title and subtitle row bound from a JSONObject.
                if (i2 != 0) {
                    // Inflating against the RecyclerView's own context is what lets mode 0 run
                    // without the context field.
                    View textView = LayoutInflater.from(recyclerView.getContext()).inflate(2131558625, recyclerView, false);
                    IconRowHolder holder = new IconRowHolder(textView);
                    holder.icon = textView.findViewById(R.id.icon);
                    holder.title = textView.findViewById(R.id.title);
                    holder.subtitle = textView.findViewById(R.id.subtitle);
                    return holder;
                } else {
                    View textView = LayoutInflater.from(recyclerView.getContext()).inflate(2131558628, recyclerView, false);
                    TextRowHolder holder = new TextRowHolder(textView);
                    holder.label = textView.findViewById(R.id.header);
                    return holder;
                }
            case 1:
                View itemView_ = LayoutInflater.from(this.context).inflate(2131558620, recyclerView, false);
                ListingViewHolder vh = new ListingViewHolder(itemView_);
                vh.iconView = (ImageView) itemView_.findViewById(2131362653);
                vh.titleView = (TextView) itemView_.findViewById(2131362656);
                vh.subtitleView = (TextView) itemView_.findViewById(2131362654);
                vh.extraView = (TextView) itemView_.findViewById(2131362655);
                // The subtitle colour is set once here, since binding never changes it.
                vh.subtitleView.setTextColor(ContextCompat.getColor(itemView_.getContext(), 2131099684));
                return vh;
            case 2:
                View itemView4 = LayoutInflater.from(this.context).inflate(2131558698, recyclerView, false);
                ContactViewHolder k2 = new ContactViewHolder(itemView4);
                k2.imageView = itemView4.findViewById(2131362733);
                k2.titleView = itemView4.findViewById(2131362735);
                k2.tradeView = itemView4.findViewById(2131362734);
                k2.contactView = itemView4.findViewById(2131362732);
                k2.editButton = itemView4.findViewById(2131362038);
                k2.hideButton = itemView4.findViewById(2131362040);
                // Saves the button's default text colours in its tag; the mode 2 bind casts the
                // tag back to ColorStateList for visible listings.
                k2.hideButton.setTag(k2.hideButton.getTextColors());
                return k2;

            case 3:
                // Same layout and view ids as mode 1, but the subtitle view holds the price and
                // the extra view the sold badge.
                View itemView3 = LayoutInflater.from(this.context).inflate(2131558620, recyclerView, false);
                BuyItemViewHolder layoutHolderK = new BuyItemViewHolder(itemView3);
                layoutHolderK.imageView = (ImageView) itemView3.findViewById(2131362653);
                layoutHolderK.titleView = (TextView) itemView3.findViewById(2131362656);
                layoutHolderK.priceView = (TextView) itemView3.findViewById(2131362654);
                layoutHolderK.soldView = (TextView) itemView3.findViewById(2131362655);
                return layoutHolderK;

            case 4:
                View itemView5 = LayoutInflater.from(this.context).inflate(2131558635, recyclerView, false);
                SellItemViewHolder guestView = new SellItemViewHolder(itemView5);
                guestView.itemImage = (ImageView) itemView5.findViewById(2131362733);
                guestView.nameView = (TextView) itemView5.findViewById(2131362735);
                guestView.priceView = (TextView) itemView5.findViewById(2131362734);
                guestView.descView = (TextView) itemView5.findViewById(2131362732);
                guestView.editButton = (Button) itemView5.findViewById(2131362038);
                guestView.hideButton = (Button) itemView5.findViewById(2131362042);
                // hideButton and soldButton use different ids here; the mode 2 hide button's id is
                // bound to soldButton.
                guestView.soldButton = (Button) itemView5.findViewById(2131362040);
                return guestView;

            default:
                View itemView = LayoutInflater.from(this.context).inflate(2131558630, recyclerView, false);
                DalvaTroViewHolder parkingHolder = new DalvaTroViewHolder(itemView);

                parkingHolder.titleView = itemView.findViewById(2131362869);
                parkingHolder.statusView = itemView.findViewById(2131362009);
                parkingHolder.dateView = itemView.findViewById(2131362993);
                parkingHolder.expirationView = itemView.findViewById(2131362404);
                parkingHolder.viewLinkView = itemView.findViewById(2131363002);
                parkingHolder.detailsView = itemView.findViewById(2131363370);
                CardView cardView = itemView.findViewById(2131362075);

                parkingHolder.iconView = itemView.findViewById(2131361901);
                return parkingHolder;
        }
    }
}
