/*
 * Fills a dashboard list in which the first row is a user header and every other row is a menu
 * item built from ListDashboardItems. getView picks the layout from getItemViewType, reuses a
 * recycled view when the list offers one, and binds the row. The header's controls either call
 * methods on the hosting HomeDashboardView or start the statement request, terms and auto-payment
 * screens directly, so several actions depend on the context being that activity.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrarel.blackstonemanagement.payments.AutoPaymentsView;
import com.cyrarel.blackstonemanagement.payments.TermsAndConditionsView;

import java.util.List;

/**
 * The two view types let the list recycle header and item views separately, so a header layout is
 * never handed to an item row.
 */
public class DashboardMenuAdapter extends ArrayAdapter<ListDashboardItems> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Used both to inflate layouts and, from click handlers, to start activities and reach the
     * hosting dashboard.
     */
    private Context context;
    private List<ListDashboardItems> items;

    public DashboardMenuAdapter(Context context, List<ListDashboardItems> items) {
        super(context, 0, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ListDashboardItems currentItem = getItem(position);

        // A non-null convertView already has the layout for this position's type, because
        // getViewTypeCount reports two types and the list recycles within each type.
        if (convertView == null) {
            if (viewType == TYPE_HEADER) {
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_home_dasboard_user, parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_dashboard_items, parent, false);
            }
        }

        // A null entry in the list gets a blank View, and the convertView inflated above goes
        // unused.
        if (currentItem == null) {
            return new View(context); // Return an empty view to avoid a crash
        }

        if (viewType == TYPE_HEADER) {
            setupHeaderView(convertView, currentItem);
        } else if (viewType == TYPE_ITEM) {
            setupItemView(convertView, currentItem);
        }

        return convertView;
    }

    private void setupHeaderView(View convertView, ListDashboardItems currentItem) {
        // Find views in the header layout
        TextView userName = convertView.findViewById(R.id.dashboard_user_name);
        TextView balanceDetail = convertView.findViewById(R.id.dashboard_user_balance);
        ImageView rightIcon = convertView.findViewById(R.id.dashboard_item_right_icon);
        CardView cardView = convertView.findViewById(R.id.cardView);

        Button property_change = convertView.findViewById(R.id.property_change);
        ConstraintLayout layMakePayment = convertView.findViewById(R.id.lay_make_payment);
        ConstraintLayout layViewStatement = convertView.findViewById(R.id.lay_view_statement);
        ConstraintLayout layRequestStatement = convertView.findViewById(R.id.lay_request_statement);
        ConstraintLayout layTermsConditions = convertView.findViewById(R.id.lay_terms_conditions);
        ConstraintLayout layAutoPayment = convertView.findViewById(R.id.lay_setup_auto_payments);

        // Truncate the text of the user name
        String name = (String) currentItem.getTitle();
        // A 45-character name keeps its first 40 characters plus "...", giving 43 characters;
        // names of 40 or fewer characters are shown unchanged.
        if (name.length() > 40) {
            name = name.substring(0, 40) + "...";
        }
        userName.setText(name);
        balanceDetail.setText(currentItem.getDescription());
        rightIcon.setImageResource(currentItem.getImageResId());


        // Listeners are set again on every bind, replacing the ones left from the row's previous
        // use.
        cardView.setOnClickListener(v -> {
            // Only the card click logs when the context is not a HomeDashboardView; the payment
            // and statement handlers below do nothing in that case.
            if (context instanceof HomeDashboardView) {
                ((HomeDashboardView) context).onProfileCardClicked();
            } else {
                Log.e("Error", "Context is not an instance of HomeDashboardView: " + context.getClass().getName());
            }
        });
        layMakePayment.setOnClickListener(v -> {
            if (context instanceof HomeDashboardView) {
                ((HomeDashboardView) context).handleMakePaymentClick();
            }
        });

        layViewStatement.setOnClickListener(v -> {
            if (context instanceof HomeDashboardView) {
                ((HomeDashboardView) context).handleViewStatementReport();
            }
        });

        // These three rows open their screens directly with an Intent instead of going through the
        // dashboard activity.
        layRequestStatement.setOnClickListener(v -> {
            Intent intent = new Intent(context, RequestStatement.class);
            context.startActivity(intent);
        });
        layTermsConditions.setOnClickListener(v -> {
            Intent intent = new Intent(context, TermsAndConditionsView.class);
            context.startActivity(intent);
        });

        layAutoPayment.setOnClickListener(v -> {
            Intent intent = new Intent(context, AutoPaymentsView.class);
            context.startActivity(intent);
        });
    }

    private void setupItemView(View convertView, ListDashboardItems currentItem) {
        // Find views in the item layout
        ImageView imageView = convertView.findViewById(R.id.dashboard_item_icon);
        TextView title = convertView.findViewById(R.id.dashboard_item_title);
        TextView description = convertView.findViewById(R.id.dashboard_item_desc);
        CardView cardView = convertView.findViewById(R.id.cardView);

        // Only fill the item when all views are present
        if (imageView != null && title != null && description != null) {
            imageView.setImageResource(currentItem.getImageResId());
            title.setText(currentItem.getTitle());
            description.setText(currentItem.getDescription());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of five entries shows one header and four menu items.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM; // first item as header
    }

    @Override
    public int getViewTypeCount() {
        return 2; // two types: header and item
    }
}
