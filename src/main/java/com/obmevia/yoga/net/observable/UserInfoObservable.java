/*
 * Keeps the cached profile in MMKV in step with the server. getUserInfo fetches the full profile
 * and mirrors it into MMKV on success. updateUserInfo sends edited fields and, only after the
 * server accepts them, writes those same fields locally. Several keys, such as moveId, userId and
 * login_flag, are the same ones the token login code writes, so whichever write runs last wins.
 */
package com.obmevia.yoga.net.observable;

import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.user.UpdateUserInfoReqBody;
import com.obmevia.yoga.net.model.user.UserModel;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;

public class UserInfoObservable {
    public static Observable<HttpResponse<UserModel>> getUserInfo() {
        return RetrofitUtil.getInstance().getProxy(IUserService.class).getUserInfo().map(response -> {
            if (response.success()) {
                saveUserInfo(response.getData());
            }
            return response;
        });
    }

    public static void saveUserInfo(UserModel model) {
        // A null model is skipped; otherwise every listed key is overwritten, including the VIP
        // and coach state.
        if (model != null) {
            MMKV kv = MMKV.defaultMMKV();
            kv.encode("moveId", model.getMoveId());
            kv.encode("userId", model.getUserId());
            kv.encode("userName", model.getNickName());
            kv.encode("sex", model.getSex());
            kv.encode("region", model.getCountryIsoCode());
            kv.encode("portrait", model.getPortraits());
            kv.encode("birthday", model.getBirthday());
            kv.encode("phone", model.getPhone());
            kv.encode("login_flag", model.getFlag());
            kv.encode("isVip", model.isVip());
            kv.encode("open_private", model.openPrivate());
            kv.encode("is_private", model.isPrivate());
            kv.encode("isCoach", model.isCoach());
            kv.encode("myIdentity", model.getMyIdentity());
            kv.encode("isGetVip", model.isHasReward());
            kv.encode("vip_expired_time", model.getExpiredTime());
            kv.encode("curatorId", model.getCuratorId());
            kv.encode("saleId", model.getSaleId());
            kv.encode("giftValue", model.getGiftValue());
            kv.encode("coachHasVip", model.isCoachHasVip());
            kv.encode("coachExpiredTime", model.getCoachExpiredTime());
        }
    }

    /**
     * Writes only the five editable fields plus login_flag set to 1. Unlike saveUserInfo it has no
     * null check, so info must be non-null.
     */
    public static void saveUserInfoToCache(UpdateUserInfoReqBody info) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("userName", info.getNickname());
        kv.encode("sex", info.getSex());
        kv.encode("region", info.getCountryIsoCode());
        kv.encode("portrait", info.getPortraits());
        kv.encode("birthday", info.getBirthday());
        kv.encode("login_flag", 1);
    }

    public static Observable<BaseResponse> updateUserInfo(UpdateUserInfoReqBody info, boolean onlyLocal) {
        // info is captured by the lambda, so the same object that was sent to the server is the
        // one cached; here onlyLocal is used only to build the request map.
        return RetrofitUtil.getInstance().getProxy(IUserService.class).updateUserInfo(info.getParamMap(onlyLocal)).map(response -> {
            if (response.success()) {
                saveUserInfoToCache(info);
            }
            return response;
        });
    }
}
