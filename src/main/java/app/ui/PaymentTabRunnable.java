/*
 * Runs UI work for the payment wizard on behalf of an ApiResponseHandler, whose source is cast to
 * the payment activity. Mode 1 advances the wizard one page, preselects the property saved as
 * preferred in the community list and scrolls the list to it. Every other mode only cancels the
 * activity's progress dialog if it is showing.
 */
package app.ui;

import android.widget.ListView;

import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;

import java.util.ArrayList;

public final class PaymentTabRunnable
        implements Runnable
{

    public final int mode;
    public final ApiResponseHandler owner;

    public PaymentTabRunnable(ApiResponseHandler apiResponseHandler, int i)
    {
        mode = i;
        owner = apiResponseHandler;
    }

    public final void run()
    {
        switch (mode) {
            default:
                MakePaymentAssociationActivity activity = (MakePaymentAssociationActivity)owner.source;
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.cancel();
                }
                return;

            case 1: // '\001'
                MakePaymentAssociationActivity activity2 = (MakePaymentAssociationActivity)owner.source;
                // The pager and tabPosition advance together, in the same way the Next button
                // moves them.
                activity2.viewPager.setCurrentItem(1 + activity2.tabPosition);
                activity2.tabPosition = 1 + activity2.tabPosition;


                ListView paymentListView = (ListView)activity2.viewPager.getRootView().findViewById(2131362609);
                CommunityListAdapter communityListAdapter = (CommunityListAdapter)paymentListView.getAdapter();
                String lastPayPage = activity2.app.getPreferredPropertyList();
                // An empty saved value means no property was saved, so there is no preselection
                // and no scroll. A non-empty value must parse as an int.
                if(!lastPayPage.isEmpty()){
                    communityListAdapter.selectedId = Integer.parseInt(lastPayPage);
                }
                paymentListView.setAdapter(communityListAdapter);
                paymentListView.setOnItemClickListener(new MakePaymentItemClickListener(communityListAdapter, 1));

                // Scroll the list to the previously chosen property
                if(!lastPayPage.isEmpty()) {
                    ArrayList paymentItems = MakePaymentAssociationActivity.paymentItems;
                    if(paymentItems != null){
                        // The first item whose id equals the saved id is the scroll target. For
                        // example, a saved "42" that matches item 5 posts a scroll to position 5.
                        // Posting runs the scroll after the current UI pass, not immediately.
                        for(int i = 0; i < paymentItems.size(); i++){
                            PropertyItem selected = (PropertyItem)paymentItems.get(i);
                            if(selected.id == Integer.parseInt(lastPayPage)){
                                paymentListView.post(new ListScrollTask(paymentListView, i, 1));
                                break;
                            }
                        }
                    }
                }
                break;

            case 0: // '\0'
                MakePaymentAssociationActivity activity1 = (MakePaymentAssociationActivity)owner.source;
                if (activity1.progressDialog.isShowing()) {
                    activity1.progressDialog.cancel();
                }
                return;
        }
    }
}
