/*
 * Shows two document lists in one RecyclerView, each under a header row. Rows are laid out by
 * position: position 0 is the project header and positions 1..n are the documentItems. Position
 * n+1 is the personal header and the personalArchiveItems follow it. The personal header and rows
 * appear only when that list is non-empty. Tapping a folder asks the owning activity to fetch that
 * folder's contents. Tapping a file opens PDFs through an ACTION_VIEW intent and everything else
 * in ImagePreviewActivity.
 */
package com.cyrarel.blackstonemanagement.documentarchives;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.R;

import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both header types share one layout; their titles differ only through the position check in
     * onBindViewHolder.
     */
    private static final int VIEW_TYPE_DOCUMENT_LIST_HEADER = 0;
    private static final int VIEW_TYPE_PERSONAL_ARCHIVE_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    private List<DocumentItem> documentItems; // List of document folders and files
    private List<DocumentItem> personalArchiveItems; // List of personal archive data
    /**
     * Prefixed to view links that do not already contain it, turning relative links into full
     * ones.
     */
    private String baseUrl;
    /**
     * Used both to load a folder's contents and as the context for starting ImagePreviewActivity.
     */
    private DocumentArchivesActivity activity;

    public DocumentAdapter(List<DocumentItem> documentItems, List<DocumentItem> personalArchiveItems, String baseUrl, DocumentArchivesActivity activity) {
        this.documentItems = documentItems;
        this.personalArchiveItems = personalArchiveItems;
        this.baseUrl = baseUrl;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 project documents, position 0 is the project header and position 4 is the
        // personal header; every other position is an item row.
        if (position == 0) {
            return VIEW_TYPE_DOCUMENT_LIST_HEADER;
        } else if (position == documentItems.size() + 1) {
            return VIEW_TYPE_PERSONAL_ARCHIVE_HEADER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header holders carry no item data; their title is filled in at bind time from the
        // position.
        if (viewType == VIEW_TYPE_DOCUMENT_LIST_HEADER || viewType == VIEW_TYPE_PERSONAL_ARCHIVE_HEADER) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header, parent, false);
            return new HeaderViewHolder(headerView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_document, parent, false);
            return new DocumentViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerView = (HeaderViewHolder) holder;
            if (position == 0) {
                headerView.headerTitle.setText("Project Documents");
            } else if (position == documentItems.size() + 1) {
                headerView.headerTitle.setText("Personal Documents");
            }
        } else if (holder instanceof DocumentViewHolder) {
            DocumentViewHolder documentHolder = (DocumentViewHolder) holder;
            DocumentItem documentItem;
            // Position 0 always gets a HeaderViewHolder, so this branch sees 1..n and maps them to
            // indexes 0..n-1.
            if (position <= documentItems.size()) {
                documentItem = documentItems.get(position - 1); // Adjust position for headers
            } else {
                // Subtracts the n project rows and both headers; with n = 3, position 5 maps to
                // personal index 0.
                documentItem = personalArchiveItems.get(position - documentItems.size() - 2); // Adjust for headers
            }
            documentHolder.bind(documentItem);
        }
    }

    @Override
    public int getItemCount() {
        // With 3 project and 2 personal items the count is 1 + 3 + 1 + 2 = 7.
        int count = 1 + documentItems.size(); // 1 for the header of DocumentList
        // An empty personal list adds no header, so position n+1 never exists and getItemViewType
        // never returns the personal header type.
        if (!personalArchiveItems.isEmpty()) {
            count += 1 + personalArchiveItems.size(); // 1 for the header of PersonalArchive
        }
        return count;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView headerTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.headerTitle);
        }
    }

    class DocumentViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private ImageView documentIcon;
        private ImageView rightArrowIcon;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.documentTitle);
            documentIcon = itemView.findViewById(R.id.documentIcon);
            rightArrowIcon = itemView.findViewById(R.id.rightArrowIcon);
        }

        /**
         * Sets every visual property in both branches so a recycled holder never keeps the icon,
         * colour or arrow of its previous item.
         */
        public void bind(DocumentItem documentItem) {
            titleTextView.setText(documentItem.getTitle());

            if (documentItem.isFolder()) {
                // Folder item
                documentIcon.setImageResource(R.drawable.icon_folder);
                titleTextView.setTextColor(itemView.getContext().getResources().getColor(R.color.primary_red));
                rightArrowIcon.setVisibility(View.GONE);
            } else {
                // File item
                documentIcon.setImageResource(R.drawable.icon_doc);
                titleTextView.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
                rightArrowIcon.setVisibility(View.VISIBLE);
            }

            // Set item click listener
            itemView.setOnClickListener(view -> {
                // The listener is replaced on every bind and captures the item last bound, so a
                // recycled row acts on its current item.
                if (documentItem.isFolder()) {
                    // Fetch folder contents using folder name
                    activity.fetchDocumentList(documentItem.getTitle());
                } else {
                    // Handle file opening logic
                    String viewLink;
                    // A link X that lacks baseUrl B is treated as relative and becomes B followed
                    // by X; a link already containing B is used unchanged.
                    if (documentItem.getViewLink().contains(baseUrl)) {
                        viewLink = documentItem.getViewLink();
                    } else {
                        viewLink = baseUrl + documentItem.getViewLink();
                    }
                    // The PDF check runs on the full link, so it sees the same string the intent
                    // receives.
                    if (isPdf(viewLink)) {
                        // Open PDF in an Intent
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewLink));
                        itemView.getContext().startActivity(pdfIntent);
                    } else {
                        // Open other files in the image preview activity
                        Intent imgIntent = new Intent(activity, ImagePreviewActivity.class);
                        // Appending with & presumes the link already carries a query string.
                        imgIntent.putExtra("Url", viewLink + "&action=V");
                        // This extra starts from the raw getViewLink value, not from the
                        // baseUrl-prefixed viewLink used for the Url extra.
                        imgIntent.putExtra("downloadurl", documentItem.getViewLink() + "&action=D");
                        activity.startActivity(imgIntent);
                    }
                }
            });
        }
    }

    private boolean isPdf(String url) {
        // Case-insensitive, so both .PDF and .pdf match, but a link with anything after the
        // extension does not match.
        return url.toLowerCase().endsWith(".pdf");
    }
}
