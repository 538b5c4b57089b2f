/*
 * Declares the Retrofit contract for the app's backend: each method binds one endpoint path to an
 * rx Observable of the response, and Retrofit generates the implementation from the annotations.
 * Every method except the two @Streaming GETs is a POST. Arguments travel either in the URL query
 * string (@Query, @QueryMap) or in a form body (@Field, @FieldMap, which need @FormUrlEncoded),
 * and two methods send multipart parts instead. Some paths are declared twice, e.g. myCollections,
 * needVderify and signContract, so one server call can be decoded into different response types
 * depending on which method the caller picks.
 */
package com.beltavia.client.api;

import com.beltavia.client.constant.Api;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.Qianyue.AgreeBean;
import com.beltavia.client.data.Qianyue.ArchiveFileBean;
import com.beltavia.client.data.Qianyue.ChooseProjectBean;
import com.beltavia.client.data.Qianyue.ContractStatusBean;
import com.beltavia.client.data.Qianyue.IdCardOcrBean;
import com.beltavia.client.data.Qianyue.OtherContractListBean;
import com.beltavia.client.data.Qianyue.VerifyBean;
import com.beltavia.client.data.UserLogin;
import com.beltavia.client.data.auth.AuthImgUrlBean;
import com.beltavia.client.data.auth.AuthUrlBean;
import com.beltavia.client.data.auth.PhoneBean;
import com.beltavia.client.data.auth.SendMessageBean;
import com.beltavia.client.data.home.CostInfoBean;
import com.beltavia.client.data.home.HomeBannerListBean;
import com.beltavia.client.data.home.HomeDetailsBean;
import com.beltavia.client.data.my.ApkModel;
import com.beltavia.client.data.my.ContractDetailsBean;
import com.beltavia.client.data.my.FenleicontractDetailBean;
import com.beltavia.client.data.my.IdentityAuthenticationBean;
import com.beltavia.client.data.my.MessageCenterBean;
import com.beltavia.client.data.my.PayOrderNoBean;
import com.beltavia.client.data.my.RenovationOrderBean;
import com.beltavia.client.data.myhome.AllDecorationLogBean;
import com.beltavia.client.data.myhome.BacklogBean;
import com.beltavia.client.data.myhome.CalerderBean;
import com.beltavia.client.data.myhome.ComplainBean;
import com.beltavia.client.data.myhome.ComplainListBean;
import com.beltavia.client.data.myhome.ConfirmData;
import com.beltavia.client.data.myhome.HomeMessageList;
import com.beltavia.client.data.myhome.MyHomeBean;
import com.beltavia.client.data.myhome.MyHomeFileData;
import com.beltavia.client.data.myhome.PhotoforbacklogBean;
import com.beltavia.client.data.myhome.PowerHtBean;
import com.beltavia.client.data.myhome.ProjectTaskListStateBean;
import com.beltavia.client.data.myhome.RenovationDiaryBean;
import com.beltavia.client.data.myhome.ScheduleEntity;
import com.beltavia.client.data.myhome.StarEvaluateBean;
import com.beltavia.client.data.myhome.TipsContextList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit.create turns this interface into a proxy. With the RxJava 1 call adapter each returned
 * Observable is cold: the HTTP request runs only when something subscribes, and runs again for
 * every further subscription. How the HttpResult bodies are decoded depends on the converter
 * registered on the Retrofit instance.
 */
public interface BeltaviaService {
    /**
     * Relative paths below (no leading slash) resolve under this URL's path, while paths starting
     * with "/" replace that path and resolve against the host root. So
     * "/client/contract/signContract" and "client/contract/signContract" reach the same endpoint
     * only when this URL has no path segment. If passed to Retrofit.Builder.baseUrl it must end
     * with "/".
     */
    String BASE_URL= Api.URL_BELTAVIA;

