/*
 * Fills PoolInfoDetailsActivity's views from the pool info JSON, using the Dispatcher whose target
 * is that activity. It loads the weather icon with Picasso, sets the text fields, colors the
 * optional pool message by its type, and stores the URL that makes the register button visible. It
 * sets view properties, so it must run on the main thread.
 */
package com.cyrarel.blackstonemanagement.poolinfo;

import app.holder.Dispatcher;

import com.squareup.picasso.Picasso;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;

import java.text.MessageFormat;

import org.json.JSONObject;

public final class WeatherUpdateRunnable implements Runnable {
    public final Dispatcher callback;
    public final JSONObject json;

    public WeatherUpdateRunnable(Dispatcher dispatcher, JSONObject jSONObject) {
        this.callback = dispatcher;
        this.json = jSONObject;
    }

    @Override
    public final void run() {
        Dispatcher dispatcher = this.callback;
        Picasso imageLoader = Picasso.get();
        JSONObject jSONObject = this.json;
        StringBuilder sb = new StringBuilder("https://openweathermap.org/img/wn/");
        sb.append(jSONObject.optString("PoolWeatherIcon"));
        sb.append("@2x.png");

        // Picasso loads into mWeather asynchronously and no callback is passed, so success or
        // failure is not observed here; the temperature then gets the Fahrenheit sign, "72"
        // showing as "72℉".
        imageLoader.load(sb.toString()).into(((PoolInfoDetailsActivity) dispatcher.target).mWeather, null);
        ((PoolInfoDetailsActivity) dispatcher.target).mTemperature.setText(MessageFormat.format("{0}\u2109", jSONObject.optString("PoolWeatherTemp")));
        ((PoolInfoDetailsActivity) dispatcher.target).mSky.setText(jSONObject.optString("PoolWeatherDescription"));
        ((PoolInfoDetailsActivity) dispatcher.target).mAssociation.setText(jSONObject.optString("ProjectName"));
        ((PoolInfoDetailsActivity) dispatcher.target).mAddress.setText(jSONObject.optString("PoolAddress"));
        ((PoolInfoDetailsActivity) dispatcher.target).mHours.setText(jSONObject.optString("PoolHours"));
        // When the message is empty or missing, mPoolMessage keeps its layout visibility and any
        // earlier text and colors.
        String optString = jSONObject.optString("PoolMessage");
        if (!TextUtils.isEmpty(optString)) {
            // optString returns "" rather than null for a missing key, so the switch falls to the
            // default colors instead of throwing.
            String optString2 = jSONObject.optString("MessageType");
            ((PoolInfoDetailsActivity) dispatcher.target).mPoolMessage.setText(optString);
            ((PoolInfoDetailsActivity) dispatcher.target).mPoolMessage.setVisibility(View.VISIBLE);
            // Matching is case-sensitive, so "danger" or any unlisted type keeps these blue
            // defaults.
            String str = "#cce5ff"; // Default background color
            String str2 = "#004085"; // Default text color

            switch (optString2) {
                case "Danger":
                    str = "#f8d7da"; // Light red background
                    str2 = "#721c24"; // Dark red text
                    break;
                case "Info":
                    str = "#d1ecf1"; // Light blue background
                    str2 = "#0c5460"; // Dark blue text
                    break;
                case "Success":
                    str = "#d4edda"; // Light green background
                    str2 = "#155724"; // Dark green text
                    break;
                case "Warning":
                    str = "#fff3cd"; // Light yellow background
                    str2 = "#856404"; // Dark yellow text
                    break;
            }
            ((PoolInfoDetailsActivity) dispatcher.target).mPoolMessage.setTextColor(Color.parseColor(str2));
            ((PoolInfoDetailsActivity) dispatcher.target).mPoolMessage.setBackgroundColor(Color.parseColor(str));
            ((PoolInfoDetailsActivity) dispatcher.target).mPoolMessage.setMovementMethod(LinkMovementMethod.getInstance());
            // Mask 15 is Linkify.ALL (web, email, phone and map), and the LinkMovementMethod set
            // above makes those links tappable.
            Linkify.addLinks(((PoolInfoDetailsActivity) dispatcher.target).mPoolMessage, 15);
        }

        ((PoolInfoDetailsActivity) dispatcher.target).weatherUrl = jSONObject.optString("URL");

        // optString yields "" for a missing URL, so the button keeps its layout visibility; below,
        // a PoolStatus of "Open" reads "Pool is Open".
        if(!TextUtils.isEmpty(((PoolInfoDetailsActivity) dispatcher.target).weatherUrl)){
            ((PoolInfoDetailsActivity) dispatcher.target).mRegister.setVisibility(View.VISIBLE);
        }

        ((PoolInfoDetailsActivity) dispatcher.target).mStatus.setText(MessageFormat.format("Pool is {0}", jSONObject.optString("PoolStatus")));
        ((PoolInfoDetailsActivity) dispatcher.target).mAttendence.setText(MessageFormat.format("Current Attendance at Pool: {0}", jSONObject.optString("CurrentOccupancy")));

    }


}
