package com.selralin.mgateway.vo.efeibiao;

/**
 * 用途说明:用于填写特殊组件字段
 */
public class OperateFields {
}
