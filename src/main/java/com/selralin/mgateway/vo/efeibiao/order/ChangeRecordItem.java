/*
 * Holds one line of a change request: which trade order item it adjusts, by how much, and of what
 * type, plus a link back to its parent ChangeRecord. As in the parent, each link is held both as
 * an id and as an object, set independently. Nothing here adds line amounts into the parent's
 * total.
 */
package com.selralin.mgateway.vo.efeibiao.order;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;

import java.math.BigDecimal;

/**
 * <p>
 * 申请调整变更单明细表
 * </p>
 *
 */
public class ChangeRecordItem extends BaseEntity {

    private String changeRecordItemId;   //申请变更/调整明细主键id
    /**
     * Paired with tradeOrderItem below; neither setter updates the other.
     */
    private String tradeOrderItemId;     //订单明细业务ID
    private TradeOrderItem tradeOrderItem;     //订单明细
    private String changeRecordId;       //申请变更/调整主键id
    private ChangeRecord changeRecord;       //申请变更/调整单
    /**
     * Exact decimal for the money amount; it is null rather than zero when unset.
     */
    private BigDecimal changeAmount;     //调整金额
    /**
     * Each line has its own type, stored apart from the parent's changeType and not copied from it
     * here.
     */
    private String changeType;           //变更类型
    private String remark;               //备注

    public String getChangeRecordItemId() {
        return changeRecordItemId;
    }

    public void setChangeRecordItemId(String changeRecordItemId) {
        this.changeRecordItemId = changeRecordItemId;
    }

    public String getTradeOrderItemId() {
        return tradeOrderItemId;
    }

    public void setTradeOrderItemId(String tradeOrderItemId) {
        this.tradeOrderItemId = tradeOrderItemId;
    }

    public ChangeRecord getChangeRecord() {
        return changeRecord;
    }

    public void setChangeRecord(ChangeRecord changeRecord) {
        this.changeRecord = changeRecord;
    }

    public String getChangeRecordId() {
        return changeRecordId;
    }

    public void setChangeRecordId(String changeRecordId) {
        this.changeRecordId = changeRecordId;
    }

    public TradeOrderItem getTradeOrderItem() {
        return tradeOrderItem;
    }

    public void setTradeOrderItem(TradeOrderItem tradeOrderItem) {
        this.tradeOrderItem = tradeOrderItem;
    }

    public BigDecimal getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(BigDecimal changeAmount) {
        this.changeAmount = changeAmount;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
