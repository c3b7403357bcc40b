/*
 * Carries one trade order as a plain mutable bean: order identity, buyer and supplier parties,
 * status strings, money amounts, delivery, receiving, settlement, ERP and attachment data, plus a
 * group of fields with prefixes such as se_, sec_, seb_, see_, sei_ and seo_, several of which the
 * inline notes mark as search inputs. Every method only reads or writes a single field; nothing is
 * validated, derived or kept in step, so paired values such as purchaseMemberId and
 * purchaseMember, or a status and its description, hold whatever the caller last stored. The
 * delivery address lives in fields declared here, reached through overrides of the BaseAddress
 * accessors. Three fields (isEnbleFactory, isUploadQualityReport, isSpecialQuery) each have two
 * accessor pairs, so bean tooling sees two property names for one stored value. Primitive int and
 * boolean fields start at 0 or false, while wrapper, object and array fields start at null.
 */
package com.selralin.mgateway.vo.efeibiao.order;

import com.selralin.mgateway.enumeration.efeibiao.PurchasePayStatus;
import com.selralin.mgateway.enumeration.efeibiao.TradeOrderSupplierStatus;
import com.selralin.mgateway.vo.efeibiao.BaseAddress;
import com.selralin.mgateway.vo.efeibiao.Member;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Declares its own address fields and overrides the matching BaseAddress accessors without calling
 * super, so address data written through a TradeOrder is held in this object's own fields.
 */
public class TradeOrder extends BaseAddress {
    /**
     * Held apart from enterpriseOrderCode further down; setting either one never changes the
     * other, so a search value and the order's actual code can differ on the same object.
     */
    private String se_enterpriseOrderCode;                               // 企业订单号模糊搜索
    /**
     * Display text only; nothing here recomputes it when tradeOrderPurchaseStatus changes, so
     * callers that change the status must set this description as well to keep the two consistent.
     */
    private String tradeOrderPurchaseStatusDesc; // 订单采购状态描述
    /**
     * Paired with inquiryType by name only; no code here derives one from the other, so both must
     * be set by the caller.
     */
    private String  inquiryTypeDesc; // 询价类型描述
    /**
     * Stored separately from the Member objects held below (purchaseMember, purchaseFollower);
     * changing a Member does not update this name, phoneNumber or emailAddress.
     */
    private String sendName; // 名字，冗余，查询可能存在改字段
    private String phoneNumber; //手机号，冗余，查询可能存在改字段
    private String emailAddress; //邮箱，冗余，查询可能存在改字段
    /**
     * A String, unlike the Date-typed time fields such as paymentTime and callSendTm; no parsing
     * or format check happens here, so the text is whatever the producer wrote.
     */
    private String sendTm;    //发送的时间
    /**
     * Carried next to supplierMemberId without any link; the phone and email here are not read
     * from or written back to any Member object.
     */
    private String supplierMemberPhone; // 供应商手机号，查询返回用的
    private String supplierMemberEmail; // 供应商邮箱，查询返回用的
    /**
     * Companion text for partType; like the other description fields it is not derived, so the two
     * can disagree if only one is set.
     */
    private String partTypeDesc;//零件类型描述

    /**
     * processType and processTypeDesc are two independent strings; setting the type leaves the
     * description unchanged.
     */
    private String processType; // 项目类型
    private String processTypeDesc; // 项目类型描述
    /**
     * Holds an id as text; the sec_noFollower note refers to searching by this kind of group, but
     * this class does not connect the two fields.
     */
    private String firstPurchasingGroup; //一级采购组ID

    /**
     * confirmTm, confirmName and confirmMsg are set one by one; confirmTm is text rather than a
     * Date, so ordering or comparing it depends on the format the producer used.
     */
    private String confirmTm;  //提交时间
    private String confirmName; //提交姓名
    private String confirmMsg;  //提交信息
    /**
     * Its accessors sit near the end of the class beside hasErpSelect; as a java.util.Date it is
     * mutable and stored by reference.
     */
    private Date selectDate;  //选择时间
    /**
     * From here through name, these private fields are the only storage that the overridden
     * BaseAddress accessors below read and write.
     */
    private String address;

    /**
     * Plain text, so a leading zero in a postal code is kept as written.
     */
    private String zipcode;

    /**
     * zoneId1, zoneId2 and zoneId3 are held separately from zoneStr; no code here builds zoneStr
     * from the three ids or checks that they agree.
     */
    private String zoneId1;

    private String zoneId2;

    private String zoneId3;

    /**
     * Set independently of the zone ids above; a caller that changes a zone id must also refresh
     * this text if it is shown.
     */
    private String zoneStr;

    /**
     * Kept apart from the tel group below; nothing joins telZip, tel and extension into one number
     * or compares them with phone.
     */
    private String phone;

    /**
     * telZip, tel and extension are three separate strings; combining them for display is left to
     * callers.
     */
    private String telZip;

    private String tel;

    private String extension;

    /**
     * Backs the overridden getName and setName; it is distinct from sendName, confirmName,
     * cancelName and the temporary contact fields.
     */
    private String name;
    private String purchaseAcceptName; // 供应商提交发货的时候填写的接受人
    /**
     * The accessors keep this exact spelling, so getPurchaseAccpetMsg and setPurchaseAccpetMsg,
     * and the bean property purchaseAccpetMsg, are the names binding code must use.
     */
    private String purchaseAccpetMsg; // 供应商提交发货的时候填写的接受信息
    /**
     * The four accept-file fields are set one at a time; nothing here checks that all are present
     * or that they describe the same upload.
     */
    private String acceptFileName; // 供应商提交发货的时候上传的发票名称
    private String acceptFileRealName; // 供应商提交发货的时候上传的发票真实名称
    private String acceptFilePath; // 供应商提交发货的时候上传的发票路径
    private String acceptBucketName; // 供应商提交发货的时候上传的租户名称
    /**
     * A primitive int, so an order built without it reads as 0 and a caller cannot tell "not set"
     * from an explicit 0.
     */
    private int supplierIsOpenTpf; // 应权兼容参数
    /**
     * Primitive int like isVisiblePrice next to it; both start at 0 on a fresh object, whereas
     * Integer flags such as isUrgent start at null.
     */
    private int isDesignated;
    private int isVisiblePrice;
    /**
     * Text rather than a Date, matching sendTm and confirmTm; no format is enforced.
     */
    private String acceptTm;
    /**
     * Declared String and set through a String parameter, but its getter is declared to return
     * Object.
     */
    private String remindIds;
    private String erpEnterpriseNo;
    /**
     * Plain text kept next to the Integer purchaseAccountPeriod and supplierAccountPeriod fields;
     * none of the three is derived from another.
     */
    private String payTerm;// 账期名称
    /**
     * The three temporary contact fields are independent of isTemporary; setting them does not
     * mark the order temporary, and clearing the flag does not clear them.
     */
    private String temporaryContacts;
    private String temporaryPhoneNumber;
    private String temporaryEmailAddress;
    /**
     * Primitive int, default 0 on a new object.
     */
    private int isPartOrder;
    /**
     * closeMsg, refuseMsg and cancelMsg are three separate texts; writing one leaves the others as
     * they were.
     */
    private String closeMsg;
    private String refuseMsg;
    /**
     * Primitive int, so a missing value reads as 0.
     */
    private int bargainStatus;
    private String quotationOrderId;// 易飞表唯一标识
    private String partType;
    /**
     * Primitive int, default 0.
     */
    private int isNeedReNotify;

    /**
     * orderId and orderCode are stored independently; the sei_orderId array further down holds
     * several ids of this kind for search.
     */
    private String orderId;
    private String orderCode;

    // B端询价单id
    private String inquiryOrderId;

    // B端询价单编号
    private String inquiryOrderCode;

    /**
     * Kept apart from purchaseMemberId; setting the Member does not set the id, and setting the id
     * does not load or clear the Member.
     */
    private Member purchaseMember;

    /**
     * Plain id text; see purchaseMember above for how the two relate.
     */
    private String purchaseMemberId;

    /**
     * purchaseSerialNo and supplierSerialNo are separate values with no link between them.
     */
    private String purchaseSerialNo;

    // 采购企业企业名称
    private String purchaseEnterpriseName;

    // 采购企业ID
    private String purchaseEnterpriseId;

    // 订单采购状态
    private String tradeOrderPurchaseStatus;

