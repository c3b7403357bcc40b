package com.selralin.ime.purchase.receipt

/**
 * Required fields are constructor parameters. Every optional field stays null unless it is set.
 */
class ReceiptParams(
    val deliverOrderId: String,//送货单id 必填*
    val receiveOrderItems: List<ReceiveOrderItem>//收货单明细列表 必填*
) {
    var receiveTime: String? = null//收货日期
    var isOpenErp: Int? = null//是否写入erp
    var fileName: String? = null//文件名(原始)
    var fileRealName: String? = null//文件名（系统生成）
    var filePath: String? = null//文件路径
    var isThroughTransport: Int? = null//是否多次运输
    var receivingPlantName: String? = null//收货地点
    var receivingPlantCode: String? = null//收货地点编号
    var sec_receiveGoodsIsControlQuantity: Int? = null//控制收货数量
}
