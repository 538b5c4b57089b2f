package com.beltavia.client.thirdparty.statistics;

/**
 * 友盟统计事件 ID
 */
public class EventId {

    // 如果有更多事件，请在这个里面统一维护

    /**
     * 点击获取当前房屋地址位置
     */
    public static final String EVENT_TO_MAP = "event_to_map";

    /**
     * 点击代付款打开支付界面
     */
    public static final String EVENT_TO_PAY = "event_to_pay";

    /**
     * 首页点击乐天堂救护轮播
     */
    public static final String EVENT_BANNER_HOME = "event_banner_home";

    /**
     * 首页-维修评价（无锡）
     */
    public static final String EVENT_HOME_ZHUANFXIUXIAOTIESHI = "event_home_zhuangxiuxiaotieshi";

    /**
     * 首页-一站试-家装(无锡)
     */
    public static final String EVENT_HOME_1199 = "event_home_1199";

    /**
     * 首页-日常维修(无锡)
     */
    public static final String EVENT_HOME_899 = "event_home_899";

    /**
     * 点击日常维修和装修维修进入添加界面
     */
    public static final String EVENT_MY_TODO_ADDFRAGMENT = "event_my_todo_addfragment";

    /**
     * 首页-清洁-尔博(无锡)
     */
    public static final String EVENT_HOME_JINGDIANANLI = "event_home_jingdiananli";

    /**
     * 首页-在线客服(无锡)
     */
    public static final String EVENT_HOME_ZAIXIANKEFU = "event_home_zaixiankefu";

    /**
     * 首页-热装小区(无锡)
     */
    public static final String EVENT_HOME_REZHUANGXIAOQU = "event_home_rezhuangxiaoqu";

    /**
     * 点击免费领取确定发送验证码
     */
    public static final String EVENT_FREE_SUBMIT = "event_free_submit";

    /**
     * 点击确定发起，弹出添加设备页
     */
    public static final String EVENT_CONFIRM_START = "event_confirm_start";

    /**
     * 点击免费领取确定发送验证码
     */
    public static final String EVENT_PRODUCT = "event_product";



    /**
     * 点击我的家状态界面的补差价之后的报名
     */
    public static final String EVENT_CONTRACT_MY = "event_contract_my";

    /**
     * 我的家-物业(无锡)
     */
    public static final String EVENT_YUUYE_DECORATION = "event_yuuye_decoration";

    /**
     * 我的家-金融(无锡)
     */
    public static final String EVENT_ZHUANGXIU_JINRONG = "event_zhuangxiu_jinrong";

    /**
     * 我的家-承诺与替换方案(无锡)
     */
    public static final String EVENT_SHINIAN_ZHIBAO = "event_shinian_zhibao";

    /**
     * 我的家-资金托管(无锡)
     */
    public static final String EVENT_TJGD_MYHOME = "event_tjgd_myhome";

    /**
     * 我的家-集采保险(无锡)
     */
    public static final String EVENT_JGBX_MYHOME = "event_jgbx_myhome";

    /**
     * 发现列表Item
     */
    public static final String EVENT_FIND_LIST_ITEM_CLICK = "event_find_list_item_click";

    /**
     * 首页-免费领取轮播(替换)
     */
    public static final String EVENT_TAOCHAN_TJ = "event_taochan_tj";

    /**
     * 首页-免费领取轮播(变价)
     */
    public static final String EVENT_TAOCHAN_BJ = "event_taochan_bj";

    /**
     * 合格证-无缝彩条
     */
    public static final String EVENT_INNOBASE = "event_innobase";

    /**
     * 更多物业
     */
    public static final String EVENT_EXPERIENCE_STORE = "event_experience_store";

    /**
     * 更多金融
     */
    public static final String EVENT_ASK_STORE = "event_ask_store";

    /**
     * 更多产品
     */
    public static final String EVENT_FIND = "event_find";

    /**
     * 资金托管弹窗现在缴纳，立即跳转这个页面
     */
    public static final String EVENT_PAYMENTOFFUNDSFRAGMENT = "event_paymentoffundsfragment";

    /**
     * 我的家中装修流程弹窗提示
     */
    public static final String EVENT_MY = "event_my";

    /**
     * 主页-点击我的家
     */
    public static final String EVENT_MYHOME = "event_myhome";

    /**
     * 变价弹窗-确定提交按钮-准备阶段
     */
    public static final String EVENT_METAPHASECHECKBEFOREACCEPTANCE = "event_metaphasecheckbeforeacceptance";

    /**
     * 签发合同统计
     */
    public static final String EVENT_SIGNACONTRACT = "event_signacontract";

    /**
     * 替换确定提交按钮-准备阶段
     */
    public static final String EVENT_HECKBEFOREACCEPTANCE = "event_heckbeforeacceptance";

    /**
     * 点击我的家签发合同统计(变价/替换)
     */
    public static final String EVENT_COMPLATE_MYHOME = "event_complate_myhome";

    /**
     * 父亲父体节钻石会员统计
     */
    public static final String EVENT_YIZHANSHI_JIAZHUANG = "event_yizhanshi_jiazhuang";

    /**
     * 首页更多
     */
    public static final String EVENT_HOME = "event_home";

    /**
     * 为我的家首页变价弹窗确认按钮添加点击事件统计
     */
    public static final String EVENT_BECOMPLETECHECKBEFOREACCEPTANCED = "event_becompletecheckbeforeacceptanced";

    /**
     * 点击查看装修进度装修日记列表装修进度统计
     */
    public static final String EVENT_LOOK_RENOVATION_DIARY_DECORATIONPROGRESS = "event_look_renovation_diary_decorationprogress";

    /**
     * 支付-点击支付按钮，无论是支付宝还是微信均有统计
     */
    public static final String EVENT_ORDER_DETAIL_PAY = "event_order_detail_pay";

    /**
     * 点击去缴纳
     */
    public static final String EVENT_MENTOFFUNDSFRAGMENT_GO_PAY = "event_mentoffundsfragment_go_pay";

    /**
     * 主页-点击装修进度
     */
    public static final String EVENT_DECORATION_PROGRESS = "event_decoration_progress";

    /**
     * 主页-点击合同/费用
     */
    public static final String EVENT_COST_INFO = "event_cost_info";

}
