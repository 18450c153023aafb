/*
 * Logs in a member, builds the link list screen, waits for its single row and clicks it. It then
 * checks that the started intent targets AgentWebActivity and carries the expected page address
 * under the url_key extra.
 */
package com.obmevia.yoga.features.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.web.AgentWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The content links (from a live banner or a pop-up) open their pages. */
@RunWith(RobolectricTestRunner.class)
public class SeoLinkActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void aLinkOpensItsPage() {
        TestSupport.login(TestSupport.MEMBER);
        SeoLinkActivity links = Robolectric.buildActivity(SeoLinkActivity.class).setup().get();
        RecyclerView list = links.findViewById(R.id.recyclerView);
        // The list fills from the server asynchronously, and exactly one link is expected, so a
        // change to the server's data changes this count.
        TestSupport.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();

        // Robolectric records started activities rather than launching them, so the intent is read
        // back from the activity's shadow.
        Intent page = shadowOf(links).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/qa.html", page.getStringExtra("url_key"));
    }
}
