/*
 * Builds the bottom tab bar from a menu resource, then lets each tab selection run a fragment
 * transaction that shows one tab's fragment and hides the rest, all found again by their tags.
 * Redirect extras on the starting or a new intent pick a tab and, after a post, a page inside it.
 * Each resume fetches the server's red dots for the tab titles, and a permission request can look
 * up the city in the background and post it to other screens.
 */
package com.obmevia.yoga.features.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityMainBinding;
import com.obmevia.yoga.databinding.MainTabItemBinding;
import com.obmevia.yoga.features.im.IMManager;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.event.Event;
import com.obmevia.yoga.net.model.user.RedVo;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import app.storage.DisplayUtils;
import java.util.List;
import java.util.Locale;

/**
 * The hub after log-in: four tabs in the order of bottom_nav_menu (0 live, 1 booking, 2 online
 * courses and AI, 3 me), each a fragment added the first time it is shown and hidden while another
 * is shown. The booking tab is CoachBookFragment for coaches and UserBookFragment for members, by
 * the role stored with the profile.
 */
public class MainActivity extends TitleBarActivity<ActivityMainBinding> {

    /**
     * Int extras of the pop-up redirects: the live tab's page (0 live, 1 master, 2 replay), the
     * booking tab's page, and the courses tab (which has no pages, so its value is not used).
     */
    private static final String KEY_LIVE_TAB = "key_live_tab";
    private static final String KEY_BOOKING_TAB = "key_booking_tab";
    private static final String KEY_AI_TAB = "key_ai_tab";

    /**
     * Positions in tabLayout, matching the menu order; index 3, the me tab, has no constant and is
     * written as 3 below.
     */
    private static final int TAB_LIVE = 0;
    private static final int TAB_BOOKING = 1;
    private static final int TAB_COURSES = 2;
    /**
     * Tags run from "main_tab_0" to "main_tab_3"; fragments are looked up by these tags rather
     * than held in fields.
     */
    private static final String TAB_TAG = "main_tab_";

    /**
     * A coach's pending private lessons, shown on the booking tab and on CoachBookFragment's work
     * page; read by CoachBookFragment when it is created.
     */
    public boolean privateRedDot;

    /**
     * One binding per tab, in tab order, kept so setTabBadge can reach each title; null until
     * initView runs.
     */
    private MainTabItemBinding[] tabItems;
    /**
     * A single dot drawable, shared by every tab that shows a badge.
     */
    private GradientDrawable badgeDot;
    /**
     * Read once in initView; it decides which booking fragment is created and whether the
     * private-lesson dot can show.
     */
    private boolean coach;

