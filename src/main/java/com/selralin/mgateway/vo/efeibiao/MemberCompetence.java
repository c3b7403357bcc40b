/*
 * Carries one link between a member, a competence and a role, each held both as an id string and
 * as the linked object, along with ordering numbers and flags. The ids and objects are set
 * separately and nothing here keeps them in step, so memberId can differ from the id inside
 * member. Member's permission checks read only getCompetence() from these entries and need it
 * non-null.
 */
package com.selralin.mgateway.vo.efeibiao;

@SuppressWarnings("serial")
public class MemberCompetence extends BaseEntity {

	private String competenceId;

	private String memberId;

	private String roleId;

	/**
	 * This id is an Integer, unlike the String ids above, so a missing value is null rather than
	 * an empty string.
	 */
	private Integer memberCompetenceId;

	private Competence competence;

	/**
	 * Points back to a Member whose cpList may hold this entry. If both sides are set, the objects
	 * form a cycle, so code that walks them recursively has to stop at one side.
	 */
	private Member member;

	private Role role;

	/**
	 * Weight and showIndex are plain Integers with no range or default. Nothing in this class
	 * sorts by them.
	 */
	private Integer weight;

	/**
	 * Stored as a String, so the 1 and 0 noted above are text values. No code here checks which
	 * value is set.
	 */
	private String addType;// 手动新增权限 addType为1 系统自动添加 addType为 0

	private String co__url;

	private Integer co__isNotify;

	private String mr__memberId;

	private String mrm__ucenterId;

	/**
	 * These two are primitive booleans, unlike the boxed fields, so they default to false and can
	 * never be null.
	 */
	private boolean sec_searchNotifyTree;// 如果存在则查找通告树

	private boolean sec_isDistinct;// 数据权限去重 这个属性放在权限类里

	private String co__type;// 权限分类，用于前端控件分类

	private String manufacturerId;

	private Integer showIndex;

	// 查询专用
	private String se_co__webUrl;

	/**
	 * @return the memberCompetenceId
	 */
	public Integer getMemberCompetenceId() {
		return memberCompetenceId;
	}

	/**
	 * @param memberCompetenceId
	 *            the memberCompetenceId to set
	 */
	public void setMemberCompetenceId(Integer memberCompetenceId) {
		this.memberCompetenceId = memberCompetenceId;
	}

	/**
	 * @return the competence
	 */
	public Competence getCompetence() {
		// Read by Member.memberComp and Member.checkOneComp, which call getType() on the result
		// without a null check.
		return competence;
	}

	/**
	 * @param competence
	 *            the competence to set
	 */
	public void setCompetence(Competence competence) {
		this.competence = competence;
	}

	/**
	 * @return the competenceId
	 */
	public String getCompetenceId() {
		return competenceId;
	}

	/**
	 * @param competenceId
	 *            the competenceId to set
	 */
	public void setCompetenceId(String competenceId) {
		this.competenceId = competenceId;
	}

	/**
	 * @return the member
	 */
	public Member getMember() {
		return member;
	}

	/**
	 * @param member
	 *            the member to set
	 */
	public void setMember(Member member) {
		this.member = member;
	}

	/**
	 * @return the memberId
	 */
	public String getMemberId() {
		return memberId;
	}

	/**
	 * @param memberId
	 *            the memberId to set
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/**
	 * @return the role
	 */
	public Role getRole() {
		return role;
	}

	/**
	 * @param role
	 *            the role to set
	 */
	public void setRole(Role role) {
		this.role = role;
	}

	/**
	 * @return the roleId
	 */
	public String getRoleId() {
		return roleId;
	}

	/**
	 * @param roleId
	 *            the roleId to set
	 */
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public String getAddType() {
		return addType;
	}

	public void setAddType(String addType) {
		this.addType = addType;
	}

	public String getCo__url() {
		return co__url;
	}

	public void setCo__url(String co__url) {
		this.co__url = co__url;
	}

	public Integer getCo__isNotify() {
		return co__isNotify;
	}

	public void setCo__isNotify(Integer co__isNotify) {
		this.co__isNotify = co__isNotify;
	}

	public String getMr__memberId() {
		return mr__memberId;
	}

	public void setMr__memberId(String mr__memberId) {
		this.mr__memberId = mr__memberId;
	}

	public String getMrm__ucenterId() {
		return mrm__ucenterId;
	}

	public void setMrm__ucenterId(String mrm__ucenterId) {
		this.mrm__ucenterId = mrm__ucenterId;
	}

	public boolean isSec_searchNotifyTree() {
		return sec_searchNotifyTree;
	}

	public void setSec_searchNotifyTree(boolean sec_searchNotifyTree) {
		this.sec_searchNotifyTree = sec_searchNotifyTree;
	}

	public boolean isSec_isDistinct() {
		return sec_isDistinct;
	}

	public void setSec_isDistinct(boolean sec_isDistinct) {
		this.sec_isDistinct = sec_isDistinct;
	}

	public String getCo__type() {
		return co__type;
	}

	public void setCo__type(String co__type) {
		this.co__type = co__type;
	}

	public String getManufacturerId() {
		return manufacturerId;
	}

	public void setManufacturerId(String manufacturerId) {
		this.manufacturerId = manufacturerId;
	}

	public Integer getShowIndex() {
		return showIndex;
	}

	public void setShowIndex(Integer showIndex) {
		this.showIndex = showIndex;
	}

	public String getSe_co__webUrl() {
		return se_co__webUrl;
	}

	public void setSe_co__webUrl(String se_co__webUrl) {
		this.se_co__webUrl = se_co__webUrl;
	}

}
