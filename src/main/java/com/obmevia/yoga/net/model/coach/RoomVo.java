/*
 * Parcelable classroom entry with id, name and an apparatus value. It can travel in an Android
 * Parcel, and its fields are final. The only constructor reads from a Parcel, so instances here
 * are rebuilt through CREATOR.
 */
package com.obmevia.yoga.net.model.coach;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 教课教室VO
 */

public class RoomVo implements Parcelable {

    private final int roomId;
    private final String roomName;
    private final int apparatus;

    /**
     * Reads in the exact order writeToParcel writes: int, string, int. If one side changes order
     * or adds a field without the other, the values get shifted.
     */
    protected RoomVo(Parcel in) {
        roomId = in.readInt();
        roomName = in.readString();
        apparatus = in.readInt();
    }

    public static final Creator<RoomVo> CREATOR = new Creator<RoomVo>() {
        @Override
        public RoomVo createFromParcel(Parcel in) {
            return new RoomVo(in);
        }

        @Override
        public RoomVo[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Parcelable contract
            // expects.
            return new RoomVo[size];
        }
    };

    public int getApparatus() {
        return apparatus;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay in step with the Parcel constructor.
        dest.writeInt(roomId);
        dest.writeString(roomName);
        dest.writeInt(apparatus);
    }
}
