/*
 * Holds a platform InputContentInfo behind the ContentInfo2 interface and forwards every getter
 * and requestPermission to it. The info is either built from a content Uri, a description and a
 * link Uri, or taken from an existing object.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoHolder implements ContentInfo2 {
    public final InputContentInfo info;

    public InputContentInfoHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final Object getWrapped() {
        return this.info;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    public InputContentInfoHolder(Object obj) {
        // The object must be an InputContentInfo or this cast throws ClassCastException;
        // CommitContentConnection passes in the info it received.
        this.info = (InputContentInfo) obj;
    }
}
