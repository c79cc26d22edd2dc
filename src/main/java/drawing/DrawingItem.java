package drawing;

/** One lesson: thumbnail file (its colouring picture), grid drawable, video URI, steps, step end times (ms). */
public class DrawingItem {
    public final String thumbFile;
    public final int drawableRes;
    public final String uri;
    public final int steps;
    public final int[] stepTimes;

    public DrawingItem(String thumbFile, int drawableRes, String uri, int steps, int[] stepTimes) {
        this.thumbFile = thumbFile;
        this.drawableRes = drawableRes;
        this.uri = uri;
        this.steps = steps;
        this.stepTimes = stepTimes;
    }
}
