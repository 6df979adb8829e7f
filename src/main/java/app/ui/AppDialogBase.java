package app.ui;

import app.dialogs.DialogBase;

/**
 * Adds nothing to DialogBase; it only provides a final concrete type in this package.
 */
public final class AppDialogBase extends DialogBase {
}