    /**
     * The screen that opens the main screen (splash, log-in, profile, phone binding) is not
     * returned to.
     */
    public static void launchMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    protected void initView() {
        // A missing key decodes as false, so the user is treated as a member.
        coach = MMKV.defaultMMKV().decodeBool("isCoach");
        int selected = ContextCompat.getColor(this, R.color.brand_main);
        int normal = ContextCompat.getColor(this, R.color.text_a2);
        // The first matching state set wins, so the selected colour must come before the empty
        // set, which matches every state.
        ColorStateList textColors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, normal});

        // The menu resource gives each tab its title (and icon, where it has one).
        Menu menu = new PopupMenu(this, binding.tabLayout).getMenu();
        // The PopupMenu is never shown; it only supplies a Menu object to inflate the resource
        // into.
        getMenuInflater().inflate(R.menu.bottom_nav_menu, menu);
        // The tab count comes from the menu, so any item past the fourth also gets a tab, which
        // createTab fills with MyFragment.
        tabItems = new MainTabItemBinding[menu.size()];
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            MainTabItemBinding tabItem = MainTabItemBinding.inflate(getLayoutInflater());
            tabItem.imgTab.setImageDrawable(menuItem.getIcon());
            tabItem.tvTab.setText(menuItem.getTitle());
            tabItem.tvTab.setTextColor(textColors);
            tabItems[i] = tabItem;
            // Tabs are added unselected and the listener is attached afterwards, so the first
            // select() in initData is a real selection that reaches onTabSelected. If a tab were
            // selected here, selecting tab 0 would only be a reselect, and no fragment would be
            // shown.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabItem.getRoot()), false);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        // A returning user's stored IM token logs the client in when it is set going; after a fresh
        // log-in there is no token yet, so one is fetched and the client logs in with it.
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("im_token"))) {
            IMManager.getInstance().imLogin();
        }
        if (!selectFromIntent(getIntent())) {
            selectTab(TAB_LIVE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see its extras instead of the first
        // intent's.
        setIntent(intent);
        // An intent without redirect extras leaves the current tab as it is.
        selectFromIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the badges follow changes made on other screens.
        loadRedDot();
    }

    /**
     * Follows the pop-ups' redirect extras; false when the intent carries none.
     */
    private boolean selectFromIntent(Intent intent) {
        // -1 marks an absent extra; page 0 is a real page, hence the >= 0 tests.
        int livePage = intent.getIntExtra(KEY_LIVE_TAB, -1);
        int bookingPage = intent.getIntExtra(KEY_BOOKING_TAB, -1);
        // When several extras are present, live wins over booking, and booking wins over courses.
        if (livePage >= 0) {
            selectTab(TAB_LIVE);
            selectPage(TAB_LIVE, livePage);
        } else if (bookingPage >= 0) {
            selectTab(TAB_BOOKING);
            selectPage(TAB_BOOKING, bookingPage);
        } else if (intent.hasExtra(KEY_AI_TAB)) {
            selectTab(TAB_COURSES);
        } else {
            return false;
        }
        return true;
    }

    private void selectTab(int index) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * The page is chosen once the tab's fragment has its view, which a newly added fragment gets
     * only after the screen has started.
     */
    private void selectPage(int index, int page) {
        binding.getRoot().post(() -> {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAB_TAG + index);
            // If the view is still missing when the post runs, the page request is dropped.
            if (fragment == null || fragment.getView() == null) {
                return;
            }
            // Only these three fragment types have pages; on the courses or me tab no page is
            // chosen.
            if (fragment instanceof LiveFragment) {
                ((LiveFragment) fragment).selectTab(page);
            } else if (fragment instanceof CoachBookFragment) {
                ((CoachBookFragment) fragment).selectTab(page);
            } else if (fragment instanceof UserBookFragment) {
                ((UserBookFragment) fragment).selectTab(page);
            }
        });
    }

    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Tab fragments are hidden and never removed, so each one keeps its state and views while
        // another tab is shown.
        for (int i = 0; i < tabItems.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAB_TAG + i);
            if (fragment != null && i != index) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = manager.findFragmentByTag(TAB_TAG + index);
        if (fragment == null) {
            // On the first visit to this tab, its fragment is created and added under its tag.
            transaction.add(R.id.frame_container, createTab(index), TAB_TAG + index);
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the change at once, so selectPage and loadRedDot can find the fragment
        // by its tag as soon as selectTab returns.
        transaction.commitNow();
    }

    private Fragment createTab(int index) {
        switch (index) {
            case TAB_LIVE:
                return LiveFragment.newInstance();
            case TAB_BOOKING:
                // The role counts only when the fragment is created; a booking fragment that is
                // already added is kept.
                return coach ? CoachBookFragment.newInstance() : UserBookFragment.newInstance();
            case TAB_COURSES:
                return OnlineCoursesFragment.newInstance();
            default:
                // Index 3, and any index past the named constants.
                return MyFragment.newInstance();
        }
    }

    /**
     * A red dot beside the tab's title.
     */
    public void setTabBadge(int index, boolean show) {
        // Ignores calls made before initView has built the tabs, and indices outside them.
        if (tabItems == null || index < 0 || index >= tabItems.length) {
            return;
        }
        if (badgeDot == null) {
            // A 6 dp square that the oval shape makes round; this intrinsic size sets the bounds
            // used below.
            int size = DisplayUtils.dpToPx(this, 6);
            badgeDot = new GradientDrawable();
            badgeDot.setShape(GradientDrawable.OVAL);
            badgeDot.setColor(Color.RED);
            badgeDot.setSize(size, size);
        }
        // The dot goes at the end of the title text; passing null removes it.
        tabItems[index].tvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, show ? badgeDot : null, null);
    }

    /**
     * The server's red dots: a coach's pending private lessons on the booking tab (and its work
     * page), new videos on the courses tab, gifts or new cards on the me tab.
     */
    public void loadRedDot() {
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .queryRedDot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<RedVo>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<RedVo> response) {
                        RedVo redVo = response.getData();
                        // The reply can arrive after the activity is gone, so nothing is touched
                        // then; a null payload leaves the badges as they were.
                        if (redVo == null || isDestroyed()) {
                            return;
                        }
                        // A member never shows the private-lesson dot, whatever the server
                        // returns.
                        privateRedDot = coach && redVo.isPrivateRedBot();
                        setTabBadge(TAB_BOOKING, privateRedDot);
                        setTabBadge(TAB_COURSES, redVo.isVideoRedBot());
                        // The me tab shows one dot for either gifts or new cards.
                        setTabBadge(3, redVo.isGiftRedBot() || redVo.isCardBagRedBot());
                        // If the booking tab has not been opened yet there is no fragment here;
                        // CoachBookFragment reads privateRedDot when it is created.
                        Fragment booking = getSupportFragmentManager().findFragmentByTag(TAB_TAG + TAB_BOOKING);
                        if (booking instanceof CoachBookFragment) {
                            ((CoachBookFragment) booking).setBadgeVisible(privateRedDot);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks for the location (UserBookFragment calls this on the huawei channel) and, once granted,
     * looks up the city the device is in for the booking screens; a refusal is remembered so the
     * explanation is not shown again.
     */
    public void checkLocationPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Both permissions must be granted; with only one of them, no city lookup
                        // runs.
                        if (allGranted) {
                            locateCity();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // Any refusal sets the flag, whether or not the user chose never to be
                        // asked again.
                        MMKV.defaultMMKV().encode("reject_location", true);
                    }
                });
    }

    /**
     * The last known position's city becomes YogaApp's located city and is posted as
     * "location_city"; without a position or a geocoder nothing changes.
     */
    @SuppressWarnings("MissingPermission")
    private void locateCity() {
        // The application context is captured, so the background work holds no reference to the
        // activity.
        Context context = getApplicationContext();
        // Runs on the io scheduler because a Geocoder lookup blocks.
        Observable.fromCallable(() -> {
                    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    // The network provider's cached fix is tried first, then GPS; either one may
                    // be null.
                    Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (location == null && manager != null) {
                        location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
                    if (location == null || !Geocoder.isPresent()) {
                        // An empty string means no city, because a callable in RxJava 2 may not
                        // return null; onNext skips it.
                        return "";
                    }
                    List<Address> addresses = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    // Only one address is requested, and its locality may be null.
                    String city = addresses == null || addresses.isEmpty() ? null : addresses.get(0).getLocality();
                    return city == null ? "" : city;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(@NonNull String city) {
                        if (TextUtils.isEmpty(city)) {
                            return;
                        }
                        YogaApp.getInstance().locationCity = city;
                        // The channel gets the same city as locationCity.
                        YogaApp.getInstance().channel = city;
                        LiveEventBus.get(Event.LOCATION_CITY).post(city);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
