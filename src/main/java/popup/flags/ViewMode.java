/*
 * Source-only int alignment constants numbered from 0, with UNSPECIFIED (-1) meaning no choice.
 */
package popup.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ViewMode {
    int UNSPECIFIED = -1;
    int START = 0;
    int END = 1;
    int CENTER = 2;
}
