/*
 * Checks the message list of the MIA seed user. Tapping a card message must open its target screen
 * and mark that message read, both on screen and on the server. Clearing must empty the list and
 * the server. A second clear with nothing left must only show a toast. Server state is read
 * through the app's own IUserService, so each check covers the server as well as the screen.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.live.Message;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before the test.
        TestSupport.server();
    }

    /**
     * Blocks until the server's current list arrives, so each call sees the effect of the steps
     * before it.
     */
    private static List<Message> serverMessages() {
        return RetrofitUtil.getInstance().getProxy(IUserService.class).getMessageList().blockingFirst().getData();
    }

    /** The list's row with this title (the list laid out to show every row), or null. */
    private static View row(RecyclerView list, String title) {
        // Called for its full layout only, not its count, so that rows lower in the list exist as
        // children.
        MyTab.rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.tvTitle)).getText())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void oneReadItsCardOpenedThenAllCleared() {
        // The seed member whose two unread messages lead to cards (types 108 and 107).
        TestSupport.login(TestSupport.MIA);
        MessagesActivity screen = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits until the list has loaded and the row is laid out.
        TestSupport.await(() -> row(list, "Card activated") != null);

        // The card message (108) opens the membership cards and is marked read.
        MyTab.tap(row(list, "Card activated"));
        assertEquals(MembershipActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The row is looked up again on each poll, because rebinding may replace the view the tap
        // hit.
        TestSupport.await(() -> row(list, "Card activated").findViewById(R.id.tvRed).getVisibility() == View.GONE);
        // get() throws if the server no longer has a message with id 5, so a missing message fails
        // here too.
        assertTrue(serverMessages().stream().filter(m -> m.getMsgId() == 5).findFirst().get().isRead());
        // The union pass message (107) opens the pass card screen.
        MyTab.tap(row(list, "Union pass"));
        assertEquals(UnionPassCardActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        View clear = TestSupport.findText(screen.getWindow().getDecorView(), screen.getString(R.string.action_clear_messages));
        MyTab.tap(clear);
        // Clearing asks for confirmation; nothing is removed until "Confirm" is clicked.
        TestSupport.inDialog("Confirm").performClick();
        TestSupport.await(() -> screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(serverMessages().isEmpty());

        // With nothing left, clearing again only says so.
        MyTab.tap(clear);
        // Nothing is left in the list, so the screen shows this toast instead of asking again.
        assertEquals(screen.getString(R.string.toast_non_clear_message_tip), ShadowToast.getTextOfLatestToast());
    }
}
