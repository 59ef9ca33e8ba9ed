/*
 * Popup phases, pairing Show and Dismiss each with its ongoing form.
 */
package popup.types;

public enum PopupPhase {
    Show, Showing, Dismiss, Dismissing,
}
