/*
 * Recognised file extensions covering images, office documents, archives and CAD formats; each
 * constant stores the lowercase extension without a dot, and getDesc returns it.
 */
package com.selralin.ime.mapi.enumeration;

public enum FileExtension {
	/**
	 * Z7 and MF3 hold 7z and 3mf because a Java name cannot start with a digit, so matching must
	 * use getDesc rather than valueOf.
	 */
	JPG("jpg"), JPEG("jpeg"), GIF("gif"), PNG("png"), STL("stl"), TXT("txt"), XLS("xls"), XLSX("xlsx"), DOC("doc"), DOCX(
			"docx"), PPT("ppt"), PDF("pdf"), ZIP("zip"), RAR("rar"), DWG("dwg"), SLDDRW("slddrw"), SLDPRT(
					"sldprt"), SLDASM("sldasm"), DRW("drw"), DFT("dft"), CATDRAWING("catdrawing"), CATPRODUCT(
							"catproduct"), CATPART("catpart"), PRT("prt"), EPRT("eprt"), ASM("asm"), DXF("dxf"), X_T(
									"x_t"), IGS("igs"), IGES("iges"), STEP("step"), STP("stp"), IPT("ipt"), IAM(
											"iam"), IDB("idb"),PPTX("pptx"),Z7("7z"),BMP("bmp"),CSV("csv"),OBJ("obj"),MF3("3mf");

	private String desc;

	 FileExtension(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}
}
