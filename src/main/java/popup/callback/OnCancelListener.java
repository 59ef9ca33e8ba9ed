/*
 * A single-method callback with no arguments, run on cancellation.
 */
package popup.callback;

public interface OnCancelListener {

    void onCancel();
}
