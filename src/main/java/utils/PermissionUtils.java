package utils;

/** The storage permissions the image pickers need. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static String[] requiredPermissions() {
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
