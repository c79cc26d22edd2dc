package bindings;

import android.view.View;
import android.view.ViewGroup;

/** The QR screen's root and its logo options, which the logo toggle shows and hides. */
public final class QrCodeBinding {
    public final ViewGroup rootLayout;
    public final View logoOptions;

    public QrCodeBinding(ViewGroup rootLayout, View logoOptions) {
        this.rootLayout = rootLayout;
        this.logoOptions = logoOptions;
    }
}
