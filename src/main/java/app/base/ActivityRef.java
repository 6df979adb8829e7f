/*
 * Gives the screens one base activity whose short-named methods forward straight to
 * AppCompatActivity. The toolbar setters all install the support action bar, and the action bar
 * getters all go through z(). TitleBar wraps that bar so a screen can turn the home button and
 * title on or off, and q registers a result launcher. Set a toolbar before fetching a TitleBar,
 * because each wrapper keeps the bar that exists when it is made.
 */
package app.base;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's screens: an AppCompatActivity with the short names its subclasses call.
 */
public class ActivityRef extends AppCompatActivity {

    /** The support action bar under the names the screens use for showing its home button. */
    public static final class TitleBar {
        /**
         * Captured once at construction, so a TitleBar made before setSupportActionBar keeps the
         * earlier bar, or null, and then fails on its first call.
         */
        private final ActionBar bar;

        TitleBar(ActionBar bar) {
            this.bar = bar;
        }

        public void o(boolean enabled) {
            bar.setDisplayHomeAsUpEnabled(enabled);
        }

        public void setHomeAsUpEnabled(boolean enabled) {
            o(enabled);
        }

        public void setHomeAsUp(boolean enabled) {
            o(enabled);
        }

        public void setHomeButtonEnabled(boolean enabled) {
            bar.setHomeButtonEnabled(enabled);
        }

        /**
         * Only ever turns the home icon on; the refresh and show aliases below all do the same,
         * and none turns it off.
         */
        public void p() {
            bar.setDisplayShowHomeEnabled(true);
        }

        public void applyDisplayOptions() {
            p();
        }

        public void refreshDisplayOptions() {
            p();
        }

        public void refreshDisplay() {
            p();
        }

        public void showHome() {
            p();
        }

        public void showHomeButton() {
            p();
        }

        public void refresh() {
            p();
        }

        public void applyHomeIndicator() {
            p();
        }

        public void hideTitle() {
            bar.setDisplayShowTitleEnabled(false);
        }
    }

    public final void B(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final void setActionBarToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final void setActionToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final TitleBar getActionBarRef() {
        return z();
    }

    /**
     * Builds a fresh wrapper on every call, so the getter aliases return distinct objects over the
     * same current bar.
     */
    public final TitleBar z() {
        return new TitleBar(getSupportActionBar());
    }

    public final TitleBar getToolbarActionBar() {
        return z();
    }

    public final TitleBar getSupportBar() {
        return z();
    }

    public final TitleBar getTitleBar() {
        return z();
    }

    public final TitleBar getActionBarHelper() {
        return z();
    }

    public final TitleBar getActionBarCompat() {
        return z();
    }

    public final FragmentManager w() {
        return getSupportFragmentManager();
    }

    public final FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }

    /**
     * The raw callback is cast to the contract's output type without a check; a callback built for
     * another type fails only when a result arrives.
     */
    @SuppressWarnings("unchecked")
    public final <I, O> ActivityResultLauncher<I> q(ActivityResultContract<I, O> contract, ActivityResultCallback callback) {
        return registerForActivityResult(contract, (ActivityResultCallback<O>) callback);
    }
}
