package app.common;

import android.text.Html;
import android.widget.TextView;

/**
 * 文本高亮工具
 */
public class HighlightText {

    /**
     * 文本高亮
     * @param text 要展示的文本
     * @param keyword 关键词
     * @param color 高亮颜色
     * @param view 展示控件
     */
    public static void highlightText(String text, String keyword, int color, TextView view){
        // Drops the alpha byte and keeps 24-bit RGB, e.g. 0xFFFF0000 becomes "#FF0000".
        String colorStr = String.format("#%06X", (0xFFFFFF & color));
        String parent = "<font color=\"⊙\">%1$s</font>";
        String child = parent.replace("⊙",colorStr);
        // The keyword goes into the HTML as-is, without escaping.
        String highlighted = String.format(child,keyword);
        // The keyword is matched as literal text, and the replacement is inserted as-is.
        text = text.replace(keyword, highlighted);
        view.setText(Html.fromHtml(text));
    }
}
