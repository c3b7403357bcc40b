/*
 * Extends BaseBean with a news id, an activity flag and an activity time window, plus an
 * exhibition type declared here separately from ExhibitionBean's own field.
 */
package com.selralin.ime.vo.information;

import java.util.Date;

public class NewsBean extends BaseBean {
    //资讯id
    private String newsId;
    //是否活动
    private Integer isActivity;
    //活动报名时间
    private Date activityBegTm;
    private Date activityEndTm;
    //展会类型
    private String exhibitionType;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    /**
     * isActivity is a boxed Integer, so it may be null; unboxing it in a condition throws
     * NullPointerException.
     */
    public void setIsActivity(Integer isActivity) {
        this.isActivity = isActivity;
    }

    public Integer getIsActivity() {
        return isActivity;
    }

    /**
     * Nothing checks that the begin time is before the end time.
     */
    public void setActivityBegTm(Date activityBegTm) {
        this.activityBegTm = activityBegTm;
    }

    public Date getActivityBegTm() {
        return activityBegTm;
    }

    public void setActivityEndTm(Date activityEndTm) {
        this.activityEndTm = activityEndTm;
    }

    public Date getActivityEndTm() {
        return activityEndTm;
    }


    public String getExhibitionType() {
        return exhibitionType;
    }

    public void setExhibitionType(String exhibitionType) {
        this.exhibitionType = exhibitionType;
    }
}
