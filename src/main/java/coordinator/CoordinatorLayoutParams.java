/*
 * Layout params for CoordinatorLayout children. They hold anchor, keyline, inset and dodge
 * settings, interaction flags and an optional behavior. The XML constructor reads styled
 * attributes by index from CoordinatorStyleable.layoutAttrs. When a behavior name is given, it
 * resolves the name to a full class name, takes or caches that class's constructor in a per-thread
 * map, instantiates it with the context and attributes, and then notifies the behavior. The other
 * constructors copy only the base size and margin fields.
 */
package coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import strings.StringUtil;

import styles.CoordinatorStyleable;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean behaviorSet = false;
    public ChildBehavior behavior;
    public final Rect boundsRect = new Rect();
    public boolean didBlockInteraction;
    public boolean didChangeAfterNested;
    public boolean didTouchBlock;
    public View dodgeView;
    public View anchorView;
    public int anchorId = -1;
    public int keyline = 0;
    public int anchorGravity = -1;
    public int insetEdge = 0;
    public int dodgeLeft;
    public int dodgeTop;
    public int insetLeft = 0;
    public int insetTop = 0;
    public boolean isAttachedToLayout;

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CoordinatorStyleable.layoutAttrs);
        // The indices are positions in CoordinatorStyleable.layoutAttrs. Reordering that array
        // changes which field each index fills.
        this.keyline = obtainStyledAttributes.getInteger(0, 0);
        this.anchorGravity = obtainStyledAttributes.getResourceId(1, -1);
        this.insetEdge = obtainStyledAttributes.getInteger(2, 0);
        this.anchorId = obtainStyledAttributes.getInteger(6, -1);
        this.insetLeft = obtainStyledAttributes.getInt(5, 0);
        this.insetTop = obtainStyledAttributes.getInt(4, 0);
        boolean hasValue = obtainStyledAttributes.hasValue(3);
        // This records that the attribute exists even when it is empty; in that case behavior
        // stays null.
        this.behaviorSet = hasValue;
        if (hasValue) {
            String name = obtainStyledAttributes.getString(3);
            ChildBehavior parsedBehavior;
            if (TextUtils.isEmpty(name)) {
                parsedBehavior = null;
            } else {
                // ".Foo" in package com.example becomes "com.example.Foo". A bare "Foo" gets the
                // value of w0 and a dot prefixed when w0 is non-empty. Dotted names are used
                // unchanged.
                if (name.startsWith(".")) {
                    // Class name relative to the app package
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // Bare class name: resolve against the widget package, if one is set
                    String widgetPackage = CoordinatorLayout.w0;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // Per-thread cache of behavior constructors by class name
                    ThreadLocal constructorCache = CoordinatorLayout.y0;
                    Map constructors = (Map) constructorCache.get();
                    if (constructors == null) {
                        constructors = new HashMap();
                        constructorCache.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(name);
                    if (constructor == null) {
                        // The class is loaded without initialising it. newInstance later passes
                        // context and attributeSet, which must match the parameter types in x0.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.x0);
                        constructor.setAccessible(true);
                        constructors.put(name, constructor);
                    }
                    parsedBehavior = (ChildBehavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    // Any failure, such as a missing class, a missing constructor or a constructor
                    // that throws, aborts inflation with the resolved name in the message.
                    throw new RuntimeException(StringUtil.concat("Could not inflate Behavior subclass ", name), e);
                }
            }
            this.behavior = parsedBehavior;
        }
        // The TypedArray is recycled before the behavior callback, and the callback runs only for
        // a non-null behavior.
        obtainStyledAttributes.recycle();
        ChildBehavior currentBehavior = this.behavior;
        if (currentBehavior != null) {
            currentBehavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams layoutParams) {
        // Only the size and margins are copied. Anchor, keyline, insets and behavior keep their
        // defaults.
        super((ViewGroup.MarginLayoutParams) layoutParams);
    }

    /**
     * 0 returns didTouchBlock and 1 returns didChangeAfterNested; any other value returns false.
     */
    public final boolean isFlagSet(int i) {
        if (i == 0) {
            return this.didTouchBlock;
        }
        if (i != 1) {
            return false;
        }
        return this.didChangeAfterNested;
    }
}
