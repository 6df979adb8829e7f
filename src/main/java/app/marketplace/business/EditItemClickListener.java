/*
 * Click listener that opens an edit screen for a list row, filling the launch Intent's extras from
 * strings captured when the listener was built. The constructor used fixes type: the JSONObject
 * overload (type 0) opens AddBusinessActivity, and the overload with a trailing extra string (type
 * 1) opens AddSellItems. data is shared between the two modes and holds the JSON row in one and
 * the second image URL in the other, so onClick casts it according to type.
 */
package app.marketplace.business;

import app.listeners.ItemAdapter;

import X0.E_2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrarel.blackstonemanagement.marketplace.community_business.AddBusinessActivity;
import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.AddSellItems;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditItemClickListener implements View.OnClickListener {

  /**
   * 0 for the business-edit mode, 1 for the sell-item mode; onClick treats any value other than 0
   * the same as 1.
   */
  public final int type;
  /**
   * Declared as E_2 but assigned an ItemAdapter by both constructors, which is why onClick can
   * cast it back to reach the adapter's Context.
   */
  public final E_2 adapter;
  public final String title;
  public final String trade;
  public final String description;
  public final String contactName;
  public final String phone;
  public final String email;
  public final String webUrl;
  public final String imageUrl;
  public final Object data;

  public EditItemClickListener(ItemAdapter itemAdapter,
                               JSONObject json,
                               String title,
                               String trade,
                               String description,
                               String contactName,
                               String phone,
                               String email,
                               String webUrl,
                               String imageUrl) {
    this.type = 0;
    this.adapter = itemAdapter;
    this.data = json;
    this.title = title;
    this.trade = trade;
    this.description = description;
    this.contactName = contactName;
    this.phone = phone;
    this.email = email;
    this.webUrl = webUrl;
    this.imageUrl = imageUrl;
  }

  public EditItemClickListener(ItemAdapter itemAdapter,
                               String title,
                               String trade,
                               String description,
                               String contactName,
                               String phone,
                               String email,
                               String webUrl,
                               String imageUrl,
                               String secondImageUrl) {
    this.type = 1;
    this.adapter = itemAdapter;
    this.title = title;
    this.trade = trade;
    this.description = description;
    this.contactName = contactName;
    this.phone = phone;
    this.email = email;
    this.webUrl = webUrl;
    this.imageUrl = imageUrl;
    this.data = secondImageUrl;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: {
        JSONObject json = (JSONObject) this.data;
        ItemAdapter itemAdapter = (ItemAdapter) this.adapter;
        Context context = itemAdapter.context;
        Intent editBusinessIntent = new Intent(context, AddBusinessActivity.class);

        try {
          // The item id comes from the row's "ID" key; if that key is absent, the JSONException is
          // rethrown unchecked and no activity starts.
          editBusinessIntent.putExtra("ITEM_ID", json.getString("ID"));
        } catch (JSONException e) {
          throw new RuntimeException(e);
        }

        editBusinessIntent.putExtra("businessTitle", this.title);
        editBusinessIntent.putExtra("businessTrade", this.trade);
        editBusinessIntent.putExtra("businessDescription", this.description);
        editBusinessIntent.putExtra("businessContactName", this.contactName);
        editBusinessIntent.putExtra("phone", this.phone);
        editBusinessIntent.putExtra("email", this.email);
        editBusinessIntent.putExtra("webUrl", this.webUrl);
        editBusinessIntent.putExtra("imageUrl", this.imageUrl);
        context.startActivity(editBusinessIntent);
        break;
      }
      default: {
        ItemAdapter itemAdapter = (ItemAdapter) this.adapter;
        Context context = itemAdapter.context;
        Intent editItemsIntent = new Intent(context, AddSellItems.class);
        // In this mode the stored strings are read by position, not by field name: title goes out
        // as ITEM_ID, trade as businessTitle, contactName as salePrice, phone as
        // businessContactName, email as phone and webUrl as email. So the second constructor's
        // arguments reach AddSellItems in order under ITEM_ID, businessTitle, businessDescription,
        // salePrice, businessContactName, phone, email, imageUrl and imageUrl2.
        editItemsIntent.putExtra("ITEM_ID", this.title);
        editItemsIntent.putExtra("businessTitle", this.trade);
        editItemsIntent.putExtra("businessDescription", this.description);
        editItemsIntent.putExtra("salePrice", this.contactName);
        editItemsIntent.putExtra("businessContactName", this.phone);
        editItemsIntent.putExtra("phone", this.email);
        editItemsIntent.putExtra("email", this.webUrl);
        editItemsIntent.putExtra("imageUrl", this.imageUrl);
        editItemsIntent.putExtra("imageUrl2", (String) this.data);
        context.startActivity(editItemsIntent);
        break;
      }
    }
  }
}
