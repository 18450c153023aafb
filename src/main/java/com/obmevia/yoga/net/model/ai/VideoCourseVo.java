/*
 * Parcelable video course record. writeToParcel and the Parcel constructor write and read the same
 * nine fields in the same order, which Android needs to rebuild the object.
 */
package com.obmevia.yoga.net.model.ai;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoCourseVo implements Parcelable {
    private String vsId;
    private String mainTitle;
    private String coverImg;
    private String videoUrl;
    private String streamerName;
    private int duration;
    private int price;
    private boolean hasBuy;
    private boolean ifNow;

    /**
     * Reads fields in exactly the order writeToParcel writes them: five strings, two ints, then
     * two bytes. Adding or reordering a field on one side but not the other shifts every later
     * read.
     */
    protected VideoCourseVo(Parcel in) {
        vsId = in.readString();
        mainTitle = in.readString();
        coverImg = in.readString();
        videoUrl = in.readString();
        streamerName = in.readString();
        duration = in.readInt();
        price = in.readInt();
        // Booleans travel as bytes: any non-zero byte reads back as true, matching the 1 or 0 that
        // writeToParcel writes.
        hasBuy = in.readByte() != 0;
        ifNow = in.readByte() != 0;
    }

    /**
     * Android calls this CREATOR to build single objects and typed arrays when unparcelling.
     */
    public static final Creator<VideoCourseVo> CREATOR = new Creator<VideoCourseVo>() {
        @Override
        public VideoCourseVo createFromParcel(Parcel in) {
            return new VideoCourseVo(in);
        }

        @Override
        public VideoCourseVo[] newArray(int size) {
            return new VideoCourseVo[size];
        }
    };

    public String getCoverImg() {
        return coverImg;
    }

    public int getDuration() {
        return duration;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public int getPrice() {
        return price;
    }

    public String getStreamerName() {
        return streamerName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVsId() {
        return vsId;
    }

    public boolean isHasBuy() {
        return hasBuy;
    }

    /**
     * Returns the ifNow field.
     */
    public boolean isNow() {
        return ifNow;
    }

    /**
     * hasBuy is the only field with a setter; the others are fixed once the object is built from a
     * Parcel.
     */
    public void setHasBuy(boolean hasBuy) {
        this.hasBuy = hasBuy;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vsId);
        dest.writeString(mainTitle);
        dest.writeString(coverImg);
        dest.writeString(videoUrl);
        dest.writeString(streamerName);
        dest.writeInt(duration);
        dest.writeInt(price);
        dest.writeByte((byte) (hasBuy ? 1 : 0));
        dest.writeByte((byte) (ifNow ? 1 : 0));
    }
}
