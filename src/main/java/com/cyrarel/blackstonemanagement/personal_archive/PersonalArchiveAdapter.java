/*
 * Shows personal archive files in a list, one row per PersonalArchiveItem with the file name and
 * two tappable links. The view link sends a HEAD request for the file's content type on a
 * background task. It then picks how to show the file: PDFs go through an online document viewer;
 * images, HTML and plain text open directly; all of these open in WebPageActivity, and anything
 * else only gets a toast. The download link hands the URL to whatever app handles ACTION_VIEW for
 * it. Both links append an action query parameter to the item URL.
 */
package com.cyrarel.blackstonemanagement.personal_archive;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.WebPageActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class PersonalArchiveAdapter extends ArrayAdapter<PersonalArchiveItem> {

    public PersonalArchiveAdapter(Context context, List<PersonalArchiveItem> items) {
        // Resource id 0 is passed because getView inflates its own row layout and never uses the
        // base class's default TextView binding.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their ViewHolder as the view tag, so the three findViewById lookups
        // happen once per inflated row rather than on every bind.
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_persomal_archive, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.archiveNameTextView = convertView.findViewById(R.id.votingName);
            viewHolder.viewLink = convertView.findViewById(R.id.viewLink);
            viewHolder.downloadLink = convertView.findViewById(R.id.downloadLink);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PersonalArchiveItem item = getItem(position);
        if (item != null) {
            viewHolder.archiveNameTextView.setText(item.getFileName());
            String url = item.getUrl();
            if (url != null && !url.isEmpty()) {
                viewHolder.viewLink.setOnClickListener(v -> {
                    // Appends with & when the URL already has a query string and with ? otherwise,
                    // so "file?id=5" becomes "file?id=5&action=V" and "file" becomes
                    // "file?action=V".
                    String archiveLink = url.contains("?") ? url + "&action=V" : url + "?action=V";
                    Log.d("archiveLink","archiveLink 1 :" +archiveLink);
                    checkFileTypeAndOpen(getContext(), archiveLink);
                });
                viewHolder.downloadLink.setOnClickListener(v -> {
                    String archiveLink = url.contains("?") ? url + "&action=D" : url + "?action=D";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(archiveLink));
                    getContext().startActivity(intent);
                });
            } else {
                // Without a URL there is nothing to open, so the row gets no click listener.
                convertView.setOnClickListener(null);
                // Clearing matters because a recycled row may still carry listeners bound to a
                // previous item's URL.
                viewHolder.viewLink.setOnClickListener(null);
                viewHolder.downloadLink.setOnClickListener(null);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView archiveNameTextView;
        TextView viewLink;
        TextView downloadLink;
    }

    private void checkFileTypeAndOpen(Context context, String url) {
        // The network call must stay off the main thread: doInBackground runs on a worker, and
        // onPostExecute runs back on the UI thread, where starting activities and showing toasts
        // is allowed.
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {
                String urlString = params[0];
                try {
                    URL url = new URL(urlString);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("HEAD");
                    urlConnection.connect();

                    // Null when the response has no Content-Type header; that case and any
                    // exception both end in the failure toast.
                    return urlConnection.getContentType();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String contentType) {
                if (contentType != null) {
                    Log.d("ContentType", "Content type: " + contentType);
                    // Matching uses contains, so a value with parameters such as "application/pdf;
                    // charset=binary" still counts, and "image/" accepts any image subtype. The
                    // viewer URL is built from the url parameter of checkFileTypeAndOpen, which
                    // still carries action=V; Uri.encode escapes its ? and & so they stay inside
                    // the viewer's own url parameter.
                    if (contentType.contains("application/pdf")) {
                        // Create a Google Docs viewer URL with the original PDF URL as a parameter
                        String googleDocsUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url);
                        Log.d("View","PDF VIEW");
                        Intent intent = new Intent(context, WebPageActivity.class);
                        intent.putExtra("url", googleDocsUrl);
                        intent.putExtra("Title", "Personal Archive");
                        context.startActivity(intent);
                    } else if (contentType.contains("image/")) {
                        // Handle images by opening the URL directly
                        Log.d("View","NON PDF VIEW");
                        Intent intent = new Intent(context, WebPageActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("Title", "Personal Archive");
                        context.startActivity(intent);
                    } else if (contentType.contains("text/html") || contentType.contains("text/plain")) {
                        // Handle HTML or plain text
                        Intent intent = new Intent(context, WebPageActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("Title", "Personal Archive");
                        context.startActivity(intent);
                    } else {
                        // Handle other content types
                        Toast.makeText(context, "Unsupported content type: " + contentType, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Failed to determine content type.", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute(url);
    }

}
