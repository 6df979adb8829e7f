/*
 * Callbacks for a loading indicator, a message and an error message.
 */
package app.ui;

public interface ResultCallback {

	void setLoading(boolean loading);

	void showMessage(String message);

	void showError(String message);

}