    String STARTPAGE="api/app-splashes?terminal=android";
    /**
     * Relative under "api/". The annotated userLogin method posts to client/user/login instead.
     */
    String LOGIN="api/login";//登录
    /**
     * Unlike LOGIN this has no "api/" prefix, so it resolves directly under the base URL's path.
     */
    String REGISTER="register";//注册
    /**
     * Two relative segments, forgot then modify, appended under the base URL's path.
     */
    String RETRIVEPASSWORD="forgot/modify";//找回登录密码
    /**
     * Resolves under "mine/" relative to the base URL; revisePassword uses
     * client/user/changePassword instead.
     */
    String MODIFY="mine/modify-password";//修改登录密码
    /**
     * Relative path under "api/", in the hyphenated style of the other "api/" constants rather
     * than the client/... paths used by the annotated methods.
     */
    String MSG_VCODE="api/msg-vcode";//获取验证码
    /**
     * Relative under "api/"; the annotated multipart upload, imageUpload, targets
     * client/complain/file/upload instead.
     */
    String IMAGE_UPLOAD="api/images-upload";//图片上传
    /**
     * Differs from client/user/logout, the path exitLogin posts to.
     */
    String LOGOUT="api/logout";//退出登录
    /**
     * The leading slash makes this resolve against the host root, dropping any path in BASE_URL.
     */
    String OBTAINFAMILYMEAL="/api/inno";//获取家装套餐
    /**
     * Also host-root relative because of the leading slash, like OBTAINFAMILYMEAL.
     */
    String FAMILYMEAL="/api/app-combos";//上传家装套餐
    /**
     * Relative under "mine/", like MODIFY.
     */
    String PROFILE="mine/profile";//获取个人信息
    /**
     * Host-root relative; freeSubmit posts the floor-plan data to client/project/quote instead.
     */
    String QUOTE="/api/quote";//上传户型图纸
    /**
     * Relative to the base URL; submitsuggestions posts to client/feedback/insert instead.
     */
    String FEEDBACK="feedback";//意见反馈

    /**
     * 根据类型获取图片集合
     */
    @POST("client/page/getBySort")
    @FormUrlEncoded
    Observable<HttpResult<List<HomeDetailsBean>>> homeDetails(@Field("sort") String sort);

    @POST("client/project/getCmsList")
    Observable<HttpResult<MessageCenterBean>> msgList(@Query("projectId") String projectId,@Query("version")String versionInfo);

    /**
     *一键已读
     */
    @POST("client/project/changeAllStatus")
    @FormUrlEncoded
    Observable<HttpResult<List<MessageCenterBean>>> totalAread(@Field("projectId") String projectId);

    /**单个消息点击改为已读
     */
    @POST("client/project/changecmsstatus")
    Observable<HttpResult<MessageCenterBean>> oneAread(@Query("cmsId") int cmsId);

    /**登录
     */
    @POST("client/user/login")
    Observable<HttpResult<UserLogin> > userLogin(@Query("loginName")String userName,@Query("password")String password);

    /** 退出登录
     */
    @POST("client/user/logout")
    Observable<HttpResult<String>> exitLogin();

    /** 扫码绑定项目
     */
    @POST("client/project/bandingProject")
    Observable<HttpResult<String>> bindProject();

    /**获取服务费相关数据
     */
    @POST("client/project/clientAffordable")
    Observable<HttpResult<PowerHtBean>> getPower();

    /**获取服务订单列表
     */
    @POST("client/project/orderlist")
    Observable<HttpResult<List<RenovationOrderBean>>> getProjectList();

    /**获取可选择的项目列表
     */
    @POST("client/contract/chooseProject")
    Observable<HttpResult<List<ChooseProjectBean>>> chooseProject();

    /**获取首页banner
     */
    @POST("client/page/getBannerList")
    Observable<HttpResult<List<HomeBannerListBean>>> bannerlist();
    /**获取首页发现列表
     */
    @POST("client/page/getDiscoverList")
    Observable<HttpResult<List<HomeBannerListBean>>> findList();

    /**根据类型请求我的收藏
     */
    @POST("client/collect/myCollections")
    Observable<HttpResult<List<HomeBannerListBean>>> collectionFindList(@Query("type")String type);

