/*
 * Reads the stored VIP flag. MMKV gives false when the key was never written.
 */
package member;

import com.tencent.mmkv.MMKV;

/**
 * VIP state of the logged-in user, as UserInfoObservable stored it with the profile.
 */
public class VipHelper {

    public static boolean isVip() {
        return MMKV.defaultMMKV().decodeBool("isVip");
    }
}
