package callbacks;

/** A pair of scales, kept in a Bundle under KEY_FIRST and KEY_SECOND. */
public final class FloatPairState implements Restorable {
    public static final String KEY_FIRST = "0";
    public static final String KEY_SECOND = "1";

    public final float first;
    public final float second;

    public FloatPairState(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
