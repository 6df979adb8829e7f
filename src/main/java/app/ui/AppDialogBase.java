/*
 * Binds DialogBase to string-to-string maps and adds no members.
 */
package app.ui;

import app.dialogs.DialogBase;

import java.util.Map;

public final class AppDialogBase extends DialogBase<Map<String, String>> {
}
