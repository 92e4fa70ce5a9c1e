/*
 * Holds the server base URL and API paths, SDK app ids, and int codes used across the app. The
 * agreement codes 1 to 3 are what AppUtils sends to HttpUtils.proxyConfig to pick the user
 * agreement, privacy policy or membership agreement. The pay-way codes tell WeChat Pay (1) apart
 * from Alipay (2).
 */
package com.leon.core.utils;

/**
 * 【常量类】
 */
public class Const {

    public static final String TAG = "leon_log";

    /**
     * BASE_URL and WECHAT_CONFIG are not final, so they can be reassigned at run time. The paths
     * begin with "/" and carry no host.
     */
    public static String BASE_URL = "https://203.0.113.10:8081";

    /**
     * 微信配置
     */
    public static String WECHAT_CONFIG = "/renren-api/api/getConfingwechatinfo";

    /**
     * oaid配置
     */
    public static final String OAID_CONFIG = "/renren-api/api/getOaIdContent";

    /**
     * 产品基础信息
     */
    public static final String PROXY = "/renren-api/api/getAppProductBase";

    /**
     * 引导页配置
     */
    public static final String GUIDE_CONFIG = "/renren-api/api/getBootPageLink";

    /**
     * 广告配置
     */
    public static final String AD_CONFIG = "/renren-api/api/getAdLocationConfigurationInformation";

    /**
     * 提交静默登陆信息
     */
    public static final String SAVE_APP_INFO = "/renren-api/api/saveAppUserInfo";

    /**
     * 微信登录
     */
    public static final String WECHAT_LOGIN = "/renren-api/api/weChatLogin";

    /**
     * 退出登录
     */
    public static final String LOG_OUT = "/renren-api/api/logout";

    /**
     * 微信注销
     */
    public static final String LOG_OFF = "/renren-api/api/logoff";

    /**
     * 反馈意见
     */
    public static final String FEED_BACK = "/renren-api/api/appUser/feedback/save";

    /**
     * 微信下单
     */
    public static final String WECHAT_PAY_ORDER = "/renren-api/api/wx/pay/createOrderByConfig";

    /**
     * 支付宝下单
     */
    public static final String ALI_PAY_ORDER = "/renren-api/api/alipay/appAilPay";

    /**
     * 会员信息
     */
    public static final String VIP_INFO = "/renren-api/api/vipInfo";

    /**
     * 套餐请求
     */
    public static final String VIP_LIST = "/renren-api/api/getAppConfigMembersPricePackage";

    /**
     * 会员功能列表
     */
    public static final String FEATURE_LIST = "/renren-api/api/getVipFeatureList";

    /**
     * 保存待办
     */
    public static final String SAVE_NOTE = "/renren-api/api/saveNote";

    /**
     * 应用屏蔽请求结果
     */
    public static final String APP_SHIELD = "/renren-api/api/saveShieldUser";

    /**
     * 广告appId
     */
    public static final String AD_APP_ID = "YOUR_AD_APP_ID";

    /**
     * 火花appId
     */
    public static final String ADSPARK_APP_ID = "YOUR_ADSPARK_APP_ID";

    // ===============================================================================================

    /**
     * 登录返回码
     */
    public static final int VIP_LOGIN_CODE = 1123;

    // ===============================================================================================

    /**
     * 用户协议
     */
    public static final int USER_PROXY = 1;

    /**
     * 隐私政策
     */
    public static final int PRIVATE_PROXY = 2;

    /**
     * 会员服务协议
     */
    public static final int VIP_PROXY = 3;

    // ===============================================================================================

    /**
     * 微信支付
     */
    public static final int PAY_WAY_WX = 1;

    /**
     * 支付宝支付
     */
    public static final int PAY_WAY_ALI = 2;
}
