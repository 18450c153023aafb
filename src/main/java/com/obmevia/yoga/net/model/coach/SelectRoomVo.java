/*
 * Parcelable list of rooms for one gym. It lets the gym name and its RoomVo entries pass between
 * Android components. It carries them out with writeToParcel and rebuilds them with the Parcel
 * constructor, which in turn uses RoomVo.CREATOR for each room.
 */
package com.obmevia.yoga.net.model.coach;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 教课选房间类
 */

public class SelectRoomVo implements Parcelable {

    private final String gymName;
    private final List<RoomVo> roomVoList;

    /**
     * The string is read first and then the list, the same order writeToParcel uses.
     */
    protected SelectRoomVo(Parcel in) {
        gymName = in.readString();
        // Pairs with writeTypedList: each room is rebuilt through RoomVo.CREATOR. A list written
        // as null comes back as null, not as an empty list.
        roomVoList = in.createTypedArrayList(RoomVo.CREATOR);
    }

    public static final Creator<SelectRoomVo> CREATOR = new Creator<SelectRoomVo>() {
        @Override
        public SelectRoomVo createFromParcel(Parcel in) {
            return new SelectRoomVo(in);
        }

        @Override
        public SelectRoomVo[] newArray(int size) {
            return new SelectRoomVo[size];
        }
    };

    public String getGymName() {
        return gymName;
    }

    public List<RoomVo> getRoomVoList() {
        return roomVoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gymName);
        // Each room is flattened with its own writeToParcel, so the RoomVo field order also
        // affects this stream.
        dest.writeTypedList(roomVoList);
    }
}
