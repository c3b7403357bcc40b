/*
 * Carries one inspection order line between layers as a mutable JavaBean: IDs that link it to
 * receive, deliver, trade and inspect order lines, part and material text, one attached file's
 * name, path and bucket, and inspection quantities and flags. State lives only in private fields,
 * and every accessor reads or writes exactly one field with no validation, conversion or
 * cross-field calculation, so any totals or consistency between fields must be kept by callers.
 * Defect handling is laid out as five parallel numbered slots, each with an operate type and
 * description, a resend flag, a defect type, a reason and a reissue quantity. Primitive int and
 * float fields start at 0, while Integer and Float fields start as null, so the two families must
 * be read differently.
 */
package com.selralin.mgateway.vo.efeibiao.inspect;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so instances start empty and are filled through
 * setters; equals is not overridden, so two instances holding the same values are still unequal
 * under equals.
 */
public class InspectOrderItemVo {

    private String id;
    private String projectInfoId;
    private String itemNo;
    /**
     * Held as a String, unlike the numeric quantity fields below, so any arithmetic with it needs
     * parsing by the caller, and a non-numeric value is not rejected here.
     */
    private String receiveNum;
    private String partName; //pn+ln+描述
    private String partNumber;
    private String fileName; // 文件名称
    private String fileRealName; // 文件真实名称
    private String filePath; // 文件路径
    /**
     * Only one attached file can be described per item, since fileName, fileRealName, filePath and
     * bucketName are single values rather than a list.
     */
    private String bucketName; // bucket名称
    private String materialNumber;
    private String materialDescription;
    private String brand;
    private String specifications;
    /**
     * The related order lines are linked only by these ID strings; nothing here checks that they
     * are set or that they agree with each other.
     */
    private String receiveOrderItemId;
    private String inspectOrderItemId;
    private String deliverOrderItemId;
    private String qualityInspectType; //抽检类型
    private String qualityInspectTypeDesc;
    /**
     * Each defectiveOperateTypeN pairs with defectiveOperateTypeNDesc, and the same N also indexes
     * reissueNumN, isNeedSendN, unTypeN and unReasonN; slot 3, for example, uses
     * defectiveOperateType3, reissueNum3, isNeedSend3, unType3 and unReason3, and the class does
     * not tie them together, so callers must keep the numbering aligned.
     */
    private String defectiveOperateType1;
    private String defectiveOperateType1Desc;
    private String defectiveOperateType2;
    private String defectiveOperateType2Desc;
    private String defectiveOperateType3;
    private String defectiveOperateType3Desc;
    private String defectiveOperateType4;
    private String defectiveOperateType4Desc;
    private String defectiveOperateType5;
    private String defectiveOperateType5Desc;
    /**
     * Under JavaBeans introspection the pair getSec_inferiorTreatmentList and
     * setSec_inferiorTreatmentList yields the property name sec_inferiorTreatmentList, underscore
     * included, so anything that maps by bean property uses that exact name.
     */
    private List<UnqualifiedDescVo> sec_inferiorTreatmentList;
    private String ownProjectName;   //所属项目名称
    private String receiveOrderStatus;
    /**
     * Being a primitive int, this flag reads 0 when never set, while isReceiveMianjian below is an
     * Integer that reads null, so the two cannot be tested the same way.
     */
    private int isMianjian;
    /**
     * These Float quantities are null until set; unboxing a null one, for example in
     * qualityQuantity + defectiveQuantity, throws NullPointerException, so callers need a null
     * check or a default.
     */
    private Float qualityQuantity; // 合格数
    private Float reissueQuantity; // 补发数
    private Float defectiveQuantity; // 不合格数
    private Float reissueNum1; // 降级补发数
    private Float reissueNum2; // 拆包补发数
    private Float reissueNum3; // 涂层补发数
    private Float reissueNum4; // 挑选补发数
    private Float reissueNum5; // 翻新补发数
    /**
     * These primitive float quantities default to 0.0f and cannot hold null, so an unset value
     * looks the same as a real zero. A float keeps about seven significant digits, so a count of
     * 16777217 is stored as 16777216.
     */
    private float realQualityQuantity; // 品质合格数
    private float defaultQuantity; // 让步接收数量
    private float downgradeQuantity; // 降级数量
    private float reconditionedQuantity; // 翻新数量
    private float realInspectQuantity; // 实际抽检数
    private float spotCheckNum; // 品质抽检数
    private Float canInspectNum; // 可检查数量
    /**
     * Any int value is stored here; the class does not restrict these flags to 0 or 1.
     */
    private int hasDefective;  //是否有不良
    private int isNeedSend;    //是否需要重新发货
    /**
     * Only stored: no accessor rounds or truncates the float quantities according to this value,
     * and it reads null until set.
     */
    private Integer mrpAllowsDecimalNumbers; // 允许小数
    /**
     * Unlike the int isNeedSend above, each per-slot isNeedSendN is an Integer, so a slot that was
     * never filled reads null rather than 0.
     */
    private Integer isNeedSend1; // 是否需要重新发货
    private String unType1; // 不良类型
    private String unReason1; // 其他原因原因
    private Integer isNeedSend2; // 是否需要重新发货
    private String unType2; // 不良类型
    private String unReason2; // 其他原因原因
    private Integer isNeedSend3; // 是否需要重新发货
    private String unType3; // 不良类型
    private String unReason3; // 其他原因原因
    private Integer isNeedSend4; // 是否需要重新发货
    private String unType4; // 不良类型
    private String unReason4; // 其他原因原因
    private Integer isNeedSend5; // 是否需要重新发货
    private String unType5; // 不良类型
    private String unReason5; // 其他原因原因
    /**
     * checkingNum, inspectNum and inspectedNum are three separate primitive fields; no accessor
     * copies one into another, so each must be set on its own.
     */
    private float checkingNum;//已经质检数

