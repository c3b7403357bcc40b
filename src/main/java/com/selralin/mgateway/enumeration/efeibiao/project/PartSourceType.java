/*
 * Lists the ways a part can be brought in; each constant carries a Chinese display label read
 * through getDesc().
 */
package com.selralin.mgateway.enumeration.efeibiao.project;

//物料导入方式
public enum PartSourceType {
    DRAWING("图纸云导入"),
    ERP("对接"),
    IMPORT("导入"),
    ADD("手动添加");


    private String desc;

    PartSourceType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
