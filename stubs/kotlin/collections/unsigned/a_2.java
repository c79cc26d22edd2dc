// Stands in for a shrinker's outlined helper (package kotlin.collections.unsigned, shrunk name a_2):
// b(i, sb) appends i in hex to sb and returns the text, as the app's "#rrggbb" calls use it.
package kotlin.collections.unsigned;

public final class a_2 {
    private a_2() {
    }

    public static String b(int value, StringBuilder builder) {
        return builder.append(Integer.toHexString(value)).toString();
    }
}
