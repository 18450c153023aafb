/*
 * Agreement text with a brand and a creation time that can be passed as an Android Parcelable.
 * writeToParcel writes brand, statement and createTime, and the Parcel constructor reads them back
 * in that same order.
 */
package com.obmevia.yoga.net.model.me;

import android.os.Parcel;
import android.os.Parcelable;

public class AgreementVo implements Parcelable {

    /**
     * brand : ...
     * createTime : 1234567890
     * statement : ...
     */

    private String brand;
    private long createTime;
    private String statement;

    /**
     * The reads must follow the write order in writeToParcel exactly. Swapping brand and statement
     * here would exchange their values with no error, because both are strings.
     */
    protected AgreementVo(Parcel in) {
        brand = in.readString();
        statement = in.readString();
        createTime = in.readLong();
    }

    /**
     * Parcelable requires this static CREATOR field. Its two methods rebuild one instance from a
     * Parcel or allocate an empty array of the requested size.
     */
    public static final Creator<AgreementVo> CREATOR = new Creator<AgreementVo>() {
        @Override
        public AgreementVo createFromParcel(Parcel in) {
            return new AgreementVo(in);
        }

        @Override
        public AgreementVo[] newArray(int size) {
            return new AgreementVo[size];
        }
    };

    public String getBrand() {
        return brand;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getStatement() {
        return statement;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brand);
        dest.writeString(statement);
        dest.writeLong(createTime);
    }
}
