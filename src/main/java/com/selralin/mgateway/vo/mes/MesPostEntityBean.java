/*
 * Adds nothing to PostEntityBean; it only passes its type parameter T through.
 */
package com.selralin.mgateway.vo.mes;

import com.selralin.mgateway.vo.base.PostEntityBean;

public class MesPostEntityBean <T> extends PostEntityBean<T> {
}
