/*
 * Source-only int constants for the animation choice, with NONE (-1) sitting below DEFAULT (0).
 */
package popup.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AnimationMode {
    int NONE = -1;
    int DEFAULT = 0;
    int TRANSLATE = 1;
    int ALPHA = 2;
    int SCALE = 3;
}
