/*
 * Records the tapped row of a CommunityListAdapter as its selection and then redraws the list.
 * Kind 0 serves MakePaymentActivity and any other kind serves MakePaymentAssociationActivity; the
 * two branches differ only in their log tag.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;

import java.util.ArrayList;

public final class MakePaymentItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final CommunityListAdapter adapter;

    public MakePaymentItemClickListener(CommunityListAdapter communityListAdapter, int kind) {
        this.kind = kind;
        this.adapter = communityListAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long j) {
        switch (kind) {
            default:
                ArrayList arrayList = MakePaymentAssociationActivity.paymentItems;
                // MakePaymentNavigationListener reads selectedPosition on Next to find the chosen
                // PropertyItem. position is the zero-based row index, so tapping the third row
                // stores 2.
                adapter.selectedPosition = position;
                // selectedId is cleared on every click.
                adapter.selectedId = -1;
                Log.d("MakePaymentAssociationActivity", "Selected position c2: " + position);
                // Makes the adapter rebind its rows, so they are drawn again with the new
                // selection values.
                adapter.notifyDataSetChanged();
                return;
            case 0:
                ArrayList projectList = MakePaymentActivity.projectList;
                adapter.selectedPosition = position;
                adapter.selectedId = -1;
                Log.d("MakePaymentActivity", "Selected position c2: " + position);
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
