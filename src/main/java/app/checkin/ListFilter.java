/*
 * Filters one of several list adapters, with kind deciding the adapter's type. performFiltering
 * takes the full list from all() and keeps the rows whose text() contains the trimmed, lower-cased
 * term. publishResults then swaps the kept rows into the adapter's shown list and refreshes it.
 * Android's Filter runs the first on a worker thread and the second on the UI thread.
 */
package app.checkin;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.models.ProposalItem;
import app.models.ViolationItem;
import app.ui.CommunityListAdapter;
import app.ui.PropertyItem;
import app.ui.RecyclerListAdapter;

/**
 * The search of a list: the rows whose text contains the typed text (any case). kind names the
 * list: 0 the checked-in tenants, 1 the addresses, 2 the access codes, 3 the owner directory, 5 the
 * communities.
 */
public final class ListFilter extends Filter {
    public final int kind;
    public final Object adapter;

    public ListFilter(int kind, Object adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    private List all() {
        switch (kind) {
            case 0:
                TenantListAdapter tenants = (TenantListAdapter) adapter;
                if (tenants.allItems == null) {
                    // The first filter saves the unfiltered list. Since publishResults later
                    // replaces items with a new list, allItems keeps the full set, so a broader
                    // search can bring rows back.
                    tenants.allItems = tenants.items;
                }
                return tenants.allItems;
            case 1:
                AddressListAdapter addresses = (AddressListAdapter) adapter;
                if (addresses.allItems == null) {
                    addresses.allItems = addresses.items;
                }
                return addresses.allItems;
            case 2:
            case 3:
                return (List) ((RecyclerListAdapter) adapter).allEntries;
            default:
                // Kind 5, and any kind not listed, is read as the community adapter.
                return ((CommunityListAdapter) adapter).itemList;
        }
    }

    private static String text(Object row) {
        if (row instanceof ContactInfo) {
            return ((ContactInfo) row).name + " " + ((ContactInfo) row).phone;
        } else if (row instanceof AddressItem) {
            return ((AddressItem) row).label;
        } else if (row instanceof ProposalItem) {
            return ((ProposalItem) row).title + " " + ((ProposalItem) row).codeNumber;
        } else if (row instanceof ViolationItem) {
            return ((ViolationItem) row).name + " " + ((ViolationItem) row).address;
        }
        // Any row of another type is taken as a PropertyItem and throws ClassCastException if it
        // isn't one.
        return ((PropertyItem) row).name;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String term = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.US);
        ArrayList matches = new ArrayList();
        for (Object row : all()) {
            // An empty or blank term keeps every row. E.g. the term "smi" keeps a ContactInfo with
            // name "Ann Smit" and phone "555", since "ann smit 555" contains it; a null part reads
            // as "null".
            if (term.isEmpty() || String.valueOf(text(row)).toLowerCase(Locale.US).contains(term)) {
                matches.add(row);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        ArrayList shown = (ArrayList) results.values;
        switch (kind) {
            case 0:
                ((TenantListAdapter) adapter).items = shown;
                ((TenantListAdapter) adapter).notifyDataSetChanged();
                return;
            case 1:
                ((AddressListAdapter) adapter).items = shown;
                ((AddressListAdapter) adapter).notifyDataSetChanged();
                return;
            case 2:
            case 3:
                RecyclerListAdapter list = (RecyclerListAdapter) adapter;
                // Built the same way as the term, so the adapter sees exactly the text that was
                // matched.
                list.filterText = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.US);
                list.entries = shown;
                list.notifyDataSetChanged();
                return;
            default:
                ((CommunityListAdapter) adapter).items = shown;
                ((CommunityListAdapter) adapter).notifyDataSetChanged();
        }
    }
}
