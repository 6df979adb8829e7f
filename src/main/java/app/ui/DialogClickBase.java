/*
 * Empty abstract subclass of ActivityRef that declares no members of its own.
 */
package app.ui;

public abstract class DialogClickBase extends app.base.ActivityRef {}
