/*
 * Declares an empty helper class with no members.
 */
package com.selralin.ime.nonstandard.helper;

public class PartHelper {
}
