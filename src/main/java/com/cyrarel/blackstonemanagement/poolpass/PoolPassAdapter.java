/*
 * Fills ListView rows from PoolPassItem objects, reusing inflated rows through a ViewHolder kept
 * in each row's tag. Each bind writes labelled text for status, hours and occupancy, appends the
 * Fahrenheit sign to the temperature, and loads an OpenWeatherMap icon with Picasso when the item
 * has an icon code. The status text turns green for "open" and red for any other status.
 */
package com.cyrarel.blackstonemanagement.poolpass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PoolPassAdapter extends ArrayAdapter<PoolPassItem> {

    public PoolPassAdapter(Context context, List<PoolPassItem> items) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row.
        super(context, 0, items);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoolPassItem item = getItem(position);
        ViewHolder viewHolder;

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // A view is inflated and its child lookups run only when no recycled row is offered;
            // later binds reuse the cached references.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_pool_pass, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.projectName = convertView.findViewById(R.id.projectName);
            viewHolder.poolAddress = convertView.findViewById(R.id.poolAddress);
            viewHolder.poolStatus = convertView.findViewById(R.id.poolStatus);
            viewHolder.poolHours = convertView.findViewById(R.id.poolHours);
            viewHolder.currentOccupancy = convertView.findViewById(R.id.currentOccupancy);
            viewHolder.weatherDescription = convertView.findViewById(R.id.weatherDescription);
            viewHolder.weatherIcon = convertView.findViewById(R.id.weatherIcon);
            viewHolder.poolTemp = convertView.findViewById(R.id.poolTemp);


            // The holder is stored in the tag so the else branch can recover it without more
            // findViewById calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Populate the data into the template view using the data object
        viewHolder.projectName.setText(item.getProjectName());
        viewHolder.poolAddress.setText(item.getPoolAddress());
        // A status of "Open" is shown as "Pool is: Open"; the raw value is still used below to
        // pick the colour.
        viewHolder.poolStatus.setText("Pool is: "+item.getPoolStatus());
        viewHolder.poolHours.setText("Pool Hours: "+item.getPoolHours());
        viewHolder.currentOccupancy.setText("Occupancy: "+item.getCurrentOccupancy());
        viewHolder.weatherDescription.setText(item.getWeatherDescription());
        // A temperature of "82" is shown as "82℉"; no conversion happens, the string is only
        // suffixed.
        viewHolder.poolTemp.setText(item.getPoolTemp()+"℉");
        // getWeatherIcon must not be null here; an empty code skips the download entirely.
        if (!item.getWeatherIcon().isEmpty()) {
            // Construct the full URL from the partial one
            String fullIconUrl = "http://openweathermap.org/img/wn/" + item.getWeatherIcon() + "@2x.png";

            // Load the image using Picasso
            Picasso.get()
                    .load(fullIconUrl)
                    .placeholder(R.drawable.img_loading)  // Shown while loading
                    .error(R.drawable.no_image)     // If an error occurs
                    .into(viewHolder.weatherIcon);

            Log.d("Full URL", "Full URL :"+fullIconUrl);
        }

// Check if the pool status is open and update the color
        if ("open".equalsIgnoreCase(item.getPoolStatus())) {
            // Both branches set a colour on every bind, so a recycled row never keeps the colour
            // of the pool it showed before.
            viewHolder.poolStatus.setTextColor(getContext().getResources().getColor(R.color.green));
        } else { // red for any other status
            viewHolder.poolStatus.setTextColor(getContext().getResources().getColor(R.color.primary_red));
        }


        return convertView;
    }

    // Caches the views of a list row
    private static class ViewHolder {
        TextView projectName;
        TextView poolAddress;
        TextView poolStatus;
        TextView poolHours;
        TextView currentOccupancy;
        ImageView weatherIcon;
        TextView weatherDescription;
        TextView poolTemp;
    }
}
