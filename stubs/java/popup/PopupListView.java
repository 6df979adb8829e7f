package popup;

import android.content.Context;
import android.widget.ListView;

/**
 * Stand-in for the dropdown library's list: a ListView whose selection highlight can be hidden
 * while the user types.
 */
public class PopupListView extends ListView {
    public boolean listSelectionHidden;

    public PopupListView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
        invalidate();
    }
}
