/*
 * Snapshot of one Wi-Fi scan result, filled from an Android ScanResult and serialised by Gson
 * under the annotated upper-case keys.
 */
package wifi;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * wifi扫描结果
 */
class WifiScanInfo {
    /**
     * wifi bssid
     */
    @SerializedName("BSSID")
    private String bssid;
    /**
     * wifi name
     */
    @SerializedName("SSID")
    private String ssid;
    /**
     * wifi rssi
     */
    @SerializedName("RSSI")
    private int rssi;
    /**
     * wifi 频率
     */
    @SerializedName("Frequency")
    private int frequency;
    /**
     * 是否已连接的WIFI
     */
    @SerializedName("IsConnect")
    private int isConnect;
    /**
     * 0 protected
     * 1 open
     * 2 rtt
     */
    private int type;
    /**
     * 扫描时间戳
     */
    @SerializedName("SCANTIME")
    private long scanTime;

    /**
     * bssid is compared with the result's BSSID: a match marks this network connected (1), and a
     * null or empty bssid marks every result 0.
     */
    void update(ScanResult result, String bssid) {
        this.bssid = result.BSSID;
        this.ssid = result.SSID;
        this.rssi = result.level;
        this.frequency = result.frequency;
        this.isConnect = TextUtils.isEmpty(bssid) ? 0 : bssid.equals(result.BSSID) ? 1 : 0;
        // The 802.11mc responder check comes first, so such a network gets type 2 even when
        // secured. Otherwise "PSK" or "WEP" in the capabilities gives 0, as with
        // "[WPA2-PSK-CCMP][ESS]", and anything else, such as "[ESS]", gives 1.
        this.type = result.is80211mcResponder() ? 2 : result.capabilities.contains("PSK") || result.capabilities.contains("WEP") ? 0 : 1;
        // ScanResult.timestamp is in microseconds since boot, so dividing by 1000 stores
        // milliseconds, e.g. 5,000,000 becomes 5000.
        this.scanTime = result.timestamp / 1000;
    }

    public long getScanTime() {
        return scanTime;
    }

    @NonNull
    @Override
    public String toString() {
        // The label reads LocWifiInfo, and bssid is left out of the text.
        return "LocWifiInfo{" +
                "ssid='" + ssid + '\'' +
                ", rssi=" + rssi +
                ", frequency=" + frequency +
                ", isConnect=" + isConnect +
                ", type=" + type +
                ", scanTime=" + scanTime +
                '}';
    }
}
