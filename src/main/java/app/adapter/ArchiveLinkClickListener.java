/*
 * Handles taps on an archive row link in one of two modes chosen by caseId. Mode 0 adds action=V
 * to the link and hands it to ContentTypeTask, which checks the content type off the main thread
 * and then opens an in-app viewer or shows a toast. Any other caseId adds action=D and passes the
 * link to whichever app handles ACTION_VIEW for it.
 */
package app.adapter;

final public class ArchiveLinkClickListener implements android.view.View.OnClickListener {
    final public int caseId;
    final public ItemAdapter adapter;
    final public String link;



    @Override
    public final void onClick(android.view.View view) {
        switch (caseId){
            case 0:
                {
                    final ItemAdapter adapterF = adapter;
                    String linkFinal = link;

                    // The separator depends on whether a query string is already present:
                    // "doc?id=7" becomes "doc?id=7&action=V", while "doc" becomes "doc?action=V".
                    if (linkFinal.contains("?")) {
                        linkFinal += "&action=V";
                    } else {
                        linkFinal += "?action=V";
                    }

                    android.util.Log.d("archiveLink", "archiveLink 1 :" + linkFinal);
                    ContentTypeTask contentTypeTask = new ContentTypeTask(
                            adapterF.getContext(),
                            linkFinal
                    );

                    String[] params = {linkFinal};
                    // The same string is both the task's url field and its only execute parameter,
                    // so the checked address and the address later opened match.
                    contentTypeTask.execute(params);
                } break;
            default:
                {
                    String finalUrl;
                    // Same separator rule as mode 0, so "doc?id=7" becomes "doc?id=7&action=D".
                    if (link.contains("?")) {
                        finalUrl = link + "&action=D";
                    } else {
                        finalUrl = link + "?action=D";
                    }

                    android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
                    intent.setData(android.net.Uri.parse(finalUrl));
                    adapter.getContext().startActivity(intent);
                } break;
        }
    }

    public ArchiveLinkClickListener(ItemAdapter itemAdapter, String linkFinal, int caseId) {
        this.caseId = caseId;
        this.adapter = itemAdapter;
        this.link = linkFinal;
    }
}
