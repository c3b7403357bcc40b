/*
 * Collects the server addresses the app calls and builds a few request URLs with query strings.
 * Most endpoint constants are formed once, when the class is initialized, by appending a path to
 * IME_BASE_URL. That base takes the gateway.url system property plus "rs" when the property is
 * set, and a fixed gateway address otherwise. Other constants are fixed absolute addresses or
 * relative "rs/..." paths. The builder methods read these values at call time, URL-encode some
 * caller parameters with UTF-8 and return the finished address without sending anything, while
 * toGateway moves a fixed gateway address onto the configured gateway.url.
 */
package com.selralin.baselibrary.http;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Holds only static members, so nothing needs an instance; caller values go into query strings as
 * given except where a method passes them through URLEncoder.
 */
public class IMEUrl {
    public static final boolean DEBUG = false;
    public static final String BETA_CORE = "https://core.company.example";
    public static String IME_BASE_URL = System.getProperty("gateway.url") != null ? System.getProperty("gateway.url") + "rs" : "https://gateway.company.example/gateway/rs";

    /**
     * With the gateway.url setting, a full gateway address the code names (scheme://host/gateway/...)
     * goes to that gateway; without it, or for any other address, the url stays as it is.
     */
    public static String toGateway(String url) {
        // The property is read on every call, so a change to it applies at once, unlike
        // IME_BASE_URL, which fixed its value at class initialization.
        String gateway = System.getProperty("gateway.url");
        return gateway == null || url == null ? url : url.replaceFirst("^https?://[^/]+/gateway/", gateway);
    }

    /**
     * These constants are relative paths with no scheme or host, unlike the IME_BASE_URL-based
     * ones further down, so the caller must resolve them against a base address that supplies
     * everything before "rs/".
     */
    public static final String IME_LOGIN_URL = "rs/ucenter/user/login";
    public static final String IME_USER_APPUSER_HEAD_IMAGE = "rs/ucenter/user/appUserHeadUpload";
    public static final String IME_ZONE_ALLINFO = "rs/ucenter/zone/getAllZoneInfo";
    /**
     * Relative like the login path, while the matching unread-count, read and delete notify
     * actions further down are full IME_BASE_URL addresses, so the two groups are joined to a base
     * differently.
     */
    public static final String IME_NOTIFICATION_NOTIFICATION_ITEM_LIST = "rs/notify/getUserPm";
    public static final String IME_BANNER = "rs/cms/cmsRecommend/getAPPRecommendList";
    public static final String IME_LOGOUT_URL = "rs/ucenter/user/synlogout"; //注销
    public static final String getUserEFEIBIAOToken = "rs/ucenter/user/getUserEFEIBIAOToken";

