/*
 * Declares a final subclass of core.BaseComponent that adds no members.
 */
package com.cyrarel.blackstonemanagement;

public final class BaseAppFragment extends core.BaseComponent {
}
