/*
 * Keys and payload types for LiveEventBus. The string constants name the channels that components
 * post to and observe. For example, the response converter posts an empty string on LOGOUT when
 * the refresh token is rejected. The nested classes implement LiveEvent so they can travel as
 * typed payloads. Their fields are public and mutable, set by the constructor.
 */
package com.obmevia.yoga.net.event;

import com.obmevia.yoga.net.model.book.YogaGymVo;
import com.jeremyliao.liveeventbus.core.LiveEvent;

import java.util.List;

public class Event {
    public static final String BUY_SUCCESS = "BuySuccessEvent";
    public static final String PC_CARD_SUCCESS = "PCCardBuySuccessEvent";
    public static final String LOGOUT = "LogoutEvent";
    public static final String WX_LOGIN = "WXLoginEvent";
    public static final String LIVE_VIP_GET = "LiveVipGetEvent";
    public static final String LIVE_TAB_COLOR = "LiveTabColorEvent";
    public static final String LIVE_FRAGMENT_HIDDEN = "LiveFragmentHiddenEvent";
    public static final String CLOSE_lIVE = "CloseLiveEvent";

    public static final String SELECT_PC_ADDRESS = "SelectPCAddressVenueEvent";
    public static final String SELECT_ADDRESS = "SelectAddressVenueEvent";

    public static final String AI_RESULT = "AiResultEvent";
    public static final String COACH_APPOINT = "CoachAppointSuccessEvent";

    public static final String PAY_SUCCESS = "PaySuccessEvent";

    /**
     * Channel key for the chosen city; its value follows a different naming pattern from the other
     * keys.
     */
    public static final String LOCATION_CITY = "location_city";

    /**
     * Carries a contact name and phone number together in one event.
     */
    public static class PhoneNameEvent implements LiveEvent {
        public String name;
        public String phone;

        public PhoneNameEvent(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }
    }

    /**
     * Holds the caller's list reference as given, so later changes to that list show through the
     * event.
     */
    public static class SelectVenueEvent implements LiveEvent {
        public List<YogaGymVo> vo;
        public SelectVenueEvent(List<YogaGymVo> vo) {
            this.vo = vo;
        }
    }

    /**
     * Pairs a room's numeric id with its display name.
     */
    public static class SelectRoomEvent implements LiveEvent {
        public int roomId;
        public String room;
        public SelectRoomEvent(int id, String room) {
            this.roomId = id;
            this.room = room;
        }
    }


}
