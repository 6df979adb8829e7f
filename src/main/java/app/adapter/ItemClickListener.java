/*
 * Routes list-item taps for many screens through one listener. The caseId picks the branch, and
 * host is cast to the screen type that branch expects, so a listener built with a mismatched pair
 * fails with ClassCastException on the first tap. Each branch reads the tapped row by position,
 * either from a list on the host or from the parent adapter. It then does one of three things:
 * launches a detail or web view activity with extras, returns a result to the caller and finishes,
 * or records a selection and announces it by local broadcast. Any caseId outside 0 to 18 falls
 * into the maintenance branch.
 */
package app.adapter;

import logging.LogHelper;


import app.broadcast.ReceiverDispatcher;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import items.violation.ViolationItem;
import items.vote.PollItem;
import units.ResaleItem;
import bookings.BookingItem;
import rooms.RoomItem;
import items.hoa.HeaderItem;
import items.maintenance.DetailItem;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.EventDetails;
import com.cyrarel.blackstonemanagement.EventsActivity;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;
import com.cyrarel.blackstonemanagement.MaintenanceWatchActivity;
import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;
import com.cyrarel.blackstonemanagement.MeetBoardActivity;
import com.cyrarel.blackstonemanagement.MeetingActivity;
import com.cyrarel.blackstonemanagement.ReportViolationAddressSearch;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.SecurityShiftDetailsActivity;
import com.cyrarel.blackstonemanagement.SecurityShiftsActivity;
import com.cyrarel.blackstonemanagement.UnitListSearch;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.cyrarel.blackstonemanagement.WebViewActivity;
import com.cyrarel.blackstonemanagement.booking.AmenityRoom.AmenityRoomDetailsActivity;
import com.cyrarel.blackstonemanagement.booking.AmenityRoom.AmenityRoomsActivity;
import com.cyrarel.blackstonemanagement.booking.BookingActivity;
import com.cyrarel.blackstonemanagement.booking.BookingLinkView;
import com.cyrarel.blackstonemanagement.seldatro.SeldaTroActivityList;
import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;
import com.cyrarel.blackstonemanagement.documentarchives.DocumentArchivesActivity;
import com.cyrarel.blackstonemanagement.hoa_alterations.HoaActivity;
import com.cyrarel.blackstonemanagement.maintenance.MaintenanceActivity;
import com.cyrarel.blackstonemanagement.dalvatro.DalvaTroActivity;
import com.cyrarel.blackstonemanagement.personal_archive.PersonalArchiveActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolPassActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalAccessCodesActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalDirectoryListActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;
import com.cyrarel.blackstonemanagement.ui.search.ProjectListSearchActivity;
import com.cyrarel.blackstonemanagement.violations.ViolationActivity;
import com.cyrarel.blackstonemanagement.vote.VotingActivity;
import com.cyrarel.blackstonemanagement.vote.VotingLinkView;
import com.cyrarel.blackstonemanagement.vote.VotingPastVotesActivity;

import java.util.ArrayList;

import app.ui.DashboardItem;
import app.ui.EventItem;
import app.ui.ResponseData;
import app.ui.FormEntry;
import app.ui.NoticeItem;
import app.ui.PropertyItem;
import app.ui.ShiftSummary;

import app.seldatro.InquiryItem;

