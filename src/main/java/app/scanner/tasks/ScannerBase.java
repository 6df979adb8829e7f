/*
 * A final subclass of BaseTask that declares no members of its own.
 */
package app.scanner.tasks;

import app.core.BaseTask;

public final class ScannerBase extends BaseTask {
}
