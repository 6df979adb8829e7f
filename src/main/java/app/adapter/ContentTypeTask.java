/*
 * Checks a URL's content type with a HEAD request on a background thread, then picks on the main
 * thread how to show it. PDFs open in WebPageActivity through an embedded online viewer URL.
 * Images and HTML or plain text open the raw URL in the same activity. Any other type, or a failed
 * check, only shows a short toast.
 */
package app.adapter;

import android.content.Context;
import android.widget.Toast;

public final class ContentTypeTask extends android.os.AsyncTask<String, Void, String> {
    final public String url;
    final public android.content.Context context;

    public ContentTypeTask(Context context, String url) {
        this.url = url;
        this.context = context;
    }

    @Override
    public final String doInBackground(String... urls)
    {
        // Stays null when opening, connecting or reading the header throws, which onPostExecute
        // reports as a failed lookup.
        String contentType = null;

        try
        {
            final java.net.URL url = new java.net.URL(urls[0]);
            final java.net.HttpURLConnection connection = (java.net.HttpURLConnection) url.openConnection();
            // HEAD fetches only the headers, so the file body is not downloaded just to learn its
            // type.
            connection.setRequestMethod("HEAD");
            connection.connect();
            contentType = connection.getContentType();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return contentType;
    }

    @Override
    public final void onPostExecute(String contentType)
    {
        String msg = "";

        if (contentType != null)
        {
            android.util.Log.d("ContentType", "Content type: " + contentType);

            // Uses contains rather than equals so that header values with parameters, such as
            // "text/html; charset=UTF-8", still match.
            if (contentType.contains("application/pdf"))
            {
                // The whole url field is percent-encoded so its own ? and & stay inside the
                // viewer's url parameter instead of splitting it.
                final String url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + android.net.Uri.encode(this.url);

                android.util.Log.d("View", "PDF VIEW");

                android.content.Intent intent = new android.content.Intent(context, com.cyrarel.blackstonemanagement.WebPageActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("Title", "Personal Archive");

                context.startActivity(intent);
                return;

            }
            else if (contentType.contains("image/"))
            {
                android.util.Log.d("View", "NON PDF VIEW");

                android.content.Intent intent = new android.content.Intent(context, com.cyrarel.blackstonemanagement.WebPageActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("Title", "Personal Archive");
                context.startActivity(intent);
                return;

            }
            else if (contentType.contains("text/html") || contentType.contains("text/plain"))
            {
                android.content.Intent intent = new android.content.Intent(context, com.cyrarel.blackstonemanagement.WebPageActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("Title", "Personal Archive");

                context.startActivity(intent);
                return;
            }
            else
            {
                msg = "Unsupported content type: " + contentType;
            }
        }

        else
        {
            msg = "Failed to determine content type.";
        }

        // Only the unsupported and failed branches reach this point, because every branch that
        // opens a page returns first.
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }
}
