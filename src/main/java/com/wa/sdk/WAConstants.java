/*
 * String and integer constants shared across the SDK: the module and channel codes that the
 * proxies pass to WAComponentFactory as a (channel, module) pair, currency codes, gender codes,
 * real-name authentication and game-addiction flags, payment method and channel-status codes,
 * ad-closing moments, social request types, Facebook permission names and a notification-opened
 * intent action. The class holds no state and cannot be instantiated. Many integer codes do not
 * follow a zero-means-off or zero-means-unknown pattern, so compare values against these named
 * constants rather than literal numbers.
 */
package com.wa.sdk;

public class WAConstants {

    /**
     * Built from WASdkInterfaceVersion.BUILD, so the tag carries the interface version: with BUILD
     * "4.1.1" it is "WA_INTERFACE_4.1.1". WAApwProxy, WACmpProxy and WACommonProxy all log under
     * it.
     */
    public final static String TAG = "WA_INTERFACE_" + WASdkInterfaceVersion.BUILD;

    public static final String TWD = "TWD";

    /* Module */
    public static final String MODULE_USER = "USR";
    public static final String MODULE_PAY = "PAY";
    public static final String MODULE_SOCIAL = "SOC";
    public static final String MODULE_AD = "AD";
    public static final String MODULE_TRACK = "TRA";
    /**
     * WACommonProxy pairs this module key with CHANNEL_WA for its cached component, and with any
     * registered channel for float views, announcements, ad pages and lifecycle relays.
     */
    public static final String MODULE_COMMON = "CMN";
    /**
     * WAApwProxy requests this module from CHANNEL_APW.
     */
    public static final String MODULE_APP_WALL = "APW"; // App wall
    public static final String MODULE_PUSH = "PUSH";
    public static final String MODULE_HUP = "HUP";
    public static final String MODULE_CSC = "CSC";  // live chat
    public static final String MODULE_CORE = "CORE";
    public static final String MODULE_LOGIN_TRACK = "LOGINCSC";
    /**
     * WACmpProxy requests this module from CHANNEL_WA.
     */
    public static final String MODULE_CMP = "CMP"; // data privacy
    public static final String MODULE_CMP_VENDOR = "CMP_VENDOR"; // data privacy

    /* CHANNEL */

    public static final String CHANNEL_APPSFLYER = "APPSFLYER";
    public static final String CHANNEL_FACEBOOK = "FACEBOOK";
    public static final String CHANNEL_GUEST = "GUEST";
    public static final String CHANNEL_GOOGLE = "GOOGLE";
    public static final String CHANNEL_TWITTER = "TWITTER";
    public static final String CHANNEL_APTOIDE = "APTOIDE";
    public static final String CHANNEL_INSTAGRAM = "INSTAGRAM";
    public static final String CHANNEL_YSDK = "YSDK";
    public static final String CHANNEL_YSDK_WX = "YSDK_WX";
    public static final String CHANNEL_YSDK_QQ = "YSDK_QQ";
    public static final String CHANNEL_WECHAT = "WECHAT";
    public static final String CHANNEL_QQ = "QQ";
    public static final String CHANNEL_WEBPAY = "WEBPAY";
    public static final String CHANNEL_APPSELF = "APPSELF";
    public static final String CHANNEL_UC = "UC";
    public static final String CHANNEL_QIHU360 = "QIHU360";
    public static final String CHANNEL_HUAWEI = "HUAWEI";
    public static final String CHANNEL_XIAOMI = "XIAOMI";
    public static final String CHANNEL_OPPO = "OPPO";
    public static final String CHANNEL_VIVO = "VIVO";
    public static final String CHANNEL_MEIZU = "MEIZU";
    public static final String CHANNEL_BAIDU = "BAIDU";
    public static final String CHANNEL_FIREBASE = "FIREBASE";
    public static final String CHANNEL_APPLE = "APPLE";
    public static final String CHANNEL_ADMOB = "ADMOB";
    /**
     * Has the same value "AD" as MODULE_AD, and CHANNEL_CSC likewise matches MODULE_CSC. Each pair
     * is told apart only by whether it is passed as the channel or the module argument.
     */
    public static final String CHANNEL_AD = "AD";
    public static final String CHANNEL_VK = "VK";
    public static final String CHANNEL_CSC = "CSC";
    public static final String CHANNEL_WEB_LOGIN = "WEB_LOGIN";
    public static final String CHANNEL_GHG = "GHG_INTEGRATION";
    public static final String CHANNEL_R2 = "R2_INTEGRATION";
    public static final String CHANNEL_H5_PLATFORM = "H5_PLATFORM";
    public static final String CHANNEL_HUAWEI_HMS = "HUAWEI_HMS";
    public static final String CHANNEL_CHARTBOOST = "CHARTBOOST";

    /**
     * WACommonProxy and WACmpProxy look up their components under this channel. Its value also
     * appears in the getAppUpdateLink error text.
     */
    public static final String CHANNEL_WA = "WINGA";
    public static final String CHANNEL_APW = "WAAPW"; // WINGA APPWALL
    public static final String CHANNEL_HUP = "WAHUP"; // WINGA HOME PAGE

    public static final String CHANNEL_CONFIG_MARK = "com.wa.sdk.CHANNEL_CONFIG_MARK";

