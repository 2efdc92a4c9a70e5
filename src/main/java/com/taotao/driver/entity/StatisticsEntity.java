/*
 * Holds two separate per-day statistics objects, one for yesterday and one for the day before,
 * each with its own type. Getters return the stored references unchanged, so either may be null.
 */
package com.taotao.driver.entity;

public class StatisticsEntity {

    private YesterdayBOEntity yesterdayBO;//昨日
    /**
     * Counterpart of yesterdayBO for the earlier day, with its own entity type.
     */
    private DayBeforeYesterdayBOEntity dayBeforeYesterdayBO;

    public YesterdayBOEntity getYesterdayBO() {
        return yesterdayBO;
    }

    public void setYesterdayBO(YesterdayBOEntity yesterdayBO) {
        this.yesterdayBO = yesterdayBO;
    }

    public DayBeforeYesterdayBOEntity getDayBeforeYesterdayBO() {
        return dayBeforeYesterdayBO;
    }

    public void setDayBeforeYesterdayBO(DayBeforeYesterdayBOEntity dayBeforeYesterdayBO) {
        this.dayBeforeYesterdayBO = dayBeforeYesterdayBO;
    }
}
