/*
 * Links an account to a competence, optionally through a role, storing each side both as an id and
 * as an optional loaded object, with a weight, the way the link was added and a manufacturerId.
 * co__url, co__isNotify and co__type carry competence-side data, the mr__ and mrm__ ids record
 * member-role links, and two boolean sec_ flags select query options. Member.memberComp and
 * Member.checkOneComp read getCompetence() from these entries, so entries passed there need
 * competence set.
 */
package com.selralin.ime.vo;

import com.selralin.ime.mapi.enumeration.CompetenceAddType;
import com.selralin.ime.vo.notification.Type;

/**
 * 
 * @ClassName: MemberCompetence	
 */
public class MemberCompetence extends BaseEntity{
	
	/**
	 * An Integer key, unlike the other ids here, which are strings.
	 */
	private Integer memberCompetenceId;
	
	/**
	 * @Fields competence : 权限实体类
	 */
	private Competence competence;

	/**
	 * @Fields competenceId : 权限ID
	 */
	private String competenceId;

	/**
	 * @Fields member : 账号
	 */
	private Member member;

	/**
	 * @Fields memberId : 账号
	 */
	private String memberId;
	
	/**
	 * @Fields role : 角色
	 */
	private Role role;
	
	/**
	 * @Fields roleId : 角色ID
	 */
	private String roleId;
	
	/**
	 * @Function: 权重
	 */
	private Integer weight;
	
	/**
	 * @Function: 增加方式
	 */
	private CompetenceAddType addType;
	
	/**
	 * @Function: 权限附属数据
	 */
	private String co__url;
	/**
	 * @Function: 需要发送通知
	 * 0：不推送   1：推送
	 */
	private Integer co__isNotify;
	/**
	 * @Function: 记录member 和  role  的id	String
	 */
	private String mr__memberId;
	
	/**
	 * @Function: 记录 member 唯一 ucenter id 和  role  的id	String
	 */
	private String mrm__ucenterId;
	
	/**
	 * @Function: 是否查询权限节点的 在通知子表里的节点 默认false
	 */
	private boolean sec_searchNotifyTree;
	
	/**
	 *@Function: 是否去重
	 */
	private boolean sec_isDistinct;
	
	/**
	 * @Function: 权限业务类型
	 */
	private Type co__type;
	
	/**
	 * 公司id查询
	 */
	private String manufacturerId;

	public Integer getMemberCompetenceId() {
		return memberCompetenceId;
	}

	public void setMemberCompetenceId(Integer memberCompetenceId) {
		this.memberCompetenceId = memberCompetenceId;
	}

	public Competence getCompetence() {
		return competence;
	}

	public void setCompetence(Competence competence) {
		this.competence = competence;
	}
	
	public String getCompetenceId() {
		return competenceId;
	}
	
	public void setCompetenceId(String competenceId) {
		this.competenceId = competenceId;
	}

	public Member getMember() {
		return member;
	}

	public void setMember(Member member) {
		this.member = member;
	}
	
	public String getMemberId(){
		return memberId;
	}
	
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public Role getRole() {
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public CompetenceAddType getAddType() {
		return addType;
	}

	public void setAddType(CompetenceAddType addType) {
		this.addType = addType;
	}

	public String getCo__url() {
		return co__url;
	}

	/**
	 * Setters for the underscore fields assign without this., relying on the parameter names
	 * differing from the field names; making them match would leave the field unchanged.
	 */
	public void setCo__url(String coUrl) {
		co__url = coUrl;
	}

	public Integer getCo__isNotify() {
		return co__isNotify;
	}

	/**
	 * The field comment gives 0 as no push and 1 as push, but the Integer may also be null, and
	 * the setter does not reject other values.
	 */
	public void setCo__isNotify(Integer coIsNotify) {
		co__isNotify = coIsNotify;
	}

	public String getMr__memberId() {
		return mr__memberId;
	}

	public void setMr__memberId(String mrMemberId) {
		mr__memberId = mrMemberId;
	}

	public String getMrm__ucenterId() {
		return mrm__ucenterId;
	}

	public void setMrm__ucenterId(String mrmUcenterId) {
		mrm__ucenterId = mrmUcenterId;
	}

	/**
	 * Both sec_ flags are primitive booleans, so they read false when never set, matching the
	 * default noted on sec_searchNotifyTree.
	 */
	public boolean isSec_searchNotifyTree() {
		return sec_searchNotifyTree;
	}

	public void setSec_searchNotifyTree(boolean secSearchNotifyTree) {
		sec_searchNotifyTree = secSearchNotifyTree;
	}

	public boolean isSec_isDistinct() {
		return sec_isDistinct;
	}

	public void setSec_isDistinct(boolean secIsDistinct) {
		sec_isDistinct = secIsDistinct;
	}

	/**
	 * co__type uses the Type from this module's notification package, which is a different type
	 * from the Type imported by PostEntityBean.
	 */
	public Type getCo__type() {
		return co__type;
	}

	public void setCo__type(Type coType) {
		co__type = coType;
	}

	public String getManufacturerId() {
		return manufacturerId;
	}

	public void setManufacturerId(String manufacturerId) {
		this.manufacturerId = manufacturerId;
	}

}
