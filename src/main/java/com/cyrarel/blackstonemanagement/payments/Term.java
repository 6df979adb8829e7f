/*
 * Immutable value holder for one term entry: a title and body text, plus an optional link given as
 * display text and a URL.
 */
package com.cyrarel.blackstonemanagement.payments;

public class Term {


    private final String title;
    private final String content;
    private final String linkText;
    private final String linkUrl;

    /**
     * Leaves linkText and linkUrl null, so anything reading a term must handle a missing link.
     */
    public Term(String title, String content) {
        this(title, content, null, null);
    }

    public Term(String title, String content, String linkText, String linkUrl) {

        this.title = title;
        this.content = content;
        this.linkText = linkText;
        this.linkUrl = linkUrl;
    }

    public String getContent() {
        return content;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

}
