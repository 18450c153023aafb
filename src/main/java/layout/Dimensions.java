/*
 * Immutable holder of a span count, width and height fixed at construction; only the span count
 * and width have getters.
 */
package layout;

public class Dimensions {
    private final int spanCount;
    private final int width;
    private final int height;

    public Dimensions(int spanCount, int width, int height) {
        this.spanCount = spanCount;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
