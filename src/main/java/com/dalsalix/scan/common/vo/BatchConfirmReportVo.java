/*
 * Bundles one batch work header with the report items sent along with it; the class only stores
 * the two references it is given and returns them.
 */
package com.dalsalix.scan.common.vo;

import java.util.List;

/**
 * 批量确认实体
 *
 */
public class BatchConfirmReportVo {

	private BatchWorkVo batchWorkVo;
	/**
	 * Null until set; the getter returns this same list instance, so changes a caller makes to it
	 * show up here.
	 */
	private List<BatchWorkItemReportVo> batchWorkItemReportVos;


	public BatchWorkVo getBatchWorkVo() {
		return batchWorkVo;
	}
	public void setBatchWorkVo(BatchWorkVo batchWorkVo) {
		this.batchWorkVo = batchWorkVo;
	}
	public List<BatchWorkItemReportVo> getBatchWorkItemReportVos() {
		return batchWorkItemReportVos;
	}
	public void setBatchWorkItemReportVos(
			List<BatchWorkItemReportVo> batchWorkItemReportVos) {
		this.batchWorkItemReportVos = batchWorkItemReportVos;
	}

}
