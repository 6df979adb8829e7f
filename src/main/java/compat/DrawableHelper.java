package compat;

/** The theme's drawables under the name the business list uses. */
public final class DrawableHelper extends DrawableLoader {
}
