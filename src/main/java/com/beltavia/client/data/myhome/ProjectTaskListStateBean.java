/*
 * Describes the state of one task in a project's task list: ids tying it to a project and a task,
 * neighbouring task references, scheduling numbers and state text. Its fields repeat most of
 * ScheduleBean's but leave out beginTime, startTime, finishTime, endTime and spell and add
 * seconds. It is not Serializable, so unlike ScheduleBean it cannot be written with Java
 * serialization.
 */
package com.beltavia.client.data.myhome;

/**
 * filename:com.beltavia.client.data.myhome
 */

public class ProjectTaskListStateBean {		private int id;
    private int taskId;
    private int projectId;
    /**
     * delayDay, finishHour, startDay and seconds are plain ints defaulting to 0; no method here
     * combines them, so any derived schedule is computed outside this bean.
     */
    private int delayDay;
    /**
     * Neighbour task references are strings while taskId is an int, so comparing them needs a
     * conversion such as String.valueOf(taskId).
     */
    private String frontTaskId;
    private String rearTaskId;
    /**
     * skipFlag and isAutoOpenNext are flags held as text rather than booleans, so their accepted
     * values are set by whoever fills the bean.
     */
    private String skipFlag;
    private String taskName;
    private String milestoneName;
    private int orderNum;
    private String isAutoOpenNext;
    private int finishHour;
    private int startDay;
    /**
     * seconds has no counterpart in ScheduleBean; here it is only stored and printed.
     */
    private int seconds;
    private String state;   // 状态
    private String isEvaluated; // 是否已评论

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

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public String getIsEvaluated() {
        return isEvaluated;
    }

    public void setIsEvaluated(String isEvaluated) {
        this.isEvaluated = isEvaluated;
    }

    /**
     * Prints all sixteen fields in declaration order; string fields are single-quoted and ints are
     * not.
     */
    @Override
    public String toString() {
        return "ProjectTaskListStateBean{" +
                "id=" + id +
                ", taskId=" + taskId +
                ", projectId=" + projectId +
                ", delayDay=" + delayDay +
                ", frontTaskId='" + frontTaskId + '\'' +
                ", rearTaskId='" + rearTaskId + '\'' +
                ", skipFlag='" + skipFlag + '\'' +
                ", taskName='" + taskName + '\'' +
                ", milestoneName='" + milestoneName + '\'' +
                ", orderNum=" + orderNum +
                ", isAutoOpenNext='" + isAutoOpenNext + '\'' +
                ", finishHour=" + finishHour +
                ", startDay=" + startDay +
                ", seconds=" + seconds +
                ", state='" + state + '\'' +
                ", isEvaluated='" + isEvaluated + '\'' +
                '}';
    }
}
