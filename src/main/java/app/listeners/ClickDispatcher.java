/*
 * Sends clicks from many screens through one listener. The constructor fixes a kind number, a host
 * object and an extra value. When a view is tapped, onClick switches on the kind, casts the host
 * and extra to the types that case expects, and then starts an activity, shows a dialog or date
 * picker, or sends a network request. Kinds 1, 3 and 7 open the unit search for a result with
 * request code 1. Nothing carries over between clicks; each click reads only the three final
 * fields.
 */
package app.listeners;

import com.cyrarel.blackstonemanagement.R;
import app.util.DialogUtils;
import app.adapter.ItemAdapter;
import app.documents.DocumentAdapter;
import app.documents.DocumentEntry;
import app.ui.ApiResponseHandler;
import app.ui.FileAddedListener;
import app.ui.RecyclerListAdapter;
import app.ui.RestClient;
import items.violation.ViolationItem;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.MainActivity;
import com.cyrarel.blackstonemanagement.MoreOptionsActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.UnitListSearch;
import com.cyrarel.blackstonemanagement.booking.BookingActivity;
import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;
import com.cyrarel.blackstonemanagement.documentarchives.DocumentArchivesActivity;
import com.cyrarel.blackstonemanagement.documentarchives.ImagePreviewActivity;
import com.cyrarel.blackstonemanagement.hoa_alterations.HoaActivity;
import com.cyrarel.blackstonemanagement.marketplace.community_business.MyListing;
import com.cyrarel.blackstonemanagement.marketplace.forSale.MarketPlaceDetailsActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolMemberDetailsActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalLoginActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Shared click listener; {@code kind} selects which screen action runs
 * with the given host and extra data.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the case in onClick: each value from 0 to 13 picks one action, and any other value
     * runs the default case, which opens a marketplace website.
     */
    public final int kind;
    public final Object host;
    public final Object extra;

    /**
     * Host and extra are stored as Object and cast only on click, so a mismatch with the types the
     * chosen kind expects shows up as a ClassCastException when the view is tapped, not here.
     */
    public ClickDispatcher(Object host, int kind, Object extra) {
        this.kind  = kind;
        this.host  = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        Object obj = host;
        Object data = extra;
        switch (kind) {
            case 0: {
                // This ItemAdapter comes from the listeners package, not the imported one that
                // kind 2 uses.
                app.listeners.ItemAdapter adp = (app.listeners.ItemAdapter) obj;
                JSONObject item = (JSONObject) data;
                boolean isTenant = "tenant".equalsIgnoreCase(
                        item.optString("_source_type", ""));
                // The tenant with the lowest id counts as the primary tenant.
                String primaryTenantId = "";
                // The minimum starts at Long.MAX_VALUE, and optLong falls back to that same value,
                // so a tenant whose id is missing or not numeric can never win; with tenant ids 12
                // and 5 the loop ends with "5".
                long lowestId = Long.MAX_VALUE;
                for (Object o : adp.items) {
                    if (o instanceof JSONObject) {
                        JSONObject c = (JSONObject) o;
                        if ("tenant".equalsIgnoreCase(
                                c.optString("_source_type", ""))) {
                            long cid = c.optLong("id", Long.MAX_VALUE);
                            if (cid < lowestId) {
                                lowestId = cid;
                                primaryTenantId = c.optString("id", "");
                            }
                        }
                    }
                }
                String thisId = item.optString("id", "");
                // The empty check stops a tenant with an empty id from matching when no numeric
                // tenant id was found.
                boolean isPrimary = isTenant
                        && !primaryTenantId.isEmpty()
                        && primaryTenantId.equals(thisId);
                Intent intent = new Intent(adp.context, PoolMemberDetailsActivity.class);
                intent.putExtra("memberData", item.toString());
                intent.putExtra("externalDomain", (String) adp.imageBaseUrl);
                intent.putExtra("isTenantItem", isTenant);
                intent.putExtra("isPrimaryTenant", isPrimary);
                adp.context.startActivity(intent);
                return;
            }
            case 1: {
                String unitList = (String) data;
                OwnerPortalLoginActivity a = (OwnerPortalLoginActivity) obj;
                Context ctx = a.getApplicationContext();
                Intent i = new Intent(ctx, UnitListSearch.class);
                i.putExtra("unit_list", unitList);
                // Request code 1 lets the login activity pick out the unit search result in its
                // onActivityResult.
                a.startActivityForResult(i, 1);
                return;
            }
            case 2: {
                ItemAdapter adp = (ItemAdapter) obj;
                Intent i = new Intent(adp.getContext(), CloseViolationActivity.class);
                ViolationItem item = (ViolationItem) data;
                i.putExtra("violationId", item.id);
                i.putExtra("violationDate", item.date);
                i.putExtra("violationDescription", item.description);
                i.putExtra("violationStatus", item.status);
                i.putExtra("violationAddress", item.address);
                i.putExtra("projectID", item.projectId);
                adp.getContext().startActivity(i);
                return;
            }
            case 3: {
                String unitList = (String) data;
                CloseViolationActivity.ViolationDetailsFragment frag = (CloseViolationActivity.ViolationDetailsFragment) obj;
                FragmentActivity act = frag.getActivity();
                Intent i = new Intent(act, UnitListSearch.class);
                i.putExtra("unit_list", unitList);
                // The search is started from the fragment, so its result is delivered to this
                // fragment's onActivityResult.
                frag.startActivityForResult(i, 1);
                return;
            }
            case 4: {
                DatePickerDialog.OnDateSetListener listener =
                        (DatePickerDialog.OnDateSetListener) data;
                HOAAlterationActivity.FormFragment frag = (HOAAlterationActivity.FormFragment) obj;
                Context ctx = frag.n();
                Calendar cal = frag.calendar;
                // Calendar.MONTH is zero-based, which is the same form DatePickerDialog takes, so
                // the picker opens on the fragment's stored date with no adjustment.
                int year  = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day   = cal.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(ctx, listener, year, month, day).show();
                return;
            }
            case 5: {
                String path = (String) data;
                // The path is opened through the context held by the adapter's listener, and the
                // system picks the viewing app from the parsed URI.
                FileAddedListener listener = (FileAddedListener)
                        ((RecyclerListAdapter) obj).extra;
                Context activity = listener.activity;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(path));
                activity.startActivity(intent);
                return;
            }
            case 6: {
                ArrayList<Integer> options = (ArrayList<Integer>) data;
                MainActivity a = (MainActivity) obj;
                Context ctx = a.sApplicationContext;
                Intent i = new Intent(ctx, MoreOptionsActivity.class);
                i.putIntegerArrayListExtra("options", options);
                i.putExtra("grid_width", a.mScreenWidth);
                i.putExtra("grid_height", a.mScreenHeight);
                a.startActivity(i);
                // The transition override must come right after startActivity to replace the
                // default animation for this launch.
                a.overridePendingTransition(R.anim.open_next, R.anim.close_main);
                return;
            }
            case 7: {
                String unitList = (String) data;
                Fragment frag = (ReportViolationActivity.ViolationDetailsFragment) obj;
                FragmentActivity act = frag.getActivity();
                Intent i = new Intent(act, UnitListSearch.class);
                i.putExtra("unit_list", unitList);
                frag.startActivityForResult(i, 1);
                return;
            }
            case 8: {
                String message = (String) data;
                BookingActivity a = (BookingActivity) obj;
                // The message passed as extra becomes the body of a dialog titled "Not Available".
                DialogUtils.showCloseDialog(a, "Not Available", message);
                return;
            }
            case 9: {
                Runnable retry = (Runnable) data;
                SeldaTroChatActivity a = (SeldaTroChatActivity) obj;
                retry.run();
                a.messageInput.requestFocus();
                return;
            }
            case 10: {
                DocumentEntry item = (DocumentEntry) data;
                DocumentAdapter adp = (DocumentAdapter) obj;
                // A folder reloads the archive list in place using the folder's id; a file is
                // opened by its URL.
                if (item.isFolder) {
                    DocumentArchivesActivity a = (DocumentArchivesActivity) adp.listAdapter.context;
                    a.loadArchives(item.id);
                } else {
                    String baseUrl = adp.listAdapter.baseUrl;
                    String rawUrl = item.url;
                    String resolved;
                    if (rawUrl.contains(baseUrl)) {
                        resolved = rawUrl;
                    } else {
                        resolved = baseUrl + rawUrl;
                    }
                    // The extension test ignores case, so ".PDF" also goes to an external viewer.
                    if (resolved.toLowerCase().endsWith(".pdf")) {
                        Uri pdfUri = Uri.parse(resolved);
                        Intent i = new Intent(Intent.ACTION_VIEW, pdfUri);
                        adp.itemView.getContext().startActivity(i);
                    } else {
                        DocumentArchivesActivity a = (DocumentArchivesActivity) adp.listAdapter.context;
                        // The view and download links differ only in the action parameter; both
                        // are added with '&', which reads as a query parameter only when the
                        // resolved URL already has a '?'.
                        StringBuilder viewUrl = new StringBuilder(resolved);
                        viewUrl.append("&action=V");
                        StringBuilder dlUrl = new StringBuilder(resolved);
                        dlUrl.append("&action=D");
                        Intent i = new Intent(a, ImagePreviewActivity.class);
                        i.putExtra("Url", viewUrl.toString());
                        i.putExtra("downloadurl", dlUrl.toString());
                        a.startActivity(i);
                    }
                }
                return;
            }
            case 11: {
                String downloadUrl = (String) data;
                ImagePreviewActivity a = (ImagePreviewActivity) obj;
                // A null download URL shows a short toast instead of starting a viewer.
                if (downloadUrl != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(downloadUrl));
                    a.startActivity(intent);
                } else {
                    Toast.makeText(a, "Download URL not available", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 12: {
                String message = (String) data;
                HoaActivity a = (HoaActivity) obj;
                DialogUtils.showCloseDialog(a, "Not Available", message);
                return;
            }
            case 13: {
                app.listeners.ItemAdapter adp = (app.listeners.ItemAdapter) obj;
                // This runs only when the adapter's context is a MyListing screen; in any other
                // context the click does nothing.
                if (adp.context instanceof MyListing) {
                    MyListing a = (MyListing) adp.context;
                    HashMap params = new HashMap<>();
                    String id = (String) data;
                    if (id != null) {
                        // Only the text before the first dot is kept, so "42.0" becomes "42"; an
                        // id with no dot is unchanged.
                        id = id.split("\\.")[0];
                    }
                    params.put("id", id);
                    params.put("OS", a.platform);
                    params.put("SessionID", a.sessionId);
                    // The list is swapped for the loading bar before the request is sent; the
                    // reply is handled asynchronously by a handler built with kind 13 and this
                    // activity.
                    a.loadingBar.setVisibility(View.VISIBLE);
                    a.listingRecycler.setVisibility(View.GONE);
                    OkHttpClient.Builder builder = e0_2.p(a.blackstoneApp);
                    // Both the connect and read timeouts are raised to three minutes for this
                    // request.
                    OkHttpClient client = e0_2.q(builder
                            .connectTimeout(3, TimeUnit.MINUTES)
                            .readTimeout(3, TimeUnit.MINUTES));
                    ApiResponseHandler cb = new ApiResponseHandler(13, a);
                    client.newCall(
                        RestClient.buildGetRequest(
                            "https://www.portal.example/api/portaldata.aspx?Request_Type=businessGetHide", params)
                    ).enqueue(cb);
                }
                return;
            }
            default: {
                // Any kind outside 0 to 13 lands here and expects a marketplace details host and a
                // website string, which is opened with a view intent.
                String website = (String) data;
                Context ctx = (MarketPlaceDetailsActivity) obj;
                Uri uri = Uri.parse(website);
                ctx.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }
}
