package app.adapter;

import java.io.Serializable;

/**
 * Title and link of an archive row. {@link #toString()} returns the title.
 */
public final class TitledItem implements Serializable {

    /**
     * Both fields are final and set only in the constructor. ItemAdapter treats a null or empty
     * link as no link.
     */
    public final String title;
    public final String link;

    /**
     * Constructs a new TitledItem object.
     *
     * @param title The title of the item.
     * @param link The link associated with the item.
     */
    public TitledItem(final String title, final String link) {
        this.title = title;
        this.link = link;
    }

    /**
     * ArrayAdapter's default row displays toString(), so the title is what that row shows.
     */
    @Override
    public final String toString() {
        return this.title;
    }
}