    private Integer isReceiveMianjian;//这个收货单 是否是免检

    private int isStorage;  //是否已入库

    private int isRead;  //是否已阅读

    private float inspectNum;//收货单质检了多少数量了

    private int isInspect; //收货单否质检审核了


    /**
     * An Integer, so it reads null when never set rather than 0.
     */
    private Integer isUploadQualityReport;//是否首次上传报告

    private float inspectedNum;       //已经质检数

    /**
     * Returns 0.0f if setInspectedNum was never called.
     */
    public float getInspectedNum() {
        return inspectedNum;
    }

    public void setInspectedNum(float inspectedNum) {
        this.inspectedNum = inspectedNum;
    }

    /**
     * Returns null when never set, so a test like getMrpAllowsDecimalNumbers() == 1 throws
     * NullPointerException on unboxing, while
     * Integer.valueOf(1).equals(getMrpAllowsDecimalNumbers()) just yields false.
     */
    public Integer getMrpAllowsDecimalNumbers() {
        return mrpAllowsDecimalNumbers;
    }

    public void setMrpAllowsDecimalNumbers(Integer mrpAllowsDecimalNumbers) {
        this.mrpAllowsDecimalNumbers = mrpAllowsDecimalNumbers;
    }

    /**
     * Because the prefix is get rather than is, bean introspection exposes this as a property
     * named isNeedSend; the same holds for the other getIs accessors in this class.
     */
    public int getIsNeedSend() {
        return isNeedSend;
    }

    public void setIsNeedSend(int isNeedSend) {
        this.isNeedSend = isNeedSend;
    }

    public int getHasDefective() {
        return hasDefective;
    }
    public void setHasDefective(int hasDefective) {
        this.hasDefective = hasDefective;
    }

    public List<UnqualifiedDescVo> getSec_inferiorTreatmentList() {
        return sec_inferiorTreatmentList;
    }

    /**
     * Stores the caller's list reference as given and the getter returns that same reference, so
     * changes made to the list through either side show up in both; passing null clears it.
     */
    public void setSec_inferiorTreatmentList(List<UnqualifiedDescVo> sec_inferiorTreatmentList) {
        this.sec_inferiorTreatmentList = sec_inferiorTreatmentList;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }


    public String getReceiveOrderStatus() {
        return receiveOrderStatus;
    }

    public void setReceiveOrderStatus(String receiveOrderStatus) {
        this.receiveOrderStatus = receiveOrderStatus;
    }

    public float getCheckingNum() {
        return checkingNum;
    }

    public void setCheckingNum(float checkingNum) {
        this.checkingNum = checkingNum;
    }