    /**我的家首页消息列表
     */
    @POST("client/page/homeMessageList")
    Observable<HttpResult<List<HomeMessageList>>> getMyHomeNotice();

    /**收藏或取消收藏
     */
    @POST("client/collect/insertOrupdate")
    @FormUrlEncoded
    Observable<HttpResult<Object>> ilinkstatus(@FieldMap Map<String,String> map);

    /**获取用户协议
     */
    @POST("client/contract/userAgreement")
    Observable<HttpResult<AgreeBean>> userAgreement();


    /**提交量房户型
     */
    @POST("client/project/quote")
    Observable<HttpResult<String>> freeSubmit(@QueryMap Map<String,Object> map);

    /**找回密码
     */
    @POST("client/user/resetpassword")
    Observable<HttpResult<String>> userResetPassword(@QueryMap Map<String,String> map);

    /**用户注册
     */
    @POST("client/user/registUser")
    Observable<HttpResult<String>> userRegister(@QueryMap Map<String,String> map);

    /**发送验证码
     */
    @POST("client/user/sendVeriFficaUtionCodeK")
    Observable<HttpResult<String>> sendCode(@Query("customerPhone") String app,@Query("ciphertext") String sign,@Query("validatecode")String timeStamp);

    /**发送验证码
     */
    @POST("client/user/sendVeriFficaUtionCodeKyuyin")
    Observable<HttpResult<String>> idelPhone(@Query("customerPhone") String app,@Query("ciphertext") String sign,@Query("validatecode")String timeStamp);

    /**修改密码
     */
    @POST("client/user/changePassword")
    Observable<HttpResult<String>> revisePassword(@Query("password")String password,@Query("newPassword")String newPassword);

    /**工单进度
     */
    @POST("client/project/tasklist")
    Observable<HttpResult<List<ProjectTaskListStateBean>>> projectTaskListState(@Query("projectId")String projectId);


    /**日志
     */
    @POST("client/project/getAllPhotoByProjectId")
    @FormUrlEncoded
    Observable<HttpResult<List<List<RenovationDiaryBean>>>> renovationDiary(@Field("projectId")String projectId);

    /**升级  version
     */
    @POST("client/app/getNewestVersion")
    Observable<HttpResult<ApkModel>> newsVersion(@Query("type")String type);


    /**我家的 全部大事记
     */
    @POST("client/project/getAllMessage")
    @FormUrlEncoded
    Observable<HttpResult<AllDecorationLogBean>> getAllDecorationLog(@Field("projectId") String projectId);

    /**
     * 获取装修文档
     */
    @POST("client/project/mineRecord")
    @FormUrlEncoded
    Observable<HttpResult<MyHomeFileData>> myhomefile(@FieldMap Map<String,String> map);


    /**
     * 获取合同 跳转状态
     */
    @POST("client/contract/contractStatus")
    @FormUrlEncoded
    Observable<HttpResult<ArrayList<ContractStatusBean>>> getQianyueList(@FieldMap Map<String,String> map);

    /*
    * 获取合同列表
    * */
    @POST("client/contract/otherContractList")
    @FormUrlEncoded
    Observable<HttpResult<ArrayList<OtherContractListBean>>> getChangeQinayueList(@FieldMap Map<String,String> map);

    /*变更合同*/ /*拆改合同  /设计合同  详情*/
    @POST("client/project/fenleicontractDetail")
    @FormUrlEncoded
    Observable<HttpResult<FenleicontractDetailBean>> fenleicontractDetail(@FieldMap Map<String,String> map);

    /**上传文件
     */
    @POST("client/complain/file/upload")
    @Multipart
    Observable<HttpResult<String[]>> imageUpload(@Part List<MultipartBody.Part> parts);


    /**签订  服务合同
     */
    @POST("client/contract/signVoluntary")
    Observable<HttpResult<String>> signVoluntary();

