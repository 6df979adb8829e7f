/*
 * Runs one of two actions on a MakePaymentActivity reached through the owner callback. Kinds 0 and
 * 1 cancel its progress dialog if it is showing. Any other kind moves the view pager one tab
 * forward and prepares the payment list: it reads the preferred project id from the app object,
 * marks it in the adapter and attaches a new item click listener. If that id is also found in the
 * static project list, it posts a scroll to that row.
 */
package app.ui;

import android.widget.ListView;

import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;

import app.base.MultiplexCallback;

public final class PaymentSetupRunnable implements Runnable {
    public final int kind;
    public final MultiplexCallback owner;

    public PaymentSetupRunnable(MultiplexCallback multiplexCallback, int kind) {
        this.kind = kind;
        this.owner = multiplexCallback;
    }

    @Override
    public final void run() {
        ArrayList projects;
        switch (this.kind) {
            case 0:
                // owner.target must be a MakePaymentActivity, or this cast throws
                // ClassCastException.
                MakePaymentActivity paymentActivity = (MakePaymentActivity) this.owner.target;
                if (paymentActivity.progressDialog.isShowing()) {
                    paymentActivity.progressDialog.cancel();
                    return;
                }
                return;
            case 1:
                MakePaymentActivity paymentActivity2 = (MakePaymentActivity) this.owner.target;
                if (paymentActivity2.progressDialog.isShowing()) {
                    paymentActivity2.progressDialog.cancel();
                    return;
                }
                return;
            default:
                MakePaymentActivity makePaymentActivity = (MakePaymentActivity) this.owner.target;
                // The pager moves to currentTab + 1 before currentTab is incremented, so both end
                // on the same index; from tab 0, the pager goes to 1 and currentTab becomes 1.
                makePaymentActivity.viewPager.setCurrentItem(makePaymentActivity.currentTab + 1);
                makePaymentActivity.currentTab++;
                // The list is looked up from the pager's root view, so payment_list must be in
                // that hierarchy and must already have a CommunityListAdapter.
                ListView listView = (ListView) makePaymentActivity.viewPager.getRootView().findViewById(R.id.payment_list);
                CommunityListAdapter communityListAdapter = (CommunityListAdapter) listView.getAdapter();
                String selectedId = makePaymentActivity.blackstoneApp.getPreferredProjectList();
                // An empty preference leaves the adapter's selectedId unchanged; a non-numeric
                // value makes parseInt throw NumberFormatException.
                if (!selectedId.isEmpty()) {
                    communityListAdapter.selectedId = Integer.parseInt(selectedId);
                }
                listView.setAdapter(communityListAdapter);
                listView.setOnItemClickListener(new MakePaymentItemClickListener(communityListAdapter, 0));
                // The scroll is skipped when there is no preference or when the static projectList
                // is null.
                if (selectedId.isEmpty() || (projects = MakePaymentActivity.projectList) == null) {
                    return;
                }
                // Scroll to the previously selected project.
                for (int i = 0; i < projects.size(); i++) {
                    // The search stops at the first projectId that matches. The scroll is posted
                    // to the list's queue, so it runs after this method returns.
                    if (((PropertyItem) projects.get(i)).projectId == Integer.parseInt(selectedId)) {
                        listView.post(new ListScrollTask(listView, i, 0));
                        return;
                    }
                }
                return;
        }
    }
}
