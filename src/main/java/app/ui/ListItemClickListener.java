package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrarel.blackstonemanagement.MakePaymentRentActivity;

/**
 * A row button in MultiTypeListAdapter: kind 0 writes to a board member at their email address,
 * kind 1 opens the payment choice for a notice that can be paid.
 */
public final class ListItemClickListener implements View.OnClickListener {
    public final MultiTypeListAdapter adapter;
    public final Object item;
    public final int kind;

    public ListItemClickListener(MultiTypeListAdapter adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.getContext();
        switch (kind) {
            case 0:
                context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ((MeetBoardItem) item).email)));
                return;
            default:
                context.startActivity(new Intent(context, MakePaymentRentActivity.class));
        }
    }
}