    /**获取合同
     */
    @FormUrlEncoded
    @POST("client/project/contractDetail")
    Observable<HttpResult<ContractDetailsBean> > contractDetails(@Field("projectId") String projectId);

    /**投诉
     */
    @POST("client/complain/insert")
    @FormUrlEncoded
    Observable<HttpResult<String>> complain(@Field("content") String content, @Field("filePath") String filePath,@Field("type") String type);

    /**根据工单和状态获取投诉列表
     */
    @POST("client/complain/complainlist")
    @FormUrlEncoded
    Observable<HttpResult<List<ComplainListBean>>> complainList(@Field("projectId") String projectId,@Field("pagevo") int pagevo,@Field("type") String type);
    /**根据ID获取投诉详情
     */
    @POST("client/complain/getComplainById")
    Observable<HttpResult<ComplainBean>> complainDetail(@Query("id") int id);

    /**获取装修贴士列表
     */
    @POST("client/adorn/tipList")
    Observable<HttpResult<List<TipsContextList>>> getTipsList();


    /**根据类型获取我的收藏
     */
    @POST("client/collect/myCollections")
    Observable<HttpResult<List<TipsContextList>>> getCollectionTipsList(@Query("type")String type);

    /**根据工单获取预算
     */
    @POST("client/project/getorderlistV1")
    @FormUrlEncoded
    Observable<HttpResult<CostInfoBean>> getCostInfo(@Field("projectId") String projectId);


    /**获取待办
     */
    @POST("client/project/backlog")
    @FormUrlEncoded
    Observable<HttpResult<BacklogBean>> backlog(@Field("projectId")int projectId);

    /**通过时间段获取日历
     */
    @POST("client/project/calendarDetail")
    @FormUrlEncoded
    Observable<HttpResult<CalerderBean>> calendarDetail(@Query("taskExecuteId")String taskId,@Query("today")String today ,@Field("projectId")String projectId);

    /**意见反馈
     */
    @POST("client/feedback/insert")
    @FormUrlEncoded
    Observable<HttpResult<Object>> submitsuggestions(@FieldMap Map<String,String> map);

    /**获取待办节点的照片
     */
    @POST("client/project/getphotoforbacklog")
    @FormUrlEncoded
    Observable<HttpResult<List<PhotoforbacklogBean>>> photoForBacklog(@Field("projectId")int projectId,@Field("milestoneName")String milestoneName);

    /**获取图文消息后的服务评价
     */
    @POST("client/complain/getCProjectEvaluate")
    @FormUrlEncoded
    Observable<HttpResult<StarEvaluateBean>> getCProjectEvaluate(@Field("projectId")String projectId,@Field("taskExecuteId")int taskExecuteId);


    /**创建服务评价
     */
    @POST("client/complain/insertCProjectUserEvaluate")
    @FormUrlEncoded
    Observable<HttpResult<String>> insertCProjectEvaluateV1(@FieldMap Map<String,Object> map);


    /**签订  签约跳转接口
     */
    @POST("/client/contract/signContract")
    @FormUrlEncoded
    Observable<HttpResult<String>> getSignUrl(@FieldMap Map<String,String> map);

    /** 获取手机号
     */
    @POST("/client/contract/getPersonPhone")
    @FormUrlEncoded
    Observable<HttpResult<PhoneBean>> getPhone(@FieldMap Map<String,String> map);

    /** 获取身份认证页面 url
     */
    @POST("/client/contract/getPersonFace")
    @FormUrlEncoded
    Observable<HttpResult<AuthUrlBean>> getFaceAuthUrl(@FieldMap Map<String,String> map);

    /** 获取人脸识别图片
     */
    @POST("/client/contract/verifyPersonFace")
    @FormUrlEncoded
    Observable<HttpResult<AuthImgUrlBean>> getFaceImgUrl(@FieldMap Map<String,String> map);


    /**签订  发送短信接口
     */
    @POST("/client/contract/sendPersonSms")
    @FormUrlEncoded
    Observable<HttpResult<SendMessageBean>> sendMeesage(@FieldMap Map<String,String> map);

