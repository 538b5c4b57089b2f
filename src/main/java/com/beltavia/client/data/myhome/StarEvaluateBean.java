/*
 * Holds one evaluation record as a plain mutable holder. Every field is private, starts at 0 or
 * null, and is read back through a matching getter with no parsing, validation or range check.
 * Ratings, tags, flags and the creation date are all kept as strings, so their format is whatever
 * the caller stores. The client id has two getter and setter pairs that differ only in the case of
 * the c, and both pairs use the same field. toString joins every field into one line for logging.
 */
package com.beltavia.client.data.myhome;

public class StarEvaluateBean {

    /**
     * Primitive int, so an id that was never set reads as 0 rather than null.
     */
    private int id;
    /**
     * A String, unlike the int projectId and taskId, so an unset value is null rather than 0.
     */
    private String cClientId;
    private int projectId;
    private int taskId;
    private String satisfactionDegree;
    private String recommendDegree;
    private String suggest;
    /**
     * Stored as a string rather than a boolean; the setter accepts any text, and no allowed values
     * are enforced here.
     */
    private String isAuto;
    private String serviceTag;
    private String createDate;
    /**
     * The sjs, pk, az and gz prefixes each pair a satisfaction string with a tags string. The four
     * pairs are independent of one another and of satisfactionDegree, and nothing keeps them in
     * step.
     */
    private String sjsSatisfaction;
    private String sjsTags;
    private String pkSatisfaction;
    private String pkTags;
    private String azSatisfaction;
    private String azTags;
    private String gzSatisfaction;
    private String gzTags;
    private String state;
    /**
     * Kept as a string, so the setter stores any value unchanged, including values other than the
     * two the trailing note lists.
     */
    private String isEvaluated;//0未评分，1已评分

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCClientId() {
        return cClientId;
    }

    public void setCClientId(String cClientId) {
        this.cClientId = cClientId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getSatisfactionDegree() {
        return satisfactionDegree;
    }

    public void setSatisfactionDegree(String satisfactionDegree) {
        this.satisfactionDegree = satisfactionDegree;
    }

    public String getRecommendDegree() {
        return recommendDegree;
    }

    public void setRecommendDegree(String recommendDegree) {
        this.recommendDegree = recommendDegree;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Second accessor pair for the same cClientId field as getCClientId and setCClientId. A write
     * through either setter is returned by both getters, so the two names can never disagree.
     */
    public String getcClientId() {
        return cClientId;
    }

    public void setcClientId(String cClientId) {
        this.cClientId = cClientId;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public String getIsAuto() {
        return isAuto;
    }

    public void setIsAuto(String isAuto) {
        this.isAuto = isAuto;
    }

    public String getSjsSatisfaction() {
        return sjsSatisfaction;
    }

    public void setSjsSatisfaction(String sjsSatisfaction) {
        this.sjsSatisfaction = sjsSatisfaction;
    }

    public String getSjsTags() {
        return sjsTags;
    }

    public void setSjsTags(String sjsTags) {
        this.sjsTags = sjsTags;
    }

    public String getPkSatisfaction() {
        return pkSatisfaction;
    }

    public void setPkSatisfaction(String pkSatisfaction) {
        this.pkSatisfaction = pkSatisfaction;
    }

    public String getPkTags() {
        return pkTags;
    }

    public void setPkTags(String pkTags) {
        this.pkTags = pkTags;
    }

    public String getAzSatisfaction() {
        return azSatisfaction;
    }

    public void setAzSatisfaction(String azSatisfaction) {
        this.azSatisfaction = azSatisfaction;
    }

    public String getAzTags() {
        return azTags;
    }

    public void setAzTags(String azTags) {
        this.azTags = azTags;
    }

    public String getGzSatisfaction() {
        return gzSatisfaction;
    }

    public void setGzSatisfaction(String gzSatisfaction) {
        this.gzSatisfaction = gzSatisfaction;
    }

    public String getGzTags() {
        return gzTags;
    }

    public void setGzTags(String gzTags) {
        this.gzTags = gzTags;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIsEvaluated() {
        return isEvaluated;
    }

    public void setIsEvaluated(String isEvaluated) {
        this.isEvaluated = isEvaluated;
    }

    @Override
    public String toString() {
        // Fields appear in a different order from their declarations, with isEvaluated right after
        // cClientId. String fields are wrapped in single quotes, and a null one prints as 'null'.
        // Int fields print bare, for example id=0 when unset.
        return "StarEvaluateBean{" +
                "id=" + id +
                ", cClientId='" + cClientId + '\'' +
                ", isEvaluated='" + isEvaluated + '\'' +
                ", projectId=" + projectId +
                ", taskId=" + taskId +
                ", satisfactionDegree='" + satisfactionDegree + '\'' +
                ", recommendDegree='" + recommendDegree + '\'' +
                ", suggest='" + suggest + '\'' +
                ", isAuto='" + isAuto + '\'' +
                ", serviceTag='" + serviceTag + '\'' +
                ", createDate='" + createDate + '\'' +
                ", sjsSatisfaction='" + sjsSatisfaction + '\'' +
                ", sjsTags='" + sjsTags + '\'' +
                ", pkSatisfaction='" + pkSatisfaction + '\'' +
                ", pkTags='" + pkTags + '\'' +
                ", azSatisfaction='" + azSatisfaction + '\'' +
                ", azTags='" + azTags + '\'' +
                ", gzSatisfaction='" + gzSatisfaction + '\'' +
                ", gzTags='" + gzTags + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
