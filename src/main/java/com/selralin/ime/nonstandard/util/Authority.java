/*
 * Maps the string resource ids of action-button labels to short letter codes, filled once when the
 * class loads. The three check methods return true whatever they are given and never read the map.
 */
package com.selralin.ime.nonstandard.util;

import com.selralin.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号权限框架
 */
public class Authority {

	/**
	 * Keys are button-label string ids and values are one- or two-letter codes. A code can belong
	 * to more than one id: two ids share "J" and two share "P".
	 */
	public static Map<Integer, String> authorityMap = new HashMap<Integer, String>(); // 权限映射Map
	/** 可筛选权限类型 */
	static {
		authorityMap.put(R.string.ime_buttontext_create_inquiry, "A"); // 创建询价单
		authorityMap.put(R.string.ime_buttontext_create_inquiry_ac, "AC"); // 创建询价单
		authorityMap.put(R.string.ime_buttontext_award_b, "B"); // 授标
		authorityMap.put(R.string.ime_buttontext_cancel_award_c, "C"); // 取消授标
		authorityMap.put(R.string.ime_buttontext_cancel_inquiry_d, "D"); // 撤销询价
		authorityMap.put(R.string.ime_buttontext_answer_e, "E"); // 答疑
		authorityMap.put(R.string.ime_buttontext_answer_t, "T"); // 答疑
		authorityMap.put(R.string.ime_buttontext_pay_f, "F"); // 付款
		authorityMap.put(R.string.ime_buttontext_receive_goods_g, "G"); // 收货
		authorityMap.put(R.string.ime_buttontext_check_goods_h, "H"); /** 验货 */
		authorityMap.put(R.string.ime_buttontext_add_quotation_i, "I"); /** 新增报价单 */
		authorityMap.put(R.string.ime_buttontext_alter_quotation_j, "J"); /** 修改报价单 */
		authorityMap.put(R.string.ime_buttontext_re_quotation_j, "J"); /** 修改报价单 */
		authorityMap.put(R.string.ime_buttontext_quotation_pass_k, "K"); /** 报价单通过 */
		authorityMap.put(R.string.ime_buttontext_accept_inquiry_l, "L"); /** 接受询价 */
		authorityMap.put(R.string.ime_buttontext_reject_inquiry_m, "M"); /** 驳回 */
		authorityMap.put(R.string.ime_buttontext_quotation_reject_n, "N"); /** 退回 */
		authorityMap.put(R.string.ime_buttontext_download_o, "O"); /** 下载 */
		authorityMap.put(R.string.ime_buttontext_send_goods_p, "P"); /** 发货 */
		authorityMap.put(R.string.ime_buttontext_resend_goods_p, "P"); /** 发货 */
		authorityMap.put(R.string.ime_buttontext_add_trust_eva, "W"); /** 添加信任评价 */
		authorityMap.put(R.string.ime_buttontext_add_trust_enterprise, "U"); /** 添加信任企业 */
		authorityMap.put(R.string.ime_buttontext_delete_trust_enterprise, "V"); /** 删除信任企业 */
		authorityMap.put(R.string.ime_buttontext_edit_evaluate, "X"); /** 编辑评价 */
		authorityMap.put(R.string.ime_buttontext_pur_review_ok, "BC"); /** 采购经理审核通过 */
		authorityMap.put(R.string.ime_buttontext_pur_review_refuse, "BD"); /** 采购经理审核驳回 */
	}

	/**
	 * 按钮权限检测，当前始终放行
	 */
	public static boolean checkAuthority(int buttonTextId) {
		// Returns true for every id, without looking up authorityMap.
		return true;
	};

	/**
	 * 答疑权限检测，当前始终放行
	 */
	public static boolean checkAnswerAuthority(String auths) {
		// The auths argument is not read.
		return true;
	};

	/** 审核权限检测，当前始终放行 */
	public static boolean checkTrustorderExamineAuthority(boolean canCheck) {
		// The canCheck argument is not read, so the result is true even when it is false.
		return true;
	};

}
