/*
 * Contract that OperateBtnHolder calls to render. BaseBtnLogic implements it by hiding all
 * buttons, then showing some.
 */
package com.selralin.ime.nonstandard.reconsitution.model.efeibiao;

public interface LogicInterface {
    void logic(); //根据不同类型数据 显示不同控件布局
}
