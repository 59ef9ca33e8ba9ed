/*
 * The four sides of a box, as enum values.
 */
package popup.types;

public enum PopupSide {
    Left,
    Right,
    Top,
    Bottom,
}