    public float getInspectNum() {
        return inspectNum;
    }

    public void setInspectNum(float inspectNum) {
        this.inspectNum = inspectNum;
    }

    public int getIsInspect() {
        return isInspect;
    }

    public void setIsInspect(int isInspect) {
        this.isInspect = isInspect;
    }

    public int getIsStorage() {
        return isStorage;
    }

    public void setIsStorage(int isStorage) {
        this.isStorage = isStorage;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public float getReconditionedQuantity() {
        return reconditionedQuantity;
    }

    public void setReconditionedQuantity(float reconditionedQuantity) {
        this.reconditionedQuantity = reconditionedQuantity;
    }

    public String getProjectInfoId() {
        return projectInfoId;
    }

    public void setProjectInfoId(String projectInfoId) {
        this.projectInfoId = projectInfoId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The tradeOrderItemId field is declared below these accessors; Java resolves fields across
     * the whole class body, so the placement has no effect on behavior.
     */
    public String getTradeOrderItemId() {
        return tradeOrderItemId;
    }

    public void setTradeOrderItemId(String tradeOrderItemId) {
        this.tradeOrderItemId = tradeOrderItemId;
    }

    private String tradeOrderItemId;

    public float getRealInspectQuantity() {
        return realInspectQuantity;
    }

    public void setRealInspectQuantity(float realInspectQuantity) {
        this.realInspectQuantity = realInspectQuantity;
    }

    public float getSpotCheckNum() {
        return spotCheckNum;
    }

    public void setSpotCheckNum(float spotCheckNum) {
        this.spotCheckNum = spotCheckNum;
    }

    public float getDefaultQuantity() {
        return defaultQuantity;
    }

    public void setDefaultQuantity(float defaultQuantity) {
        this.defaultQuantity = defaultQuantity;
    }

    public float getRealQualityQuantity() {
        return realQualityQuantity;
    }

    public void setRealQualityQuantity(float realQualityQuantity) {
        this.realQualityQuantity = realQualityQuantity;
    }

    public float getDowngradeQuantity() {
        return downgradeQuantity;
    }

    public void setDowngradeQuantity(float downgradeQuantity) {
        this.downgradeQuantity = downgradeQuantity;
    }

    /**
     * May return null, unlike the primitive float getters such as getRealQualityQuantity, which
     * return 0.0f when unset.
     */
    public Float getQualityQuantity() {
        return qualityQuantity;
    }

    public void setQualityQuantity(Float qualityQuantity) {
        this.qualityQuantity = qualityQuantity;
    }

    public Float getDefectiveQuantity() {
        return defectiveQuantity;
    }

    public void setDefectiveQuantity(Float defectiveQuantity) {
        this.defectiveQuantity = defectiveQuantity;
    }

    public Float getReissueQuantity() {
        return reissueQuantity;
    }

    public void setReissueQuantity(Float reissueQuantity) {
        this.reissueQuantity = reissueQuantity;
    }

    /**
     * Returns 0 when never set, since the field is a primitive int.
     */
    public int getIsMianjian() {
        return isMianjian;
    }

    public void setIsMianjian(int isMianjian) {
        this.isMianjian = isMianjian;
    }

    /**
     * Returns whatever text was last set; it is not derived from defectiveOperateType1, so
     * changing the type does not update this description.
     */
    public String getDefectiveOperateType1Desc() {
        return defectiveOperateType1Desc;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPartName() {
        return partName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getReceiveOrderItemId() {
        return receiveOrderItemId;
    }

    /**
     * Returns null when never set; comparing it with == against an int literal unboxes it and
     * throws NullPointerException in that case.
     */
    public Integer getIsReceiveMianjian() {
        return isReceiveMianjian;
    }

    public void setIsReceiveMianjian(Integer isReceiveMianjian) {
        this.isReceiveMianjian = isReceiveMianjian;
    }


    public void setReceiveOrderItemId(String receiveOrderItemId) {
        this.receiveOrderItemId = receiveOrderItemId;
    }

    public String getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(String receiveNum) {
        this.receiveNum = receiveNum;
    }

    public String getDeliverOrderItemId() {
        return deliverOrderItemId;
    }

    public void setDeliverOrderItemId(String deliverOrderItemId) {
        this.deliverOrderItemId = deliverOrderItemId;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getInspectOrderItemId() {
        return inspectOrderItemId;
    }

    public void setInspectOrderItemId(String inspectOrderItemId) {
        this.inspectOrderItemId = inspectOrderItemId;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMaterialDescription() {
        return materialDescription;
    }

    public void setMaterialDescription(String materialDescription) {
        this.materialDescription = materialDescription;
    }

    public String getOwnProjectName() {
        return ownProjectName;
    }

    public void setOwnProjectName(String ownProjectName) {
        this.ownProjectName = ownProjectName;
    }

    public void setDefectiveOperateType1Desc(String defectiveOperateType1Desc) {
        this.defectiveOperateType1Desc = defectiveOperateType1Desc;
    }

    public String getDefectiveOperateType2Desc() {
        return defectiveOperateType2Desc;
    }

    /**
     * Not derived from qualityInspectType; the two are set separately and can disagree if only one
     * is changed.
     */
    public String getQualityInspectTypeDesc() {
        return qualityInspectTypeDesc;
    }

    public void setQualityInspectTypeDesc(String qualityInspectTypeDesc) {
        this.qualityInspectTypeDesc = qualityInspectTypeDesc;
    }

    public void setDefectiveOperateType2Desc(String defectiveOperateType2Desc) {
        this.defectiveOperateType2Desc = defectiveOperateType2Desc;
    }

    public String getDefectiveOperateType3Desc() {
        return defectiveOperateType3Desc;
    }

    public void setDefectiveOperateType3Desc(String defectiveOperateType3Desc) {
        this.defectiveOperateType3Desc = defectiveOperateType3Desc;
    }

    public String getDefectiveOperateType4Desc() {
        return defectiveOperateType4Desc;
    }

    public void setDefectiveOperateType4Desc(String defectiveOperateType4Desc) {
        this.defectiveOperateType4Desc = defectiveOperateType4Desc;
    }

    public String getDefectiveOperateType5Desc() {
        return defectiveOperateType5Desc;
    }

    public void setDefectiveOperateType5Desc(String defectiveOperateType5Desc) {
        this.defectiveOperateType5Desc = defectiveOperateType5Desc;
    }

    public String getQualityInspectType() {
        return qualityInspectType;
    }

    public void setQualityInspectType(String qualityInspectType) {
        this.qualityInspectType = qualityInspectType;
    }

    /**
     * Returned as stored; it is not recomputed from receiveNum or from the inspected counts, so it
     * reflects only the last setCanInspectNum call.
     */
    public Float getCanInspectNum() {
        return canInspectNum;
    }

    public void setCanInspectNum(Float canInspectNum) {
        this.canInspectNum = canInspectNum;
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

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * Returns null when never set, which a caller can tell apart from an explicit 0.
     */
    public Integer getIsUploadQualityReport() {
        return isUploadQualityReport;
    }

    public void setIsUploadQualityReport(Integer isUploadQualityReport) {
        this.isUploadQualityReport = isUploadQualityReport;
    }

    public String getDefectiveOperateType1() {
        return defectiveOperateType1;
    }

    public void setDefectiveOperateType1(String defectiveOperateType1) {
        this.defectiveOperateType1 = defectiveOperateType1;
    }

    /**
     * Slot 1 resend flag; null means slot 1 was never filled, as opposed to 0 set explicitly.
     */
    public Integer getIsNeedSend1() {
        return isNeedSend1;
    }

    public void setIsNeedSend1(Integer isNeedSend1) {
        this.isNeedSend1 = isNeedSend1;
    }

    public String getUnType1() {
        return unType1;
    }

    public void setUnType1(String unType1) {
        this.unType1 = unType1;
    }

    public String getUnReason1() {
        return unReason1;
    }

    public void setUnReason1(String unReason1) {
        this.unReason1 = unReason1;
    }

    public String getDefectiveOperateType2() {
        return defectiveOperateType2;
    }

    public void setDefectiveOperateType2(String defectiveOperateType2) {
        this.defectiveOperateType2 = defectiveOperateType2;
    }


    /**
     * The five reissueNumN values are not summed into reissueQuantity by this class; for example,
     * reissueNum1 = 2 and reissueNum2 = 3 leave reissueQuantity unchanged until
     * setReissueQuantity(5f) is called.
     */
    public Float getReissueNum1() {
        return reissueNum1;
    }

    public void setReissueNum1(Float reissueNum1) {
        this.reissueNum1 = reissueNum1;
    }

    public Float getReissueNum2() {
        return reissueNum2;
    }

    public void setReissueNum2(Float reissueNum2) {
        this.reissueNum2 = reissueNum2;
    }

    public Float getReissueNum3() {
        return reissueNum3;
    }

    public void setReissueNum3(Float reissueNum3) {
        this.reissueNum3 = reissueNum3;
    }

    public Float getReissueNum4() {
        return reissueNum4;
    }

    public void setReissueNum4(Float reissueNum4) {
        this.reissueNum4 = reissueNum4;
    }

    public Float getReissueNum5() {
        return reissueNum5;
    }

    public void setReissueNum5(Float reissueNum5) {
        this.reissueNum5 = reissueNum5;
    }

    /**
     * Slot 2 resend flag, read together with unType2, unReason2 and reissueNum2 by matching number
     * only.
     */
    public Integer getIsNeedSend2() {
        return isNeedSend2;
    }

    public void setIsNeedSend2(Integer isNeedSend2) {
        this.isNeedSend2 = isNeedSend2;
    }

    public String getUnType2() {
        return unType2;
    }

    public void setUnType2(String unType2) {
        this.unType2 = unType2;
    }

    public String getUnReason2() {
        return unReason2;
    }

    public void setUnReason2(String unReason2) {
        this.unReason2 = unReason2;
    }

    public String getDefectiveOperateType3() {
        return defectiveOperateType3;
    }

    public void setDefectiveOperateType3(String defectiveOperateType3) {
        this.defectiveOperateType3 = defectiveOperateType3;
    }

    /**
     * Slot 3 resend flag; like the other slots it is null until set.
     */
    public Integer getIsNeedSend3() {
        return isNeedSend3;
    }

    public void setIsNeedSend3(Integer isNeedSend3) {
        this.isNeedSend3 = isNeedSend3;
    }

    public String getUnType3() {
        return unType3;
    }

    public void setUnType3(String unType3) {
        this.unType3 = unType3;
    }

    public String getUnReason3() {
        return unReason3;
    }

    public void setUnReason3(String unReason3) {
        this.unReason3 = unReason3;
    }

    public String getDefectiveOperateType4() {
        return defectiveOperateType4;
    }

    public void setDefectiveOperateType4(String defectiveOperateType4) {
        this.defectiveOperateType4 = defectiveOperateType4;
    }

    /**
     * Slot 4 resend flag, paired with defectiveOperateType4 and reissueNum4 only through the
     * shared number.
     */
    public Integer getIsNeedSend4() {
        return isNeedSend4;
    }

    public void setIsNeedSend4(Integer isNeedSend4) {
        this.isNeedSend4 = isNeedSend4;
    }

    public String getUnType4() {
        return unType4;
    }

    public void setUnType4(String unType4) {
        this.unType4 = unType4;
    }

    public String getUnReason4() {
        return unReason4;
    }

    public void setUnReason4(String unReason4) {
        this.unReason4 = unReason4;
    }

    /**
     * Slot 5 type code; its description lives separately in defectiveOperateType5Desc and is not
     * filled from this value.
     */
    public String getDefectiveOperateType5() {
        return defectiveOperateType5;
    }

    public void setDefectiveOperateType5(String defectiveOperateType5) {
        this.defectiveOperateType5 = defectiveOperateType5;
    }

    public Integer getIsNeedSend5() {
        return isNeedSend5;
    }

    public void setIsNeedSend5(Integer isNeedSend5) {
        this.isNeedSend5 = isNeedSend5;
    }

    public String getUnType5() {
        return unType5;
    }

    public void setUnType5(String unType5) {
        this.unType5 = unType5;
    }

    /**
     * Last of the five numbered slots; there is no sixth set of fields, so a sixth defect entry
     * has no place in these slots, whereas sec_inferiorTreatmentList can hold any number of
     * entries.
     */
    public String getUnReason5() {
        return unReason5;
    }

    public void setUnReason5(String unReason5) {
        this.unReason5 = unReason5;
    }
}
