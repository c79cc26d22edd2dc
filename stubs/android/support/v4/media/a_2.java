// Stands in for a shrinker's outlined helper (package android.support.v4.media, shrunk name a_2):
// b(s) is `new StringBuilder(s)`, as the app's calls use it.
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder b(String s) {
        return new StringBuilder(s);
    }
}
