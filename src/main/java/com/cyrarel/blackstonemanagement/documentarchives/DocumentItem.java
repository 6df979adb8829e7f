/*
 * Holds one entry of the document list, either a folder or a file. It is built from a JSON object
 * or from plain values. Folders carry only a title, while files also carry view and download
 * links.
 */
package com.cyrarel.blackstonemanagement.documentarchives;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentItem {
    private String title;
    private String viewLink;
    private String downloadLink;
    private boolean isFolder;

    // Constructor from JSON object
    public DocumentItem(JSONObject jsonObject, boolean isFolder) throws JSONException {
        // Files need FileName, viewLink and downloadLink and folders need FolderName; getString
        // throws JSONException if a required key is missing.
        if(!isFolder){
            this.title = jsonObject.getString("FileName");
            this.viewLink = jsonObject.getString("viewLink");
            this.downloadLink = jsonObject.getString("downloadLink");
            this.isFolder = false;
        } else {
            this.title = jsonObject.getString("FolderName");
            this.isFolder = true;
        }
    }


    // Constructor for manual instantiation
    public DocumentItem(String title, String viewLink, boolean isFolder) {
        this.title = title;
        // Folders keep viewLink null, so getViewLink is meaningful only for files; manually built
        // files get an empty downloadLink.
        if(!isFolder){
            this.viewLink = viewLink;
            this.downloadLink = "";
        }
        this.isFolder = isFolder;
    }

    // Getters
    public String getTitle() {
        return title;
    }

    public String getViewLink() {
        return viewLink;
    }

    public boolean isFolder() {
        return isFolder;
    }
}
