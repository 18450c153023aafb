/*
 * Received ranking attachment, type 21, carrying one group of a ranking list as group currentGroup
 * of totalGroup, tagged with batchId. parseData converts the "rankingList" array to LiveRanking
 * objects with Gson and reads the three integers with fastjson. packData writes the same four keys
 * back.
 */
package com.obmevia.yoga.features.im.extension;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.obmevia.yoga.net.model.live.LiveRanking;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LiveTimeRankingAttachment extends CustomAttachment {

    private static final String KEY_DATA = "rankingList";

    private static final String KEY_TOTAL_GROUP = "totalGroup";

    private static final String KEY_CURRENT_GROUP = "currentGroup";

    private static final String KEY_BATCH_ID = "batchId";




    /**
     * Filled only by parseData, and null on a freshly constructed instance.
     */
    private List<LiveRanking> rankingList;

    private int currentGroup;

    private int totalGroup;

    private int batchId;

    public LiveTimeRankingAttachment() {
        super(CustomAttachmentType.LIVE_TIME_RANK);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        // The list is put as it is; fastjson turns the LiveRanking objects into JSON when the
        // envelope is serialized.
        object.put(KEY_DATA, rankingList);
        object.put(KEY_TOTAL_GROUP, totalGroup);
        object.put(KEY_CURRENT_GROUP, currentGroup);
        object.put(KEY_BATCH_ID, batchId);
        return object;
    }

    @Override
    protected void parseData(JSONObject object) {
        // The array is written back to text and parsed again by Gson, and the TypeToken keeps the
        // List<LiveRanking> element type. A missing array throws here before any integer is read,
        // so all three stay 0.
        rankingList = new Gson().fromJson(object.getJSONArray(KEY_DATA).toString(), new TypeToken<List<LiveRanking>>() {}.getType());
        totalGroup = object.getInteger(KEY_TOTAL_GROUP);
        currentGroup = object.getInteger(KEY_CURRENT_GROUP);
        batchId = object.getInteger(KEY_BATCH_ID);
    }

    public List<LiveRanking> getRankingList() {
        return rankingList;
    }

    public int getCurrentGroup() {
        return currentGroup;
    }

    public int getTotalGroup() {
        return totalGroup;
    }

    public int getBatchId() {
        return batchId;
    }

    @NonNull
    @Override
    public String toString() {
        return "OpenBoxAttachment{" +
                "rankingList=" + rankingList +
                "totalGroup=" + totalGroup +
                "currentGroup=" + currentGroup +
                "batchId=" + batchId +
                '}';
    }
}
