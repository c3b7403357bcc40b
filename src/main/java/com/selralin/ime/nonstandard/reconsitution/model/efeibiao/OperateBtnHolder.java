/*
 * Wraps one LogicInterface and forwards showLayout to its logic(), so callers can trigger
 * rendering without knowing the concrete class.
 */
package com.selralin.ime.nonstandard.reconsitution.model.efeibiao;

public class OperateBtnHolder {

    //LogicInterface interface可以由不同功能类实现来构造持有器
    private LogicInterface logicInterface;

    public OperateBtnHolder(final LogicInterface logicInterface){
        this.logicInterface = logicInterface;
    }

    public void showLayout(){
        logicInterface.logic();
    }
}
