package popup;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Stand-in for the dropdown library's popup: a PopupWindow that shows one PopupListView.
 */
public class DropDownPopup {
    public final PopupListView listView;
    public final PopupWindow popupWindow;

    public DropDownPopup(Context context) {
        listView = new PopupListView(context);
        popupWindow = new PopupWindow(listView);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
