/*
 * Read-only pairing of an id with its list of DrawInfo entries.
 */
package com.selralin.bean

data class PartDrawingInfo(
    val id: String,
    val drawInfo: List<DrawInfo>
)
