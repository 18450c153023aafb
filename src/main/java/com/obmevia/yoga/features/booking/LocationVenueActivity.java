/*
 * Loads every city with its venues in one request, then switches a single RecyclerView between two
 * adapters: the city list and one city's venues. The callback of that request relies on the
 * adapters that initView creates. selectedIndex remembers the city shown last, so returning to the
 * city list can pass it back to the city adapter. The right title serves as the link back: it
 * holds the city name while venues show and is cleared on the city list.
 */
package com.obmevia.yoga.features.booking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.customview.PinyinUtil;
import com.obmevia.yoga.databinding.ActivityVenueSelectBinding;
import com.obmevia.yoga.features.booking.adapter.SelectedCityAdapter;
import com.obmevia.yoga.features.booking.adapter.VenueItemAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.book.CityGymVo;
import com.obmevia.yoga.net.model.book.CityVo;
import com.obmevia.yoga.net.model.book.YogaGymVo;
import com.tencent.mmkv.MMKV;

import app.storage.LayoutAnimations;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import toast.ToastUtil;

/**
 * Picks the venue the booking screens show: a city from the letter-indexed list, then one of its
 * venues. The venue list opens on a city straight away when one is known (the located city when
 * asked for, else the city stored with the last venue); the right title names that city and leads
 * back to the city list. A tap on a venue is handled by VenueItemAdapter, which stores the choice
 * under the normal or the pc_ keys, posts the select event and closes this screen.
 */
public class LocationVenueActivity extends TitleBarActivity<ActivityVenueSelectBinding> {

    private SelectedCityAdapter cityAdapter;
    private VenueItemAdapter venueAdapter;
    /**
     * Cities sorted by index letter; cityNames holds the same cities in the same order, so a
     * position in the city list is also an index into cities.
     */
    private List<CityGymVo> cities;
    private final List<CityVo> cityNames = new ArrayList<>();
    /**
     * -1 means no city has been shown yet. It is set by showCity and handed to
     * setDataWithSelection whenever the city list is shown again.
     */
    private int selectedIndex = -1;
    private boolean isCurCity;
    private boolean isPcMode;

    /**
     * @param isCurCity true opens on the city the device was located in, when one is listed
     * @param isPcMode  true picks the private-lesson venue (the pc_ keys and
     *                  "SelectPCAddressVenueEvent")
     */
    public static void start(Context context, boolean isCurCity, boolean isPcMode) {
        context.startActivity(new Intent(context, LocationVenueActivity.class)
                .putExtra("isCurCity", isCurCity)
                .putExtra("isPcMode", isPcMode));
    }

    @Override
    protected void initView() {
        isCurCity = getIntent().getBooleanExtra("isCurCity", false);
        isPcMode = getIntent().getBooleanExtra("isPcMode", false);
        setTitle(R.string.choose_venue);
        // The layout is the coach's venue list; a tap on a venue confirms here, so its reset and
        // confirm buttons stay hidden.
        binding.reset.setVisibility(View.GONE);
        binding.affirm.setVisibility(View.GONE);
        binding.tvEmpty.setText(R.string.feed_empty);

        cityAdapter = new SelectedCityAdapter(this);
        // The tapped position is used directly as an index into cities, which holds because
        // cityNames was built in the same order.
        cityAdapter.setOnItemClickListener(this::onCityClick);
        venueAdapter = new VenueItemAdapter(this, isPcMode);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        loadCities();
    }

