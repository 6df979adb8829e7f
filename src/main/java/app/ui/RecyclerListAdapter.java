/*
 * Feeds a RecyclerView from one of four data layouts, fixed for its lifetime by the viewType given
 * at construction. getItemCount, onCreateViewHolder and onBindViewHolder each switch on that
 * field, so items and entries must hold the types the chosen mode casts them to. With viewType 3,
 * getItemViewType lays positions out as project header, project documents, personal header,
 * personal documents. Its results 0, 1 and 2 let onCreateViewHolder pick a header or a row layout.
 * Clicks are passed on to ClickDispatcher or ItemClickListener together with a numeric code.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.DocumentAdapter;
import app.documents.DocumentEntry;
import app.documents.DocumentHeaderViewHolder;
import com.squareup.picasso.Picasso;
import app.listeners.ClickDispatcher;
import app.listitems.ImageEntryViewHolder;
import app.listitems.ItemClickListener;
import app.listitems.ProposalViewHolder;
import app.models.ProposalItem;
import app.models.ViolationItem;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import recycler.ItemViewHolder;
import recycler.RecyclerAdapterBase;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One adapter for four layouts chosen by viewType. 0 shows image paths from items (String[]). 1
 * shows proposal items from entries. 2 shows image entries from entries. Any other value shows a
 * sectioned document list built from items and entries. in modes 1 and 2 filterText holds the search term
 * and extra the row action or the filter.
 */
public final class RecyclerListAdapter extends RecyclerAdapterBase {
    /**
     * Mode 0 reads a String[] of paths here; the document mode reads a List of project
     * DocumentEntry objects.
     */
    public Object items;
    /**
     * Modes 1 and 2 read ProposalItem and ViolationItem rows here; the document mode reads the
     * personal documents.
     */
    public ArrayList entries;
    public Object payload;
    public Object extra;
    /** The search term of the filtered lists (modes 1 and 2), highlighted in their rows. */
    public String filterText;
    /** Mode 0: the screen's context; the archives: the archives screen. */
    public Context context;
    /** The archives: the site the document links are relative to. */
    public String baseUrl;
    /** Mode 0: the maintenance request whose attachments are shown. */
    public FileAddedListener documentListener;
    public FileAddedListener noteListener;
    /** The whole list the filter works from (modes 1 and 2). */
    public Object allEntries;
    /**
     * Fixed at construction and separate from the viewType parameter of onCreateViewHolder, which
     * carries getItemViewType's per-row result.
     */
    public final int viewType;

    public RecyclerListAdapter(int type) {
        this.viewType = type;
    }

    /**
     * In mode 0 null paths are still counted and bind as empty rows. In the document mode the
     * project header is always counted, but the personal header only when there are personal
     * documents. For example, 3 project and 2 personal documents give 3 + 1 + 1 + 2 = 7, and 3
     * project with no personal ones give 4.
     */
    @Override
    public final int getItemCount() {
        switch(this.viewType) {
            case 0:
                return ((String[]) items).length;
            case 1:
                return ((ArrayList) this.entries).size();
            case 2:
                return ((ArrayList) this.entries).size();
            default:
                {
                    int itemCount = ((List)items).size() + 1;
                    if (!((List)this.entries).isEmpty())
                        itemCount += 1 + ((List)this.entries).size();

                    return itemCount;
                }
        }
    }

