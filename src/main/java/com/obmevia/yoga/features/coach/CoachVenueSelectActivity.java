/*
 * Lets a coach pick a city and then tick gyms in that city, and returns the ticked gyms to the
 * rest of the app. initView reads the launch flag and location city and opens the "base_id" MMKV
 * store, and initData builds the list before loadCities fetches every city with its gyms. The
 * first city shown is the located city when requested, otherwise the saved "city_coach", otherwise
 * the first city in the response. The title-bar city popup and selectCity switch between cities
 * using the shared cities and selectedCityNames lists. Confirming saves the city name and posts
 * the checked gyms on LiveEventBus.
 */
package com.obmevia.yoga.features.coach;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityVenueSelectBinding;
import com.obmevia.yoga.features.booking.SelectedPopupWindow;
import com.obmevia.yoga.features.coach.adapter.VenueSelectAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.event.Event;
import com.obmevia.yoga.net.model.book.CityGymVo;
import com.obmevia.yoga.net.model.book.YogaGymVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.tencent.mmkv.MMKV;

import io.reactivex.schedulers.Schedulers;

import app.storage.ClickThrottle;
import app.storage.LayoutAnimations;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CoachVenueSelectActivity extends TitleBarActivity<ActivityVenueSelectBinding> implements View.OnClickListener {

    private VenueSelectAdapter venueAdapter;
    /**
     * City whose gyms are listed and whose name is in the title bar; written to "city_coach" when
     * the user confirms.
     */
    private String selectedCity;
    /**
     * Last successful response; every load fills selectedCityNames from it in the same order, so a
     * popup position is also an index here.
     */
    private List<CityGymVo> cities;
    private MMKV mmkv;
    private final List<String> selectedCityNames = new ArrayList<>();
    /**
     * Row highlighted when the popup opens; it stays 0 when the first-city default is used.
     */
    private int selectedIndex = 0;
    private String currentCity;
    /**
     * Set from the "isCurCity" extra and cleared once a response city matches the location, so
     * only a failed match leads to the toast in loadCities.
     */
    private boolean useCurrentCity = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoachVenueSelectActivity.class));
    }

    /**
     * The flag asks the screen to preselect the city found by location instead of the saved one.
     */
    public static void startForCurrentCity(Context context, boolean isCurCity) {
        context.startActivity(new Intent(context, CoachVenueSelectActivity.class).putExtra("isCurCity", isCurCity));
    }

    @Override
    protected void initView() {
        useCurrentCity = getIntent().getBooleanExtra("isCurCity", false);
        // This named store holds both "venue_ids" (comma-separated gym ids) and "city_coach";
        // showGyms and onClick read and write the same keys.
        mmkv = MMKV.mmkvWithID("base_id");
        currentCity = YogaApp.getInstance().locationCity;
        binding.reset.setOnClickListener(this);
        binding.affirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A saved city is shown in the title at once, but only when saved gym ids exist as well,
        // and before the network reply arrives.
        if (!TextUtils.isEmpty(mmkv.decodeString("venue_ids"))) {
            selectedCity = mmkv.decodeString("city_coach");
            setRightTitle(selectedCity);
        }

        binding.tvEmpty.setText(R.string.feed_empty);

        venueAdapter = new VenueSelectAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(venueAdapter);
        // Must come after the adapter is set, because the response handler calls showGyms, which
        // writes into venueAdapter.
        loadCities();
    }

    public void loadCities() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IBookService.class)
                .selectCityGym(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<CityGymVo>>>() {

                    @Override
                    public void onNext(@NonNull HttpResponse<List<CityGymVo>> resp) {
                        dismissLoading();
                        // A null or empty list leaves the reset and confirm buttons hidden and
                        // selectedCityNames empty, so the title popup also stays closed.
                        if (resp.getData() == null || resp.getData().isEmpty()) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.reset.setVisibility(View.VISIBLE);
                            binding.affirm.setVisibility(View.VISIBLE);
                            cities = resp.getData();
                            // Cleared first so a repeated load does not append a second copy of
                            // every name.
                            selectedCityNames.clear();
                            // Located-city path: it returns early on a match and falls back to the
                            // saved or first city only if no response city matches.
                            if (useCurrentCity && !TextUtils.isEmpty(currentCity)) {
                                for (CityGymVo cityGyms : cities) {
                                    // Substring test: a location string such as "Hangzhou City"
                                    // matches a city named "Hangzhou". Every matching city
                                    // replaces the shown gyms, so the last match stays on screen.
                                    if (currentCity.contains(cityGyms.getCityName())) {
                                        useCurrentCity = false;
                                        selectedCity = cityGyms.getCityName();
                                        setRightTitle(selectedCity);
                                        showGyms(cityGyms.getGymVoList());
                                    }
                                    selectedCityNames.add(cityGyms.getCityName());
                                }
                                // Picks the first name contained in the location string, for the
                                // popup highlight.
                                for (int i = 0; i < selectedCityNames.size(); i++) {
                                    if (currentCity.contains(selectedCityNames.get(i))) {
                                        selectedIndex = i;
                                        break;
                                    }
                                }
                                // Still true means no city matched the location.
                                if (useCurrentCity) {
                                    ToastUtil.showRes(R.string.open_loc);
                                    // 下面会重新添加城市名
                                    selectedCityNames.clear();
                                } else {
                                    // A match was shown and all names were collected, so the
                                    // saved-city branch below must not run and add the names
                                    // again.
                                    return;
                                }
                            }
                            // Saved-city path: if no response city equals the stored "city_coach",
                            // no gyms are shown until the user picks one from the popup.
                            if (!TextUtils.isEmpty(mmkv.decodeString("venue_ids"))) {
                                for (CityGymVo cityGyms : resp.getData()) {
                                    if (cityGyms.getCityName().equals(mmkv.decodeString("city_coach"))) {
                                        selectedCity = cityGyms.getCityName();
                                        setRightTitle(selectedCity);
                                        showGyms(cityGyms.getGymVoList());
                                    }
                                    selectedCityNames.add(cityGyms.getCityName());
                                }
                                for (int i = 0; i < selectedCityNames.size(); i++) {
                                    if (selectedCityNames.get(i).equals(mmkv.decodeString("city_coach"))) {
                                        selectedIndex = i;
                                        break;
                                    }
                                }
                            } else {
                                // No saved gym ids: default to the first city and keep
                                // selectedIndex at its initial 0.
                                for (int i = 0; i < cities.size(); i++) {
                                    if (i == 0) {
                                        selectedCity = cities.get(i).getCityName();
                                        setRightTitle(selectedCity);
                                        showGyms(cities.get(i).getGymVoList());
                                    }
                                    selectedCityNames.add(cities.get(i).getCityName());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle treats as too fast are dropped before either button is handled.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.reset) {
            if (venueAdapter != null) {
                venueAdapter.clearChecked();
            }
        }
        if (v.getId() == R.id.affirm) {
            if (venueAdapter != null) {
                // With nothing checked, confirm does nothing and the screen stays open.
                if (venueAdapter.getCheckedItems() != null && venueAdapter.getCheckedItems().size() > 0) {
                    //保存城市名
                    mmkv.encode("city_coach", selectedCity);
                    // Posted before finish() so that listeners receive the checked gyms; only the
                    // city name is written here, not "venue_ids".
                    LiveEventBus.get(Event.SelectVenueEvent.class).post(new Event.SelectVenueEvent(venueAdapter.getCheckedItems()));
                    finish();
                }
            }
        }
    }

    @Override
    public void onRightClick(View view) {
        // The name list is filled only after a non-empty response, so the popup cannot open before
        // cities have loaded.
        if (!selectedCityNames.isEmpty()) {
            showCityPopup();
        }
    }

    private void showCityPopup() {
        // The popup gets the same selectedCityNames list and selectedIndex, so the chosen position
        // maps straight back into cities.
        SelectedPopupWindow popupWindow = new SelectedPopupWindow(this, selectedIndex, selectedCityNames);
        popupWindow.setOnItemSelectedListener(this::selectCity);
        new XPopup.Builder(this)
                .atView(getTitleBar())
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(popupWindow).show();
    }

    private void selectCity(int position) {
        selectedIndex = position;
        selectCityAt(position);
    }

    private void selectCityAt(int index) {
        // Position comes from the popup over selectedCityNames, which was built in cities order;
        // the size check ignores a position past the end.
        if (cities != null && !cities.isEmpty() && cities.size() > index) {
            selectedCity = cities.get(index).getCityName();
            setRightTitle(selectedCity);
            if (venueAdapter != null) {
                showGyms(cities.get(index).getGymVoList());
            }
        }
    }

    private void showGyms(List<YogaGymVo> yogaGyms) {
        // A city without gyms empties the adapter and shows the empty text instead of leaving the
        // previous city's gyms.
        if (yogaGyms == null || yogaGyms.size() == 0) {
            venueAdapter.setData(null);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            //勾选之前保存的场馆id
            String check = mmkv.decodeString("venue_ids");
            if (check != null) {
                if (!TextUtils.isEmpty(check)) {
                    // Stored ids such as "3,7" become ["3","7"], and gyms whose getGymId() prints
                    // as 3 or 7 are marked checked before the list is shown.
                    List<String> ids = Arrays.asList(check.split(","));
                    for (YogaGymVo cacheGym : yogaGyms) {
                        for (int i = 0; i < ids.size(); i++) {
                            if (ids.get(i).equals(String.valueOf(cacheGym.getGymId()))) {
                                cacheGym.setCheck(true);
                            }
                        }
                    }
                }
            }
            // The animation is applied before setData so that the new rows animate in.
            LayoutAnimations.applyLayoutAnimation(this, binding.recyclerView);
            venueAdapter.setData(yogaGyms);
        }
    }

}
