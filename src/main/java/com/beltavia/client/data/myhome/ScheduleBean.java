/*
 * Holds one planned task of a project schedule: ids, several times kept as text, state,
 * neighbouring-task references, ordering and day counts, plus evaluation and spell text. It only
 * stores values. No method parses the time strings, compares them with the current date or
 * computes startDay or endTime, so those rules must be applied by whoever fills or reads the bean.
 * ScheduleEntity carries these in its list, and because the bean is Serializable with only int and
 * String fields, it can be written with Java serialization as is.
 */
package com.beltavia.client.data.myhome;

import java.io.Serializable;

/**
 * 计划任务实体类
 */
public class ScheduleBean implements Serializable{

    /**
     * Three separate int ids, all defaulting to 0 when absent, so 0 cannot be told apart from a
     * missing id.
     */
    private int id;
    private int taskId;
    private int projectId;

    /** 细化精准计划:
     * 系统日期 < 节点计划开始时间=等待开始------->系统日期 = 节点计划开始时间=进行中------->系统日期 > 节点计划开始时间=完成(时间结束)
     * */
    private String beginTime;
    /**
     * startTime and finishTime are text like beginTime; because nothing here parses them, a
     * malformed date only shows up where another class interprets it.
     */
    private String startTime;
    private String finishTime;

    /** *任务状态： */
    private String state;

    /**
     * delayDay is an int count of days; nothing here adds it to a date, so any shifted time must
     * be computed and stored by the caller, for example through setEndTime.
     */
    private int delayDay;
    /**
     * Task links are strings while taskId is an int, so matching them needs a conversion, as in
     * String.valueOf(taskId).equals(frontTaskId).
     */
    private String frontTaskId;
    private String rearTaskId;
    private String skipFlag;
    private String taskName;
    private String milestoneName;
    /**
     * orderNum is not used for sorting here; lists of these beans keep the order they were built
     * in.
     */
    private int orderNum;
    private String isAutoOpenNext;

    /** 完成时间(项目推进到达天数) */
    private int finishHour;

    /** 住宅文件页面:"完成时间(项目推进到达天数)"
     * ③被推进后任务结束时间=仅细化精准计划:在完成(时间结束)的基础上加添加天数
     * */
    private String endTime;
    /** 开始天数 = 完成时间 + 初始自动延期天数 */
    private int startDay;

    /** 是否已评论 */
    private String isEvaluated;
    /** 拼音前缀: */
    private String spell;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getDelayDay() {
        return delayDay;
    }

    public void setDelayDay(int delayDay) {
        this.delayDay = delayDay;
    }

    public String getFrontTaskId() {
        return frontTaskId;
    }

    public void setFrontTaskId(String frontTaskId) {
        this.frontTaskId = frontTaskId;
    }

    public String getRearTaskId() {
        return rearTaskId;
    }

    public void setRearTaskId(String rearTaskId) {
        this.rearTaskId = rearTaskId;
    }

    public String getSkipFlag() {
        return skipFlag;
    }

    public void setSkipFlag(String skipFlag) {
        this.skipFlag = skipFlag;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getMilestoneName() {
        return milestoneName;
    }

    public void setMilestoneName(String milestoneName) {
        this.milestoneName = milestoneName;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getIsAutoOpenNext() {
        return isAutoOpenNext;
    }

    public void setIsAutoOpenNext(String isAutoOpenNext) {
        this.isAutoOpenNext = isAutoOpenNext;
    }

    public int getFinishHour() {
        return finishHour;
    }

    public void setFinishHour(int finishHour) {
        this.finishHour = finishHour;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStartDay() {
        return startDay;
    }

    /**
     * Stores the value it is given and never recomputes it from finishHour, so the two can drift
     * apart if only one is updated.
     */
    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public String getIsEvaluated() {
        return isEvaluated;
    }

    public void setIsEvaluated(String isEvaluated) {
        this.isEvaluated = isEvaluated;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    /**
     * Prints all twenty fields in declaration order, so the output is long; string fields are
     * single-quoted.
     */
    @Override
    public String toString() {
        return "ScheduleBean{" +
                "id=" + id +
                ", taskId=" + taskId +
                ", projectId=" + projectId +
                ", beginTime='" + beginTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", finishTime='" + finishTime + '\'' +
                ", state='" + state + '\'' +
                ", delayDay=" + delayDay +
                ", frontTaskId='" + frontTaskId + '\'' +
                ", rearTaskId='" + rearTaskId + '\'' +
                ", skipFlag='" + skipFlag + '\'' +
                ", taskName='" + taskName + '\'' +
                ", milestoneName='" + milestoneName + '\'' +
                ", orderNum=" + orderNum +
                ", isAutoOpenNext='" + isAutoOpenNext + '\'' +
                ", finishHour=" + finishHour +
                ", endTime='" + endTime + '\'' +
                ", startDay=" + startDay +
                ", isEvaluated='" + isEvaluated + '\'' +
                ", spell='" + spell + '\'' +
                '}';
    }
}