    /**
     * With 3 project documents, position 0 gives 0, positions 1 to 3 give 2, position 4 gives 1
     * and later positions give 2. All other modes use the base class result.
     */
    @Override
    public int getItemViewType(int position) {
            switch(this.viewType){
                case 3:
                    return position == 0 ? 0 : (position == ((List) items).size() + 1 ? 1 : 2);

                default:
                    return super.getItemViewType(position);
            }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        switch(this.viewType) {
            case 0:
                {
                    IconViewHolder icHolder = (IconViewHolder) holder;
                    String path;
                    // Cancelling the pending Picasso load and clearing the image and listeners
                    // stops a recycled row from showing, or reacting like, the row it last held.
                    Picasso.get().cancelRequest(icHolder.icon);
                    icHolder.icon.setImageDrawable(null);
                    icHolder.icon.setOnClickListener(null);
                    icHolder.actionButton.setOnClickListener(null);
                    icHolder.actionButton.setVisibility(View.GONE);
                    // A null path leaves the row cleared.
                    if ((path = ((String[]) items)[position]) != null) {
                        Log.d(RecyclerListAdapter.class.getName(), "Image loading.. " + path);
                        File img = new File(path);
                        // An existing local file is decoded at one eighth of each side in RGB_565,
                        // then scaled to 100 by 100 pixels. A 4000x3000 photo decodes to 500x375,
                        // and the final scale does not keep the aspect ratio.
                        if (img.exists()) {
                            BitmapFactory.Options opt = new BitmapFactory.Options();
                            opt.inJustDecodeBounds = false;
                            opt.inPreferredConfig = Bitmap.Config.RGB_565;
                            opt.inDither = true;
                            opt.inSampleSize = 8;

                            Bitmap bmp = BitmapFactory.decodeFile(img.getAbsolutePath(), opt);
                            // decodeFile returns null when the file cannot be decoded. The icon
                            // then stays empty, but the action button is still shown.
                            if (bmp != null) {
                                Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                                icHolder.icon.setImageBitmap(scaledBmp);
                            }
                            icHolder.actionButton.setVisibility(View.VISIBLE);
                        } else {
                            // The extension check covers only all-lower or all-upper case.
                            // "photo.Jpg" gets the "maintenance_doc" drawable; "photo.jpg" goes to
                            // Picasso.
                            if (!path.endsWith("png") && !path.endsWith("jpg") && !path.endsWith("jpeg")
                                    && !path.endsWith("PNG") && !path.endsWith("JPG") && !path.endsWith("JPEG")) {
                                // The fallback drawable is looked up by name in this app's package
                                // at run time, so context must be set in mode 0.
                                Context c = this.context;
                                icHolder.icon.setImageResource(c.getResources().getIdentifier("maintenance_doc", "drawable", c.getPackageName()));
                            } else {
                                Picasso.get().load(path).into(icHolder.icon, null);
                            }

                            // Only paths that are not existing files get an icon click, sent with
                            // code 5 and the path itself.
                            icHolder.icon.setOnClickListener(new ClickDispatcher(RecyclerListAdapter.this, 5, path));
                            icHolder.actionButton.setVisibility(View.GONE);
                        }

                        // Set for every non-null path, with the position and code 1, although the
                        // button is visible only for local files.
                        icHolder.actionButton.setOnClickListener(new ItemClickListener(RecyclerListAdapter.this, position, 1));
                    }

                    return;
                }
            case 1:
                {
                    ProposalViewHolder holder_2 = (ProposalViewHolder) holder;
                    ProposalItem entry = (ProposalItem) ((ArrayList) this.entries).get(position);
                    int itemId = entry.id;
                    boolean active = entry.active;
                    String name = entry.title;
                    // Clearing first keeps a recycled row's old title from showing when this
                    // item's title is empty.
                    holder_2.nameView.setText("");
                    if (!TextUtils.isEmpty(name)) {
                        // For example, title "Pool Rules" with filterText "rules" lower-cases to
                        // "pool rules", matches at index 5 and is highlighted from 5 to 10.
                        String nameText = "" + name;
                        SpannableString nameSpan = new SpannableString(nameText);
                        if ((!TextUtils.isEmpty(name)) && (!TextUtils.isEmpty(this.filterText))) {
                            // Only the displayed text is lower-cased, so filterText must be lower case
                            // to match. Only the first occurrence is highlighted, spanning the
                            // term's length.
                            int posName = nameText.toLowerCase().indexOf(this.filterText);
                            if (posName >= 0) {
                                nameSpan.setSpan(new BackgroundColorSpan(-256), posName, posName + (this.filterText).length(), 0);
                            }
                        }

                        holder_2.nameView.setText(nameSpan);
                    }

                    String status = entry.codeNumber;
                    holder_2.statusView.setText("");
                    if (!TextUtils.isEmpty(status)) {
                        String statusText = "";
                        // Active items show their code number and inactive ones show "INACTIVE",
                        // but only when the code number is non-empty; an inactive item with no
                        // code shows nothing. The highlight also applies to "INACTIVE", so
                        // filterText "act" marks index 2 to 5.
                        if (active) {
                            statusText = "" + status;
                        } else {
                            statusText = "INACTIVE";
                        }

                        SpannableString spanned = new SpannableString(statusText);
                        if ((!TextUtils.isEmpty(status)) && (!TextUtils.isEmpty(this.filterText))) {
                            int posStatus = statusText.toLowerCase().indexOf(this.filterText);
                            if (posStatus >= 0) {
                                spanned.setSpan(new BackgroundColorSpan(-256), posStatus, posStatus + (this.filterText).length(), 0);
                            }
                        }
                        holder_2.statusView.setText(spanned);
                    }
                    // The old listener is removed first. A new one is attached only for editable
                    // items, and it carries the item's id rather than its position, with code 0.
                    holder_2.actionButton.setOnClickListener(null);
                    boolean actionEnabled = entry.editable;
                    if (actionEnabled) {
                        holder_2.actionButton.setOnClickListener(new ItemClickListener(RecyclerListAdapter.this, itemId, 0));
                        holder_2.actionButton.setVisibility(View.VISIBLE);
                    } else {
                        holder_2.actionButton.setVisibility(View.GONE);
                    }

                    return;
                }
            case 2:
                {
                    ImageEntryViewHolder holder_3 = (ImageEntryViewHolder) holder;
                    // A reused row keeps the last owner's text where this owner's field is empty.
                    holder_3.titleView.setText("");
                    holder_3.subtitleView.setText("");
                    holder_3.detailView.setText("");
                    holder_3.noteView.setText("");
                    // Only the name and address get search highlighting; phone and email are shown
                    // as they are.
                    String fVal = ((ViolationItem) ((ArrayList) this.entries).get(position)).name;
                    if (!TextUtils.isEmpty(fVal)) {
                        String fStr = "" + fVal;
                        SpannableString ssString = new SpannableString(fStr);
                        if ((!TextUtils.isEmpty(fVal)) && !TextUtils.isEmpty(this.filterText)) {
                            int pos = fStr.toLowerCase().indexOf(this.filterText);
                            if (pos >= 0) {
                                ssString.setSpan(new BackgroundColorSpan(-256), pos, pos + (this.filterText).length(), 0);
                            }
                        }

                        holder_3.titleView.setText(ssString);
                    }

                    String subtitle = ((ViolationItem) ((ArrayList) this.entries).get(position)).address;
                    if (!TextUtils.isEmpty(subtitle)) {
                        String sVal = "";
                        sVal = "" + subtitle;
                        SpannableString ss2 = new SpannableString(sVal);
                        if ((!TextUtils.isEmpty(subtitle)) && !TextUtils.isEmpty(this.filterText)) {
                            int pos = sVal.toLowerCase().indexOf(this.filterText);
                            if (pos >= 0) {
                                ss2.setSpan(new BackgroundColorSpan(-256), pos, pos + (this.filterText).length(), 0);
                            }
                        }

                        holder_3.subtitleView.setText(ss2);
                    }

                    String detail = ((ViolationItem) ((ArrayList) this.entries).get(position)).phone;
                    if (!TextUtils.isEmpty(detail)) {
                        holder_3.detailView.setText("" + detail);
                    }

                    detail = ((ViolationItem) ((ArrayList) this.entries).get(position)).email;
                    if (!TextUtils.isEmpty(detail)) {
                        holder_3.noteView.setText("" + detail);
                    }

                    String imgUrl = ((ViolationItem) ((ArrayList) this.entries).get(position)).image;
                    // The fallback image is set before any load, so a row with no image URL does
                    // not keep a recycled picture. Glide caches on disk, shows a placeholder while
                    // loading, and shows the fallback again if loading fails.
                    holder_3.imageView.setImageResource(2131231158);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        Glide.with(holder_3.imageView.getContext()).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(2131231071).error(2131231158).into(holder_3.imageView);
                    }

                    return;
                }
            default:
                {
                    List projectDocs = (List) this.items;
                    // The holder's class, fixed in onCreateViewHolder from getItemViewType,
                    // decides whether this position is a header or a document row.
                    if (holder instanceof DocumentHeaderViewHolder) {
                        DocumentHeaderViewHolder header = (DocumentHeaderViewHolder) holder;
                        if (position == 0) {
                            header.titleView.setText("Project Documents");
                        } else if (position == projectDocs.size() + 1) {
                            header.titleView.setText("Personal Documents");
                        }
                    } else if (holder instanceof DocumentAdapter) {
                        DocumentAdapter aVal = (DocumentAdapter) holder;
                        DocumentEntry document;
                        // With n project documents, positions 1 to n map to project index position
                        // - 1. Later positions skip both headers: with n = 3, position 5 maps to
                        // personal index 0 and position 6 to index 1.
                        if (position <= projectDocs.size()) {
                            document = (DocumentEntry) projectDocs.get(position - 1);
                        } else {
                            int personalIndex = position - projectDocs.size() - 2;
                            document = (DocumentEntry) ((List) this.entries).get(personalIndex);
                        }

                        aVal.nameView.setText(document.name);
                        boolean highlighted = document.highlighted;
                        View view2 = aVal.itemView;
                        // Highlighted and plain documents differ in icon, text color and whether
                        // the indicator shows; both branches set all three, so recycled rows never
                        // mix them.
                        if (highlighted) {
                            aVal.iconView.setImageResource(2131231041);
                            aVal.nameView.setTextColor(view2.getContext().getResources().getColor(2131100435));
                            aVal.indicatorView.setVisibility(View.GONE);
                        } else {
                            aVal.iconView.setImageResource(2131231035);
                            aVal.nameView.setTextColor(view2.getContext().getResources().getColor(2131099682));
                            aVal.indicatorView.setVisibility(View.VISIBLE);
                        }

                        // The click passes the row holder itself, not the adapter, together with
                        // the document and code 10.
                        view2.setOnClickListener(new ClickDispatcher(aVal, 10, document));
                    }

                    return;
                }
        }
    }

    /**
     * Modes 0 to 2 ignore the viewType parameter and always inflate their single layout. Only the
     * document mode uses it, choosing between a header and a row.
     */
    @Override
    public final ItemViewHolder onCreateViewHolder(int viewType, RecyclerView parent) {
        switch (this.viewType) {
            case 0:
                {
                    // Each layout is inflated against parent without attaching it, leaving
                    // attachment to RecyclerView; its subviews are wired onto the new holder.
                    View view = (RelativeLayout) LayoutInflater.from(parent.getContext())
                            .inflate(2131558648, parent, false);
                    ImageView icon = (ImageView) view.findViewById(2131363248);
                    ImageButton fButton = (ImageButton) view.findViewById(2131361944);
                    IconViewHolder cHolder = new IconViewHolder(view);
                    cHolder.icon = icon;
                    cHolder.actionButton = fButton;
                    return cHolder;
                }
            case 1:
                {
                    View parentView = (RelativeLayout) LayoutInflater.from(parent.getContext())
                            .inflate(2131558718, parent, false);
                    ImageButton ictClickButton = (ImageButton) parentView.findViewById(2131361923);
                    TextView itemView = (TextView) parentView.findViewById(2131363236);
                    TextView statusView = (TextView) parentView.findViewById(2131363235);
                    ProposalViewHolder tmpHolder = new ProposalViewHolder(parentView);
                    tmpHolder.actionButton = ictClickButton;
                    tmpHolder.nameView = itemView;
                    tmpHolder.statusView = statusView;
                    return tmpHolder;
                }
            case 2:
                {
                    View cardView = (RelativeLayout) LayoutInflater.from(parent.getContext())
                            .inflate(2131558719, parent, false);
                    ImageView violView = (ImageView) cardView.findViewById(2131363255);
                    TextView tView = (TextView) cardView.findViewById(2131363253);
                    TextView hdrView = (TextView) cardView.findViewById(2131363256);
                    TextView itmView = (TextView) cardView.findViewById(2131363257);
                    TextView noteView = (TextView) cardView.findViewById(2131363254);
                    ImageEntryViewHolder adapter = new ImageEntryViewHolder(cardView);
                    adapter.imageView = violView;
                    adapter.subtitleView = tView;
                    adapter.titleView = hdrView;
                    adapter.detailView = itmView;
                    adapter.noteView = noteView;
                    return adapter;
                }
            default:
                {
                    // getItemViewType returns 0 and 1 for the two headers, which share one layout,
                    // and 2 for document rows.
                    if (viewType != 0 && viewType != 1) {
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558632, parent, false);
                        DocumentAdapter vHolder = new DocumentAdapter(this, itemView);
                        return vHolder;
                    } else {
                        View headerView = LayoutInflater.from(parent.getContext()).inflate(2131558628, parent, false);
                        DocumentHeaderViewHolder mAdapter = new DocumentHeaderViewHolder(headerView);
                        mAdapter.titleView = (TextView) headerView.findViewById(2131362477);
                        return mAdapter;
                    }
                }
        }
    }
}
