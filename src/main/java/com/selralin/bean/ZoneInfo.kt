package com.selralin.bean

/**
 * A zone offered by the supplier filter's area picker. No code reads its fields yet, so it declares
 * none.
 */
class ZoneInfo
