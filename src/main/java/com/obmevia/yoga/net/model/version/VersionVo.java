/*
 * Carries version-update details as a serializable bean: an identifier, the latest version string,
 * a title, a change log, a patch and a full download path each paired with an MD5 string, and a
 * force-update flag. Every field has a plain getter and setter with no validation, so any field
 * may be null until it is set. toString renders all nine fields under the label UpgradeVo.
 */
package com.obmevia.yoga.net.model.version;

import java.io.Serializable;

/**
 * Describe: 版本信息
 */
public class VersionVo implements Serializable {

    /**
     * Fields are package-private, so classes in this package can also read and write them without
     * the accessors.
     */
    String softId;
    String latestVersion;
    String title;
    String changeLog;

    String patchPath;  //  RELEASE  增量包
    String fullPath;   //  RELEASE 全量包

    /**
     * Each MD5 string sits beside the path it belongs to; nothing in this class computes or
     * compares it.
     */
    String patchPathMD5;
    String fullPathMD5;

    /**
     * A primitive, so an unset value reads as false rather than null.
     */
    boolean forceUpdate;

    public String getChangeLog() {
        return changeLog;
    }

    public String getFullPath() {
        return fullPath;
    }

    public String getFullPathMD5() {
        return fullPathMD5;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getPatchPath() {
        return patchPath;
    }

    public String getPatchPathMD5() {
        return patchPathMD5;
    }

    public String getSoftId() {
        return softId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public void setFullPathMD5(String fullPathMD5) {
        this.fullPathMD5 = fullPathMD5;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setPatchPath(String patchPath) {
        this.patchPath = patchPath;
    }

    public void setPatchPathMD5(String patchPathMD5) {
        this.patchPathMD5 = patchPathMD5;
    }

    public void setSoftId(String softId) {
        this.softId = softId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so this works on a partly
        // filled object.
        return "UpgradeVo{" +
                "softId='" + softId + '\'' +
                ", latestVersion='" + latestVersion + '\'' +
                ", title='" + title + '\'' +
                ", changeLog='" + changeLog + '\'' +
                ", patchPath='" + patchPath + '\'' +
                ", fullPath='" + fullPath + '\'' +
                ", patchPathMD5='" + patchPathMD5 + '\'' +
                ", fullPathMD5='" + fullPathMD5 + '\'' +
                ", forceUpdate=" + forceUpdate +
                '}';
    }
}
