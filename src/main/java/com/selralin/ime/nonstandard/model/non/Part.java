/*
 * Model type holding one package-visible image URL string field.
 */
package com.selralin.ime.nonstandard.model.non;

public class Part {
    String imgUrl;

}