    /* Currencies */
    public static final String CURRENCY_USD = "USD";
    public static final String CURRENCY_KRW = "KRW";
    public static final String CURRENCY_KPW = "KPW";
    public static final String CURRENCY_CNY = "CNY";
    public static final String CURRENCY_HKD = "HKD";
    public static final String CURRENCY_JPY = "JPY";
    public static final String CURRENCY_GBP = "GBP";
    public static final String CURRENCY_EUR = "EUR";
    public static final String CURRENCY_BRL = "BRL";
    public static final String CURRENCY_VND = "VND";
    public static final String CURRENCY_CAD = "CAD";

    /* user info */
    public final static int GENDER_MALE = 1;
    /**
     * Female is 0, male is 1 and unknown is 2, so an int left at its default of zero reads as
     * female, not unknown.
     */
    public final static int GENDER_FEMALE = 0;
    public final static int GENDER_UNKNOWN = 2;

    /* common*/
    public final static String COM_WA_SDK_INTERFACE_ENABLE_AND = "com.wa.sdk.interface.ENABLE_AND";
    public final static String COM_WA_SDK_INTERFACE_ENABLE_IM = "com.wa.sdk.interface.ENABLE_IM";

    /* Real name auth */
    public static final String SP_KEY_WA_SDK_TYPE = "wa_sdk_type";
    public static final int WA_SDK_TYPE_FR = 0; // Foreign version
    public static final int WA_SDK_TYPE_CN = 1; // China version

    public static final int PAYMENT_REAL_NAME_AUTH_OFF = 0;  // pay without real name auth
    public static final int PAYMENT_REAL_NAME_AUTH_ON = 1;  // pay with real name auth

    public static final int REAL_NAME_TYPE_NONE = 0; // Not Real name auth, but can call login, pay normally
    /**
     * Status codes are not boolean-like: YES is 0, NO is 1 and UNKNOWN is -1. A test for non-zero
     * therefore does not mean confirmed.
     */
    public static final int REAL_NAME_STATUS_UNKNOWN = -1; // Real name auth's status is not confirmed
    public static final int REAL_NAME_STATUS_YES = 0; // Real name auth's status is confirmed
    public static final int REAL_NAME_STATUS_NO= 1;
    /**
     * Still defined as 2 while deprecated; IDENTIFYING takes the next value, 3.
     */
    @Deprecated
    public static final int REAL_NAME_STATUS_YES_MINOR = 2; // Has real name auth, but the user is minor
    public static final int REAL_NAME_STATUS_YES_IDENTIFYING = 3;  // The auth status is identifying

    /**
     * Unknown age uses the same -1 sentinel as REAL_NAME_STATUS_UNKNOWN, a value no real age can
     * take.
     */
    public static final int REAL_NAME_AGE_UNKNOWN = -1;
    public static final int REAL_NAME_AGE_ADULT = 18;

    public static final int LOGIN_REAL_NAME_AUTH_OFF = 0;  // Login is forbidden
    public static final int LOGIN_REAL_NAME_AUTH_ON_FORCE = 1; // authed user can login. when  first login, must auth.
    public static final int LOGIN_REAL_NAME_AUTH_ON_TIP = 2;  // authed user can login. when first login, it is recommended to auth real name information.

    /* game addiction */
    public final static int GAME_ADDICTION_UNKNOWN = -1;
    /**
     * Only unknown (-1) and open (1) are named, so 0 matches neither constant.
     */
    public final static int GAME_ADDICTION_OPEN = 1;

     /* third account login type */
     public final static int LOGIN_FLOW_TYPE_DEFAULT = 1;
     public final static int LOGIN_FLOW_TYPE_REBIND = 2;

     /* pay proxy */
     public final static int PAY_METHOD_NATIVE = 1;  // third sdk native pay
     public final static int PAY_METHOD_WEBVIEW = 2; // WS pay center
     public final static int PAY_METHOD_WS_PAYMENT_CENTER = 3;  // Payment Center

     /**
      * Open is 1 and closed is -1, so 0 matches neither status.
      */
     public final static int PAY_CHANNEL_STATUS_OPEN = 1; // The payment channel switch is open
     public final static int PAY_CHANNEL_STATUS_CLOSED = -1;

     /* ads*/
     public final static int CLOSE_AD_BEFORE_PLAY_VIDEO = 0;
     /**
      * The codes run from 0 to 2 in playback order: before, during and after the video.
      */
     public final static int CLOSE_AD_IN_PLAYING_VIDEO = 1;
     public final static int CLOSE_AD_AFTER_PLAY_VIDEO = 2;


     /* social */
    public static final String REQUEST_INVITE = "INVITE";
    public static final String REQUEST_REQUEST = "REQUEST";
    public static final String REQUEST_GIFT_ASK = "GIFT_ASK";
    public static final String REQUEST_GIFT_SEND = "GIFT_SEND";

    public static final String FB_PERMISSION_PUBLIC_PROFILE = "public_profile";
    public static final String FB_PERMISSION_PUBLISH_ACTIONS = "publish_actions";
    public static final String FB_PERMISSION_USER_FRIENDS = "user_friends";

    public static final String ACTION_NOTIFICATION_OPENED = "com.wa.sdk.push.intent.NOTIFICATION_OPENED";


    /**
     * The private constructor keeps this a constants holder that cannot be instantiated.
     */
    private WAConstants() { }

}
