/*
 * Bundles several unrelated callback roles behind one object: `target` holds the collaborator for
 * the current role, and `kind`, fixed at construction, tells the switch-based methods (`get`,
 * `onFailure`, `onResponse`) which behavior applies. The menu callbacks forward close, open, hover
 * and click events to a window delegate, an ActionMenuView or a cascading-menu host. The HTTP
 * callbacks parse a JSON reply and may start a database download service. The camera constructor
 * picks a device wrapper by API level. `decodeData` walks a Data Matrix module matrix into
 * codewords, de-interleaves and corrects the blocks, and then decodes the data through its
 * encodation modes. Most methods cast `target` to one specific type, so an instance must only
 * receive the calls that match the constructor or kind it was built with.
 */
package base;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import callbacks.ResultCallbackTask;

import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;
import com.cyrarel.blackstonemanagement.BlackstoneService;
import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.marketplace.community_business.MyListing;

import app.base.G_2;
import app.base.x_2;
import app.base.z_2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import app.marketplace.business.ListingTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.scanner.tasks.CallbackTask;

import logging.LogHelper;

import app.ui.PaymentSetupRunnable;
import app.ui.PropertyItem;
import ui.ResultHandler;
import app.ui.ViewActionTask;

import app.util.MenuOpenRunnable;

