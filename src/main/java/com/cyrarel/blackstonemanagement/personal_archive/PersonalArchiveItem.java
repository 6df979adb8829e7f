/*
 * An immutable pair of a file's display name and its url, both fixed at construction; the class
 * offers only getters.
 */
package com.cyrarel.blackstonemanagement.personal_archive;

/** A file of the owner's personal archive. */
public class PersonalArchiveItem {
    private final String fileName;
    private final String url;

    public PersonalArchiveItem(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
