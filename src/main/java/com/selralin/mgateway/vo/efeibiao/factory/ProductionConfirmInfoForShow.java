/*
 * Adds display fields to ProductionConfirmInfo: two progress percentages and a TpfOperationForShow
 * list. That list is separate from the inherited operationConfirms list, and filling one does not
 * fill the other.
 */
package com.selralin.mgateway.vo.efeibiao.factory;

import java.util.List;

public class ProductionConfirmInfoForShow extends ProductionConfirmInfo {

    /**
     * Follows the same Integer percent rule as FactoryProductInfo; for example, 3 of 4 processes
     * gives 75.
     */
    private Integer processPercent; //完工进度  和ProductInfo的规则一致

    private Integer productFinishPercent;  //完工成功率  和ProductInfo的规则一致

    private List<TpfOperationForShow> tpfOperationForShowList;

    public Integer getProcessPercent() {
        return processPercent;
    }

    public void setProcessPercent(Integer processPercent) {
        this.processPercent = processPercent;
    }

    public Integer getProductFinishPercent() {
        return productFinishPercent;
    }

    public void setProductFinishPercent(Integer productFinishPercent) {
        this.productFinishPercent = productFinishPercent;
    }

    public List<TpfOperationForShow> getTpfOperationForShowList() {
        return tpfOperationForShowList;
    }

    public void setTpfOperationForShowList(List<TpfOperationForShow> tpfOperationForShowList) {
        this.tpfOperationForShowList = tpfOperationForShowList;
    }
}