    // 账期
    private Integer purchaseAccountPeriod;

    /**
     * Holds an id; supplierMember further down is a plain String, not a Member object like
     * purchaseMember.
     */
    private String supplierMemberId;

    /**
     * A single id; sei_supplierEnterpriseId holds an array of such ids, and neither is copied into
     * the other.
     */
    private String supplierEnterpriseId;

    /**
     * Independent of purchaseSerialNo.
     */
    private String supplierSerialNo;

    // 供应商企业名称
    private String supplierEnterpriseName;

    // 账期
    private Integer supplierAccountPeriod;

    // 订单供应商状态
    private String tradeOrderSupplierStatus;

    /**
     * A wrapper Integer, so an unset value reads as null rather than 0.
     */
    private Integer isUrgent;

    /**
     * Text, while the search values seb_deliveryDeadline and see_deliveryDeadline are Date
     * objects, so any comparison between them needs a conversion done elsewhere.
     */
    private String deliveryDeadline;

    /**
     * Separate from se_title; setting the title does not fill the search field.
     */
    private String title;

    // 订单明细
    private List<TradeOrderItem> tradeOrderItems;

    /**
     * Stored as text and not computed from tradeOrderItems, so it need not match the list size or
     * any quantity in it.
     */
    private String count;

    private String deliveryMethod;

    /**
     * BigDecimal values such as cost, shipPrice, subtotalPrice and totalPrice are immutable, so a
     * stored amount can only change through its setter.
     */
    private BigDecimal cost;

    // 运费
    private BigDecimal shipPrice;

    // 合计金额
    private BigDecimal subtotalPrice;

    // 总金额
    private BigDecimal totalPrice;

    /**
     * Not checked against totalPrice or any other amount here.
     */
    private BigDecimal purchasePaymentAmount;

    // 首款类型
    private String payType;

    /**
     * remark, purchaseSendRemark, supplierRemark and tradeOrderRemark are four separate texts;
     * none is copied into another.
     */
    private String remark;

    /**
     * Independent of remark and supplierRemark.
     */
    private String purchaseSendRemark;

    // 供应商备注
    private String supplierRemark;

    /**
     * A mutable java.util.Date stored by reference; the seb_ and see_ fields with the same suffix
     * are separate Date objects.
     */
    private Date paymentEndTime;

    // 是否需要创建担保单
    private Boolean createGuaranteeTrade;

    /**
     * paymentTime, deliveryTime, confirmDeliveryTime and examineCargoTime are set one at a time;
     * nothing here checks that they follow any order.
     */
    private Date paymentTime;

    private Date deliveryTime;

    /**
     * Distinct from reDeliveryTime, which is kept in its own field.
     */
    private Date confirmDeliveryTime;

    /**
     * Its search counterparts seb_examineCargoTime and see_examineCargoTime are separate fields
     * further down.
     */
    private Date examineCargoTime;

    /**
     * A wrapper Boolean, so it can be null as well as true or false; purchaseCommentTime is not
     * set when this flag changes.
     */
    private Boolean purchaseIsComment;

    private Date purchaseCommentTime;

    /**
     * Boolean that can be null; supplierCommentTime is kept independently.
     */
    private Boolean supplierIsComment;

    private Date supplierCommentTime;

    /**
     * Stored apart from sec_isNotifyTodDay; the flag is not derived from this date here.
     */
    private Date notifyDate;

    /**
     * A wrapper Boolean, so callers that unbox it must allow for null.
     */
    private Boolean platformIsPayment;

    /**
     * fileName, fileRealName, filePath, fileBucketName and fileId describe an attachment but are
     * set one by one with no cross-check.
     */
    private String fileName;

    private String fileRealName;

    private String filePath;

    private String fileBucketName;

    // 附件的fileId
    private String fileId;

    /**
     * Stored apart from cancelTm, cancelName and cancelId; filling one does not fill the others.
     */
    private String cancelMsg;

    /**
     * A java.util.Date, unlike the text time fields such as sendTm; closeTime further down is a
     * separate field.
     */
    private Date cancelTm;

    // 触发业厂模式 true 触发，false 不触发
    private boolean isEnbleFactory;

    // 快递公司名称
    private String logisticsCompany;

    // 快递单号
    private String logisticsNo;

    // 快递备注
    private String logisticsRemark;

    // 关闭订单人
    private String cancelName;
    /**
     * Independent of cancelName.
     */
    private String cancelId;

    /**
     * Plain text; nothing here checks its form.
     */
    private String thumbnailUrl;

    /**
     * A primitive boolean, so it reads false unless set; its getter is isSec_isNotifyTodDay,
     * giving the bean property sec_isNotifyTodDay.
     */
    private boolean sec_isNotifyTodDay;
    /**
     * Free text; this class does not split or parse it.
     */
    private String sec_searchInfo;
    /**
     * Paired by name with see_paymentEndTime; both are Date objects stored by reference and are
     * not compared with each other here.
     */
    private Date seb_paymentEndTime;
    private Date see_paymentEndTime;
    /**
     * Arrays are stored and returned by reference, so changing an element in the caller's array
     * after the set changes what the getter returns.
     */
    private String[] sei_tradeOrderPurchaseStatus;
    /**
     * Same reference handling as the purchase status array above; a null array and an empty array
     * are both kept as given.
     */
    private String[] sei_tradeOrderSupplierStatus;

    /**
     * Its description is held in inquiryTypeDesc, and sei_inquiryType and seo_inquiryType hold
     * arrays of such values; none is derived from this field.
     */
    private String inquiryType;// 采购订单询价类型

    //采购平台付款状态
    private PurchasePayStatus purchasePayStatus;
    /**
     * The five quality-report file fields are independent of isUploadQualityReport; setting the
     * file data does not set the flag.
     */
    private String qualityReportFileName;
    private String qualityReportFileRealName;
    private String qualityReportFilePath;
    private String qualityReportFileBucketName;
    private String qualityReportFileId;
    /**
     * Distinct from seo_inquiryType declared further down; each array is kept by reference.
     */
    private String[] sei_inquiryType;
    /**
     * Reached through two accessor pairs, getIsUploadQualityReport/setIsUploadQualityReport and
     * getUploadQualityReport/setUploadQualityReport, which all read or write this one field; it
     * can be null.
     */
    private Boolean isUploadQualityReport;
    /**
     * A primitive boolean read through isHasDelay, giving the bean property hasDelay; it is false
     * on a new object.
     */
    private boolean hasDelay;

    /**
     * Kept as text, so arithmetic on it needs a conversion outside this class.
     */
    private String quotedPriceCount; // 报价人数

    private String content; // 评价内容
    /**
     * A Double that can be null; content holds the review text separately.
     */
    private Double averageScore; // 平均分

    /**
     * Not computed from supplierTaxRate or supplierInvoiceAmount; each amount is stored as given.
     */
    private BigDecimal supplierTaxRateDifference;   // 供应商本次开票与税率差额

    private BigDecimal supplierInvoiceAmount;       //供应商本次开票总计

    /**
     * Shares one field with getSpecialQuery/setSpecialQuery near the end of the class; both pairs
     * read and write the same Boolean, which can be null.
     */
    private Boolean isSpecialQuery;

    /**
     * Arrays of enterprise ids, stored by reference like the other sei_ arrays.
     */
    private String[] sei_purchaseEnterpriseId;

    private String[] sei_supplierEnterpriseId;

    // 第三方接口流水ID
    private String thirdLogNo;

    // 用户IP
    private String ipAddress;

    // 主动调用接口完成后回调地址
    private String callBackUrl;

    // 第三方校验
    private String sign;

    // 供应商名称模糊查询
    private String sec_supplierEnterpriseNameLike;

    // 采购企业名称模糊查询
    private String sec_purchaseEnterpriseNameLike;

    /**
     * 搜索接口条件 0,不匹配,1匹配
     */
    private Integer isMatchDrawingCloud;

    /**
     * 图号版本
     */
    private String picVersion;
    /**
     * 零件编号
     */
    private String partNumber;

    /**
     * 自定义标签
     */
    private String customTags;

    /**
     * Held apart from projectId and hasProject; setting the project object does not fill the id or
     * the flag.
     */
    private PurchaseProject project;

    /**
     * Plain id; see project above.
     */
    private String projectId;

    // 是否关联项目：0,否,1是
    private Integer hasProject;

