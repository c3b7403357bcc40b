/*
 * Enumerates file suffixes, from images and office documents to CAD and 3D model formats. Each
 * constant stores the lowercase extension text, without a leading dot, and getDesc returns it.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**文件后缀**/
public enum FileExtension {

    /**
     * Constant names are the uppercase suffix, except where the suffix starts with a digit: 3dm
     * becomes DM3, 3ds becomes DS3 and 3mf becomes MF3. Matching should therefore compare getDesc
     * values rather than name().
     */
    JPG("jpg"), PNG("png"),PDF("pdf"),ZIP("zip"),RAR("rar"),DM3("3dm"),DS3("3ds"),ASM("asm"),CATPART("catpart"),
    CATPRODUCT("catproduct"),CGR("cgr"),COLLABORATION("collaboration"),DAE("dae"),DGN("dgn"),DLV3("dlv3"),DWF("dwf"),
    DWFX("dwfx"),DWG("dwg"),DWT("dwt"),DXF("dxf"),EXP("exp"),F3D("f3d"),FBX("fbx"),G("g"),GBXML("gbxml"),IAM("iam"),
    IDW("idw"),IFC("ifc"),IGE("ige"),IGES("iges"),IGS("igs"),IPT("ipt"),JT("jt"),MODEL("model"),NEU("neu"),NWC("nwc"),
    NWD("nwd"),OBJ("obj"),PRT("prt"),RCP("rcp"),RVT("rvt"),SAB("sab"),SAT("sat"),SESSION("session"),SKP("skp"),
    SLDASM("sldasm"),SLDPRT("sldprt"),SMB("smb"),SMT("smt"),STE("ste"),STEP("step"),STL("stl"),STLA("stla"),
    STLB("stlb"),STP("stp"),STPZ("stpz"),WIRE("wire"),X_B("x_b"),X_T("x_t"),XAS("xas"),XPR("xpr"),TIF("tif"),
    TXT("txt"),XLS("xls"),XLSX("xlsx"),DOC("doc"),DOCX("docx"),JPEG("jpeg"),GIF("gif"),PPT("ppt"),SLDDRW("slddrw"),
    MF3("3mf"),BMP("bmp"),CSV("csv"),PPTX("pptx"),IDB("idb"),EPRT("eprt"),DRW("drw"),DFT("dft"),CATDRAWING("catdrawing");

    private String desc;

    private FileExtension(String desc) {
        this.desc = desc;
    }

    /**
     * Every stored value is lowercase, so comparing against an uppercase suffix needs case folding
     * first.
     */
    public String getDesc() {
        return desc;
    }
}
