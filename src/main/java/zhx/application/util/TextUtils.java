/*
 * Treats null like an empty sequence; whitespace counts as text.
 */
package zhx.application.util;

public class TextUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
