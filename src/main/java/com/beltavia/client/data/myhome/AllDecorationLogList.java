/*
 * Describes one decoration log entry: task name, date, evaluation marker, sketch and spell as
 * text, plus a list of pictures; AllDecorationLogBean holds these in its list.
 */
package com.beltavia.client.data.myhome;

import java.io.Serializable;
import java.util.List;

public class AllDecorationLogList implements Serializable{

    private String taskName;
    private String date;
    /** 是否已评论 */
    private String isEvaluated;
    private String sketch;
    private String spell;
    private List<AllDecorationLogImg> picList;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns isEvaluated as a string rather than a boolean, so callers compare its text
     * themselves; the class gives no default, so an unset value is null.
     */
    public String getIsEvaluated() {
        return isEvaluated;
    }

    public void setIsEvaluated(String isEvaluated) {
        this.isEvaluated = isEvaluated;
    }

    public String getSketch() {
        return sketch;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public List<AllDecorationLogImg> getPicList() {
        return picList;
    }

    public void setPicList(List<AllDecorationLogImg> picList) {
        this.picList = picList;
    }

    /**
     * Appends picList through the list's own toString, so how each picture prints depends on the
     * AllDecorationLogImg toString.
     */
    @Override
    public String toString() {
        return "AllDecorationLogList{" +
                "taskName='" + taskName + '\'' +
                ", date='" + date + '\'' +
                ", isEvaluated='" + isEvaluated + '\'' +
                ", sketch='" + sketch + '\'' +
                ", spell='" + spell + '\'' +
                ", picList=" + picList +
                '}';
    }
}
