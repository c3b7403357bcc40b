/*
 * Declares an empty data class with no fields or methods.
 */
package com.selralin.ime.selralin.view.main.data;

public class AccountInfo {
}
