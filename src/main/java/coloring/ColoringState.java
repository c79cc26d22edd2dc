package coloring;

/** Colouring flag; cleared before a lesson opens the colouring book. */
public final class ColoringState {
    public static boolean is;
}
