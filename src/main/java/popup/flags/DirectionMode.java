/*
 * Int constants FIRST through THIRD, valued 1 to 3.
 */
package popup.flags;

public @interface DirectionMode {
    int FIRST = 1;
    int SECOND = 2;
    int THIRD = 3;
}
