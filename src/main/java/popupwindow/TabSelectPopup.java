/*
 * Builds a full-width popup whose rows are made in code from TITLES, tints them for the tab bar
 * colour, and forwards a tapped row's index to the listener. refreshColor can be called again
 * whenever the tab bar colour changes. The listener may be set at any time before a tap.
 */
package popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.databinding.DialogLiveFilterBinding;

import app.storage.DisplayUtils;

/**
 * Drops the live tab's pages (live, masters, replays, in the order of LiveFragment's pager) under
 * the tab bar, on the tab bar's colour; a tap reports the page's position and closes the popup.
 */
public class TabSelectPopup extends PopupWindow {

    /**
     * The index in this array is the position reported on a tap, so its order must match the
     * pager.
     */
    private static final int[] TITLES = {R.string.title_live, R.string.title_live_master, R.string.title_live_reply};

    private final DialogLiveFilterBinding binding;
    private OnTabClickListener listener;

    /**
     * @param color the tab bar's colour as a "#" string; white takes dark text, any other colour
     *              white text
     */
    public TabSelectPopup(Context context, String color) {
        super(context);
        binding = DialogLiveFilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // With focus, outside touch and a background all set, a touch outside the content
        // dismisses the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int padding = DisplayUtils.dpToPx(context, 12f);
        for (int i = 0; i < TITLES.length; i++) {
            // Copied into a final local so each row's lambda keeps its own index.
            final int position = i;
            TextView label = new TextView(context);
            label.setText(TITLES[i]);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setPadding(padding, padding, padding, padding);
            label.setOnClickListener(v -> onTabClick(position));
            binding.labels.addView(label);
        }
        // Runs after the loop so the new rows get the text colour too.
        refreshColor(context, color);
    }

    private void onTabClick(int position) {
        if (listener != null) {
            listener.onTabClick(position);
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    /**
     * Repaints the popup for a new tab bar colour. A malformed colour keeps the old background.
     */
    public void refreshColor(Context context, String color) {
        int textColor = ContextCompat.getColor(context, isWhite(color) ? R.color.text33 : R.color.white);
        binding.tvTitle.setTextColor(textColor);
        for (int i = 0; i < binding.labels.getChildCount(); i++) {
            ((TextView) binding.labels.getChildAt(i)).setTextColor(textColor);
        }
        // The text colour is already applied by this point, so a bad colour leaves new text on the
        // old background. A null colour also lands in this catch and gives white text.
        try {
            binding.llContent.setBackgroundColor(Color.parseColor(color));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The same four spellings LiveFragment takes for white.
     */
    private static boolean isWhite(String color) {
        // Exact matches only: "#fff" or mixed case such as "#FfFfFf" counts as not white.
        return "#FFFFFF".equals(color) || "#ffffff".equals(color) || "#ffffffff".equals(color) || "#FFFFFFFF".equals(color);
    }

    public void setOnClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
