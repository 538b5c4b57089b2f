/*
 * Holds one calendar entry for a task: begin date, task name, sketch, evaluation and collect state
 * as text, a tips object and a list of pictures. Writing it with Java serialization also requires
 * the tips object and every picture element to be serializable, or the write fails with
 * NotSerializableException.
 */
package com.beltavia.client.data.myhome;

import java.io.Serializable;
import java.util.List;

public class CalerderBean implements Serializable{
    /**
     * Underscored name; bean-style accessors map it to the property begin_date, unlike the
     * camel-case fields around it.
     */
    private String begin_date;
    private String taskName;
    private String sketch;
    private String isEvaluated;
    private Tips tips;
    private List<photodata> pictures;
    private String collectState;

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getSketch() {
        return sketch;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }

    public String getIsEvaluated() {
        return isEvaluated;
    }

    public void setIsEvaluated(String isEvaluated) {
        this.isEvaluated = isEvaluated;
    }

    public Tips getTips() {
        return tips;
    }

    public void setTips(Tips tips) {
        this.tips = tips;
    }

    public List<photodata> getPictures() {
        return pictures;
    }

    public void setPictures(List<photodata> pictures) {
        this.pictures = pictures;
    }

    public String getCollectState() {
        return collectState;
    }

    public void setCollectState(String collectState) {
        this.collectState = collectState;
    }

    /**
     * Prints pictures before tips, out of declaration order, and renders both through their own
     * toString.
     */
    @Override
    public String toString() {
        return "CalerderBean{" +
                "begin_date='" + begin_date + '\'' +
                ", taskName='" + taskName + '\'' +
                ", sketch='" + sketch + '\'' +
                ", isEvaluated='" + isEvaluated + '\'' +
                ", pictures=" + pictures +
                ", tips=" + tips +
                ", collectState='" + collectState + '\'' +
                '}';
    }
}
