package bean;

/** One row of the LED pickers: a title, a file path or drawable, the id saved on a pick, a header flag. */
public class ItemBean {
    public final String name;
    public final String path;
    public final int resId;
    public final int id;
    public final boolean header;

    public ItemBean(String name, String path, int resId, int id, boolean header) {
        this.name = name;
        this.path = path;
        this.resId = resId;
        this.id = id;
        this.header = header;
    }
}