final public class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    /**
     * Picks the branch in onItemClick. Values 0 to 18 each have their own case, and every other
     * value, negative ones included, reaches the default maintenance branch.
     */
    final public int caseId;
    /**
     * The screen, fragment or dispatcher the listener works for. It is typed as Object so one
     * class can serve all of them, and each branch casts it.
     */
    final public Object host;



    @Override
    public final void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long l) {
        switch(caseId){
            case 0:
            {
                // The position indexes the activity's items list directly, so that list has to be
                // in the same order as the rows shown.
                TitledItem item = (TitledItem) ((PersonalArchiveActivity) host).items.get(position);
            } break;
            case 1:
            {
                ProjectListSearchActivity activity = (ProjectListSearchActivity) host;
                Intent intent = new Intent();
                PropertyItem property = (PropertyItem) parent.getItemAtPosition(position);
                // The numeric id is turned into text with "" + id, so the caller reads property_id
                // as a string; for example, 42 becomes "42".
                intent.putExtra("property_id", "" + property.id);
                intent.putExtra("property_name", property.name);
                // The result is set before finish so the starting activity receives property_id
                // and property_name in its result callback.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } break;
            case 2:
            {
                ViolationItem violation = (ViolationItem) ((ViolationActivity) host).violations.get(position);
            } break;
            case 3:
            {
                VotingActivity activity = (VotingActivity) host;
                String link = ((PollItem) activity.votes.get(position)).link;
                // A null or empty link shows an Invalid URL toast instead of opening a page.
                // Otherwise the relative link is appended to the fixed base, so a link of
                // "poll?id=4" becomes that base followed by "poll?id=4".
                if (link != null && !link.isEmpty()) {
                    String url = "https://www.office.example/".concat(link);
                    Intent intent = new Intent(activity, VotingLinkView.class);
                    intent.putExtra("url", url);
                    intent.putExtra("Title", "Voting");
                    Log.d("Full URL", "Full URL : " + url);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Invalid URL", Toast.LENGTH_SHORT).show();
                }
            } break;
            case 4:
            {
                VotingPastVotesActivity activity = (VotingPastVotesActivity) host;
                PollItem poll = (PollItem) activity.votes.get(position);
                // Logs the tapped poll's title before the same link check and URL building as case
                // 3.
                LogHelper.appendAndLog(new StringBuilder("Item clicked: "), poll.title, "handleItemClick");
                String link = poll.link;
                if (link != null && !link.isEmpty()) {
                    String url = "https://www.office.example/".concat(link);
                    Intent intent = new Intent(activity, VotingLinkView.class);
                    intent.putExtra("url", url);
                    Log.d("Full URL", "Full URL : " + url);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Invalid URL", Toast.LENGTH_SHORT).show();
                }
            } break;
            case 5:
            {
                EventsActivity activity = (EventsActivity) host;
                // adapter.data is cast to a raw ArrayList, so the cast of the element to EventItem
                // is unchecked and fails at runtime if the list holds another type.
                EventItem event = (EventItem) ((ArrayList) activity.adapter.data).get(position);
                Intent intent;
                // A positive meetingId is sent to MeetingActivity with its id and URL. Zero or a
                // negative value falls back to EventDetails with the event's title, place, start,
                // end and description.
                if (event.meetingId > 0) {
                    intent = new Intent(activity.getApplicationContext(), MeetingActivity.class);
                    intent.putExtra("id", event.meetingId);
                    intent.putExtra("url", event.meetingUrl);
                } else {
                    intent = new Intent(activity.getApplicationContext(), EventDetails.class);
                    intent.putExtra("meeting_title", event.eventName);
                    intent.putExtra("meeting_location", event.location);
                    intent.putExtra("meeting_end", event.endDate);
                    intent.putExtra("meeting_start", event.start);
                    intent.putExtra("meeting_details", event.description);
                }
                activity.startActivity(intent);
            } break;
            case 6:
            {
                android.content.Intent intent;
                // Same routing as case 5, except that the host is a ReceiverDispatcher and the
                // EventsActivity is taken from its target field.
                com.cyrarel.blackstonemanagement.EventsActivity activity = (com.cyrarel.blackstonemanagement.EventsActivity) ((ReceiverDispatcher) host).target;
                Object item = ((ArrayList) activity.adapter.data).get(position);
                EventItem eventList = (EventItem) item;
                if (eventList.meetingId > 0) {
                    intent = new android.content.Intent(activity.getApplicationContext(), com.cyrarel.blackstonemanagement.MeetingActivity.class);
                    intent.putExtra("id", eventList.meetingId);
                    intent.putExtra("url", eventList.meetingUrl);
                }
                else {
                    intent = new android.content.Intent(activity.getApplicationContext(), com.cyrarel.blackstonemanagement.EventDetails.class);
                    intent.putExtra("meeting_title", eventList.eventName);
                    intent.putExtra("meeting_location", eventList.location);
                    intent.putExtra("meeting_end", eventList.endDate);
                    intent.putExtra("meeting_start", eventList.start);
                    intent.putExtra("meeting_details", eventList.description);
                }

                activity.startActivity(intent);
            } break;
            case 7:
            {
                HomeDashboardView dashboard = (HomeDashboardView) host;
                String key = ((DashboardItem) dashboard.propertyItems.get(position)).key;
                Intent intent;
                // Dispatches on the dashboard tile key. Most keys only pick an intent and break to
                // the shared startActivity below. Access_Codes, View_Directory, make_payment and
                // Edit_Profile launch on their own and return. A key with no match returns without
                // navigating, and a null key throws NullPointerException from the string switch.
                switch (key) {
                    case "documentArchive":
                        intent = new Intent(dashboard, DocumentArchivesActivity.class);
                        break;
                    case "Meet_Board":
                        intent = new Intent(dashboard, MeetBoardActivity.class);
                        break;
                    case "Access_Codes":
                        dashboard.startActivity(new Intent(dashboard, OwnerPortalAccessCodesActivity.class));
                        return;
                    case "Voting":
                        intent = new Intent(dashboard, VotingActivity.class);
                        break;
                    case "Parking_Pass":
                        intent = new Intent(dashboard, DalvaTroActivity.class);
                        break;
                    case "make_payment":
                        // Payments are handed to the dashboard's own openPayments rather than to
                        // an intent built here.
                        dashboard.openPayments();
                        return;
                    case "personal_archive":
                        intent = new Intent(dashboard, PersonalArchiveActivity.class);
                        break;
                    case "Hoa_Alterations":
                        intent = new Intent(dashboard, HoaActivity.class);
                        break;
                    case "Maintenance_Request":
                        intent = new Intent(dashboard, MaintenanceActivity.class);
                        break;
                    case "Update_myInfo":
                        intent = new Intent(dashboard, UpdateInfoActivity.class);
                        break;
                    case "View_Directory":
                        dashboard.startActivity(new Intent(dashboard.getApplicationContext(),
                                OwnerPortalDirectoryListActivity.class));
                        return;
                    case "close_violation":
                        intent = new Intent(dashboard, CloseViolationActivity.class);
                        break;
                    case "Resale_Request":
                        intent = new Intent(dashboard, ResaleRequestActivity.class);
                        break;
                    case "Report_a_Violation":
                        intent = new Intent(dashboard, ViolationActivity.class);
                        break;
                    case "Pool_Pass_Request":
                        intent = new Intent(dashboard, PoolPassActivity.class);
                        break;
                    case "center_booking":
                        intent = new Intent(dashboard, BookingActivity.class);
                        break;
                    case "Contact_Board":
                        intent = new Intent(dashboard, SeldaTroActivityList.class);
                        break;
                    case "Edit_Profile":
                        // Only this tile is started for a result, with request code 3, so the
                        // dashboard's result handler receives code 3 when the profile screen
                        // finishes.
                        dashboard.startActivityForResult(new Intent(dashboard.getApplicationContext(),
                                OwnerPortalProfileActivity.class), 3);
                        return;
                    default:
                        return;
                }
                dashboard.startActivity(intent);
            } break;
            case 8:
            {
                MaintenanceWatchActivity activity = (MaintenanceWatchActivity) host;
                Log.d("PortalApp", "Selected position: " + position);
                Intent intent = new Intent(activity, MaintenanceDetailsActivity.class);
                // Passes the row's JSON as a string under "data". Request code 1 makes the details
                // screen report back to this watch screen when it finishes.
                intent.putExtra("data", ((ResponseData) activity.adapter.items.get(position)).json.toString());
                activity.startActivityForResult(intent, 1);
            } break;
            case 9:
            {
                MakePaymentActivity.PropertyListFragment fragment = (MakePaymentActivity.PropertyListFragment) host;
                // The selection is written first and then read back, so a negative
                // selectedPosition gives a null paymentSettings. notifyDataSetChanged redraws the
                // rows for the new choice.
                fragment.adapter.selectedPosition = position;
                LogHelper.logWithInt("Selected position creare: ", position, "MakePaymentActivity");
                fragment.adapter.notifyDataSetChanged();
                int selected = fragment.adapter.selectedPosition;
                MakePaymentActivity.paymentSettings = selected < 0 ? null : (NoticeItem) fragment.adapter.items.get(selected);
                // The static paymentSettings is set before the data_changed2 broadcast, so
                // receivers that read it see the new selection.
                Intent intent = new Intent("data_changed2");
                LocalBroadcastManager.getInstance(fragment.getHostContext()).sendBroadcast(intent);
            } break;
            case 10:
            {
                MakePaymentAssociationActivity.MakePaymentListFragment fragment = (MakePaymentAssociationActivity.MakePaymentListFragment) host;
                fragment.adapter.selectedPosition = position;
                LogHelper.logWithInt("Selected position creare: ", position, "MakePaymentAssociationActivity");
                fragment.adapter.notifyDataSetChanged();
                int selected = fragment.adapter.selectedPosition;
                // Mirrors case 9 for association payments: currentPayment holds the FormEntry, or
                // null when the selection is negative, and is set before data_changed2 is
                // broadcast.
                MakePaymentAssociationActivity.currentPayment = selected < 0 ? null : (FormEntry) fragment.adapter.items.get(selected);
                Intent intent = new Intent("data_changed2");
                LocalBroadcastManager.getInstance(fragment.getHostContext()).sendBroadcast(intent);
            } break;
            case 11:
            {
                ReportViolationAddressSearch activity = (ReportViolationAddressSearch) host;
                Log.d("AddressSearch", "Items " + parent.getItemAtPosition(position));
                Intent intent = new Intent();
                // The returned address is the row item's toString, so whatever that object prints
                // is what the caller receives.
                intent.putExtra("address", parent.getItemAtPosition(position).toString());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } break;
            case 12:
            {
                SecurityShiftsActivity activity = (SecurityShiftsActivity) host;
                Log.d("PortalApp", "Selected position: " + position);
                ShiftSummary shift = (ShiftSummary) activity.adapter.shifts.get(position);
                Intent intent = new Intent(activity, SecurityShiftDetailsActivity.class);
                // The details screen gets only the shift's date and user id, not the whole
                // ShiftSummary.
                intent.putExtra("date", shift.date);
                intent.putExtra("user_id", shift.userId);
                activity.startActivity(intent);
            } break;
            case 13:
            {
                UnitListSearch activity = (UnitListSearch) host;
                Intent intent = new Intent();
                ResaleItem unit = (ResaleItem) parent.getItemAtPosition(position);
                intent.putExtra("address", unit.address);
                // Returns the unit's address and unit_id as the result, then finishes the same way
                // as case 1.
                intent.putExtra("unit_id", unit.unitId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } break;
            case 14:
            {
                com.cyrarel.blackstonemanagement.UpdateInfoActivity.UpdateProjectFragment fragment = (com.cyrarel.blackstonemanagement.UpdateInfoActivity.UpdateProjectFragment) host;
                fragment.projectAdapter.selectedPosition = position;
                // Resets selectedId to -1 next to the new position, then notifyDataSetChanged
                // redraws the list. Nothing is returned or broadcast.
                fragment.projectAdapter.selectedId = -1;
                LogHelper.logWithInt("Selected position: ", position, "UpdateInfoActivity");
                fragment.projectAdapter.notifyDataSetChanged();
            } break;
            case 15:
            {
                BookingActivity activity = (BookingActivity) host;
                String link = ((BookingItem) activity.bookings.get(position)).viewUrl;
                if (link != null && !link.isEmpty()) {
                    // Booking links use the portal base URL rather than the voting one, with the
                    // same null-or-empty check and toast.
                    String url = "https://www.portal.example/".concat(link);
                    Intent intent = new Intent(activity, BookingLinkView.class);
                    intent.putExtra("url", url);
                    intent.putExtra("Title", "Booking Details");
                    Log.d("FULL URL", "full url :" + url);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Invalid URL", Toast.LENGTH_SHORT).show();
                }
            } break;
            case 16:
            {
                AmenityRoomsActivity activity = (AmenityRoomsActivity) host;
                RoomItem room = (RoomItem) activity.rooms.get(position);
                Intent intent = new Intent(activity, AmenityRoomDetailsActivity.class);
                // The RoomItem itself goes in as an extra, which compiles only if it is
                // Serializable or Parcelable. The room name is sent separately as title.
                intent.putExtra("amenityRoom", room);
                intent.putExtra("title", room.roomName);
                activity.startActivity(intent);
            } break;
            case 17:
            {
                SeldaTroActivityList list = (SeldaTroActivityList) host;
                ArrayList inquiries = list.items;
                InquiryItem inquiry = (InquiryItem) inquiries.get(position);
                // Opening the chat clears its unread count
                if (inquiry.unreadCount > 0) {
                    // A copy with an unread count of 0 replaces the row in place, and
                    // notifyDataSetChanged runs before the chat opens so the list already shows
                    // zero. Rows already at zero are left unchanged.
                    inquiries.set(position, new InquiryItem(inquiry.id, inquiry.title, inquiry.summary, inquiry.status, 0));
                    list.adapter.notifyDataSetChanged();
                }
                Intent intent = new Intent(list, SeldaTroChatActivity.class);
                intent.putExtra("CHAT_ID", inquiry.id);
                // CHAT_TITLE and CHAT_TOPIC both carry the inquiry title.
                intent.putExtra("CHAT_TITLE", inquiry.title);
                intent.putExtra("CHAT_TOPIC", inquiry.title);
                list.startActivity(intent);
            } break;
            case 18:
            {
                HoaActivity activity = (HoaActivity) host;
                String link = ((HeaderItem) activity.items.get(position)).view;
                if (link != null && !link.isEmpty()) {
                    String url = "https://www.portal.example/".concat(link);
                    // WebViewActivity is given its address under the upper-case key URL, whereas
                    // the link views in the earlier cases are given url.
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    LogHelper.logConcat("HOA URL", url, "HOA URL");
                    intent.putExtra("URL", url);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Invalid URL", Toast.LENGTH_SHORT).show();
                }
            } break;
            default:
            {
                MaintenanceActivity activity = (MaintenanceActivity) host;
                // Default branch: any caseId other than 0 to 18 treats host as a
                // MaintenanceActivity. It opens the request's viewLink under the portal base, or
                // shows an Invalid URL toast when the link is null or empty.
                String link = ((DetailItem) activity.requests.get(position)).viewLink;
                if (link != null && !link.isEmpty()) {
                    String url = "https://www.portal.example/".concat(link);
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("URL", url);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Invalid URL", Toast.LENGTH_SHORT).show();
                }
            } break;
        }
    }

    /**
     * Takes caseId first and then host, the reverse of ArchiveLinkClickListener, which takes
     * caseId last.
     */
    public ItemClickListener(int caseId, Object host) {
        this.caseId = caseId;
        this.host = host;
    }
}
