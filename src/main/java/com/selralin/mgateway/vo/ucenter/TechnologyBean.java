package com.selralin.mgateway.vo.ucenter;

/**
 * A technology an enterprise offers, as listed in EnterpriseBean.technology. No screen reads its
 * fields, so it declares none.
 */
public class TechnologyBean {
}
