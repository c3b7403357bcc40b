/*
 * Pairs a count with its list of enterprise relations.
 */
package com.selralin.bean

import com.selralin.mgateway.vo.efeibiao.EnterpriseRelation

data class SupplierListInfo(val gjNum: Int, val list: List<EnterpriseRelation>)
