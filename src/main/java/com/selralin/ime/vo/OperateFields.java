/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.selralin.ime.vo;

public class OperateFields {
}
