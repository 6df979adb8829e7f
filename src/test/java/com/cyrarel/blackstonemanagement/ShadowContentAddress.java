package com.cyrarel.blackstonemanagement;

import android.content.ContentResolver;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * The host's opening of an address without a scheme: Robolectric's own hands back a stream that throws
 * UnsupportedOperationException when read, where Android finds no content provider and throws FileNotFoundException.
 */
@Implements(ContentResolver.class)
public class ShadowContentAddress extends ShadowContentResolver {
    @Implementation
    @Override
    protected InputStream openInputStream(Uri uri) throws FileNotFoundException {
        if (uri.getScheme() == null) throw new FileNotFoundException("No content provider: " + uri);
        return super.openInputStream(uri);
    }
}
