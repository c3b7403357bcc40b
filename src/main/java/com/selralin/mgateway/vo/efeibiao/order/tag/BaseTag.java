/*
 * Models one tag node in a tree of tags, holding the stored columns, extra fields used only for
 * queries and procedure calls, and picture, icon and text details, all as plain properties with
 * getters and setters. The tree is described by upId, level, treePath and childNum, but none of
 * them is computed or kept consistent here, so whoever builds the object must set them together.
 * Flags such as isActive, isSpecial, isHot and isDelete are Integer rather than boolean, so null,
 * zero and any other value pass unchecked.
 */
package com.selralin.mgateway.vo.efeibiao.order.tag;

import java.util.Date;

public class BaseTag {
	private Integer baseTagId;
	private String name;
	private Integer isActive;
	private Integer praise;
	private Integer isSpecial;
	private Integer isTip;
	private Integer isHot;
	private Integer isUnstandList;
	/**
	 * createTime and updateTime are mutable Date objects that getters and setters pass through as
	 * the same instance, so changing a returned Date changes this tag.
	 */
	private Date createTime;
	private Date updateTime;
	private String addSmName;// 添加表第一名字
	private Integer addSmId;// 添加表第一名字id
	private String editSmName;// 修改表第一名字
	private Integer editSmId;// 修改表第一名字id
	/**
	 * Nothing splits or checks this string; a tag with direct parents 3 and 7 would hold "3,7",
	 * and a null value passes through unchanged.
	 */
	private String upId; //直接父级id，多父级用逗号隔开
	/**
	 * level is not derived from treePath or upId, so setting one without the others can leave a
	 * node whose depth disagrees with its path.
	 */
	private Integer level;// 等级 树状 level 1 2 3
	private String treePath;// （父路径）在父基础上加直接父id （修改）
	/**
	 * childNum is a stored figure, and no code here updates it when children are added or removed.
	 */
	private Integer childNum;//子节点数量
	private Integer isDelete;

	// ================以下字段不对应sql字段！！========================
	private Date seb_createTime;// BaseTag-createTime
	private Date see_createTime;// baseTagEntity-createTime
	private Date seb_updateTime;// BaseTag-updateTime
	private Date see_updateTime;// baseTagEntity-updateTime
	/**
	 * operateFields is typed Object, so callers must cast it back to what they stored, and a wrong
	 * cast fails only at runtime with ClassCastException.
	 */
	private Object operateFields; // 冲突字段
	private String sec_fetchString; // 查询字段串
	// ================mybatis存储过程字段======================
	private String se_name;// baseTagEntity-name mybatis
	/**
	 * seActive and seSpecial are separate from isActive and isSpecial, so setting one pair leaves
	 * the other unchanged.
	 */
	private Integer seActive;// baseTagEntity-IsActive mybatis
	private Integer seSpecial;// baseTagEntity-IsSpecial mybatis

	/**
	 * Picture and icon details are three independent fields each, so an id, name and path can
	 * disagree unless they are set together.
	 */
	private Integer picId;//图片id
	private String picName; //图片名称
	private String picUrlPath;//图片路径
	
	private String iconName; //图标名称
	private Integer iconId; //图标id
	private String iconSrc; //图标路径
	private String content; //文本
	/**
	 * The no-argument constructor leaves every field null, so each getter returns null until its
	 * setter runs.
	 */
	public BaseTag(){
		super();
	}
	
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	// ====================Getter and Setter==============================
	public Date getSeb_createTime() {
		return seb_createTime;
	}

	public void setSeb_createTime(Date seb_createTime) {
		this.seb_createTime = seb_createTime;
	}

	public Date getSee_createTime() {
		return see_createTime;
	}

	public void setSee_createTime(Date see_createTime) {
		this.see_createTime = see_createTime;
	}

	public Date getSeb_updateTime() {
		return seb_updateTime;
	}

	public void setSeb_updateTime(Date seb_updateTime) {
		this.seb_updateTime = seb_updateTime;
	}

