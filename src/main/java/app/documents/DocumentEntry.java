package app.documents;

/** A row of the archives: a folder (highlighted, opened in place) or a file with its link. */
public class DocumentEntry {
    public String id;
    public String name;
    public String url;
    public boolean isFolder;
    public boolean highlighted;
}