    /**获取身份认证信息
     */
    @POST("client/contract/getArchiveFile")
    @FormUrlEncoded
    Observable<HttpResult<ArchiveFileBean>> getArchiveFile(@FieldMap Map<String,String> map);

    /** 上传 身份认证
     */
    @POST("client/contract/needVderify")
    @FormUrlEncoded
    Observable<HttpResult<String>> needVderify(@FieldMap Map<String,String> map);

    /** 上传正反面
     */
    @POST("client/contract/needVderify")
    @FormUrlEncoded
    Observable<HttpResult<VerifyBean>> needVderifyOne(@FieldMap Map<String,String> map);
    /** 上传人脸识别
     */
    @POST("client/contract/verifySame")
    @FormUrlEncoded
    Observable<HttpResult<String>> verifySame(@FieldMap Map<String,String> map);


    /**签订  签约跳转接口
     */
    @POST("client/contract/signContract")
    @FormUrlEncoded
    Observable<HttpResult<String>> signContract(@FieldMap Map<String,String> map);

   /**
    * Each map entry becomes one form field. Retrofit rejects a null map, or a null key or value in
    * it, with IllegalArgumentException when the request is built, so callers have to leave out
    * absent values rather than map them to null.
    */
   @FormUrlEncoded
   @POST("client/user/personal")
   Observable<HttpResult<String> > updateUserInfo(@FieldMap Map<String,String> map);
    @Streaming//大文件需要加入这个判断，防止下载过程中写入到内存中
    @GET
    Observable<ResponseBody> download(@Url String url);

    /**
     * Declared exactly like download; only the name differs, so the same URL produces the same
     * request.
     */
    @Streaming//大文件需要加入这个判断，防止下载过程中写入到内存中
    @GET
    Observable<ResponseBody> downloadPDF(@Url String url);

    /**ocr 识别身份证
     */
    @Multipart
    @POST("client/contract/idCardOcr")
    Observable<HttpResult<IdCardOcrBean>> idCardOcr(@Part List<MultipartBody.Part> parts);

    /**上传信息
     */
    @FormUrlEncoded
    @POST("client/user/fitment")
    Observable<HttpResult<UserLogin.UserBean>> QASubmit(@FieldMap Map<String,String> map);

    /**身份认证接口
     */
    @FormUrlEncoded
    @POST("/ssqApi/verifyPersonFace")
    Observable<HttpResult<IdentityAuthenticationBean>> identityInfo(@FieldMap Map<String,String> map);

    /**校验短信验证码
     */
    @FormUrlEncoded
    @POST("/client/contract/verifyPersonSms")
    Observable<HttpResult<Object>> verificateCode(@FieldMap Map<String,String> map);

    /**创建支付订单
     */
    @FormUrlEncoded
    @POST("client/pay/create/order")
    Observable<HttpResult<PayOrderNoBean>> payOrderNo(@FieldMap Map<String,String> map);

    /**我的家首页
     */
    @FormUrlEncoded
    @POST("client/project/myHome")
    Observable<HttpResult<MyHomeBean>> myHome(@Field("projectId")String projectId);

    /**显示进度图
     */
    @FormUrlEncoded
    @POST("client/project/scheduleV1")
    Observable<HttpResult<ScheduleEntity>> schedule(@Field("projectId")String projectId);

    /**确认开工
     */
    @FormUrlEncoded
    @POST("client/project/toConfirmProject")
    Observable<HttpResult<ConfirmData>> confirmstart(@FieldMap Map<String, String> map);

    /**开工后确认开工
     */
    @FormUrlEncoded
    @POST("client/project/confirmProject")
    Observable<HttpResult<String>> confirmproject(@FieldMap Map<String ,String> map);

    /*
    * 提交服务评价
    * */
    @FormUrlEncoded
    @POST("client/complain/insertCProjectEvaluate")
    Observable<HttpResult<String>> insertCProjectEvaluate(@FieldMap Map<String ,Object> map);
}