    //0-不可改价，1-可改价（用于组装页面是否展示编辑按钮）
    private Integer canEditPrice;

    /**
     * A String array kept by reference, separate from sei_inquiryType.
     */
    private String[] seo_inquiryType;

    /**
     * Stored next to logisticsCompany without any lookup between the key and the company name.
     */
    private String logisticsCompanyKey;//        物流公司key

    /**
     * deliverStatus and deliverNum are set separately; no code here checks that a count agrees
     * with the status.
     */
    private Integer deliverStatus; // 0未发货;1部分发货;2全部发货
    private Integer deliverNum;

    /**
     * Independent of isMatchDrawingCloud, which has its own field.
     */
    private Integer isMatch;

    /**
     * Integer that can be null; purchaseHasBalance uses the same value scheme but is stored on its
     * own.
     */
    private Integer supplierHasBalance; // 供应商结算要求：1，月结;2,有自动结算 3，直接结算

    private Integer purchaseHasBalance; // 采购商结算要求：1，月结;2,有自动结算 3，直接结算
    // 1-待推送ERP;2-推送ERP中;3-推送ERP成功;4-推送ERP失败;
    private Integer needPushErp;

    /**
     * Integer flag that can be null; it is not derived from the temporary contact fields.
     */
    private Integer isTemporary; //是否临时订单 1是 0否

    /**
     * Independent of originalSupplierStatus, which is typed with the TradeOrderSupplierStatus
     * enum.
     */
    private Integer mergeStatus; // 搜索用合单状态（0-非合单;1-合单部分;2,合单完成）

    /**
     * The search value se_insideOrderCode is a separate field; setting one leaves the other
     * untouched.
     */
    private String insideOrderCode;//采购单编号
    /**
     * A Date, unlike sendTm which is text.
     */
    private Date callSendTm;//调用成功后的操作时间

    /**
     * Separate from title.
     */
    private String se_title;

    /**
     * seb_deliveryDeadline and see_deliveryDeadline are Date objects even though deliveryDeadline
     * itself is text.
     */
    private Date seb_deliveryDeadline;

    private Date see_deliveryDeadline;

    /**
     * seb_totalPrice and see_totalPrice are BigDecimal values stored independently of totalPrice.
     */
    private BigDecimal seb_totalPrice;

    private BigDecimal see_totalPrice;

    /**
     * A Double that can be null; seo_supplierTaxRate holds an array of such rates separately.
     */
    private Double supplierTaxRate;

    /**
     * Double that can be null; not used by any calculation in this class.
     */
    private Double supplierCommision;

    /**
     * A plain String, unlike purchaseMember, which is a Member object.
     */
    private String supplierMember;

    // 备注
    private String tradeOrderRemark;

    // 接货状态 0:需接货，1不需接货
    private Integer receiveStatus;

    // 检验数量
    private Integer inspectNum;

    // 需要补发的总数
    private Integer needReissue;

    // 已补发数量 0：未补发、1：已补发
    private Integer hasReissue;

    // 搜索用 接货状态：0待接货，1接货不全，2接货完成
    private Integer sec_receviceType;

    /**
     * An Integer array stored by reference; its elements can be null.
     */
    private Integer[] sei_deliverStatus;

    // 搜索用，0-正常检验;1,免检;2,不检
    private Integer sec_inspectType;

    /**
     * Separate from cancelTm; nothing here sets both together.
     */
    private Date closeTime; // 采购单关闭时间

    /**
     * Independent Date; no ordering against closeTime is checked.
     */
    private Date activationTime; // 激活采购单时间

    // 采购信息完整的时候原始状态
    private String originalPurchaseStatus;

    // 是非是预报价订单 1是 0否
    private Integer isPre;

    /**
     * Plain id text.
     */
    private String partId;

    /**
     * Typed with the TradeOrderSupplierStatus enum, while tradeOrderSupplierStatus is a String, so
     * moving a value between them needs a conversion done outside this class.
     */
    private TradeOrderSupplierStatus originalSupplierStatus; // 修改合单原始订单状态

    /**
     * Independent of insideOrderCode.
     */
    private String se_insideOrderCode;

    /**
     * reDeliveryTime and reReceviceTime are kept apart from deliveryTime and examineCargoTime.
     */
    private Date reDeliveryTime; // 再次发货时间（部分到货后再发货操作）

    private Date reReceviceTime; // 再次接货时间（接货完成后出现新问题后再接货操作）

    /**
     * Integer flag that can be null.
     */
    private Integer isOfflineSign; // T+0 线下补签合同触发字段

    /**
     * Kept next to totalPrice without any comparison; priceChangeStatus is not set when the two
     * differ.
     */
    private BigDecimal originalTotalPrice; // 原采购价

    /**
     * Independent of sei_priceChangeStatus, the search array further down.
     */
    private Integer priceChangeStatus; // 价格差异状态 0：未生成价格差异 1：已生成价格差异

    /**
     * accAmount and applyAmount are stored as given; nothing here checks that the applied amount
     * fits the balance.
     */
    private BigDecimal accAmount; // 账户余额

    private BigDecimal applyAmount; // 申请金额

    /**
     * Integer that can be null; it does not change when balanceTime, balanceCode or balanceId are
     * set.
     */
    private Integer balanceType; // 结算方式类型 1：部分接货结算 2,接货完成结算

    /**
     * balanceTime, balanceCode and balanceId are separate values with no link enforced.
     */
    private Date balanceTime; // 结算时间

    private String balanceCode; // 结算单号

    private String balanceId; // 结算单主键

    /**
     * Paired by name with see_examineCargoTime; both are Date objects stored by reference.
     */
    private Date seb_examineCargoTime; // 接货时间

    private Date see_examineCargoTime;

    /**
     * An Integer array stored by reference.
     */
    private Integer[] sei_priceChangeStatus;

    /**
     * Integer flag that can be null.
     */
    private Integer isNoNeedBalance; // 是否无需结算 1:无需结算金额为0的接货完成项，

    /**
     * A String array of ids, stored and returned by reference.
     */
    private String[] sei_orderId; // 搜索orderId

    /**
     * The two manufacturer ids are stored separately from the enterprise ids above.
     */
    private String supplierManufacturerId; // 结算用供应商厂商id

    private String purchaseManufacturerId; // 结算用采购商厂商id

    /**
     * Integer that can be null; not derived from balanceType.
     */
    private Integer completeBalanceType; // 接货完成结算后判断部件接货（0取消结算1结算完毕2激活后结算3已退货结算（退货认可））

    /**
     * A Double array stored by reference; its elements can be null.
     */
    private Double[] seo_supplierTaxRate;//供方企业税率（模糊搜索值）

    /**
     * Kept apart from purchaseFollowerId; neither setter touches the other field.
     */
    private Member purchaseFollower;

    /**
     * Plain id; see purchaseFollower above.
     */
    private String purchaseFollowerId;

    /**
     * The accessors keep the double underscore, so the bean property name is se_pf__childAccount.
     */
    private String se_pf__childAccount;

    /**
     * Integer that can be null.
     */
    private Integer sec_noFollower;// 搜索一级采购组时有无小二:0无小二1有小二

    /**
     * A separate array from sei_tradeOrderPurchaseStatus; each is kept by reference.
     */
    private String[] sei_comTradeOrderPurchaseStatus;

    // 操作单号的时间
    private Date operateOrderCodeTime;
    // 操作单号的人
    private String operateOrderCodeMemberId;

    /**
     * Stored apart from operateOrderCodeMemberId and operateOrderCodeTime; nothing fills the name
     * from the id.
     */
    private String operateOrderCodeMemberName;

    // 财务反馈回款金额确认时间
    private Date confirmAmountTime;

    /**
     * purchaseHasQued and supplierHasQued are separate Integer flags that can be null.
     */
    private Integer purchaseHasQued; // 采购结算申请有无质检（0无 1有）

    private Integer supplierHasQued; // 供应商结算申请有无质检（0无 1有）

    /**
     * Text rather than a Date.
     */
    private String createTime;

    /**
     * Plain text stored apart from the project object and projectId.
     */
    private String ownProjectName ; // 项目名称

