/*
 * Shared id and status contract for material requisition documents.
 */
package com.dalsalix.scan.common.vo.vointerface;

/**
 * 原材料领用相关单据的基础对象接口
 */
public interface MaterialBaseVoInterface {
    Long getId();

    Integer getStatus();

    void setId(Long id);

    void setStatus(Integer status);

}
