/*
 * Adds a returnToken string to ReturnEntityBean<T>, so one object carries a token next to its
 * entity and jsonStr.
 */
package com.selralin.mgateway.vo.efeibiao;

import com.selralin.mgateway.vo.base.ReturnEntityBean;

public class EfeibiaoReturnEntityBean<T> extends ReturnEntityBean<T>{
    public String getReturnToken() {
        return returnToken;
    }

    public void setReturnToken(String returnToken) {
        this.returnToken = returnToken;
    }

    private String returnToken;
}