    /**
     * erp订单号
     */
    private String erpOrderCode;
    /**
     * Kept apart from se_enterpriseOrderCode at the top of the class.
     */
    private String enterpriseOrderCode;
    /**
     * isSourceErp, hasErpSelect and hasSetErpCode are separate Integer flags; none is set from
     * another.
     */
    private Integer isSourceErp;
    private Integer hasErpSelect;
    /**
     * Its accessors are named getSetErpCodeDate and setSetErpCodeDate, so the bean property is
     * setErpCodeDate.
     */
    private Date setErpCodeDate;

    // 审批标签
    private String orderApprovalLabel;

    // 搜索用0无来源1手工2.erp
    private Integer hasSetErpCode;
    // 搜索用，1待选中;2,已选中（释放到公海时为空）
    private Integer isOpenErp;
    // 是否来源于工程云单 1是 0否
    private Integer isSourceDrawingCloud;
    // 申报批次
    private String applyType;
    // 申报编号
    private String applyNumber;

    /**
     * Plain id text.
     */
    private String bomId;

    /**
     * Every accessor below reads or writes one field with no validation, conversion or copying;
     * the comments that follow cover only those with a catch.
     */
    public String getSe_enterpriseOrderCode() {
        return se_enterpriseOrderCode;
    }

    public void setSe_enterpriseOrderCode(String se_enterpriseOrderCode) {
        this.se_enterpriseOrderCode = se_enterpriseOrderCode;
    }

    public String getTradeOrderPurchaseStatusDesc() {
        return tradeOrderPurchaseStatusDesc;
    }

    public void setTradeOrderPurchaseStatusDesc(String tradeOrderPurchaseStatusDesc) {
        this.tradeOrderPurchaseStatusDesc = tradeOrderPurchaseStatusDesc;
    }

    public String getInquiryTypeDesc() {
        return inquiryTypeDesc;
    }