public class HeaderViewHolder implements n.v_2, Callback,
        o.E0_2, n.i, L4.b_2, p5.b_2, G.c_2 {
    /**
     * Collaborator for the current role. Each method casts it to the one type it needs, so an
     * instance built with the wrong kind or constructor fails with a ClassCastException at the
     * first such call.
     */
    public Object target;
    // Selects which of the combined callbacks this instance acts as.
    public final int kind;

    /**
     * Builds from a kind alone. Kind 9 leaves target null, 17 looks its object up by class, and 18
     * takes a static field. Any other kind gets the i0.g_2 built from 7 and m6.a_2.m, which
     * decodeData later calls to correct each block.
     */
    public HeaderViewHolder(int i) {
        this.kind = i;
        switch (i) {
            case 9:
                return;
            case 17:
                target = (x.o_2) x.k_2.a.b(x.o_2.class);
                return;
            case 18:
                target = y6.a_2.e;
                return;
            default:
                target = new i0.g_2(7, m6.a_2.m);
        }
    }

    /**
     * Wraps an existing collaborator; the caller must pass an object of the type that the chosen
     * kind's methods cast target to.
     */
    public HeaderViewHolder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 15 chooses a wrapper by API level: 28 and up get v.s_2 with no handler, 24 to 27 get
     * v.r_2, 23 gets v.q_2, and older levels get k1.c3_2. All but the first wrap the handler in
     * v.t_2, and only the first null-checks the device up front.
     */
    public HeaderViewHolder(CameraDevice device, Handler handler) {
        this.kind = 15;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            target = new v.s_2(Objects.requireNonNull(device), null);
        } else {
            target = sdkInt >= 24 ? new v.r_2(device, new v.t_2(handler))
                    : sdkInt >= 23 ? new v.q_2(device, new v.t_2(handler)) : new k1.c3_2(device, new v.t_2(handler));
        }
    }

    public HeaderViewHolder(androidx.activity.n_2 activity, ResultHandler resultHandler) {
        this.kind = 4;
        // Kind 4 stores whatever the activity's q returns, given a new G_2(1) and a
        // ResultCallbackTask that forwards to resultHandler.
        target = activity.q(new androidx.fragment.app.G_2(1), new ResultCallbackTask(activity, 22, resultHandler));
    }

    public HeaderViewHolder(androidx.fragment.app.u_2 fragment, ResultHandler resultHandler) {
        this.kind = 4;
        // Same as the activity variant, except that the task takes its context from the fragment's
        // Q and registration goes through the fragment's O.
        Context context = fragment.Q();
        target = fragment.O(new androidx.fragment.app.G_2(1), new ResultCallbackTask(context, 22, resultHandler));
    }

    /**
     * Menu close callback. It finds the delegate panel whose menu field h is the root of the
     * closing menu and closes it through u. When a submenu closed, it first calls s with the
     * panel's a field and the root menu, and then closes the panel with true whatever
     * allMenusAreClosing says.
     */
    @Override
    public void d(n.k_2 menuBuilder, boolean allMenusAreClosing) {
        // k() yields the root menu; a builder that is not its own root is a submenu, and the panel
        // search below then matches against the root instead.
        n.k_2 rootMenu = menuBuilder.k();
        boolean isSubMenu = rootMenu != menuBuilder;
        z_2 delegate = (z_2) this.target;
        if (isSubMenu) {
            menuBuilder = rootMenu;
        }
        x_2[] panels = delegate.L0;
        // A null panel array counts as empty, so no panel is found and nothing is closed.
        int length = panels != null ? panels.length : 0;
        x_2 panel = null;
        for (int i = 0; i < length; i++) {
            x_2 candidate = panels[i];
            if (candidate != null && candidate.h == menuBuilder) {
                panel = candidate;
                break;
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.s(panel.a, panel, rootMenu);
                delegate.u(panel, true);
                return;
            }
            delegate.u(panel, allMenusAreClosing);
        }
    }

    /**
     * Menu open callback. The open is reported through onMenuOpened only for a root menu, only
     * when the delegate's F0 flag is set, a window callback exists and Q0 is clear. Every path
     * returns true, so the open is never refused here.
     */
    @Override
    public boolean g(n.k_2 menuBuilder) {
        if (menuBuilder == menuBuilder.k()) {
            z_2 delegate = (z_2) this.target;
            if (!delegate.F0) {
                return true;
            }
            Window.Callback callback = delegate.l0.getCallback();
            if (callback == null || delegate.Q0) {
                return true;
            }
            callback.onMenuOpened(108, menuBuilder);
            return true;
        }
        return true;
    }

    /**
     * Getter chosen by kind. Kind 11 reads Z from a k1.c3_2 target, hands it to F3.e0_2.b and
     * returns it. Any other kind returns the static T6.b_2.a, and throws NullPointerException with
     * "scheduler == null" when that field is unset.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 11:
                l5.c_2 module = (l5.c_2) ((k1.c3_2) this.target).Z;
                F3.e0_2.b(module);
                return module;
            default:
                ((o.m_2) this.target).getClass();
                T6.e_2 scheduler = T6.b_2.a;
                Objects.requireNonNull(scheduler, "scheduler == null");
                return scheduler;
        }
    }

    /**
     * Only kind 2 reacts to a failed call, and only by logging the message. No state on the target
     * changes, so the activity simply never learns of an update.
     */
    @Override
    public void onFailure(Call call, IOException exception) {
        switch (this.kind) {
            case 2:
                Log.d("SummitID", "onFailure " + exception.getMessage());
                return;
        }
    }

    /**
     * Failure callback for a capture session. Under the session's lock a, it always calls r on e.Y
     * first. When u.p_2.k(l) gives state 3, 5 or 6 and the failure is not a cancellation, it logs
     * the failure with the state name from u.p_2.m and calls b on the session.
     */
    @Override
    public void n(Throwable throwable) {
        synchronized (((u.U_2) target).a) {
            ((u.j0_2) ((u.U_2) target).e.Y).r();
            int state = u.p_2.k(((u.U_2) target).l);
            // A cancellation skips the log and b even in those states, so a cancelled open only
            // gets the r call above.
            if ((state == 3 || state == 5 || state == 6) && !(throwable instanceof CancellationException)) {
                E3.n_2.h("CaptureSession",
                        "Opening session with fail ".concat(u.p_2.m(((u.U_2) target).l)), throwable);
                ((u.U_2) target).b();
            }
        }
    }

    @Override
    public void e(n.k_2 menu, MenuItem item) {
        // Drops pending messages tagged with this menu, which cancels a delayed open that q posted
        // with the same menu as its token.
        Handler handler = ((n.e_2) target).g0;
        handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Menu item click. It offers the click to each provider in the toolbar's J0.Z in order and
     * stops at the first whose a.o() returns true. Otherwise it falls back to the toolbar's L0
     * listener, passing feature id 0 to onMenuItemSelected. It returns false when there is no D0
     * listener or nothing handled the item.
     */
    @Override
    public boolean o(n.k_2 menu, MenuItem item) {
        o.o_2 clickListener = ((ActionMenuView) target).D0;
        boolean handled = false;
        if (clickListener != null) {
            Toolbar toolbar = (Toolbar) ((app.ui.Q0_2) clickListener).Y;
            // CopyOnWriteArrayList iterates over a snapshot, so providers added or removed during
            // dispatch neither break nor change this loop.
            Iterator iterator = ((CopyOnWriteArrayList) toolbar.J0.Z).iterator();
            boolean providerHandled = false;
            while (iterator.hasNext()) {
                if (((androidx.fragment.app.D_2) iterator.next()).a.o()) {
                    providerHandled = true;
                    break;
                }
            }
            boolean selected;
            if (providerHandled) {
                selected = true;
            } else {
                o.Y0_2 toolbarListener = toolbar.L0;
                selected = toolbarListener != null
                        ? ((G_2) ((E5.c_2) toolbarListener).Y).b.onMenuItemSelected(0, item)
                        : false;
            }
            if (selected) {
                handled = true;
            }
            return handled;
        }
        return handled;
    }

    /**
     * Cascading-menu hover callback. It clears every pending message on the host handler,
     * including delayed opens for other menus. It then finds the entry whose menu field b is this
     * menu and posts a MenuOpenRunnable, tagged with the menu, to run 200 ms later; e can cancel
     * it through that tag.
     */
    @Override
    public void q(n.k_2 menu, n.m_2 item) {
        int i;
        Handler handler = ((n.e_2) target).g0;
        handler.removeCallbacksAndMessages(null);
        ArrayList menuItems = ((n.e_2) target).i0;
        int menuItemsSize = menuItems.size();
        for (i = 0; i < menuItemsSize; i++) {
            if (menu == ((n.d_2) menuItems.get(i)).b) {
                break;
            }
        }
        // The search falls through with i equal to the size when nothing matches; that becomes -1
        // and the method returns without posting anything.
        if (i == menuItemsSize) {
            i = -1;
        }
        if (i == -1) {
            return;
        }
        int next = i + 1;
        // The runnable gets the entry after the match, or null when the match is last: with three
        // entries and the menu at index 2, next is 3 and nextEntry is null.
        n.d_2 nextEntry = next < menuItems.size() ? (n.d_2) menuItems.get(next) : null;
        Handler postHandler = ((n.e_2) target).g0;
        postHandler.postAtTime(new MenuOpenRunnable(this, nextEntry, item, menu, 13),
                menu,
                SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Handles only event id 2, passing the bundle's "events" string to d on the S6.d_2 target.
     * Other ids are ignored, and a bundle without that key hands null to d.
     */
    @Override
    public void a(int eventId, Bundle bundle) {
        if (eventId == 2) {
            String string = bundle.getString("events");
            S6.d_2 tree = (S6.d_2) this.target;
            tree.d(string);
        }
    }

    /**
     * Kind 2 success path. It reads and logs the body, then compares the JSON field named by the
     * db_version resource with the app's stored database version. Only a strictly newer number is
     * stored in the static resultCode, starts the service with action download_database and extra
     * db_version, and sets databaseReady.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        switch (this.kind) {
            case 2: {
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once per response.
                String body = response.body().string();
                if (body == null) {
                    Log.e("", "No response");
                    return;
                }
                Log.d("SummitID", "GetAllNews: Success: " + body);
                try {
                    JSONObject json = new JSONObject(body);
                    BlackstoneIdActivity activity = (BlackstoneIdActivity) this.target;
                    String dbVersion = json.optString(activity.getString(R.string.db_version));
                    // optString gives an empty value, not null, when the key is absent, so a reply
                    // without the field takes this branch and is logged as having no update.
                    if (dbVersion == null || dbVersion.isEmpty()) {
                        Log.e("SummitID", "No database updates.");
                        return;
                    }
                    // With stored version 3, a reply of "5" sets resultCode to 5 and starts the
                    // download, while "3" or "2" does nothing. A non-numeric value makes parseInt
                    // throw NumberFormatException, which leaves this callback because the catch
                    // only takes JSONException.
                    if (activity.app.getDbVersion() < Integer.parseInt(dbVersion)) {
                        BlackstoneIdActivity.resultCode = Integer.parseInt(dbVersion);
                        Context applicationContext = activity.getApplicationContext();
                        int version = BlackstoneIdActivity.resultCode;
                        int serviceVersion = BlackstoneService.DEFAULT_VERSION;
                        Intent intent = new Intent(applicationContext, BlackstoneService.class);
                        intent.putExtra("db_version", version);
                        intent.setAction("download_database");
                        applicationContext.startService(intent);
                        activity.databaseReady = true;
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    // Malformed JSON is logged with an error prefix and otherwise ignored;
                    // databaseReady stays unchanged.
                    androidx.fragment.app.e0_2.A(e, new StringBuilder("Error response: "), "SummitID");
                    return;
                }
            }
        }
    }

    @Override
    public void c(Object obj) {
        Void result = (Void) obj;
    }

    @Override
    public void p(n.k_2 menu) {
        // Forwards the menu open to the ActionMenuView's own y0 listener when one is set; without
        // one the call does nothing.
        n.i menuListener = ((ActionMenuView) target).y0;
        if (menuListener != null) {
            menuListener.p(menu);
        }
    }

    /**
     * Sends a new e.k_2 event carrying f.a_2.a to the e.c_2 target through a; a fresh event object
     * is built on every call.
     */
    public void emitOpenEvent() {
        f.a_2 bootState = f.a_2.a;
        e.k_2 event = new e.k_2();
        event.a = bootState;
        e.c_2 bus = (e.c_2) this.target;
        bus.a(event);
    }

    /**
     * Same as emitOpenEvent, but the event carries f.b_2.a.
     */
    public void emitCloseEvent() {
        f.b_2 switchState = f.b_2.a;
        e.k_2 event = new e.k_2();
        event.a = switchState;
        e.c_2 bus = (e.c_2) this.target;
        bus.a(event);
    }

    /**
     * Chooses a view to act on. The target itself is used, after requesting focus, when it is in
     * edit mode or is a text editor. Otherwise whatever already has focus in its window is used,
     * and failing that the content root. A ViewActionTask is posted on the chosen view only if it
     * currently has window focus.
     */
    public void requestViewFocus() {
        View view = (View) this.target;
        // A null target makes this a no-op instead of throwing.
        if (view == null) return;
        View focusTarget;
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            focusTarget = view;
        } else {
            focusTarget = view.getRootView().findFocus();
        }
        if (focusTarget == null) {
            focusTarget = view.getRootView().findViewById(android.R.id.content);
        }
        if (focusTarget != null && focusTarget.hasWindowFocus()) {
            focusTarget.post(new ViewActionTask(19, focusTarget));
        }
    }

    // Reads the codewords out of the module matrix, corrects each block and decodes the data segments.
    public O4.a_2 decodeData(k6.b_2 bits) throws g6.c_2, g6.e_2 {
        // The parser exposes the symbol version as Y, the mapping matrix as d0 and a second matrix
        // as Z. T reads one module at a row and column, wrapping against the given size. U returns
        // the codeword whose modules start at a row and column.
        W1.w_2 parser = new W1.w_2(bits);
        o6.b_2 version = (o6.b_2) parser.Y;
        int totalCodewords = version.g;
        byte[] codewordBytes = new byte[totalCodewords];
        k6.b_2 mappingMatrix = (k6.b_2) parser.d0;
        int numRows = mappingMatrix.Y;
        // Placement starts at row 4, column 0, and walks the matrix in diagonal strips until both
        // row and column have passed the matrix size.
        int row = 4;
        int column = 0;
        int resultOffset = 0;
        boolean shape1 = false;
        boolean shape2 = false;
        boolean shape3 = false;
        boolean shape4 = false;
        int numColumns;
        do {
            numColumns = mappingMatrix.X;
            // Four corner shapes handle codewords whose eight modules wrap around the matrix
            // edges. Each fires at most once, guarded by its flag, at the start position where its
            // shape falls. The first T read becomes the most significant bit, because each later
            // read shifts the earlier ones left.
            if (row == numRows && column == 0 && !shape1) {
                int corner = parser.T(numRows - 1, 0, numRows, numColumns) ? 1 : 0;
                corner = (corner << 1) | (parser.T(numRows - 1, 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(numRows - 1, 2, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(2, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(3, numColumns - 1, numRows, numColumns) ? 1 : 0);
                codewordBytes[resultOffset] = (byte) corner;
                resultOffset++;
                // After a corner codeword, the walk moves two up and two right, exactly as one
                // step of the diagonal sweep would.
                row -= 2;
                column += 2;
                shape1 = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !shape2) {
                int corner = parser.T(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                corner = (corner << 1) | (parser.T(numRows - 2, 0, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(0, numColumns - 4, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(0, numColumns - 3, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                codewordBytes[resultOffset] = (byte) corner;
                resultOffset++;
                row -= 2;
                column += 2;
                shape2 = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !shape3) {
                int corner = parser.T(numRows - 1, 0, numRows, numColumns) ? 1 : 0;
                corner = (corner << 1) | (parser.T(numRows - 1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(0, numColumns - 3, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(1, numColumns - 3, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(1, numColumns - 2, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                codewordBytes[resultOffset] = (byte) corner;
                resultOffset++;
                row -= 2;
                column += 2;
                shape3 = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 7) == 4 && !shape4) {
                int corner = parser.T(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                corner = (corner << 1) | (parser.T(numRows - 2, 0, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(2, numColumns - 1, numRows, numColumns) ? 1 : 0);
                corner = (corner << 1) | (parser.T(3, numColumns - 1, numRows, numColumns) ? 1 : 0);
                codewordBytes[resultOffset] = (byte) corner;
                resultOffset++;
                row -= 2;
                column += 2;
                shape4 = true;
            } else {
                // Sweep diagonally up-right, then down-left.
                k6.b_2 readMatrix;
                while (true) {
                    readMatrix = (k6.b_2) parser.Z;
                    // Positions outside the matrix, and positions for which Z reports true, are
                    // skipped without stopping the strip. That lets a strip start beyond an edge
                    // and still read the modules inside.
                    if (row < numRows && column >= 0 && !readMatrix.b(column, row)) {
                        codewordBytes[resultOffset] = (byte) parser.U(row, column, numRows, numColumns);
                        resultOffset++;
                    }
                    int nextRow = row - 2;
                    int nextColumn = column + 2;
                    if (nextRow < 0 || nextColumn >= numColumns) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                // Between strips the start moves one row up and five columns right. After the
                // down-left strip it moves five rows down and one column left, which lands on the
                // next up-right diagonal.
                row--;
                column += 5;
                while (true) {
                    if (row >= 0 && column < numColumns && !readMatrix.b(column, row)) {
                        codewordBytes[resultOffset] = (byte) parser.U(row, column, numRows, numColumns);
                        resultOffset++;
                    }
                    int nextRow = row + 2;
                    int nextColumn = column - 2;
                    if (nextRow >= numRows || nextColumn < 0) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                row += 5;
                column--;
            }
        } while (row < numRows || column < numColumns);
        // A walk that yields a different number of codewords than the version's total means the
        // matrix does not fit that version, and it is reported as g6.e_2.
        if (resultOffset != version.g) {
            throw g6.e_2.a();
        }
        // The version's block layout lists groups, each with block count b and data codewords per
        // block c. Every block gets room for its data plus the X error codewords that all blocks
        // share.
        B6.j_2 ecBlocks = version.f;
        B6.i[] groups = (B6.i[]) ecBlocks.Y;
        int sum = 0;
        for (B6.i group : groups) {
            sum += group.b;
        }
        B6.a_2[] dataBlocks = new B6.a_2[sum];
        int ecCodewords = ecBlocks.X;
        int blockCount = 0;
        for (B6.i group : groups) {
            for (int i = 0; i < group.b; i++) {
                int dataCodewords = group.c;
                dataBlocks[blockCount] = new B6.a_2(dataCodewords, new byte[ecCodewords + dataCodewords]);
                blockCount++;
            }
        }
        // Codewords are stored interleaved, one per block in turn. This first pass fills the data
        // positions below shorterLength for every block. With equal-length blocks, the next pass
        // then fills each block's last data codeword.
        int longerLength = dataBlocks[0].a.length - ecCodewords;
        int shorterLength = longerLength - 1;
        int rawOffset = 0;
        for (int i = 0; i < shorterLength; i++) {
            for (int j = 0; j < blockCount; j++) {
                dataBlocks[j].a[i] = codewordBytes[rawOffset];
                rawOffset++;
            }
        }

        // Version number 24 is the one case where only the first eight blocks carry that extra
        // data codeword; its other blocks are one data codeword shorter.
        boolean specialVersion = version.a == 24;
        int longerBlocks = specialVersion ? 8 : blockCount;
        for (int j = 0; j < longerBlocks; j++) {
            dataBlocks[j].a[shorterLength] = codewordBytes[rawOffset];
            rawOffset++;
        }

        int length = dataBlocks[0].a.length;
        // Error codewords follow, again one per block in turn. For version 24 the order starts at
        // block 8 and wraps: with 10 blocks, j 0 and 1 fill blocks 8 and 9, then j 2 fills block
        // 0. Blocks 8 and up, being shorter, store each error codeword one index earlier.
        for (int i = longerLength; i < length; i++) {
            for (int j = 0; j < blockCount; j++) {
                int blockIndex = specialVersion ? (j + 8) % blockCount : j;
                int index = specialVersion && blockIndex > 7 ? i - 1 : i;
                dataBlocks[blockIndex].a[index] = codewordBytes[rawOffset];
                rawOffset++;
            }
        }

        // Every placed codeword must be consumed exactly once by the de-interleave; a leftover or
        // overrun means the block layout and the version disagree.
        if (rawOffset != totalCodewords) {
            throw new IllegalArgumentException();
        }
        int totalDataBytes = 0;
        for (int i = 0; i < sum; i++) {
            totalDataBytes += dataBlocks[i].b;
        }
        byte[] dataBytes = new byte[totalDataBytes];
        for (int blockIndex = 0; blockIndex < sum; blockIndex++) {
            B6.a_2 dataBlock = dataBlocks[blockIndex];
            byte[] blockCodewords = dataBlock.a;
            // Codewords are widened to unsigned ints, so byte -3 becomes 253. The correction call
            // receives the error codeword count as its second argument, and its results are read
            // back from the same array.
            int[] codewordInts = new int[blockCodewords.length];
            for (int i = 0; i < blockCodewords.length; i++) {
                codewordInts[i] = blockCodewords[i] & 255;
            }
            int blockLength = blockCodewords.length;
            int numDataCodewords = dataBlock.b;
            try {
                ((i0.g_2) target).a(codewordInts, blockLength - numDataCodewords);
                for (int i = 0; i < numDataCodewords; i++) {
                    blockCodewords[i] = (byte) codewordInts[i];
                }
                // Data codewords are re-interleaved into dataBytes at i*sum+blockIndex: with two
                // blocks, block 1's first three codewords land at indices 1, 3 and 5.
                for (int i = 0; i < numDataCodewords; i++) {
                    dataBytes[(i * sum) + blockIndex] = blockCodewords[i];
                }
            } catch (m6.b_2 ignored) {
                // A correction failure becomes g6.c_2, kept apart from the g6.e_2 used for format
                // errors.
                throw g6.c_2.a();
            }
        }
        // Text decoding reads dataBytes as a bit stream. It starts in the byte-per-codeword mode 2
        // and switches on latch codewords until mode 1 is set or no bits remain.
        i2.b_2 bitSource = new i2.b_2(dataBytes);
        StringBuilder result = new StringBuilder(100);
        StringBuilder resultTrailer = new StringBuilder(0);
        ArrayList byteSegments = new ArrayList(1);
        int mode = 2;
        do {
            if (mode == 2) {
                boolean upperShift = false;
                while (true) {
                    // Codeword 0 is invalid. Values 1 to 128 map to characters 0 to 127, shifted
                    // up by 128 after an upper shift, so 66 yields 'A'.
                    int oneByte = bitSource.b(8);
                    if (oneByte == 0) {
                        throw g6.e_2.a();
                    } else if (oneByte <= 128) {
                        if (upperShift) {
                            oneByte += 128;
                        }
                        result.append((char) (oneByte - 1));
                        mode = 2;
                        break;
                    } else if (oneByte != 129) {
                        if (oneByte <= 229) {
                            // Values 130 to 229 encode two-digit pairs: 135 gives value 5, written
                            // as "05", and 229 gives "99".
                            int value = oneByte - 130;
                            if (value < 10) {
                                result.append('0');
                            }
                            result.append(value);
                        } else if (oneByte == 230) {
                            // Codewords 230, 231, 238, 239 and 240 leave this loop with a new mode
                            // value, and 129 ends all decoding by setting mode 1.
                            mode = 3;
                            break;
                        } else if (oneByte == 231) {
                            mode = 7;
                            break;
                        } else if (oneByte == 232) {
                            // 232 appends the group separator character 29.
                            result.append((char) 29);
                        } else if (!(oneByte == 233 || oneByte == 234)) {
                            if (oneByte == 235) {
                                upperShift = true;
                            } else if (oneByte == 236) {
                                result.append("");
                                resultTrailer.insert(0, "");
                            } else if (oneByte == 237) {
                                result.append("");
                                resultTrailer.insert(0, "");
                            } else if (oneByte == 238) {
                                mode = 5;
                                break;
                            } else if (oneByte == 239) {
                                mode = 4;
                                break;
                            } else if (oneByte == 240) {
                                mode = 6;
                                break;
                            } else if (oneByte != 241 && oneByte >= 242 && (oneByte != 254 || bitSource.a() != 0)) {
                                throw g6.e_2.a();
                            }
                        }
                        // Codewords that produce no mode change keep the loop reading; an empty
                        // stream ends it in mode 2.
                        if (bitSource.a() <= 0) {
                            mode = 2;
                            break;
                        }
                    } else {
                        mode = 1;
                        break;
                    }
                }
            } else {
                // u.p_2.k maps the mode value to the index that the branches below test.
                int modeIndex = u.p_2.k(mode);
                if (modeIndex == 2) {
                    // Triplet branch: each pair of bytes is unpacked by o6.a_2.a into three
                    // values. A value of 0 to 2 selects a shift set for the next value, and 3 to
                    // 39 indexes table a. The loop ends at byte 254 or when exactly 8 bits remain.
                    int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        // A single remaining byte cannot hold a pair, so the branch stops before
                        // reading it.
                        if (bitSource.a() == 8) {
                            break;
                        }
                        int firstByte = bitSource.b(8);
                        if (firstByte == 254) {
                            break;
                        }
                        o6.a_2.a(firstByte, bitSource.b(8), cValues);
                        // Shift set 1 emits the raw value. Shift set 2 indexes table b, with 27
                        // giving the group separator and 30 setting upper shift. Shift set 3 adds
                        // 96, or 224 after an upper shift, so value 1 gives 'a'. Each shift covers
                        // a single value and then resets.
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            if (shift == 0) {
                                if (cValue < 3) {
                                    shift = cValue + 1;
                                } else if (cValue >= 40) {
                                    throw g6.e_2.a();
                                } else {
                                    char c = (char) o6.a_2.a[cValue];
                                    if (upperShift) {
                                        result.append((char) (c + 128));
                                        upperShift = false;
                                    } else {
                                        result.append(c);
                                    }
                                }
                            } else if (shift == 1) {
                                int value = (char) cValue;
                                char c = upperShift ? (char) (value + 128) : (char) value;
                                result.append(c);
                                upperShift = false;
                                shift = 0;
                            } else if (shift == 2) {
                                if (cValue < 27) {
                                    char c = (char) o6.a_2.b[cValue];
                                    if (upperShift) {
                                        result.append((char) (c + 128));
                                        upperShift = false;
                                    } else {
                                        result.append(c);
                                    }
                                } else if (cValue == 27) {
                                    result.append((char) 29);
                                } else if (cValue == 30) {
                                    upperShift = true;
                                } else {
                                    throw g6.e_2.a();
                                }
                                shift = 0;
                            } else if (shift == 3) {
                                if (upperShift) {
                                    result.append((char) (cValue + 224));
                                    upperShift = false;
                                } else {
                                    result.append((char) (cValue + 96));
                                }
                                shift = 0;
                            } else {
                                throw g6.e_2.a();
                            }
                        }
                    } while (bitSource.a() > 0);
                } else if (modeIndex == 3) {
                    // Second triplet branch with the same framing and shift logic. Basic values
                    // use table c, shift set 2 uses table d, and shift set 3 uses table e,
                    // accepting only values below 32.
                    int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        if (bitSource.a() == 8) {
                            break;
                        }
                        int firstByte = bitSource.b(8);
                        if (firstByte == 254) {
                            break;
                        }
                        o6.a_2.a(firstByte, bitSource.b(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            if (shift == 0) {
                                if (cValue < 3) {
                                    shift = cValue + 1;
                                } else if (cValue >= 40) {
                                    throw g6.e_2.a();
                                } else {
                                    char c = (char) o6.a_2.c[cValue];
                                    if (upperShift) {
                                        result.append((char) (c + 128));
                                        upperShift = false;
                                    } else {
                                        result.append(c);
                                    }
                                }
                            } else if (shift != 1) {
                                if (shift != 2) {
                                    if (shift == 3) {
                                        if (cValue < 32) {
                                            char c = (char) o6.a_2.e[cValue];
                                            if (upperShift) {
                                                result.append((char) (c + 128));
                                                upperShift = false;
                                            } else {
                                                result.append(c);
                                            }
                                            shift = 0;
                                        } else {
                                            throw g6.e_2.a();
                                        }
                                    } else {
                                        throw g6.e_2.a();
                                    }
                                } else if (cValue < 27) {
                                    char c = (char) o6.a_2.d[cValue];
                                    if (upperShift) {
                                        result.append((char) (c + 128));
                                        upperShift = false;
                                    } else {
                                        result.append(c);
                                    }
                                    shift = 0;
                                } else if (cValue == 27) {
                                    result.append((char) 29);
                                    shift = 0;
                                } else if (cValue == 30) {
                                    upperShift = true;
                                    shift = 0;
                                } else {
                                    throw g6.e_2.a();
                                }
                            } else if (upperShift) {
                                result.append((char) (cValue + 128));
                                shift = 0;
                                upperShift = false;
                            } else {
                                result.append((char) cValue);
                                shift = 0;
                            }
                        }
                    } while (bitSource.a() > 0);
                } else if (modeIndex == 4) {
                    // Triplet branch without shifts. Values 0 to 3 give carriage return, '*', '>'
                    // and space; 4 to 13 add 44, so 4 becomes '0'; 14 to 39 add 51, so 14 becomes
                    // 'A'; 40 and above are a format error.
                    int[] cValues = new int[3];
                    do {
                        if (bitSource.a() == 8) {
                            break;
                        }
                        int firstByte = bitSource.b(8);
                        if (firstByte == 254) {
                            break;
                        }
                        o6.a_2.a(firstByte, bitSource.b(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            if (cValue == 0) {
                                result.append((char) 13);
                            } else if (cValue == 1) {
                                result.append('*');
                            } else if (cValue == 2) {
                                result.append('>');
                            } else if (cValue == 3) {
                                result.append(' ');
                            } else if (cValue < 14) {
                                result.append((char) (cValue + 44));
                            } else if (cValue < 40) {
                                result.append((char) (cValue + 51));
                            } else {
                                throw g6.e_2.a();
                            }
                        }
                    } while (bitSource.a() > 0);
                } else if (modeIndex == 5) {
                    // Six-bit branch, reading four values at a time while more than 16 bits
                    // remain. Value 31 ends the branch and skips 8 - c bits unless that is 8. A
                    // value without bit 32 gets bit 64 set, so 1 becomes 'A' while 33 stays '!'.
                    edifactLoop:
                    while (bitSource.a() > 16) {
                        for (int i = 0; i < 4; i++) {
                            int edifactValue = bitSource.b(6);
                            if (edifactValue == 31) {
                                int bitsLeft = 8 - bitSource.c;
                                if (bitsLeft != 8) {
                                    bitSource.b(bitsLeft);
                                }
                                break edifactLoop;
                            } else if ((edifactValue & 32) == 0) {
                                edifactValue |= 64;
                            }
                            result.append((char) edifactValue);
                        }
                        if (bitSource.a() <= 0) {
                            break;
                        }
                    }
                } else {
                    if (modeIndex != 6) {
                        throw g6.e_2.a();
                    }
                    // Byte branch. The length and each data byte pass through o6.a_2.b with a
                    // position one past their byte index, starting from b. A length of 0 means the
                    // rest of the stream. A length from 250 up adds a second length byte: 251
                    // followed by 10 gives (251-249)*250+10 = 510.
                    int codewordPosition = bitSource.b;
                    int firstByte = bitSource.b(8);
                    int position = codewordPosition + 2;
                    int count = o6.a_2.b(firstByte, codewordPosition + 1);
                    if (count == 0) {
                        count = bitSource.a() / 8;
                    } else if (count >= 250) {
                        count = ((count - 249) * 250) + o6.a_2.b(bitSource.b(8), position);
                        position = codewordPosition + 3;
                    }
                    if (count < 0) {
                        throw g6.e_2.a();
                    }
                    byte[] bytes = new byte[count];
                    for (int i = 0; i < count; i++) {
                        // Each byte needs eight available bits; a count larger than the remaining
                        // stream is a format error.
                        if (bitSource.a() < 8) {
                            throw g6.e_2.a();
                        }
                        bytes[i] = (byte) o6.a_2.b(bitSource.b(8), position);
                        position++;
                    }
                    // The raw bytes are kept as a segment and also appended as ISO-8859-1 text,
                    // one char per byte.
                    byteSegments.add(bytes);
                    try {
                        result.append(new String(bytes, "ISO8859_1"));
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException("Platform does not support required encoding: " + e);
                    }
                }
                // Every branch other than mode 2 hands control back to mode 2 when it ends.
                mode = 2;
            }
        } while (mode != 1 && bitSource.a() > 0);
        if (resultTrailer.length() > 0) {
            result.append(resultTrailer);
        }
        // Returns the corrected data bytes, the decoded text and the byte segments, with null for
        // the segments when no byte branch ran.
        return new O4.a_2(dataBytes, result.toString(), byteSegments.isEmpty() ? null : byteSegments, null);
    }
}
