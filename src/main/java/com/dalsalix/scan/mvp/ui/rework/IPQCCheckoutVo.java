/*
 * Plain data holder for an inspection checkout entry: when it was created, the operation's name,
 * the repair quantity and its cause details. Each field has a getter and a setter that store
 * values without checks.
 */
package com.dalsalix.scan.mvp.ui.rework;

import com.dalsalix.scan.common.vo.CauseDetailVo;

import java.util.Date;
import java.util.List;

public class IPQCCheckoutVo {

  /** 时间 */
  private Date createDateTime;
  /** 操作名称 */
  private String operationText;
  /** 返修数量 */
  private Double repairQuantity;

  /**
   * The setter keeps the caller's list reference, so a null list or any later change made by the
   * caller carries through to this object.
   */
  private List<CauseDetailVo> ipqcCheckoutCauseVoList;

  public Date getCreateDateTime() {
    return createDateTime;
  }

  public void setCreateDateTime(Date createDateTime) {
    this.createDateTime = createDateTime;
  }

  public String getOperationText() {
    return operationText;
  }

  public void setOperationText(String operationText) {
    this.operationText = operationText;
  }

  public Double getRepairQuantity() {
    return repairQuantity;
  }

  public void setRepairQuantity(Double repairQuantity) {
    this.repairQuantity = repairQuantity;
  }

  public List<CauseDetailVo> getIpqcCheckoutCauseVoList() {
    return ipqcCheckoutCauseVoList;
  }

  public void setIpqcCheckoutCauseVoList(List<CauseDetailVo> ipqcCheckoutCauseVoList) {
    this.ipqcCheckoutCauseVoList = ipqcCheckoutCauseVoList;
  }
}