    /**
     * 获取缩量图
     *
     * @param partNumber
     * @param picVersion
     * @param enterpriseId
     * @return Url
     */
    public static String getCloudThumbnailUrl(String partNumber, String picVersion, String enterpriseId) {
        String encodedPartNumber = "";
        String encodedPicVersion = "";
        try {
            // URLEncoder uses form encoding, so "A B/1" becomes "A+B%2F1"; UTF-8 is a charset
            // every Java platform must support, so the catch below is not expected to run.
            encodedPartNumber = URLEncoder.encode(partNumber, "UTF-8");
            encodedPicVersion = URLEncoder.encode(picVersion, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuffer buffer = new StringBuffer();
        // IME_BASE_URL is read here at call time, so the default gives
        // ".../gateway/rs/drawing/drawingCloud/getThumbnailUrl.jpg?enterpriseId=...". enterpriseId
        // is appended without encoding, and a null one appears as the text "null", as StringBuffer
        // writes null strings.
        buffer.append(IME_BASE_URL + "/drawing/drawingCloud/getThumbnailUrl.jpg?")
                .append("enterpriseId=").append(enterpriseId)
                .append("&partNumber=").append(encodedPartNumber)
                .append("&picVersion=").append(encodedPicVersion)
                .append("&time=").append(getTimeflag());
        return buffer.toString();
    }

    /**
     * 以分钟为单位的时间戳
     */
    private static String getTimeflag() {
        // Whole minutes since the epoch in long arithmetic: 180000 ms gives 180000 / 60000 = 3. So
        // every call within the same minute yields the same time parameter, and therefore the same
        // thumbnail URL, which changes only when the minute rolls over.
        String time = System.currentTimeMillis() / (60l * 1000l) + "";
        // Logs at info level on every call, so each thumbnail URL built writes one log line.
        Log.i("getTimeflag", "time = " + time);
        return time;
    }

    /**
     * 单点登录
     *
     * @param userName
     * @param password
     * @param isChild
     * @param epName
     * @return url地址
     */
    public static String getNotifyLoginUrl(String userName, String password, int isChild, String epName) {
        StringBuffer buffer = new StringBuffer();
        // IME_USER_LOGIN_SSOLOGIN is declared further down, but all static initializers finish
        // before any static method can run, so it is already set here. userName, password and
        // epName pass through encodeParam; isChild is appended as its decimal digits.
        buffer.append(IME_USER_LOGIN_SSOLOGIN + "?")
                .append("userName=").append(encodeParam(userName))
                .append("&password=").append(encodeParam(password))
                .append("&isChild=").append(isChild)
                .append("&epName=").append(encodeParam(epName));
        return buffer.toString();
    }

    /**
     * Returns null for null input, which the StringBuffer in getNotifyLoginUrl then writes as the
     * literal text "null" in the query; any other value is form-encoded in UTF-8.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Falls back to the raw value so a URL is still built; as with the thumbnail encoding,
            // UTF-8 support means this branch is not expected to run.
            return value;
        }
    }

    /**
     * 切换身份
     *
     * @return String
     */
    public static String getShiftIdentityUrl(String ucenterId) {
        StringBuffer buffer = new StringBuffer();
        // ucenterId is appended raw, so it must already be URL-safe; a null gives
        // "ucenterId=null".
        buffer.append(IME_USER_SHIFT_IDENTITY + "?")
                .append("ucenterId=").append(ucenterId);
        return buffer.toString();
    }

    /**
     * 推送地址
     */
    private static final String IMIE_NOTIFICATION_BASE = "https://notification.company.example";
    /**
     * These initializers run in textual order, after IME_BASE_URL, which must stay declared above
     * them, because a simple-name use of a static field declared later is an illegal forward
     * reference. Each value is a snapshot taken once; the default gives
     * ".../gateway/rs/ucenter/user/ssoLogin".
     */
    public static final String IME_USER_LOGIN_SSOLOGIN = IME_BASE_URL + "/ucenter/user/ssoLogin";
    public static final String IME_USER_SHIFT_IDENTITY = IME_BASE_URL + "/ucenter/user/changeIdentity";
    public static final String IME_USER_LOGOUT_SSOLOGOUT = IME_BASE_URL + "/ucenter/user/ssoLogout";
    public static final String IME_NOTIFICATION_URL = IME_BASE_URL + "/notify/pushCallback";
    public static final String IME_ACTION_URL = IME_BASE_URL + "/web/information/informationActivity";
    public static final String IME_INFOMATION_URL = IME_BASE_URL + "/web/information/getInformationList";
    public static final String IME_INFO_SEARCH_URL = IME_BASE_URL + "/web/information/searchInformation";


    /*****询价单详情*****/
    public static final String IME_INQUIRY_DETAILS_URL = "https://gateway.company.example/gateway/api/inquiry/purchase/detail";

    /**
     * A fixed absolute gateway address, not built from IME_BASE_URL, so setting gateway.url does
     * not move it by itself. Passing it through toGateway does, since the /gateway/ segment
     * follows the host; the same holds for the other fixed gateway addresses in this class.
     */
    public static final String IME_INQUIRY_SEND = "https://gateway.company.example/gateway/api/inquiry/purchase/send";

    public static final String IME_QUOTATION_DETAILS = "";

    /*****询价单列表*****/
    public static final String IME_INQUIRY_LIST_URL = IME_BASE_URL + "/efeibiao/inquiry/list";

    /*****cancel inquiryOrder*****/
    public static final String IME_INQUIRY_CANCEL = IME_BASE_URL + "/efeibiao/inquiry/cancel";

    /**
     * Built like the list and cancel constants around it, so it resolves to
     * ".../gateway/rs/efeibiao/inquiry/view" unless gateway.url was set before the class was first
     * initialized.
     */
    public static final String IME_INQUIRY_VIEW = IME_BASE_URL + "/efeibiao/inquiry/view";

    public static final String IME_QUOTATION_TOSEE = IME_BASE_URL + "/efeibiao/quotation/toSee";

    /*****采购商询价单同意发布中*****/
    public static final String IME_INQUIRY_SEND_CONFIRM = IME_BASE_URL + "/efeibiao/inquiry/confirm/consent";

    /*****采购商询价单不同意发布中*****/
    public static final String IME_INQUIRY_SEND_REFUSE = IME_BASE_URL + "/efeibiao/inquiry/confirm/refuse";

    /*****普通报价*****/
    public static final String IME_QUOTATION_URL = "https://gateway.company.example/gateway/api/quo/normal/add";

    /*****采购商询价列表*****/
    public static final String IME_INQUIRY_PUR_LIST = IME_BASE_URL + "/efeibiao/inquiry/list";

    /*****供应商询价列表*****/
    public static final String IME_INQUIRY_SUP_LIST = IME_BASE_URL + "/efeibiao/inquiry/slist";

    /*****【采购商】询价单订单详情*****/
    public static final String purchaseInquiryDetail = "https://gateway.company.example/gateway/api/inquiry/purchase/detail";


    /*****【供应商】询价订单详情*****/
    public static final String supplierInquiryDetail = "https://gateway.company.example/gateway/api/inquiry/supplier/detail";

    /*****【供应商】报价 普通报价草稿*****/
    public static final String supplierNormalEdit = "https://gateway.company.example/gateway/api/quo/normal/edit";

    /*****【供应商】报价 普通报价完成*****/
    public static final String supplierNormalAdd = "https://gateway.company.example/gateway/api/quo/normal/add";

    /*****【采购商】报价 定制报价草稿*****/
    public static final String purchaseSpecialAdd = "https://gateway.company.example/gateway/api/quo/special/purchase/edit";

    /*****【供应商】报价 定制报价草稿*****/
    public static final String supplierSpecialEdit = "https://gateway.company.example/gateway/api/quo/special/supplier/edit";

    /*****【采购商】查看报价信息详情*****/
    public static final String purchaseQuoteDetail = "https://gateway.company.example/gateway/api/quo/purchase/detail";

    /*****【供应商】查看报价信息详情*****/
    public static final String supplierQuoteDetail = "https://gateway.company.example/gateway/api/quo/supplier/detail";


    /**
     * 订单接口
     **/

    /*****【采购商】查看订单详情*****/
    public static final String purchaseOrderDetail = "https://gateway.company.example/gateway/api/tradeOrder/purchase/purchaseOrderDetail";

    /*****【供应商】查看订单详情*****/
    public static final String supplierOrderDetail = "https://gateway.company.example/gateway/api/tradeOrder/supplier/supplierOrderDetail";

    /*****【供应商】仅查看生产订单详情*****/
    public static final String supplierProductDetail = "https://gateway.company.example/gateway/api/tradeOrder/supplier/productionOrderInfo";

    /*****【采购商】仅查看生产订单详情*****/
    public static final String purchaseProductDetail = "https://gateway.company.example/gateway/api/tradeOrder/purchase/productionOrderInfo";

    /*****【供应商】确认生产订单*****/
    public static final String supplierReceiveQuo = "https://gateway.company.example/gateway/api/tradeOrder/supplier/accpetOrder";

    /*****【供应商】不接受订单*****/
    public static final String supplierRefuseQuo = "https://gateway.company.example/gateway/api/tradeOrder/supplier/supplierRefuseOrder";


    /*****我的订单*****/
    public static final String purchaseOrderList = IME_BASE_URL + "/efeibiao/purchaseOrder/purchaseOrderList";

    /*****【采购商】供应商评论*****/
    public static final String IME_COMMENT_ADD_PUR = IME_BASE_URL + "/efeibiao/comment/addPurchaseComment";

    /*****【供应商】采购商评论*****/
    public static final String IME_COMMENT_ADD_SUP = IME_BASE_URL + "/efeibiao/comment/addSupplierComment";


    /*****Q&A列表*****/
    public static final String IME_QA_LIST = IME_BASE_URL + "/efeibiao/qa/list";

    /*****Q&A增加问题*****/
    public static final String IME_QA_ADD = IME_BASE_URL + "/efeibiao/qa/add";

    /**
     * Answer endpoints share the qa path: this one ends in answerMyQa and the next in answerEpQa.
     * Picking the wrong constant reaches a different server action, and this class raises no
     * error.
     */
    public static final String IME_QA_ANSWER_MYQA = IME_BASE_URL + "/efeibiao/qa/answerMyQa";

    public static final String IME_QA_ANSWER_EP_QA = IME_BASE_URL + "/efeibiao/qa/answerEpQa";

    /*****订阅询价单*****/
    public static final String IME_INQUIRY_ATTENTION_ADD = IME_BASE_URL + "/efeibiao/inquiryAttention/add";

    /******订阅取消*****/
    public static final String IME_INQUIRY_ATTENTION_CANCEL = IME_BASE_URL + "/efeibiao/inquiryAttention/cancel";

    /*****检查询价单订阅*****/
    public static final String IME_INQUIRY_ATTENTION_CHECKATTENTION = IME_BASE_URL + "/efeibiao/inquiryAttention/checkAttention";

    /*****询价订阅列表*****/
    public static final String IME_INQUIRY_ATTENTION_LIST = IME_BASE_URL + "/efeibiao/inquiryAttention/list";

    /*****添加关注关系*****/
    public static final String IME_EPRELATION_ADDRELATION = IME_BASE_URL + "/efeibiao/epRelation/addRelation";

    /*****取消关注关系*****/
    public static final String IME_EPRELATION_CANCELRELATION = IME_BASE_URL + "/efeibiao/epRelation/cancelRelation";

    /*****是否有关注关系*****/
    public static final String IME_EPRELATION_HASRELATION = IME_BASE_URL + "/efeibiao/epRelation/hasRelation";

    /*****关注关系列表*****/
    public static final String IME_EPRELATION_RELATIONLIST = IME_BASE_URL + "/efeibiao/epRelation/relationList";

    /*****评论列表*****/
    public static final String IME_EPRELATION_COMMIT_LIST = IME_BASE_URL + "/efeibiao/comment/list";

    /*****添加企业订单评价*****/
    public static final String IME_ENTERPRISE_COMMENT_ADD_EPCOMMENT = IME_BASE_URL + "/efeibiao/enterpriseComment/addEpOrderComment";

    /*****修改企业订单评价*****/
    public static final String IME_ENTERPRISE_COMMENT_UPDATE_EPCOMMENT = IME_BASE_URL + "/efeibiao/enterpriseComment/updateEpOrderComment";

    /****信任关系列表*****/
    public static final String IME_EPRELATION_TRUST_RELATION_LIST = IME_BASE_URL + "/efeibiao/epRelation/trustRelationList";

    /*****获取供应商企业评价****/
    public static final String IME_ENTERPRISECOMMENT_EP_COMMENTLIST = IME_BASE_URL + "/efeibiao/enterpriseComment/epCommentList";

    /*****获取近期评论*****/
    public static final String IME_ENTERPRISECOMMENT_EP_RECENTLIST = IME_BASE_URL + "/efeibiao/enterpriseComment/recentEpComment";

    /****获取商家列表信息****/
    public static final String IME_ENTERPRISE_ENTERPRISEINFO_LIST = IME_BASE_URL + "/efeibiao/enterprise/enterpriseInfoList";

    /*****添加信任关系****/
    public static final String IME_EPRELATION_ADD_TRUSTRELATION = IME_BASE_URL + "/efeibiao/epRelation/addTrustRelation";

    /****取消信任关系****/
    public static final String IME_EPRELATION_CANCEL_TRUSTRELATION = IME_BASE_URL + "/efeibiao/epRelation/cancelTrustRelation";

    /*****报价列表*****/
    public static final String IME_QUTATION_LIST = IME_BASE_URL + "/efeibiao/quotation/list";

    /**
     * This constant and the next differ only in the last letter of the path, cfms versus cfmf, and
     * are distinct endpoints, so they must not be swapped.
     */
    public static final String IME_QUOTATION_CFMS = IME_BASE_URL + "/efeibiao/quotation/cfms";

    public static final String IME_QUOTATION_CFMF = IME_BASE_URL + "/efeibiao/quotation/cfmf";

    /******报价草稿***/
    public static final String IME_QUOTATION_EDIT = IME_BASE_URL + "/efeibiao/quotation/edit";

    /******报价驳回****/
    public static final String IME_QUOTATION_REFU = IME_BASE_URL + "/efeibiao/quotation/refu";

    /*****报价通过****/
    public static final String IME_QUOTATION_ACC = IME_BASE_URL + "/efeibiao/quotation/acc";

    /*****作废报价****/
    public static final String IME_QUOTAION_CALCEL = IME_BASE_URL + "/efeibiao/quotation/cancel";

    /*****报价数量*****/
    public static final String IME_QUOTATION_COUNT = IME_BASE_URL + "/efeibiao/quotation/count";

    /*****订单列表****/
    public static final String IME_TRADEORDER_GET_TRADEORDER_LIST = IME_BASE_URL + "/efeibiao/tradeOrder/getTradeOrderList";

    /*****各个状态订单的数量(供应商) *****/
    public static final String IME_TRADEORDER_QUERY_SUPPLIERSTATUSCOUNT = IME_BASE_URL + "/efeibiao/tradeOrder/queryTradeOrderSupplierStatusCount";

    /****各个状态订单的数量(采购商) *****/
    public static final String IME_TRADEORDER_QUERY_PURCHASESTATUSCOUNT = IME_BASE_URL + "/efeibiao/tradeOrder/queryTradeOrderPurchaseStatusCount";

    /*****供应商生产完成****/
    public static final String IME_TRADEORDER_SUPPLIER_DELIVERE = IME_BASE_URL + "/efeibiao/tradeOrder/supplierDelivere";

    /******采购商确认交货****/
    public static final String IME_TRADEORDER_PURCHASER_RECEIVE = IME_BASE_URL + "/efeibiao/tradeOrder/confirmSupplierDelivere";

    /**
     * These notify actions live directly under IME_BASE_URL, unlike the relative notify list path
     * near the top of the class.
     */
    public static final String IME_NOTIFICATION_GET_UNREAD = IME_BASE_URL + "/notify/getUserPmCount";

    public static final String IME_NOTIFICATION_READFORAPP = IME_BASE_URL + "/notify/readUserPm";

    public static final String IME_NOTIFICATION_NOTIFICATION_DELETE_FORAPP = IME_BASE_URL + "/notify/deleteUserPm";

    /*****根据Id获取Tag信息****/
    public static final String IME_TAG_LIST = IME_BASE_URL + "/ucenter/tag/list";

    /**
     * From here on each constant is IME_BASE_URL plus a path grouped by service prefix (efeibiao,
     * cms, drawing), and each is fixed once the class is initialized.
     */
    public static final String IME_TPF_PRODUCTION_ORDERINFO = IME_BASE_URL + "/efeibiao/tpf/productionOrderInfo";
    public static final String IME_TPF_OPERATION_LIST = IME_BASE_URL + "/efeibiao/tpf/operationList";
    public static final String IME_TRADEORDER_REMIND_PUR_PAYMENT = IME_BASE_URL + "/efeibiao/tradeOrder/remindPurchasePayment";
    public static final String IME_TRADEORDER_EXAMINDE_CARGO = IME_BASE_URL + "/efeibiao/tradeOrder/examineCargo";
    public static final String IME_ENTERPRISE_INFO = IME_BASE_URL + "/efeibiao/enterprise/epInfo";
    public static final String IME_PAY = IME_BASE_URL + "/efeibiao/pay/createGuaranteeTrade";
    public static final String IME_APPVERSION = IME_BASE_URL + "/cms/appversion/getLatestVersion";
    public static final String IME_PURCHASE_PROJECT_LIST = IME_BASE_URL + "/efeibiao/purchaseProject/getPurchaseProjectList";
    public static final String IME_PURCHASE_PROJECT_INQUIRYORDER_OR_TRADEORDER_LIST = IME_BASE_URL + "/efeibiao/purchaseProject/getInquiryOrderOrTradeOrderList";
    public static final String IME_PURCHASE_PROJECT_NO_PUBLIST = IME_BASE_URL + "/efeibiao/purchaseProject/getPurchaseProjectInfoNoPubList";
    public static final String IME_PURCHASE_UPDATE_INFO_VALUE = IME_BASE_URL + "/efeibiao/purchaseProject/updateInfoValue";
    public static final String IME_PURCHASE_UPDATE_INFO = IME_BASE_URL + "/efeibiao/purchaseProject/updatePurchaseProjectInfo";
    public static final String IME_PURCHASE_IMG_LIST = IME_BASE_URL + "/efeibiao/purchaseProject/queryDrawingLibrariesInfo";
    public static final String IME_PURCHASE_PART_LIST = IME_BASE_URL + "/efeibiao/purchaseProject/getPurchaseProjectInfoList";
    public static final String IME_DRAWABLE_CLOUD = IME_BASE_URL + "/drawing/drawingCloud/createPreviewUrl";
    public static final String IME_PURCHASEPROJECT_NOTIFY_QUO = IME_BASE_URL + "/efeibiao/purchaseProject/notifyQuo";
    public static final String IME_PURCHASEPROJECT_NOTIFY_SEND = IME_BASE_URL + "/efeibiao/purchaseProject/notifySend";
    public static final String IME_SUP_QUOTATION_SEDIT = IME_BASE_URL + "/efeibiao/quotation/sedit";
    public static final String IME_SUP_QUOTATION_PEDIT = IME_BASE_URL + "/efeibiao/quotation/pedit";
    public static final String IME_LOGISTICS_LIST = IME_BASE_URL + "/efeibiao/logistics/list";
    public static final String IME_PURCHASEPROJECT_BINDINQUIRYTOPROJECT = IME_BASE_URL + "/efeibiao/purchaseProject/bindInquiryToProject";
    public static final String IME_SUPPLIER_TAG_QUERYTG = IME_BASE_URL + "/efeibiao/tgSupplierTag/querytg";
    public static final String IME_SUPPLIER_TAG_ADD = IME_BASE_URL + "/efeibiao/tgSupplierTag/addtg";
    public static final String IME_SUPPLIER_TAG_DELETE = IME_BASE_URL + "/efeibiao/tgSupplierTag/deletetg";

    //---------------------------------------------UI2------------------------------------------------
    public static final String IME_OFFICIAL_WEBSITE = "https://www.company.example";//官方网站


    /**
     * Addresses from here to the supplier section are absolute web pages, independent of
     * IME_BASE_URL and gateway.url. toGateway returns them unchanged, because no /gateway/ segment
     * follows the host.
     */
    public static final String IME_FEIBIAO_INDEX = "https://www.company.example/feibiao/index.html";//企业版首页

    public static final String IME_FEIBIAO_GJ = "https://www.company.example/feibiaoGJ/?module=feibiaoGJ";//飞标工具

    public static final String IME_TPF = "https://factory.company.example/mes/pages/m/index.html";//第三方平台

    public static final String IME_DRAWING_CLOUD = "https://www.company.example/drawingCloud/?module=drawingCloud";//图纸云

    public static final String IME_TPF_AD = "https://www.company.example/tpf/?module=tpf";//云制造广告

    public static final String IME_ZHIKE = "https://www.company.example/introduction.html";

    public static final String IME_AUTO = "https://www.company.example/automation/";//自动化方案

    /**
     * Unlike the page addresses around it, this names a server action on the same host as IME_TPF.
     */
    public static final String IME_TPF_GET_SESSION = "https://factory.company.example/mes/manage/mobileGetSession";//获取session

    /* ========================================================供应商========================================================= */

    public static final String IME_FACTORY_BASE = "https://factory.company.example";

    /**
     * Everything after # is a fragment, which is not sent to the server, so every address in this
     * group requests the same page and only the fragment differs.
     */
    public static final String IME_MES_EMPLOYEE = "https://factory.company.example/mes/pages/m/index.html#/employee";//添加员工

    public static final String IME_MES_MYPROCESSINGINFO = "https://factory.company.example/mes/pages/m/index.html#/myProcessingInfo";

    /**
     * 选择设备类型
     */
    public static final String IME_MES_CHOOSEDEVICETYPE = "https://factory.company.example/mes/pages/m/index.html#chooseDeviceType";

    /**
     * 项目统计信息
     */
    public static final String IME_MES_PROJECTSTATISTICS = "https://factory.company.example/mes/pages/m/index.html#/projectStatistics";

    /* ========================================================供应商========================================================= */

    //----------------------------------------------------登录注册----------------------------------------------------
    public static final String IME_INTERFACE_GETUSERHEADIMG = "https://account.company.example/interface/getUserHeadImg.html";

    /**
     * The query does not start with key=value pairs: after the ? comes a whole login address,
     * unencoded, then &ss=android, so any further parameter needs a leading &.
     */
    public static final String IME_REGISTER = "https://account.company.example/ucweb/register/goRegister.html?https://account.company.example/ucweb/login/goLogin.html&ss=android";

    public static final String IME_HOME_ADD_COMPANY = "https://account.company.example/ucweb/enterpriseReg/goEpReg.html";

    /*************************************************提问交流***************************************************************/

    public static final String IME_QUEXTION = "https://www.company.example/cess/";
    public static final String IME_FOTGET_PASSWORD = "https://account.company.example/forgetpw/forgetPassword.html";

    public static final String IME_BBS = "https://bbs.company.example";

    /**
     * Both agreement addresses end in "entName=", so the caller appends the enterprise name and
     * must URL-encode it itself, since encodeParam is private.
     */
    public static final String IME_AGREEMENT_SUP = "https://agreement.company.example/agreement/supplier.html?entName=";
    public static final String IME_AGREEMENT_PUR = "https://agreement.company.example/agreement/purchaser.html?entName=";
    public static final String IME_ACCOUNT_BASE = "https://account.company.example";

    /**
     * Holds the same string as IME_ACCOUNT_BASE, so either can be used where the account host is
     * meant.
     */
    public static final String IME_CREATE_ENTERPRISE_BASE = "https://account.company.example";

    /**
     * -----------------------------------------------------我的团队--------------------------------------------------------------------------
     **/
    /*****【我的团队详情】*****/
    public static final String IME_EPRELATION_TRUSTRELATION_DETAIL = IME_BASE_URL + "/efeibiao/epRelation/trustRelationDetail";

    /**
     * 创建链接
     */
    public static final String IME_USER_GET_USER_INVITE_INFO = IME_BASE_URL + "/ucenter/user/getUserInviteInfo";
    /**
     * Sits under the same ucenter/user path as the invite-info constant above it, and like it is
     * fixed at class initialization.
     */
    public static final String IME_USER_CREATE_INVITE = IME_BASE_URL + "/ucenter/user/createInviteForAppUc";
    /**
     * -----------------------------------------------------采购商已下单页面---采购商------------------------------
     **/
    public static final String IME_PURCHASE_ORDEROPERATE_DELIVERLIST = IME_BASE_URL + "/efeibiao/i/orderOperate/deliverList";
    /**
     * All orderOperate constants share the /efeibiao/i/orderOperate/ prefix, and only the final
     * segment selects the action: deliverList and deliverDetail differ by that segment alone.
     */
    public static final String IME_PURCHASE_ORDEROPERATE_DELIVERDETAILS = IME_BASE_URL + "/efeibiao/i/orderOperate/deliverDetail";
    public static final String IME_SUPPLIER_ORDEROPERATE_PRE_ORDERLIST = IME_BASE_URL + "/efeibiao/i/orderOperate/preOrderList";
    public static final String IME_SUPPLIER_ORDEROPERATE_DELIVER = IME_BASE_URL + "/efeibiao/i/orderOperate/deliverOrderOperate";


    /**
     * -----------------------------------------------------【收货列表】（采购商类型）---采购商-------------------------------
     **/
    /**
     * 采购者收货操作
     */
    public static final String IME_PURCHASE_ORDEROPERATE_RECEIVE_CARGO = IME_BASE_URL + "/efeibiao/i/orderOperate/receiveOrderOperate";
    public static final String IME_PURCHASE_ORDEROPERATE_RECEIVE_DETAILS_LIST = IME_BASE_URL + "/efeibiao/i/orderOperate/receiveDetailList";
    public static final String IME_PURCHASE_ORDEROPERATE_ENSURE_SUPPLIER_RECEIVCE = IME_BASE_URL + "/efeibiao/i/orderOperate/supplierRecevice";
    /**
     * 采购商提供售后退款，【售后退款列表】（采购商类型）
     */
    public static final String IME_PURCHASE_ORDEROPERATE_REFUND = IME_BASE_URL + "/efeibiao/i/orderOperate/refundOrderOperate";
    /**
     * receiveList lists receipts, while receiveDetailList above lists details of one; both take
     * IME_BASE_URL as it stood at class initialization.
     */
    public static final String IME_PURCHASE_ORDEROPERATE_RECEIVE_LIST = IME_BASE_URL + "/efeibiao/i/orderOperate/receiveList";
    public static final String IME_PURCHASE_ORDEROPERATE_GET_INSPECT_ORDER = IME_BASE_URL + "/efeibiao/i/orderOperate/inspectOperate";
    public static final String IME_PURCHASE_ORDEROPERATE_COMMIT_INSPECT = IME_BASE_URL + "/efeibiao/i/orderOperate/inspectOrderOperate";

    /**
     * 查看验货详情
     */
    public static final String IME_PURCHASE_ORDEROPERATE_GET_INSPECT_DETAIL = IME_BASE_URL + "/efeibiao/i/orderOperate/inspectDetail";


    /**
     * -----------------------------------------------------我的订单-售后退款列表（供应商类型）----------------------
     **/
    /**
     * 售后退款列表（供应商类型）
     */
    public static final String IME_SUPPLIER_ORDEROPERATE_INSPECT_LIST = IME_BASE_URL + "/efeibiao/i/orderOperate/inspectList";
    /**
     * reissueOperate here and reissueOrderOperate on the next line are separate actions whose
     * paths differ only by the word Order.
     */
    public static final String IME_SUPPLIER_ORDEROPERATE_REISSUEOPERATE = IME_BASE_URL + "/efeibiao/i/orderOperate/reissueOperate";
    public static final String IME_SUPPLIER_ORDEROPERATE_COMMIT_REISSUE = IME_BASE_URL + "/efeibiao/i/orderOperate/reissueOrderOperate";
    /**
     * ----------------------------------------------------供应商修改详细信息------------------------------------------
     **/
    public static final String IME_SUPPLIER_ORDEROPERATE_GET_MEMBERINFO = IME_BASE_URL + "/ucenter/user/getMemberInfo";//获取基本信息

    /**
     * Sits among the supplier constants but uses the same orderOperate prefix as the purchaser
     * receive actions.
     */
    public static final String IME_PURCHASE_ORDEROPERATE_END_RECEIVE = IME_BASE_URL + "/efeibiao/i/orderOperate/endReceive";

    /**
     * -----------------------------------------------------【发起询价】（公共URL）---------------------------------------
     **/
    public static final String IME_PUBLISH_GET_ENTERPRISE_ADDRESS = IME_BASE_URL + "/ucenter/enterpriseAddress/getEnterpriseAddressInfo";
    /**
     * The add, update and delete addresses for enterprise addresses, with delete at the end of the
     * class, all sit under /ucenter/enterpriseAddress/.
     */
    public static final String IME_PUBLISH_ADD_ENTERPRISE_ADDRESS = IME_BASE_URL + "/ucenter/enterpriseAddress/addEnterpriseAddress";
    public static final String IME_PUBLISH_UPDATE_ENTERPRISE_ADDRESS = IME_BASE_URL + "/ucenter/enterpriseAddress/updateEnterpriseAddress";
    public static final String IME_PUBLISH_TAG_GETLIST = IME_BASE_URL + "/ucenter/tag/getlist";

    public static final String IME_PUBLISH_QUOTATION_TEMPLATE_LIST = IME_BASE_URL + "/efeibiao/i/quotationTemplate/quotationTemplateList";
    /**
     * Only the address is supplied here; the request method and body are up to the caller.
     */
    public static final String IME_PUBLISH_UPLOAD_PIC = IME_BASE_URL + "/efeibiao/uploadfile/upload";


    /**
     * Creates an inquiry through IME_BASE_URL, unlike the fixed-address inquiry constants near the
     * top, which only toGateway can move to another gateway.
     */
    public static final String IME_PUBLISH_ADD_INQUIRY = IME_BASE_URL + "/efeibiao/inquiry/add";

    /**
     * -----------------------------------------------------【地址管理】------------------------------
     */
    public static final String IME_PUBLISH_DELETE_ENTERPRISE_ADDRESS = IME_BASE_URL + "/ucenter/enterpriseAddress/deleteEnterpriseAddress";

}
