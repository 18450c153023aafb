package com.obmevia.yoga;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericStringIdOfTheCodeResolvesToTheAppText() {
        // LoginActivity reads the user-agreement link text by this number.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("terms_to_use1", res.getResourceEntryName(2131887225));
        assertEquals("Terms of Use", res.getString(2131887225));
    }
}
