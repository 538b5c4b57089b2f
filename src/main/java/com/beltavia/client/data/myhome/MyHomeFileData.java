/*
 * Groups three lists of file records, tjblist, zslist and sjtzlist, each holding ImgList items
 * defined as an inner class here. The list fields have no access modifier, so code in the same
 * package can read or replace them without going through the accessors. Each ImgList carries the
 * same eleven fields as PicturesBean, tying fillValue to a project id, a task id and an order
 * number.
 */
package com.beltavia.client.data.myhome;

import java.util.List;

public class MyHomeFileData {
    List<ImgList> tjblist;
    List<ImgList> zslist;
    List<ImgList> sjtzlist;

    public List<ImgList> getTjblist() {
        return tjblist;
    }

    public void setTjblist(List<ImgList> tjblist) {
        this.tjblist = tjblist;
    }

    public List<ImgList> getZslist() {
        return zslist;
    }

    public void setZslist(List<ImgList> zslist) {
        this.zslist = zslist;
    }

    public List<ImgList> getSjtzlist() {
        return sjtzlist;
    }

    public void setSjtzlist(List<ImgList> sjtzlist) {
        this.sjtzlist = sjtzlist;
    }

    /**
     * Each list prints through its own toString, which for standard list types renders every
     * element with ImgList.toString; a null list prints as null.
     */
    @Override
    public String toString() {
        return "MyHomeFileData{" +
                "tjblist=" + tjblist +
                ", zslist=" + zslist +
                ", sjtzlist=" + sjtzlist +
                '}';
    }

    /**
     * Non-static inner class: creating one in code needs an enclosing instance, as in home.new
     * ImgList(), and each instance keeps a reference to that outer MyHomeFileData.
     */
    public class ImgList {

        /**
         * Numeric ids default to 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private int id;
        private int taskExecuteId;//计划模板任务ID
        private int projectId; //项目ID
        private String name;
        private String fillValue;//资源文件地址
        private String type;
        private String keyName;//模板编码
        private String fillState;
        /**
         * Kept as an int; nothing here sorts by it, so each list stays in the order its items were
         * added.
         */
        private int orderNum;//排序序号
        /**
         * isRequire and limitCondition are plain text; nothing here evaluates the condition or
         * enforces it.
         */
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

        @Override
        public String toString() {
            return "ImgList{" +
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
}
