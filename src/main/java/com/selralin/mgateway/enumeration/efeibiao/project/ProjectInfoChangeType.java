/*
 * Enumerates the kinds of project change; each constant stores a Chinese label, set once in the
 * constructor and read through getDesc().
 */
package com.selralin.mgateway.enumeration.efeibiao.project;

//项目变更类型
public enum ProjectInfoChangeType {
    //添加物料
    ADD("添加物料"),
    //删除物料
    DELETE("删除物料"),
    //物料替换
    UPDATE("物料替换"),
    //图纸变更
    DRAWING("图纸变更"),
    //属性变更
    PROPERTY("属性变更");


    private String desc;

    ProjectInfoChangeType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
