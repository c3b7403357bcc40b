/*
 * Describes a file attached to a module record: its path, extension list, bucket, endpoints and
 * access fields. It derives two views of the stored extension string. getFileExtensionsStr strips
 * the RAR, ZIP, TXT, XLSX, XLS, DOCX and DOC names and swaps the DM3 and DS3 names for their
 * descriptions. getPackFileExtensions reports only the RAR and ZIP entries. Both read
 * fileExtensions and return null while it is unset.
 */
package com.selralin.mgateway.vo.efeibiao;

import com.selralin.mgateway.enumeration.efeibiao.FileExtension;

public class FileModule extends BaseEntity
{
    /*机会ID/寻源订单ID/报价单ID*/
    private Integer mpId;

    /*模块名称*/
    private String moduleName;

    /*文件路径*/
    private String filePath;

    /*文件类型*/
    private String fileExtensions;

    /*OSS key*/
    private String ossKey;

    /*OSS secret*/
    private String ossSecret;

    /*bucket name*/
    private String bucketName;

    /*oss终端*/
    private String ossEndpoint;

    /*图片终端*/
    private String imgEndpoint;

    /*临时文件路径*/
    private String tempFilePath;

    /*域名*/
    private String apiEndpoint;
    
    /*模块类型*/
    private Integer moduleType;
    
    public Integer getMpId()
    {
        return mpId;
    }

    public void setMpId(Integer mpId)
    {
        this.mpId = mpId;
    }

    public String getModuleName()
    {
        return moduleName;
    }

    public void setModuleName(String moduleName)
    {
        this.moduleName = moduleName;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public String getFileExtensions()
    {
        return fileExtensions;
    }

    public void setFileExtensions(String fileExtensions)
    {
        this.fileExtensions = fileExtensions;
    }

    public String getOssKey()
    {
        return ossKey;
    }

    public void setOssKey(String ossKey)
    {
        this.ossKey = ossKey;
    }

    public String getOssSecret()
    {
        return ossSecret;
    }

    public void setOssSecret(String ossSecret)
    {
        this.ossSecret = ossSecret;
    }

    public String getBucketName()
    {
        return bucketName;
    }

    public void setBucketName(String bucketName)
    {
        this.bucketName = bucketName;
    }

    public String getOssEndpoint()
    {
        return ossEndpoint;
    }

    public void setOssEndpoint(String ossEndpoint)
    {
        this.ossEndpoint = ossEndpoint;
    }

    public String getImgEndpoint()
    {
        return imgEndpoint;
    }

    public void setImgEndpoint(String imgEndpoint)
    {
        this.imgEndpoint = imgEndpoint;
    }

    public void setTempFilePath(String tempFilePath)
    {
        this.tempFilePath = tempFilePath;
    }

    public String getTempFilePath() {
        return tempFilePath;
    }

    /**
     * Builds the result by running the stored string through one removal or substitution per
     * extension and lowercasing at the end. For example, if fileExtensions holds ".XLSX.PDF" and
     * XLSX's toString is "XLSX", the XLSX step leaves ".PDF", and the result is ".pdf".
     */
    public String getFileExtensionsStr()
    {
        if (fileExtensions == null)
        {
            return null;
        }

        String fileExtensionsStr = fileExtensions;
        // Each step works on the previous step's output, so the order of these checks decides what
        // later checks can still match, so XLSX goes before XLS and DOCX before DOC.
        if (fileExtensionsStr.indexOf(FileExtension.RAR.toString()) != -1)
        {
            // The guard looks for the bare name, but the removal needs a leading dot, so an entry
            // without that dot passes the check and stays in the result.
            fileExtensionsStr = fileExtensionsStr.replace("." + FileExtension.RAR.toString(), "");
        }
        if (fileExtensionsStr.indexOf(FileExtension.ZIP.toString()) != -1)
        {
            fileExtensionsStr = fileExtensionsStr.replace("." + FileExtension.ZIP.toString(), "");
        }

        if (fileExtensionsStr.indexOf(FileExtension.TXT.toString()) != -1)
        {
            fileExtensionsStr = fileExtensionsStr.replace("." + FileExtension.TXT.toString(), "");
        }

        if (fileExtensionsStr.indexOf(FileExtension.XLSX.toString()) != -1)
        {
            fileExtensionsStr = fileExtensionsStr.replace("." + FileExtension.XLSX.toString(), "");
        }
        if (fileExtensionsStr.indexOf(FileExtension.XLS.toString()) != -1)
        {
            fileExtensionsStr = fileExtensionsStr.replace("." + FileExtension.XLS.toString(), "");
        }

        if (fileExtensionsStr.indexOf(FileExtension.DOCX.toString()) != -1)
        {
            fileExtensionsStr = fileExtensionsStr.replace("." + FileExtension.DOCX.toString(), "");
        }
        if (fileExtensionsStr.indexOf(FileExtension.DOC.toString()) != -1)
        {
            fileExtensionsStr = fileExtensionsStr.replace("." + FileExtension.DOC.toString(), "");
        }

        // Unlike the steps above, DM3 and DS3 are replaced with their descriptions instead of
        // being dropped, and the match does not need a dot.
        if (fileExtensionsStr.indexOf(FileExtension.DM3.toString()) != -1)
        {
            fileExtensionsStr = fileExtensionsStr.replace(FileExtension.DM3.toString(), FileExtension.DM3.getDesc());
        }
        if (fileExtensionsStr.indexOf(FileExtension.DS3.toString()) != -1)
        {
            fileExtensionsStr = fileExtensionsStr.replace(FileExtension.DS3.toString(), FileExtension.DS3.getDesc());
        }

        // Matching above is case-sensitive, so lower-case entries in the input were never removed;
        // this lowercasing also applies to the inserted descriptions.
        return fileExtensionsStr.toLowerCase();
    }
    
    /**
     * Collects the RAR and ZIP descriptions into a dot-separated string. For example, with both
     * names present the result is "." plus the RAR description plus "." plus the ZIP description
     * plus ".", lowercased.
     */
    public String getPackFileExtensions() {

        if (fileExtensions == null) {
            return null;
        }

        String fileExtensionsStr = ".";
        if (fileExtensions.indexOf(FileExtension.RAR.toString()) != -1) {
            // Assigning instead of appending gives the same text, because the string is still "."
            // at this point.
            fileExtensionsStr = "." + FileExtension.RAR.getDesc() + ".";
        }
        if (fileExtensions.indexOf(FileExtension.ZIP.toString()) != -1) {
            fileExtensionsStr += FileExtension.ZIP.getDesc() + ".";
        }

        // A lone "." means neither name was found, so null is returned instead of an empty or
        // dot-only string.
        if (!".".equals(fileExtensionsStr)) {
            return fileExtensionsStr.toLowerCase();
        }

        return null;
    }

	public String getApiEndpoint() {
		return apiEndpoint;
	}

	public void setApiEndpoint(String apiEndpoint) {
		this.apiEndpoint = apiEndpoint;
	}

	public Integer getModuleType() {
		return moduleType;
	}

	public void setModuleType(Integer moduleType) {
		this.moduleType = moduleType;
	}

}
