package com.selralin.mgateway.vo.ucenter;

/**
 * A refusal record of an enterprise's registration, as listed in EnterpriseBean.refuseInfo. No
 * screen reads its fields, so it declares none.
 */
public class EnterpriseRefuseInfoBean {
}
