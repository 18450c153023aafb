/*
 * Shows rooms as an expandable list of group header rows with child room rows beneath each, and
 * turns a tap on a room into a selection result. The inherited positions list maps each adapter
 * position to a group index and, for children, a child index into the inherited groups list.
 * onCreateViewHolder picks the holder by view type, and onBindViewHolder casts to the matching
 * holder. A tap posts a SelectRoomEvent on LiveEventBus and then finishes the hosting activity, so
 * the activity given here must be the screen that closes after a room is chosen.
 */
package com.obmevia.yoga.features.coach.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.expand.RecyclerExpandBaseAdapter;
import com.obmevia.yoga.net.event.Event;
import com.obmevia.yoga.net.model.coach.RoomVo;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class RoomAdapter extends RecyclerExpandBaseAdapter<String, RoomVo, RecyclerView.ViewHolder> {
    /**
     * Supplies both the format string for rooms with apparatus and the screen that selectRoom
     * finishes.
     */
    private final Activity activity;

    public RoomAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast below depends on isGroup agreeing with the view type used for this position in
        // onCreateViewHolder, where 0 means a group.
        if (isGroup(position)) {
            RoomAdapter.GroupViewHolder groupHolder = (RoomAdapter.GroupViewHolder) holder;
            int groupPosition = positions.get(position).getGroupIndex();

            groupHolder.itemView.setTag(groups.get(groupPosition));
            groupHolder.titleView.setText(groups.get(groupPosition).getGroup());
        } else {
            RoomAdapter.ChildViewHolder childHolder = (RoomAdapter.ChildViewHolder) holder;
            int groupPosition = positions.get(position).getGroupIndex();
            int childPosition = positions.get(position).getChildIndex();
            // The group label is captured so the click can build the combined title.
            String title = groups.get(groupPosition).getGroup();
            RoomVo roomVo = groups.get(groupPosition).getChildren().get(childPosition);
            childHolder.itemView.setTag(roomVo);
            // A null child gets no text and no click listener.
            if (roomVo != null) {
                // Only an apparatus value of exactly 1 uses the formatted string, with the room
                // name filled into it.
                if (roomVo.getApparatus() == 1) {
                    childHolder.nameView.setText(String.format(activity.getString(R.string.room_has_apparatus), roomVo.getRoomName()));
                } else {
                    childHolder.nameView.setText(roomVo.getRoomName());
                }

                childHolder.itemView.setOnClickListener(view -> {
                    selectRoom(roomVo, title, view);
                });
            }
        }
    }

    private void selectRoom(RoomVo roomVo, String title, View v) {
        // The title is the group label, a space, then the room name: group "2F" and room "Hall A"
        // give "2F Hall A". The event is posted before finish, so it is sent before this screen
        // closes.
        LiveEventBus.get(Event.SelectRoomEvent.class).post(new Event.SelectRoomEvent(roomVo.getRoomId(), title + " " + roomVo.getRoomName()));
        activity.finish();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) { //组
            return new RoomAdapter.GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false));
        } else {  // 子
            return new RoomAdapter.ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child, parent, false));
        }
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        GroupViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    static class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        ChildViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
