package com.obmevia.yoga.net.model.coach;

/**
 * Time range whose equality depends only on its begin and end values, so it can be used as a set
 * or map key.
 */
public class TimeSectionVo {
    @Override
    public boolean equals(Object obj) {
        // Null or an object of another type is never equal.
        if (!(obj instanceof TimeSectionVo)) {
            return false;
        }
        TimeSectionVo vo = ((TimeSectionVo) obj);
        return beginTime == vo.beginTime && endTime == vo.endTime;
    }

    private long beginTime;
    private long endTime;

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public int hashCode() {
        // Hashes the decimal text of begin plus end. For example, begin 10 and end 20 give
        // "30".hashCode(). Equal ranges always produce the same sum, so this matches equals,
        // though different ranges with the same sum share a hash.
        return (beginTime + endTime + "").hashCode();
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