    private void loadCities() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IBookService.class)
                .selectCityGym(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<CityGymVo>>>() {

                    @Override
                    public void onNext(@NonNull HttpResponse<List<CityGymVo>> resp) {
                        dismissLoading();
                        // On an empty or missing answer, cities stays null and no adapter is set.
                        // onRightClick's null check covers this case.
                        if (resp.getData() == null || resp.getData().isEmpty()) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        setCities(resp.getData());
                        // For example, with isCurCity false and the stored city listed at index 3,
                        // the screen opens straight on that city's venues; with no match it opens
                        // on the city list.
                        int index = findStartCity();
                        if (index >= 0) {
                            showCity(index);
                        } else {
                            showCityList();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // A failed request leaves cities null and the list empty; this class does
                        // not retry.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * The city list groups cities under their letter, so the cities are sorted by it; a city that
     * came without a letter gets the first letter of its name. The sort is stable, so cities of one
     * letter keep the server's order.
     */
    private void setCities(List<CityGymVo> data) {
        for (CityGymVo city : data) {
            if (TextUtils.isEmpty(city.getWord())) {
                city.setWord(PinyinUtil.getFirstLetter(city.getCityName()));
            }
        }
        // String.compareTo compares by char value, so upper case sorts before lower case: the
        // words "S", "B", "S" become "B", "S", "S", and "b" would come after "Z".
        Collections.sort(data, (a, b) -> a.getWord().compareTo(b.getWord()));
        cities = data;
        // Cleared first so that a second call to setCities replaces the names instead of appending
        // a second copy.
        cityNames.clear();
        for (CityGymVo city : cities) {
            CityVo name = new CityVo();
            name.setCityName(city.getCityName());
            name.setWord(city.getWord());
            cityNames.add(name);
        }
    }

    /**
     * The city to open on, or -1 for the city list. A located name matches a listed city it
     * contains, so "Shanghai City" finds "Shanghai"; with no match the user is told and the stored
     * city is tried next.
     */
    private int findStartCity() {
        if (isCurCity) {
            // When no location city is known, the stored city is tried without showing the toast.
            String current = YogaApp.getInstance().locationCity;
            if (!TextUtils.isEmpty(current)) {
                for (int i = 0; i < cities.size(); i++) {
                    // The first city in sorted order that the located name contains wins, so a
                    // located name that contains two listed names picks the one whose letter comes
                    // earlier.
                    if (current.contains(cities.get(i).getCityName())) {
                        return i;
                    }
                }
                ToastUtil.showRes(R.string.open_loc);
            }
        }
        // The pc_ mode reads "pccity" and the normal mode reads "city" from the "base_id" store. A
        // missing key gives no match, because equals is false against null.
        String stored = MMKV.mmkvWithID("base_id").decodeString(isPcMode ? "pccity" : "city");
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getCityName().equals(stored)) {
                return i;
            }
        }
        return -1;
    }

    private void showCityList() {
        // The right title is cleared so it offers no link while the cities show; onRightClick also
        // checks the adapter.
        setRightTitle("");
        binding.tvEmpty.setVisibility(View.GONE);
        binding.recyclerView.setAdapter(cityAdapter);
        // selectedIndex is -1 the first time, so no city is passed in as selected until one has
        // been opened.
        cityAdapter.setDataWithSelection(selectedIndex, cityNames);
    }

    private void onCityClick(RecyclerView recyclerView, View view, int position) {
        showCity(position);
    }

    private void showCity(int index) {
        // Recorded before the venues show, so going back to the city list passes this city to the
        // city adapter.
        selectedIndex = index;
        CityGymVo city = cities.get(index);
        setRightTitle(city.getCityName());
        binding.recyclerView.setAdapter(venueAdapter);
        List<YogaGymVo> gyms = city.getGymVoList();
        // A city without venues still switches to the venue adapter, so the right title keeps
        // leading back to the cities.
        binding.tvEmpty.setVisibility(gyms == null || gyms.isEmpty() ? View.VISIBLE : View.GONE);
        LayoutAnimations.applyLayoutAnimation(this, binding.recyclerView);
        // The city name goes along with the venues so that VenueItemAdapter can store it with the
        // choice.
        venueAdapter.setData(gyms, city.getCityName());
    }

    @Override
    public void onRightClick(View view) {
        // The right title is only set while a city's venues show; it leads back to the cities.
        if (cities != null && binding.recyclerView.getAdapter() == venueAdapter) {
            showCityList();
        }
    }
}
