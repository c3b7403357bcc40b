package com.selralin.mgateway.vo.efeibiao;

/**
 * Base of the purchase project entities. The screens read only the subclasses' own fields, so it
 * declares none.
 */
public class BaseCustomField {
}