    public void setInquiryTypeDesc(String inquiryTypeDesc) {
        this.inquiryTypeDesc = inquiryTypeDesc;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getSendTm() {
        return sendTm;
    }

    public void setSendTm(String sendTm) {
        this.sendTm = sendTm;
    }

    public String getSupplierMemberPhone() {
        return supplierMemberPhone;
    }

    public void setSupplierMemberPhone(String supplierMemberPhone) {
        this.supplierMemberPhone = supplierMemberPhone;
    }

    public String getSupplierMemberEmail() {
        return supplierMemberEmail;
    }

    public void setSupplierMemberEmail(String supplierMemberEmail) {
        this.supplierMemberEmail = supplierMemberEmail;
    }

    public String getPartTypeDesc() {
        return partTypeDesc;
    }

    public void setPartTypeDesc(String partTypeDesc) {
        this.partTypeDesc = partTypeDesc;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getProcessTypeDesc() {
        return processTypeDesc;
    }

    public void setProcessTypeDesc(String processTypeDesc) {
        this.processTypeDesc = processTypeDesc;
    }

    public String getFirstPurchasingGroup() {
        return firstPurchasingGroup;
    }

    public void setFirstPurchasingGroup(String firstPurchasingGroup) {
        this.firstPurchasingGroup = firstPurchasingGroup;
    }

    public String getConfirmTm() {
        return confirmTm;
    }

    public void setConfirmTm(String confirmTm) {
        this.confirmTm = confirmTm;
    }

    public String getConfirmName() {
        return confirmName;
    }

    public void setConfirmName(String confirmName) {
        this.confirmName = confirmName;
    }

    public String getConfirmMsg() {
        return confirmMsg;
    }

    public void setConfirmMsg(String confirmMsg) {
        this.confirmMsg = confirmMsg;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String getZipcode() {
        return zipcode;
    }

    @Override
    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    @Override
    public String getZoneId1() {
        return zoneId1;
    }

    @Override
    public void setZoneId1(String zoneId1) {
        this.zoneId1 = zoneId1;
    }

    @Override
    public String getZoneId2() {
        return zoneId2;
    }

    @Override
    public void setZoneId2(String zoneId2) {
        this.zoneId2 = zoneId2;
    }

    @Override
    public String getZoneId3() {
        return zoneId3;
    }

    @Override
    public void setZoneId3(String zoneId3) {
        this.zoneId3 = zoneId3;
    }

    @Override
    public String getZoneStr() {
        return zoneStr;
    }

    @Override
    public void setZoneStr(String zoneStr) {
        this.zoneStr = zoneStr;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getTelZip() {
        return telZip;
    }

    @Override
    public void setTelZip(String telZip) {
        this.telZip = telZip;
    }

    @Override
    public String getTel() {
        return tel;
    }

    @Override
    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public String getExtension() {
        return extension;
    }

    @Override
    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getPurchaseAcceptName() {
        return purchaseAcceptName;
    }

    public void setPurchaseAcceptName(String purchaseAcceptName) {
        this.purchaseAcceptName = purchaseAcceptName;
    }

    public String getPurchaseAccpetMsg() {
        return purchaseAccpetMsg;
    }

    public void setPurchaseAccpetMsg(String purchaseAccpetMsg) {
        this.purchaseAccpetMsg = purchaseAccpetMsg;
    }

    public String getAcceptFileName() {
        return acceptFileName;
    }

    public void setAcceptFileName(String acceptFileName) {
        this.acceptFileName = acceptFileName;
    }

    public String getAcceptFileRealName() {
        return acceptFileRealName;
    }

    public void setAcceptFileRealName(String acceptFileRealName) {
        this.acceptFileRealName = acceptFileRealName;
    }

    public String getAcceptFilePath() {
        return acceptFilePath;
    }

    public void setAcceptFilePath(String acceptFilePath) {
        this.acceptFilePath = acceptFilePath;
    }

    public String getAcceptBucketName() {
        return acceptBucketName;
    }

    public void setAcceptBucketName(String acceptBucketName) {
        this.acceptBucketName = acceptBucketName;
    }

    /**
     * Returns a primitive int, so an order never given a value reports 0.
     */
    public int getSupplierIsOpenTpf() {
        return supplierIsOpenTpf;
    }

    public void setSupplierIsOpenTpf(int supplierIsOpenTpf) {
        this.supplierIsOpenTpf = supplierIsOpenTpf;
    }

    public int getIsDesignated() {
        return isDesignated;
    }

    public void setIsDesignated(int isDesignated) {
        this.isDesignated = isDesignated;
    }

    public int getIsVisiblePrice() {
        return isVisiblePrice;
    }

    public void setIsVisiblePrice(int isVisiblePrice) {
        this.isVisiblePrice = isVisiblePrice;
    }

    public String getAcceptTm() {
        return acceptTm;
    }

    public void setAcceptTm(String acceptTm) {
        this.acceptTm = acceptTm;
    }

    /**
     * Returns the String field but is declared Object, so callers need a cast to use String
     * methods; after setRemindIds("x"), this returns that same String typed as Object.
     */
    public Object getRemindIds() {
        return remindIds;
    }

    /**
     * Takes a String while the getter is declared Object, so the read and write types differ for
     * tools that pair accessors by type.
     */
    public void setRemindIds(String remindIds) {
        this.remindIds = remindIds;
    }

    public String getErpEnterpriseNo() {
        return erpEnterpriseNo;
    }

    public void setErpEnterpriseNo(String erpEnterpriseNo) {
        this.erpEnterpriseNo = erpEnterpriseNo;
    }

    public String getPayTerm() {
        return payTerm;
    }

    public void setPayTerm(String payTerm) {
        this.payTerm = payTerm;
    }

    public String getTemporaryContacts() {
        return temporaryContacts;
    }

    public void setTemporaryContacts(String temporaryContacts) {
        this.temporaryContacts = temporaryContacts;
    }

    public String getTemporaryPhoneNumber() {
        return temporaryPhoneNumber;
    }

    public void setTemporaryPhoneNumber(String temporaryPhoneNumber) {
        this.temporaryPhoneNumber = temporaryPhoneNumber;
    }

    public String getTemporaryEmailAddress() {
        return temporaryEmailAddress;
    }

    public void setTemporaryEmailAddress(String temporaryEmailAddress) {
        this.temporaryEmailAddress = temporaryEmailAddress;
    }

    public int getIsPartOrder() {
        return isPartOrder;
    }

    public void setIsPartOrder(int isPartOrder) {
        this.isPartOrder = isPartOrder;
    }

    public String getCloseMsg() {
        return closeMsg;
    }

    public void setCloseMsg(String closeMsg) {
        this.closeMsg = closeMsg;
    }

    public String getRefuseMsg() {
        return refuseMsg;
    }

    public void setRefuseMsg(String refuseMsg) {
        this.refuseMsg = refuseMsg;
    }

    public int getBargainStatus() {
        return bargainStatus;
    }

    public void setBargainStatus(int bargainStatus) {
        this.bargainStatus = bargainStatus;
    }

    public String getQuotationOrderId() {
        return quotationOrderId;
    }

    public void setQuotationOrderId(String quotationOrderId) {
        this.quotationOrderId = quotationOrderId;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public int getIsNeedReNotify() {
        return isNeedReNotify;
    }

    public void setIsNeedReNotify(int isNeedReNotify) {
        this.isNeedReNotify = isNeedReNotify;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getInquiryOrderId() {
        return inquiryOrderId;
    }

    public void setInquiryOrderId(String inquiryOrderId) {
        this.inquiryOrderId = inquiryOrderId;
    }

    public String getInquiryOrderCode() {
        return inquiryOrderCode;
    }

    public void setInquiryOrderCode(String inquiryOrderCode) {
        this.inquiryOrderCode = inquiryOrderCode;
    }

    public Member getPurchaseMember() {
        return purchaseMember;
    }

    public void setPurchaseMember(Member purchaseMember) {
        this.purchaseMember = purchaseMember;
    }

    public String getPurchaseMemberId() {
        return purchaseMemberId;
    }

    public void setPurchaseMemberId(String purchaseMemberId) {
        this.purchaseMemberId = purchaseMemberId;
    }

    public String getPurchaseSerialNo() {
        return purchaseSerialNo;
    }

    public void setPurchaseSerialNo(String purchaseSerialNo) {
        this.purchaseSerialNo = purchaseSerialNo;
    }

    public String getPurchaseEnterpriseId() {
        return purchaseEnterpriseId;
    }

    public void setPurchaseEnterpriseId(String purchaseEnterpriseId) {
        this.purchaseEnterpriseId = purchaseEnterpriseId;
    }

    public String getPurchaseEnterpriseName() {
        return purchaseEnterpriseName;
    }

    public void setPurchaseEnterpriseName(String purchaseEnterpriseName) {
        this.purchaseEnterpriseName = purchaseEnterpriseName;
    }

    public String getTradeOrderPurchaseStatus() {
        return tradeOrderPurchaseStatus;
    }

    public void setTradeOrderPurchaseStatus(String tradeOrderPurchaseStatus) {
        this.tradeOrderPurchaseStatus = tradeOrderPurchaseStatus;
    }

    public Integer getPurchaseAccountPeriod() {
        return purchaseAccountPeriod;
    }

    public void setPurchaseAccountPeriod(Integer purchaseAccountPeriod) {
        this.purchaseAccountPeriod = purchaseAccountPeriod;
    }

    public String getSupplierMemberId() {
        return supplierMemberId;
    }

    public void setSupplierMemberId(String supplierMemberId) {
        this.supplierMemberId = supplierMemberId;
    }

    public String getSupplierEnterpriseId() {
        return supplierEnterpriseId;
    }

    public void setSupplierEnterpriseId(String supplierEnterpriseId) {
        this.supplierEnterpriseId = supplierEnterpriseId;
    }

    public String getSupplierSerialNo() {
        return supplierSerialNo;
    }

    public void setSupplierSerialNo(String supplierSerialNo) {
        this.supplierSerialNo = supplierSerialNo;
    }

    public String getSupplierEnterpriseName() {
        return supplierEnterpriseName;
    }

    public void setSupplierEnterpriseName(String supplierEnterpriseName) {
        this.supplierEnterpriseName = supplierEnterpriseName;
    }

    public Integer getSupplierAccountPeriod() {
        return supplierAccountPeriod;
    }

    public void setSupplierAccountPeriod(Integer supplierAccountPeriod) {
        this.supplierAccountPeriod = supplierAccountPeriod;
    }

    public String getTradeOrderSupplierStatus() {
        return tradeOrderSupplierStatus;
    }

    public void setTradeOrderSupplierStatus(String tradeOrderSupplierStatus) {
        this.tradeOrderSupplierStatus = tradeOrderSupplierStatus;
    }

    public Integer getIsUrgent() {
        return isUrgent;
    }

    public void setIsUrgent(Integer isUrgent) {
        this.isUrgent = isUrgent;
    }

    public String getDeliveryDeadline() {
        return deliveryDeadline;
    }

    public void setDeliveryDeadline(String deliveryDeadline) {
        this.deliveryDeadline = deliveryDeadline;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the returned list
     * changes this order's items.
     */
    public List<TradeOrderItem> getTradeOrderItems() {
        return tradeOrderItems;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show through
     * getTradeOrderItems, and null is stored as given.
     */
    public void setTradeOrderItems(List<TradeOrderItem> tradeOrderItems) {
        this.tradeOrderItems = tradeOrderItems;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public BigDecimal getShipPrice() {
        return shipPrice;
    }

    public void setShipPrice(BigDecimal shipPrice) {
        this.shipPrice = shipPrice;
    }

    public BigDecimal getSubtotalPrice() {
        return subtotalPrice;
    }

    public void setSubtotalPrice(BigDecimal subtotalPrice) {
        this.subtotalPrice = subtotalPrice;
    }

    /**
     * Returns the stored value only; it is not recomputed from subtotalPrice and shipPrice.
     */
    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    /**
     * Stores the amount as given; subtotalPrice, shipPrice and originalTotalPrice are not
     * adjusted.
     */
    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getPurchasePaymentAmount() {
        return purchasePaymentAmount;
    }

    public void setPurchasePaymentAmount(BigDecimal purchasePaymentAmount) {
        this.purchasePaymentAmount = purchasePaymentAmount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPurchaseSendRemark() {
        return purchaseSendRemark;
    }

    public void setPurchaseSendRemark(String purchaseSendRemark) {
        this.purchaseSendRemark = purchaseSendRemark;
    }

    public String getSupplierRemark() {
        return supplierRemark;
    }

    public void setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference changes
     * this order's value.
     */
    public Date getPaymentEndTime() {
        return paymentEndTime;
    }

    public void setPaymentEndTime(Date paymentEndTime) {
        this.paymentEndTime = paymentEndTime;
    }

    public Boolean getCreateGuaranteeTrade() {
        return createGuaranteeTrade;
    }

    public void setCreateGuaranteeTrade(Boolean createGuaranteeTrade) {
        this.createGuaranteeTrade = createGuaranteeTrade;
    }

    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Date getConfirmDeliveryTime() {
        return confirmDeliveryTime;
    }

    public void setConfirmDeliveryTime(Date confirmDeliveryTime) {
        this.confirmDeliveryTime = confirmDeliveryTime;
    }

    public Date getExamineCargoTime() {
        return examineCargoTime;
    }

    public void setExamineCargoTime(Date examineCargoTime) {
        this.examineCargoTime = examineCargoTime;
    }

    public Boolean getPurchaseIsComment() {
        return purchaseIsComment;
    }

    public void setPurchaseIsComment(Boolean purchaseIsComment) {
        this.purchaseIsComment = purchaseIsComment;
    }

    public Date getPurchaseCommentTime() {
        return purchaseCommentTime;
    }

    public void setPurchaseCommentTime(Date purchaseCommentTime) {
        this.purchaseCommentTime = purchaseCommentTime;
    }

    public Boolean getSupplierIsComment() {
        return supplierIsComment;
    }

    public void setSupplierIsComment(Boolean supplierIsComment) {
        this.supplierIsComment = supplierIsComment;
    }

    public Date getSupplierCommentTime() {
        return supplierCommentTime;
    }

    public void setSupplierCommentTime(Date supplierCommentTime) {
        this.supplierCommentTime = supplierCommentTime;
    }

    public Date getNotifyDate() {
        return notifyDate;
    }

    public void setNotifyDate(Date notifyDate) {
        this.notifyDate = notifyDate;
    }

    public Boolean getPlatformIsPayment() {
        return platformIsPayment;
    }

    public void setPlatformIsPayment(Boolean platformIsPayment) {
        this.platformIsPayment = platformIsPayment;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileRealName() {
        return fileRealName;
    }

    public void setFileRealName(String fileRealName) {
        this.fileRealName = fileRealName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileBucketName() {
        return fileBucketName;
    }

    public void setFileBucketName(String fileBucketName) {
        this.fileBucketName = fileBucketName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getCancelMsg() {
        return cancelMsg;
    }

    public void setCancelMsg(String cancelMsg) {
        this.cancelMsg = cancelMsg;
    }

    public Date getCancelTm() {
        return cancelTm;
    }

    public void setCancelTm(Date cancelTm) {
        this.cancelTm = cancelTm;
    }

    /**
     * Reads the primitive field, giving the bean property isEnbleFactory; getEnbleFactory near the
     * end reads the same field under the property name enbleFactory.
     */
    public boolean getIsEnbleFactory() {
        return isEnbleFactory;
    }

    /**
     * Writes the same primitive field that setEnbleFactory writes, so the last call through either
     * setter wins.
     */
    public void setIsEnbleFactory(boolean isEnbleFactory) {
        this.isEnbleFactory = isEnbleFactory;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getLogisticsRemark() {
        return logisticsRemark;
    }

    public void setLogisticsRemark(String logisticsRemark) {
        this.logisticsRemark = logisticsRemark;
    }

    public String getCancelName() {
        return cancelName;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    public String getCancelId() {
        return cancelId;
    }

    public void setCancelId(String cancelId) {
        this.cancelId = cancelId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Uses the is prefix for a primitive boolean, so bean tools see the property
     * sec_isNotifyTodDay.
     */
    public boolean isSec_isNotifyTodDay() {
        return sec_isNotifyTodDay;
    }

    public void setSec_isNotifyTodDay(boolean sec_isNotifyTodDay) {
        this.sec_isNotifyTodDay = sec_isNotifyTodDay;
    }

    public String getSec_searchInfo() {
        return sec_searchInfo;
    }

    public void setSec_searchInfo(String sec_searchInfo) {
        this.sec_searchInfo = sec_searchInfo;
    }

    public Date getSeb_paymentEndTime() {
        return seb_paymentEndTime;
    }

    public void setSeb_paymentEndTime(Date seb_paymentEndTime) {
        this.seb_paymentEndTime = seb_paymentEndTime;
    }

    public Date getSee_paymentEndTime() {
        return see_paymentEndTime;
    }

    public void setSee_paymentEndTime(Date see_paymentEndTime) {
        this.see_paymentEndTime = see_paymentEndTime;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getSei_tradeOrderPurchaseStatus() {
        return sei_tradeOrderPurchaseStatus;
    }

    public void setSei_tradeOrderPurchaseStatus(String[] sei_tradeOrderPurchaseStatus) {
        this.sei_tradeOrderPurchaseStatus = sei_tradeOrderPurchaseStatus;
    }

    public String[] getSei_tradeOrderSupplierStatus() {
        return sei_tradeOrderSupplierStatus;
    }

    public void setSei_tradeOrderSupplierStatus(String[] sei_tradeOrderSupplierStatus) {
        this.sei_tradeOrderSupplierStatus = sei_tradeOrderSupplierStatus;
    }

    public String getInquiryType() {
        return inquiryType;
    }

    public void setInquiryType(String inquiryType) {
        this.inquiryType = inquiryType;
    }

    public PurchasePayStatus getPurchasePayStatus() {
        return purchasePayStatus;
    }

    public void setPurchasePayStatus(PurchasePayStatus purchasePayStatus) {
        this.purchasePayStatus = purchasePayStatus;
    }

    public String getQualityReportFileName() {
        return qualityReportFileName;
    }

    public void setQualityReportFileName(String qualityReportFileName) {
        this.qualityReportFileName = qualityReportFileName;
    }

    public String getQualityReportFileRealName() {
        return qualityReportFileRealName;
    }

    public void setQualityReportFileRealName(String qualityReportFileRealName) {
        this.qualityReportFileRealName = qualityReportFileRealName;
    }

    public String getQualityReportFilePath() {
        return qualityReportFilePath;
    }

    public void setQualityReportFilePath(String qualityReportFilePath) {
        this.qualityReportFilePath = qualityReportFilePath;
    }

    public String getQualityReportFileBucketName() {
        return qualityReportFileBucketName;
    }

    public void setQualityReportFileBucketName(String qualityReportFileBucketName) {
        this.qualityReportFileBucketName = qualityReportFileBucketName;
    }

    public String getQualityReportFileId() {
        return qualityReportFileId;
    }

    public void setQualityReportFileId(String qualityReportFileId) {
        this.qualityReportFileId = qualityReportFileId;
    }

    public String[] getSei_inquiryType() {
        return sei_inquiryType;
    }

    public void setSei_inquiryType(String[] sei_inquiryType) {
        this.sei_inquiryType = sei_inquiryType;
    }

    /**
     * Reads the same field as getUploadQualityReport; it can return null.
     */
    public Boolean getIsUploadQualityReport() {
        return isUploadQualityReport;
    }

    public void setIsUploadQualityReport(Boolean isUploadQualityReport) {
        this.isUploadQualityReport = isUploadQualityReport;
    }

    /**
     * Uses the is prefix, so the bean property is hasDelay.
     */
    public boolean isHasDelay() {
        return hasDelay;
    }

    public void setHasDelay(boolean hasDelay) {
        this.hasDelay = hasDelay;
    }

    public String getQuotedPriceCount() {
        return quotedPriceCount;
    }

    public void setQuotedPriceCount(String quotedPriceCount) {
        this.quotedPriceCount = quotedPriceCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(Double averageScore) {
        this.averageScore = averageScore;
    }

    public BigDecimal getSupplierTaxRateDifference() {
        return supplierTaxRateDifference;
    }

    public void setSupplierTaxRateDifference(BigDecimal supplierTaxRateDifference) {
        this.supplierTaxRateDifference = supplierTaxRateDifference;
    }

    public BigDecimal getSupplierInvoiceAmount() {
        return supplierInvoiceAmount;
    }

    public void setSupplierInvoiceAmount(BigDecimal supplierInvoiceAmount) {
        this.supplierInvoiceAmount = supplierInvoiceAmount;
    }

    /**
     * Reads the same field as getSpecialQuery.
     */
    public Boolean getIsSpecialQuery() {
        return isSpecialQuery;
    }

    public void setIsSpecialQuery(Boolean isSpecialQuery) {
        this.isSpecialQuery = isSpecialQuery;
    }

    public String[] getSei_purchaseEnterpriseId() {
        return sei_purchaseEnterpriseId;
    }

    public void setSei_purchaseEnterpriseId(String[] sei_purchaseEnterpriseId) {
        this.sei_purchaseEnterpriseId = sei_purchaseEnterpriseId;
    }

    public String[] getSei_supplierEnterpriseId() {
        return sei_supplierEnterpriseId;
    }

    public void setSei_supplierEnterpriseId(String[] sei_supplierEnterpriseId) {
        this.sei_supplierEnterpriseId = sei_supplierEnterpriseId;
    }

    public String getThirdLogNo() {
        return thirdLogNo;
    }

    public void setThirdLogNo(String thirdLogNo) {
        this.thirdLogNo = thirdLogNo;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSec_supplierEnterpriseNameLike() {
        return sec_supplierEnterpriseNameLike;
    }

    public void setSec_supplierEnterpriseNameLike(String sec_supplierEnterpriseNameLike) {
        this.sec_supplierEnterpriseNameLike = sec_supplierEnterpriseNameLike;
    }

    public String getSec_purchaseEnterpriseNameLike() {
        return sec_purchaseEnterpriseNameLike;
    }

    public void setSec_purchaseEnterpriseNameLike(String sec_purchaseEnterpriseNameLike) {
        this.sec_purchaseEnterpriseNameLike = sec_purchaseEnterpriseNameLike;
    }

    public Integer getIsMatchDrawingCloud() {
        return isMatchDrawingCloud;
    }

    public void setIsMatchDrawingCloud(Integer isMatchDrawingCloud) {
        this.isMatchDrawingCloud = isMatchDrawingCloud;
    }

    public String getPicVersion() {
        return picVersion;
    }

    public void setPicVersion(String picVersion) {
        this.picVersion = picVersion;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getCustomTags() {
        return customTags;
    }

    public void setCustomTags(String customTags) {
        this.customTags = customTags;
    }

    /**
     * Returns the stored PurchaseProject, which is independent of projectId.
     */
    public PurchaseProject getProject() {
        return project;
    }

    public void setProject(PurchaseProject project) {
        this.project = project;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public Integer getHasProject() {
        return hasProject;
    }

    public void setHasProject(Integer hasProject) {
        this.hasProject = hasProject;
    }

    public Integer getCanEditPrice() {
        return canEditPrice;
    }

    public void setCanEditPrice(Integer canEditPrice) {
        this.canEditPrice = canEditPrice;
    }

    public String[] getSeo_inquiryType() {
        return seo_inquiryType;
    }

    public void setSeo_inquiryType(String[] seo_inquiryType) {
        this.seo_inquiryType = seo_inquiryType;
    }

    public String getLogisticsCompanyKey() {
        return logisticsCompanyKey;
    }

    public void setLogisticsCompanyKey(String logisticsCompanyKey) {
        this.logisticsCompanyKey = logisticsCompanyKey;
    }

    public Integer getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(Integer deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public Integer getDeliverNum() {
        return deliverNum;
    }

    public void setDeliverNum(Integer deliverNum) {
        this.deliverNum = deliverNum;
    }

    public Integer getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(Integer isMatch) {
        this.isMatch = isMatch;
    }

    public Integer getSupplierHasBalance() {
        return supplierHasBalance;
    }

    public void setSupplierHasBalance(Integer supplierHasBalance) {
        this.supplierHasBalance = supplierHasBalance;
    }

    public Integer getPurchaseHasBalance() {
        return purchaseHasBalance;
    }

    public void setPurchaseHasBalance(Integer purchaseHasBalance) {
        this.purchaseHasBalance = purchaseHasBalance;
    }

    public Integer getNeedPushErp() {
        return needPushErp;
    }

    public void setNeedPushErp(Integer needPushErp) {
        this.needPushErp = needPushErp;
    }

    public Integer getIsTemporary() {
        return isTemporary;
    }

    public void setIsTemporary(Integer isTemporary) {
        this.isTemporary = isTemporary;
    }

    public Integer getMergeStatus() {
        return mergeStatus;
    }

    public void setMergeStatus(Integer mergeStatus) {
        this.mergeStatus = mergeStatus;
    }

    public String getInsideOrderCode() {
        return insideOrderCode;
    }

    public void setInsideOrderCode(String insideOrderCode) {
        this.insideOrderCode = insideOrderCode;
    }

    public Date getCallSendTm() {
        return callSendTm;
    }

    public void setCallSendTm(Date callSendTm) {
        this.callSendTm = callSendTm;
    }

    public String getSe_title() {
        return se_title;
    }

    public void setSe_title(String se_title) {
        this.se_title = se_title;
    }

    public Date getSeb_deliveryDeadline() {
        return seb_deliveryDeadline;
    }

    public void setSeb_deliveryDeadline(Date seb_deliveryDeadline) {
        this.seb_deliveryDeadline = seb_deliveryDeadline;
    }

    public Date getSee_deliveryDeadline() {
        return see_deliveryDeadline;
    }

    public void setSee_deliveryDeadline(Date see_deliveryDeadline) {
        this.see_deliveryDeadline = see_deliveryDeadline;
    }

    public BigDecimal getSeb_totalPrice() {
        return seb_totalPrice;
    }

    public void setSeb_totalPrice(BigDecimal seb_totalPrice) {
        this.seb_totalPrice = seb_totalPrice;
    }

    public BigDecimal getSee_totalPrice() {
        return see_totalPrice;
    }

    public void setSee_totalPrice(BigDecimal see_totalPrice) {
        this.see_totalPrice = see_totalPrice;
    }

    public Double getSupplierTaxRate() {
        return supplierTaxRate;
    }

    public void setSupplierTaxRate(Double supplierTaxRate) {
        this.supplierTaxRate = supplierTaxRate;
    }

    public Double getSupplierCommision() {
        return supplierCommision;
    }

    public void setSupplierCommision(Double supplierCommision) {
        this.supplierCommision = supplierCommision;
    }

    public String getSupplierMember() {
        return supplierMember;
    }

    public void setSupplierMember(String supplierMember) {
        this.supplierMember = supplierMember;
    }

    public String getTradeOrderRemark() {
        return tradeOrderRemark;
    }

    public void setTradeOrderRemark(String tradeOrderRemark) {
        this.tradeOrderRemark = tradeOrderRemark;
    }

    public Integer getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(Integer receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public Integer getInspectNum() {
        return inspectNum;
    }

    public void setInspectNum(Integer inspectNum) {
        this.inspectNum = inspectNum;
    }

    public Integer getNeedReissue() {
        return needReissue;
    }

    public void setNeedReissue(Integer needReissue) {
        this.needReissue = needReissue;
    }

    public Integer getHasReissue() {
        return hasReissue;
    }

    public void setHasReissue(Integer hasReissue) {
        this.hasReissue = hasReissue;
    }

    public Integer getSec_receviceType() {
        return sec_receviceType;
    }

    public void setSec_receviceType(Integer sec_receviceType) {
        this.sec_receviceType = sec_receviceType;
    }

    public Integer[] getSei_deliverStatus() {
        return sei_deliverStatus;
    }

    public void setSei_deliverStatus(Integer[] sei_deliverStatus) {
        this.sei_deliverStatus = sei_deliverStatus;
    }

    public Integer getSec_inspectType() {
        return sec_inspectType;
    }

    public void setSec_inspectType(Integer sec_inspectType) {
        this.sec_inspectType = sec_inspectType;
    }

    public Date getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(Date closeTime) {
        this.closeTime = closeTime;
    }

    public Date getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(Date activationTime) {
        this.activationTime = activationTime;
    }

    public String getOriginalPurchaseStatus() {
        return originalPurchaseStatus;
    }

    public void setOriginalPurchaseStatus(String originalPurchaseStatus) {
        this.originalPurchaseStatus = originalPurchaseStatus;
    }

    public Integer getIsPre() {
        return isPre;
    }

    public void setIsPre(Integer isPre) {
        this.isPre = isPre;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    /**
     * Returns the enum value, or null if none was set.
     */
    public TradeOrderSupplierStatus getOriginalSupplierStatus() {
        return originalSupplierStatus;
    }

    public void setOriginalSupplierStatus(TradeOrderSupplierStatus originalSupplierStatus) {
        this.originalSupplierStatus = originalSupplierStatus;
    }

    public String getSe_insideOrderCode() {
        return se_insideOrderCode;
    }

    public void setSe_insideOrderCode(String se_insideOrderCode) {
        this.se_insideOrderCode = se_insideOrderCode;
    }

    public Date getReDeliveryTime() {
        return reDeliveryTime;
    }

    public void setReDeliveryTime(Date reDeliveryTime) {
        this.reDeliveryTime = reDeliveryTime;
    }

    public Date getReReceviceTime() {
        return reReceviceTime;
    }

    public void setReReceviceTime(Date reReceviceTime) {
        this.reReceviceTime = reReceviceTime;
    }

    public Integer getIsOfflineSign() {
        return isOfflineSign;
    }

    public void setIsOfflineSign(Integer isOfflineSign) {
        this.isOfflineSign = isOfflineSign;
    }

    public BigDecimal getOriginalTotalPrice() {
        return originalTotalPrice;
    }

    public void setOriginalTotalPrice(BigDecimal originalTotalPrice) {
        this.originalTotalPrice = originalTotalPrice;
    }

    public Integer getPriceChangeStatus() {
        return priceChangeStatus;
    }

    public void setPriceChangeStatus(Integer priceChangeStatus) {
        this.priceChangeStatus = priceChangeStatus;
    }

    public BigDecimal getAccAmount() {
        return accAmount;
    }

    public void setAccAmount(BigDecimal accAmount) {
        this.accAmount = accAmount;
    }

    public BigDecimal getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(BigDecimal applyAmount) {
        this.applyAmount = applyAmount;
    }

    public Integer getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(Integer balanceType) {
        this.balanceType = balanceType;
    }

    public Date getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(Date balanceTime) {
        this.balanceTime = balanceTime;
    }

    public String getBalanceCode() {
        return balanceCode;
    }

    public void setBalanceCode(String balanceCode) {
        this.balanceCode = balanceCode;
    }

    public String getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(String balanceId) {
        this.balanceId = balanceId;
    }

    public Date getSeb_examineCargoTime() {
        return seb_examineCargoTime;
    }

    public void setSeb_examineCargoTime(Date seb_examineCargoTime) {
        this.seb_examineCargoTime = seb_examineCargoTime;
    }

    public Date getSee_examineCargoTime() {
        return see_examineCargoTime;
    }

    public void setSee_examineCargoTime(Date see_examineCargoTime) {
        this.see_examineCargoTime = see_examineCargoTime;
    }

    public Integer[] getSei_priceChangeStatus() {
        return sei_priceChangeStatus;
    }

    public void setSei_priceChangeStatus(Integer[] sei_priceChangeStatus) {
        this.sei_priceChangeStatus = sei_priceChangeStatus;
    }

    public Integer getIsNoNeedBalance() {
        return isNoNeedBalance;
    }

    public void setIsNoNeedBalance(Integer isNoNeedBalance) {
        this.isNoNeedBalance = isNoNeedBalance;
    }

    public String[] getSei_orderId() {
        return sei_orderId;
    }

    public void setSei_orderId(String[] sei_orderId) {
        this.sei_orderId = sei_orderId;
    }

    public String getSupplierManufacturerId() {
        return supplierManufacturerId;
    }

    public void setSupplierManufacturerId(String supplierManufacturerId) {
        this.supplierManufacturerId = supplierManufacturerId;
    }

    public String getPurchaseManufacturerId() {
        return purchaseManufacturerId;
    }

    public void setPurchaseManufacturerId(String purchaseManufacturerId) {
        this.purchaseManufacturerId = purchaseManufacturerId;
    }

    public Integer getCompleteBalanceType() {
        return completeBalanceType;
    }

    public void setCompleteBalanceType(Integer completeBalanceType) {
        this.completeBalanceType = completeBalanceType;
    }

    public Double[] getSeo_supplierTaxRate() {
        return seo_supplierTaxRate;
    }

    public void setSeo_supplierTaxRate(Double[] seo_supplierTaxRate) {
        this.seo_supplierTaxRate = seo_supplierTaxRate;
    }

    public Member getPurchaseFollower() {
        return purchaseFollower;
    }

    public void setPurchaseFollower(Member purchaseFollower) {
        this.purchaseFollower = purchaseFollower;
    }

    public String getPurchaseFollowerId() {
        return purchaseFollowerId;
    }

    public void setPurchaseFollowerId(String purchaseFollowerId) {
        this.purchaseFollowerId = purchaseFollowerId;
    }

    public String getSe_pf__childAccount() {
        return se_pf__childAccount;
    }

    public void setSe_pf__childAccount(String se_pf__childAccount) {
        this.se_pf__childAccount = se_pf__childAccount;
    }

    public Integer getSec_noFollower() {
        return sec_noFollower;
    }

    public void setSec_noFollower(Integer sec_noFollower) {
        this.sec_noFollower = sec_noFollower;
    }

    public String[] getSei_comTradeOrderPurchaseStatus() {
        return sei_comTradeOrderPurchaseStatus;
    }

    public void setSei_comTradeOrderPurchaseStatus(String[] sei_comTradeOrderPurchaseStatus) {
        this.sei_comTradeOrderPurchaseStatus = sei_comTradeOrderPurchaseStatus;
    }

    public Date getOperateOrderCodeTime() {
        return operateOrderCodeTime;
    }

    public void setOperateOrderCodeTime(Date operateOrderCodeTime) {
        this.operateOrderCodeTime = operateOrderCodeTime;
    }

    public String getOperateOrderCodeMemberId() {
        return operateOrderCodeMemberId;
    }

    public void setOperateOrderCodeMemberId(String operateOrderCodeMemberId) {
        this.operateOrderCodeMemberId = operateOrderCodeMemberId;
    }

    public String getOperateOrderCodeMemberName() {
        return operateOrderCodeMemberName;
    }

    public void setOperateOrderCodeMemberName(String operateOrderCodeMemberName) {
        this.operateOrderCodeMemberName = operateOrderCodeMemberName;
    }

    public Date getConfirmAmountTime() {
        return confirmAmountTime;
    }

    public void setConfirmAmountTime(Date confirmAmountTime) {
        this.confirmAmountTime = confirmAmountTime;
    }

    public Integer getPurchaseHasQued() {
        return purchaseHasQued;
    }

    public void setPurchaseHasQued(Integer purchaseHasQued) {
        this.purchaseHasQued = purchaseHasQued;
    }

    public Integer getSupplierHasQued() {
        return supplierHasQued;
    }

    public void setSupplierHasQued(Integer supplierHasQued) {
        this.supplierHasQued = supplierHasQued;
    }

    /**
     * Boxes the primitive field, so it never returns null: after setIsEnbleFactory(true) this
     * returns Boolean.TRUE, and a fresh object returns Boolean.FALSE.
     */
    public Boolean getEnbleFactory() {
        return isEnbleFactory;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException;
     * setEnbleFactory(Boolean.TRUE) makes getIsEnbleFactory() return true.
     */
    public void setEnbleFactory(Boolean b) {
        isEnbleFactory = b;
    }

    /**
     * Second getter for the isUploadQualityReport field under the property name
     * uploadQualityReport; it can return null.
     */
    public Boolean getUploadQualityReport() {
        return isUploadQualityReport;
    }

    /**
     * Writes the same field as setIsUploadQualityReport; null is stored as given.
     */
    public void setUploadQualityReport(Boolean uploadQualityReport) {
        isUploadQualityReport = uploadQualityReport;
    }

    /**
     * Second getter for the isSpecialQuery field under the property name specialQuery.
     */
    public Boolean getSpecialQuery() {
        return isSpecialQuery;
    }

    /**
     * Writes the same field as setIsSpecialQuery.
     */
    public void setSpecialQuery(Boolean specialQuery) {
        isSpecialQuery = specialQuery;
    }

    public Integer getHasErpSelect() {
        return hasErpSelect;
    }

    public void setHasErpSelect(Integer hasErpSelect) {
        this.hasErpSelect = hasErpSelect;
    }

    /**
     * Returns the stored Date object itself; changes made through it change this order's value.
     */
    public Date getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(Date selectDate) {
        this.selectDate = selectDate;
    }

    public Integer getHasSetErpCode() {
        return hasSetErpCode;
    }

    public void setHasSetErpCode(Integer hasSetErpCode) {
        this.hasSetErpCode = hasSetErpCode;
    }

    public String getErpOrderCode() {
        return erpOrderCode;
    }

    public void setErpOrderCode(String erpOrderCode) {
        this.erpOrderCode = erpOrderCode;
    }

    public Date getSetErpCodeDate() {
        return setErpCodeDate;
    }

    /**
     * Stores the Date reference as given.
     */
    public void setSetErpCodeDate(Date setErpCodeDate) {
        this.setErpCodeDate = setErpCodeDate;
    }

    public String getOrderApprovalLabel() {
        return orderApprovalLabel;
    }

    public void setOrderApprovalLabel(String orderApprovalLabel) {
        this.orderApprovalLabel = orderApprovalLabel;
    }

    public String getOwnProjectName() {
        return ownProjectName;
    }

    public void setOwnProjectName(String ownProjectName) {
        this.ownProjectName = ownProjectName;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public String getBomId() {
        return bomId;
    }

    public void setBomId(String bomId) {
        this.bomId = bomId;
    }

    /**
     * Integer flag that can be null.
     */
    public Integer getIsOpenErp() {
        return isOpenErp;
    }

    public void setIsOpenErp(Integer isOpenErp) {
        this.isOpenErp = isOpenErp;
    }

    public Integer getIsSourceErp() {
        return isSourceErp;
    }

    public void setIsSourceErp(Integer isSourceErp) {
        this.isSourceErp = isSourceErp;
    }

    public Integer getIsSourceDrawingCloud() {
        return isSourceDrawingCloud;
    }

    public void setIsSourceDrawingCloud(Integer isSourceDrawingCloud) {
        this.isSourceDrawingCloud = isSourceDrawingCloud;
    }

    public String getEnterpriseOrderCode() {
        return enterpriseOrderCode;
    }

    /**
     * Sets only enterpriseOrderCode; se_enterpriseOrderCode is left unchanged.
     */
    public void setEnterpriseOrderCode(String enterpriseOrderCode) {
        this.enterpriseOrderCode = enterpriseOrderCode;
    }
}
