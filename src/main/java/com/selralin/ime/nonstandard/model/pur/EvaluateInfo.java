/*
 * Carries one evaluation for a year and month, tied to a manufacturer id and enterprise name. It
 * keeps separate grade lists and text for the purchase side and the quality side. The type field
 * says which side applies. The class never reads type itself, so callers must keep type and the
 * filled lists consistent. Getters and setters pass list references straight through.
 */
package com.selralin.ime.nonstandard.model.pur;

import java.util.ArrayList;

public class EvaluateInfo {
    /**
     * The two values accepted by type: 0 for a purchase evaluation, 1 for a quality one.
     */
    public static final int PURCHASE = 0;
    public static final int QUALITY = 1;

    /**
     * Boxed Integer, so year and month stay null until set, and unboxing an unset value throws
     * NullPointerException.
     */
    Integer year;
    Integer month;
    String trManufacturerId;
    String trEnterpriseName;
    /**
     * Purchase grades go with purContent, and quality grades go with quaContent.
     */
    ArrayList<Grade> purGrades;
    ArrayList<Grade> quaGrades;
    // 取值 PURCHASE 或 QUALITY
    Integer type;

    String purContent;
    String quaContent;


    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public String getTrManufacturerId() {
        return trManufacturerId;
    }

    public void setTrManufacturerId(String trManufacturerId) {
        this.trManufacturerId = trManufacturerId;
    }

    public String getTrEnterpriseName() {
        return trEnterpriseName;
    }

    public void setTrEnterpriseName(String trEnterpriseName) {
        this.trEnterpriseName = trEnterpriseName;
    }

    public ArrayList<Grade> getPurGrades() {
        return purGrades;
    }

    public void setPurGrades(ArrayList<Grade> purGrades) {
        this.purGrades = purGrades;
    }

    public ArrayList<Grade> getQuaGrades() {
        return quaGrades;
    }

    public void setQuaGrades(ArrayList<Grade> quaGrades) {
        this.quaGrades = quaGrades;
    }

    public String getPurContent() {
        return purContent;
    }

    public void setPurContent(String purContent) {
        this.purContent = purContent;
    }

    public String getQuaContent() {
        return quaContent;
    }

    public void setQuaContent(String quaContent) {
        this.quaContent = quaContent;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
