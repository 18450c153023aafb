/*
 * Shows the rooms returned by the booking screen's room lookup, grouped under a pinned header for
 * each gym. start passes the list as a parcelable extra, and initData reads it back. initData then
 * turns each entry into a header group with its rooms and hands the groups to the adapter. Nothing
 * is shown when the list is missing or empty.
 */
package com.obmevia.yoga.features.coach;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.customview.expand.PinnedHeaderItemDecoration;
import com.obmevia.yoga.databinding.ActivityRoomSelectBinding;
import com.obmevia.yoga.features.coach.adapter.RoomAdapter;
import com.obmevia.yoga.net.model.coach.RoomVo;
import com.obmevia.yoga.net.model.coach.SelectRoomVo;

import app.storage.LayoutAnimations;
import layout.ItemState;

import java.util.ArrayList;
import java.util.List;

public class CoachRoomSelectActivity extends TitleBarActivity<ActivityRoomSelectBinding> {
    private RoomAdapter roomAdapter;

    /**
     * One group per SelectRoomVo, in input order, with the gym name as the header data and its
     * room list as the children.
     */
    private List<ItemState<String, RoomVo>> buildGroups(List<SelectRoomVo> voList) {
        List<ItemState<String, RoomVo>> groups = new ArrayList<>();
        for (int i = 0; i < voList.size(); i++) {
            ItemState<String, RoomVo> group = new ItemState<>();
            group.setLoading(true);
            group.setData(voList.get(i).getGymName());
            group.setItems(voList.get(i).getRoomVoList());
            groups.add(group);
        }
        return groups;
    }

    public static void start(Context context, List<SelectRoomVo> voList) {
        Intent starter = new Intent(context, CoachRoomSelectActivity.class);
        // The raw cast works only when the caller's list is an ArrayList, and the elements must be
        // Parcelable for the extra to be written.
        starter.putParcelableArrayListExtra("roomList", (ArrayList) voList);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        roomAdapter = new RoomAdapter(this);
        binding.recyclerView.setAdapter(roomAdapter);
        binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
    }

    @Override
    protected void initData() {
        List<SelectRoomVo> voList = getIntent().getParcelableArrayListExtra("roomList");
        if (voList == null || voList.isEmpty()) {
            return;
        }
        // The animation is set before the data, so it runs on the first layout of the items.
        LayoutAnimations.applyLayoutAnimationReverse(this, binding.recyclerView);
        roomAdapter.setData(buildGroups(voList));
    }
}
