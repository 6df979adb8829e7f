/*
 * Runs a contextual action mode shown in a toolbar owner's context view: title, subtitle and
 * custom view are forwarded to that view, while menu events from its MenuBuilder come back through
 * the MenuListener methods to the ActionCallback. finish and invalidate act only while the owner's
 * actionMode is this instance, and finish clears the callback so later menu events are ignored.
 * The owner holds the shared state, including whether destruction is deferred.
 */
package app.base;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

import app.callback.MultiCallback;
import menu.MenuBuilder;
import menu.MenuListener;
import menuview.ActionMenuView;
import mode.ActionCallback;
import mode.ActionMenuInflater;
import mode.ActionRunner;

public final class ToolbarActionMode extends ActionRunner implements MenuListener {
    public final Context context;
    public final MenuBuilder menu;
    public ActionCallback callback;
    public WeakReference customViewRef;
    public final ToolbarOwner owner;

    public ToolbarActionMode(ToolbarOwner owner, Context context, MultiCallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        MenuBuilder menuBuilder = new MenuBuilder(context);
        menuBuilder.showAsAction = 1;
        this.menu = menuBuilder;
        // The menu reports to this object, which is how clicks and mode changes reach
        // onMenuItemSelected and onMenuModeChange.
        this.menu.callback = this;
    }

    @Override
    public final void finish() {
        ToolbarOwner toolbarOwner = this.owner;
        // A mode that is no longer current, for example one already finished, returns without
        // touching the owner.
        if (toolbarOwner.actionMode != this) {
            return;
        }
        // When deferFinish is set, onDestroy is not called now; the mode and its callback are
        // stored on the owner for later.
        if (toolbarOwner.deferFinish) {
            toolbarOwner.deferredMode = this;
            toolbarOwner.deferredCallback = this.callback;
        } else {
            this.callback.onDestroy(this);
        }
        // A null callback turns later item selections and mode changes into no-ops.
        this.callback = null;
        toolbarOwner.animateToMode(false);
        ActionBarContextView actionBarContextView = toolbarOwner.contextView;
        if (actionBarContextView.n0 == null) {
            actionBarContextView.e();
        }
        toolbarOwner.overlayLayout.setHideOnContentScrollEnabled(toolbarOwner.hideOnContentScroll);
        // After this, invalidate and finish on this instance return early.
        toolbarOwner.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        // Only a weak reference is kept, so this can return null after setCustomView once the view
        // is collected.
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ActionMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.owner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.owner.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.owner.actionMode != this) {
            return;
        }
        MenuBuilder menuBuilder = this.menu;
        // Updates are suspended while onPrepare runs and resumed in finally, so the menu resumes
        // updating even if onPrepare throws.
        menuBuilder.suspendUpdates();
        try {
            this.callback.onPrepare(this, menuBuilder);
        } finally {
            menuBuilder.resumeUpdates();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.owner.contextView.v0;
    }

    @Override
    public final void setCustomView(View view) {
        this.owner.contextView.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(int i) {
        // The string is resolved through the owner's context, not this mode's own context.
        setSubtitle(this.owner.context.getResources().getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.owner.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int i) {
        setTitle(this.owner.context.getResources().getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.owner.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean z) {
        this.titleOptionalHint = z;
        this.owner.contextView.setTitleOptional(z);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ActionCallback actionCallback = this.callback;
        // After finish the callback is null, so selections return false.
        if (actionCallback != null) {
            return actionCallback.onItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        if (this.callback == null) {
            return;
        }
        // invalidate reruns onPrepare, then the context view's menu view is refreshed if one
        // exists.
        invalidate();
        ActionMenuView actionMenuView = this.owner.contextView.g0;
        if (actionMenuView != null) {
            actionMenuView.refresh();
        }
    }
}
