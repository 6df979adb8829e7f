/*
 * TextWatcher shared by several screens, with its behaviour picked by kind. The target is cast to
 * the matching screen or adapter only inside the branch that uses it. Kinds 0 and 1 pass the full
 * current text to a list filter on each change. Kind 2 reacts to nothing. Any other kind hides the
 * chat input panel once the field holds text.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import app.checkin.ListFilter;
import app.libraries.TaggedHolder;
import app.ui.CommunityListAdapter;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalDirectoryListActivity;

public final class MultiTextWatcher implements TextWatcher {
    // selects which screen or list this watcher serves
    public final int kind;
    /**
     * Kind 0 expects a TaggedHolder wrapping OwnerPortalDirectoryListActivity, 1 a
     * CommunityListAdapter, 2 a GuestListHolder, and any other kind a SeldaTroChatActivity.
     */
    public final Object target;

    private final void notifyAfterTextChange(int index, int removed, int start, CharSequence chars) {
    }

    private final void notifyBeforeTextChange(int index, int removed, int start, CharSequence chars) {
    }

    private final void notifyCountChange(int index, int removed, int start, CharSequence chars) {
    }

    private final void notifyEditableAfter(Editable editable) {
    }

    private final void notifyEditableBefore(Editable editable) {
    }

    private final void notifyEditableChange(Editable editable) {
    }

    private final void notifyFilterChange(int index, int removed, int start, CharSequence chars) {
    }

    private final void notifyTextChange(int index, int removed, int start, CharSequence chars) {
    }

    /**
     * Nothing checks that target matches kind; a mismatch fails with a ClassCastException at the
     * first text event that casts it.
     */
    public MultiTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only the chat kind does anything after a change; kinds 0 to 2 return at once.
        switch (this.kind) {

            case 0:
            case 1:
            case 2:
                return;
            default:
                // For chat, the panel is hidden only when the field is non-empty and the panel is
                // VISIBLE (0); setting 8 makes it GONE, and clearing the field does not bring it
                // back here.
                if (editable.length() <= 0) {
                    return;
                }
                SeldaTroChatActivity seldaTroChatActivity = (SeldaTroChatActivity) this.target;
                if (seldaTroChatActivity.inputPanel.getVisibility() != 0) {
                    return;
                }
                seldaTroChatActivity.inputPanel.setVisibility(8);
                return;
        }
    }

    /**
     * Every kind ignores this callback.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {

            case 0:
            case 1:
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Kinds 0 and 1 refilter their list on every change with the full current text; other kinds
        // ignore typing here.
        switch (this.kind) {
            // Kind 0 unwraps the holder's payload activity, then the extra of its directory
            // adapter, which must be a ListFilter.
            case 0:
                ((ListFilter) ((OwnerPortalDirectoryListActivity) ((TaggedHolder) this.target).payload).directoryAdapter.extra).filter(charSequence);
                return;
            case 1:
                ((CommunityListAdapter) this.target).filter.filter(charSequence);
                return;

            default:
                return;
        }
    }
}
