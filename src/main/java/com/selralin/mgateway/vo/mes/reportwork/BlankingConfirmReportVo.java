/*
 * Pairs one blanking work-time log with its detail entries so both move as a single object. The
 * class only stores and hands back the references it is given.
 */
package com.selralin.mgateway.vo.mes.reportwork;

import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogDetailVo;
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogVo;

import java.util.List;

public class BlankingConfirmReportVo {


    private BlankingWorkTimeLogVo blankingWorkTimeLogVo;
    /**
     * Null until set. The getter returns the same list instance, so changes made through it are
     * seen by every holder.
     */
    private List<BlankingWorkTimeLogDetailVo> blankingWorkTimeLogDetailVoList;

    public BlankingWorkTimeLogVo getBlankingWorkTimeLogVo() {
        return blankingWorkTimeLogVo;
    }

    public void setBlankingWorkTimeLogVo(BlankingWorkTimeLogVo blankingWorkTimeLogVo) {
        this.blankingWorkTimeLogVo = blankingWorkTimeLogVo;
    }

    public List<BlankingWorkTimeLogDetailVo> getBlankingWorkTimeLogDetailVoList() {
        return blankingWorkTimeLogDetailVoList;
    }

    public void setBlankingWorkTimeLogDetailVoList(List<BlankingWorkTimeLogDetailVo> blankingWorkTimeLogDetailVoList) {
        this.blankingWorkTimeLogDetailVoList = blankingWorkTimeLogDetailVoList;
    }
}
