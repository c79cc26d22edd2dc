package callbacks;

import android.content.Context;

/** prefix + package name + separator + resource id, e.g. "android.resource://<package>/<id>". */
public final class ResourceUris {
    public static String buildUri(Context context, StringBuilder prefix, String separator, int resId) {
        return prefix.append(context.getPackageName()).append(separator).append(resId).toString();
    }
}
