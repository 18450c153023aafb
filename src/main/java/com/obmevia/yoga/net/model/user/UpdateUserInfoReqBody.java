/*
 * Builds the form parameters for a user profile update. The constructor prefills the profile
 * fields from the default MMKV store and takes the timezone from the device. Setters can then
 * override profile values, and getParamMap turns the result into a string map. Null or empty text
 * fields are left out, while sex and birthday are always sent as decimal strings.
 */
package com.obmevia.yoga.net.model.user;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class UpdateUserInfoReqBody {
    private String nickname;
    private int sex;
    private String portraits;
    /*Unix毫秒时间戳，只有年月日有效*/
    private long birthday;
    /*国家iso地区编码*/
    private String countryIsoCode;
    /*时区*/
    private String timezone;

    /**
     * The keys read here must match those the app writes elsewhere. A missing key decodes to null
     * for strings and 0 for numbers. MMKV must already be initialized before defaultMMKV is
     * called, or construction fails.
     */
    public UpdateUserInfoReqBody() {
        MMKV mmkv = MMKV.defaultMMKV();
        this.nickname = mmkv.decodeString("userName");
        this.sex = mmkv.decodeInt("sex");
        this.portraits = mmkv.decodeString("portrait");
        this.birthday = mmkv.decodeLong("birthday");
        this.countryIsoCode = mmkv.decodeString("region");
        // There is no setter, so this is always the device zone ID at construction time, for
        // example Asia/Shanghai.
        this.timezone = TimeZone.getDefault().getID();
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    public String getNickname() {
        return nickname;
    }

    public Map<String, String> getParamMap(boolean longLogin) {
        // A fresh HashMap on each call, so callers may change the result freely.
        Map<String, String> netMap = new HashMap<>();
        if (!TextUtils.isEmpty(nickname)) {
            netMap.put("nickname", nickname);
        }
        // Always sent, even when 0, which is also what an absent stored value decodes to.
        netMap.put("sex", sex + "");
        if (!TextUtils.isEmpty(portraits)) {
            netMap.put("portraits", portraits);
        }
        // The raw millisecond count as a string; 0 is not filtered out and becomes "0".
        netMap.put("birthday", birthday + "");
        if (!TextUtils.isEmpty(countryIsoCode)) {
            netMap.put("countryIsoCode", countryIsoCode);
        }
        // Timezone is included only when longLogin is true, and is otherwise omitted entirely.
        if (longLogin) {
            netMap.put("timezone", timezone);
        }
        return netMap;
    }

    public String getPortraits() {
        return portraits;
    }

    public int getSex() {
        return sex;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortraits(String portraits) {
        this.portraits = portraits;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        return "UpdateUserInfoReqBody{" +
                "nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", portraits='" + portraits + '\'' +
                ", birthday=" + birthday +
                ", countryIsoCode='" + countryIsoCode + '\'' +
                ", timezone='" + timezone + '\'' +
                '}';
    }
}
