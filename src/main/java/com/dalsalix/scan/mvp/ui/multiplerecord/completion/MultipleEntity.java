package com.dalsalix.scan.mvp.ui.multiplerecord.completion;

/**
 * The fields are package-private with no accessors, so only code in this package reads or writes
 * them.
 */
public class MultipleEntity {
    //id
    String id;
    //名称
    String name;
    //数量
    int num1;
    int num2;
    //是否修复
    boolean repair;
}
