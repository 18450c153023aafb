/*
 * Reports a layout's column count and its bounding rectangle.
 */
package layout;

import android.graphics.Rect;

public interface LayoutInfo {
    int getColumnCount();

    Rect getBounds();
}
