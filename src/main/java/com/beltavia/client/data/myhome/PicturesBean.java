/*
 * Describes one picture or file record with the same eleven fields as MyHomeFileData.ImgList, but
 * as a top-level Serializable class, so it needs no enclosing instance and can go through Java
 * serialization. Every field is an int or a String, so no referenced type blocks that
 * serialization.
 */
package com.beltavia.client.data.myhome;

import java.io.Serializable;

/**
 * filename:com.beltavia.client.data.myhome
 * 功能描述:    图片素材实体类
 */

public class PicturesBean implements Serializable {
    /**
     * The int ids and orderNum default to 0 when unset, so a 0 here may mean either a real zero or
     * a missing value.
     */
    private int id;
    private int taskExecuteId;//计划模板任务ID
    private int projectId; //项目ID
    private String name;
    /**
     * Holds the file location as text; no format check is done, so null or empty values pass
     * through unchanged.
     */
    private String fillValue;//资源文件地址
    private String type;
    private String keyName;//模板编码
    /**
     * fillState, isRequire and limitCondition are strings, not booleans or enums, so callers must
     * compare against the exact text they expect.
     */
    private String fillState;
    private int orderNum;//排序序号
    private String isRequire;//是否必填
    private String limitCondition;//必填条件

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTaskExecuteId() {
        return taskExecuteId;
    }

    public void setTaskExecuteId(int taskExecuteId) {
        this.taskExecuteId = taskExecuteId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFillValue() {
        return fillValue;
    }

    public void setFillValue(String fillValue) {
        this.fillValue = fillValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getFillState() {
        return fillState;
    }

    public void setFillState(String fillState) {
        this.fillState = fillState;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getIsRequire() {
        return isRequire;
    }

    public void setIsRequire(String isRequire) {
        this.isRequire = isRequire;
    }

    public String getLimitCondition() {
        return limitCondition;
    }

    public void setLimitCondition(String limitCondition) {
        this.limitCondition = limitCondition;
    }

    /**
     * Prints the numeric fields unquoted and the text fields single-quoted, so a null string shows
     * as 'null'.
     */
    @Override
    public String toString() {
        return "PicturesBean{" +
                "id=" + id +
                ", taskExecuteId=" + taskExecuteId +
                ", projectId=" + projectId +
                ", name='" + name + '\'' +
                ", fillValue='" + fillValue + '\'' +
                ", type='" + type + '\'' +
                ", keyName='" + keyName + '\'' +
                ", fillState='" + fillState + '\'' +
                ", orderNum=" + orderNum +
                ", isRequire='" + isRequire + '\'' +
                ", limitCondition='" + limitCondition + '\'' +
                '}';
    }
}
