/*
 * Keeps app-wide mutable state in one shared object: a house id, flags for the loading indicator
 * and guide layers, calendar data, a project id string, a finish time and two user objects.
 * Callers reach it through getInstance and read or write fields through the getters and setters.
 * Values live only in memory. After setInstance swaps the object, every later getInstance call
 * returns the new one.
 */
package com.beltavia.client.signlevalue;

import com.jeek.calendar.widget.calendar.month.DateBean;
import com.beltavia.client.data.UserLogin;
import com.beltavia.client.data.login.UserInfoBean;

import java.util.List;

public class SignleBean {

    /**
     * Created eagerly when the class loads, so getInstance normally returns this object without
     * building another.
     */
    private static SignleBean instance = new SignleBean();

    /**
     * Private, so every SignleBean outside this class comes from getInstance.
     */
    private SignleBean() {

    }

    /**
     * Builds a new object only when instance is null, which happens after setInstance(null). The
     * fresh object starts with the declared defaults, for example projectId 0, isShowLoading true
     * and guide_alllog_true false.
     */
    public static SignleBean getInstance(){
        if (instance == null) {
            instance =new SignleBean();
        }
        return instance;
    }

    /**
     * Replaces the shared object for all later callers. Passing null makes the next getInstance
     * create a fresh object with default values.
     */
    public static void setInstance(SignleBean instance) {
        SignleBean.instance = instance;
    }


    /**
     * 房屋id
     */
    private int projectId;
    /**
     * 是否显示加载菊花
     */
    private boolean isShowLoading =true;
    /**
     * 我的家页面引导层 rv的位置
     */
    private int all_log_select_index;
    /**
     * 首页后面的小熊动画引导
     */
    private boolean guide_myhome_anim = true;
    /**
     * 客户手册引导层
     */
    private boolean  guide_alllog_true = false;
    /**
     * 日历引导层
     */
    private boolean  guide_canlander= true;
    /**
     * 日历数据
     */
    private List<DateBean> date_lsit;
    /**
     * 我的家项目id
     */
    private String my_home_projectid ;
    /**
     * 完成时间
     */
    private String  schedule_finishTime ;



    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getAll_log_select_index() {
        return all_log_select_index;
    }

    public void setAll_log_select_index(int all_log_select_index) {
        this.all_log_select_index = all_log_select_index;
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    public boolean isGuide_myhome_anim() {
        return guide_myhome_anim;
    }

    public void setGuide_myhome_anim(boolean guide_myhome_anim) {
        this.guide_myhome_anim = guide_myhome_anim;
    }

    public boolean isGuide_alllog_true() {
        return guide_alllog_true;
    }

    public void setGuide_alllog_true(boolean guide_alllog_true) {
        this.guide_alllog_true = guide_alllog_true;
    }

    public boolean isGuide_canlander() {
        return guide_canlander;
    }

    public void setGuide_canlander(boolean guide_canlander) {
        this.guide_canlander = guide_canlander;
    }

    public List<DateBean> getDate_lsit() {
        return date_lsit;
    }

    /**
     * Stores the caller's list reference as given, so later changes made through that list are
     * seen by every getDate_lsit caller.
     */
    public void setDate_lsit(List<DateBean> date_lsit) {
        this.date_lsit = date_lsit;
    }

    public String getMy_home_projectid() {
        return my_home_projectid;
    }

    public void setMy_home_projectid(String my_home_projectid) {
        this.my_home_projectid = my_home_projectid;
    }

    public String getSchedule_finishTime() {
        return schedule_finishTime;
    }

    public void setSchedule_finishTime(String schedule_finishTime) {
        this.schedule_finishTime = schedule_finishTime;
    }

    /**
     * Null until setUserinfo runs, and dropped if setInstance replaces the shared object.
     */
    private UserLogin.UserBean userinfo;

    public UserLogin.UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserLogin.UserBean userinfo) {
        this.userinfo = userinfo;
    }

    private UserInfoBean.DataBean.VssUserBean.UserBean  vssuserinfo;

    public UserInfoBean.DataBean.VssUserBean.UserBean getVssuserinfo() {
        return vssuserinfo;
    }

    public void setVssuserinfo(UserInfoBean.DataBean.VssUserBean.UserBean vssuserinfo) {
        this.vssuserinfo = vssuserinfo;
    }
}