	public Date getSee_updateTime() {
		return see_updateTime;
	}

	public void setSee_updateTime(Date see_updateTime) {
		this.see_updateTime = see_updateTime;
	}

	public Object getOperateFields() {
		return operateFields;
	}

	public void setOperateFields(Object operateFields) {
		this.operateFields = operateFields;
	}

	public String getSec_fetchString() {
		return sec_fetchString;
	}

	public void setSec_fetchString(String sec_fetchString) {
		this.sec_fetchString = sec_fetchString;
	}

	/**
	 * baseTagId is a boxed Integer, so a tag built without it reports null here rather than zero.
	 */
	public Integer getBaseTagId() {
		return baseTagId;
	}

	public void setBaseTagId(Integer baseTagId) {
		this.baseTagId = baseTagId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getIsActive() {
		return isActive;
	}

	public void setIsActive(Integer isActive) {
		this.isActive = isActive;
	}

	public Integer getPraise() {
		return praise;
	}

	public void setPraise(Integer praise) {
		this.praise = praise;
	}

	public Integer getIsSpecial() {
		return isSpecial;
	}

	public void setIsSpecial(Integer isSpecial) {
		this.isSpecial = isSpecial;
	}

	public String getAddSmName() {
		return addSmName;
	}

	public void setAddSmName(String addSmName) {
		this.addSmName = addSmName;
	}

	public Integer getAddSmId() {
		return addSmId;
	}

	public void setAddSmId(Integer addSmId) {
		this.addSmId = addSmId;
	}

	public String getEditSmName() {
		return editSmName;
	}

	public void setEditSmName(String editSmName) {
		this.editSmName = editSmName;
	}

	public Integer getEditSmId() {
		return editSmId;
	}

	public void setEditSmId(Integer editSmId) {
		this.editSmId = editSmId;
	}

	public String getUpId() {
		return upId;
	}

	public void setUpId(String upId) {
		this.upId = upId;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public String getTreePath() {
		return treePath;
	}

	public void setTreePath(String treePath) {
		this.treePath = treePath;
	}

	public Integer getChildNum() {
		return childNum;
	}

	public void setChildNum(Integer childNum) {
		this.childNum = childNum;
	}

	public Integer getIsTip() {
		return isTip;
	}

	public void setIsTip(Integer isTip) {
		this.isTip = isTip;
	}

	public String getSe_name() {
		return se_name;
	}

	public void setSe_name(String se_name) {
		this.se_name = se_name;
	}

	public Integer getSeActive() {
		return seActive;
	}

	public void setSeActive(Integer seActive) {
		this.seActive = seActive;
	}

	public Integer getSeSpecial() {
		return seSpecial;
	}

	public void setSeSpecial(Integer seSpecial) {
		this.seSpecial = seSpecial;
	}

	public Integer getPicId() {
		return picId;
	}

	public void setPicId(Integer picId) {
		this.picId = picId;
	}

	public String getPicName() {
		return picName;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public String getPicUrlPath() {
		return picUrlPath;
	}

	public void setPicUrlPath(String picUrlPath) {
		this.picUrlPath = picUrlPath;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public Integer getIconId() {
		return iconId;
	}

	public void setIconId(Integer iconId) {
		this.iconId = iconId;
	}

	public String getIconSrc() {
		return iconSrc;
	}

	public void setIconSrc(String iconSrc) {
		this.iconSrc = iconSrc;
	}

	/**
	 * isHot and isUnstandList, like the other flags, come back exactly as stored, with no default
	 * applied.
	 */
	public Integer getIsHot() {
		return isHot;
	}

	public void setIsHot(Integer isHot) {
		this.isHot = isHot;
	}

	public Integer getIsUnstandList() {
		return isUnstandList;
	}

	public void setIsUnstandList(Integer isUnstandList) {
		this.isUnstandList = isUnstandList;
	}
	
	
	
}
