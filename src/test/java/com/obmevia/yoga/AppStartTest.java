package com.obmevia.yoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.obmevia.yoga.features.login.LoginActivity;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.splash.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void storedSessionGoesStraightToMain() {
        TestSupport.login(TestSupport.MEMBER);
        MMKV.mmkvWithID("base_id").encode("first_agreement", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.await(splash::isFinishing);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
