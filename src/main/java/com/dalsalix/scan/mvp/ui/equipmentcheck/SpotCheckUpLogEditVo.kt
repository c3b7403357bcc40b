/*
 * Wraps a spot check log record together with the pictures chosen for it, which start as an empty
 * list.
 */
package com.dalsalix.scan.mvp.ui.equipmentcheck

import com.selralin.mgateway.vo.mes.em.SpotCheckUpLogVo
import com.luck.picture.lib.entity.LocalMedia

class SpotCheckUpLogEditVo(val info:SpotCheckUpLogVo){
   var pictureList:List<LocalMedia> = ArrayList()
}
