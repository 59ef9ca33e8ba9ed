/*
 * Open and closed status, plus the transitional values Opening and Closing.
 */
package popup.types;

public enum PopupStatus {
    Open,
    Close,
    Opening,
    Closing,
}
