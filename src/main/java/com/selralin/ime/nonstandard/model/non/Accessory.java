/*
 * Model type holding one private image URL string, with no accessors.
 */
package com.selralin.ime.nonstandard.model.non;

public class Accessory {
    private String imgUrl;

}
