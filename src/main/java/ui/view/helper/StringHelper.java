/*
 * A null-safe emptiness check: null and zero-length strings both count as empty.
 */
package ui.view.helper;

public final class StringHelper {

    private StringHelper() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
