/*
 * TextWatcher that narrows an ArrayAdapter's list as the user types. Each text change passes the
 * whole current text to the adapter's Filter, which filters asynchronously and then refreshes the
 * list. The before and after callbacks do nothing, and both kinds filter the same way.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

public final class FilterTextWatcher implements TextWatcher {

    public final int kind;
    public final ArrayAdapter adapter;

    public FilterTextWatcher(ArrayAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    private final void afterEditLog(Editable s) {
    }

    private final void notifyTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void afterEditSync(Editable s) {
    }

    private final void notifyTextChangedAlt(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The kind value makes no difference here; any kind reaches the same filter call with the
        // full text, not only the changed part.
        switch (kind) {
            case 0:
                adapter.getFilter().filter(s);
                break;
            default:
                adapter.getFilter().filter(s);
                break;
        }
    }
}
