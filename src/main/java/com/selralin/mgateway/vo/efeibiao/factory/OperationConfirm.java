package com.selralin.mgateway.vo.efeibiao.factory;

/**
 * A confirmed operation of a production order (ProductionConfirmInfo.operationConfirms). No screen
 * reads its fields, so it declares none.
 */
public class OperationConfirm {
}
