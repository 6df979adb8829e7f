/*
 * Click handler for a row in the sell list. It asks the host MySellActivity to run an action on
 * the stored item id, passing "saleGetHide" or "saleGetSold" as the action name.
 */
package app.marketplace.sell;

import app.listeners.ItemAdapter;

import android.content.Context;
import android.view.View;

import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.MySellActivity;

public final class SaleStatusClickListener implements View.OnClickListener {
    public final String itemId;
    public final ItemAdapter adapterHolder;
    public final int mode;

    public SaleStatusClickListener(ItemAdapter ni, String str, int x) {
        this.mode = x;
        this.adapterHolder = ni;
        this.itemId = str;
    }

    // mode 0 hides the item, any other mode marks it sold
    @Override
    public final void onClick(View view) {
        ItemAdapter vh = this.adapterHolder;
        String h = this.itemId;
        switch (this.mode) {
            case 0:
                Context context = vh.context;
                // The adapter's context must be a MySellActivity; in any other host the click does
                // nothing.
                if (context instanceof MySellActivity) {
                    ((MySellActivity) context).requestItemAction(h, "saleGetHide");
                }
                return;
            default:
                Context context2 = vh.context;
                if (context2 instanceof MySellActivity) {
                    ((MySellActivity) context2).requestItemAction(h, "saleGetSold");
                }
        }
    }
}
