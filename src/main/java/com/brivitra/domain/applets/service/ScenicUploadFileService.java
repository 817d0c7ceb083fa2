/*
 * Builds download URLs for uploaded file keys from the upload.download-base-url property, which is
 * injected once at construction.
 */
package com.brivitra.domain.applets.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 上传文件的下载地址
 */
@Component
public class ScenicUploadFileService {

    private final String downloadBaseUrl;

    @Autowired
    public ScenicUploadFileService(@Value("${upload.download-base-url}") String downloadBaseUrl) {
        this.downloadBaseUrl = downloadBaseUrl;
    }

    /**
     * 文件 key 的下载地址(设置 upload.download-base-url 接上 key)，key 为 null 时返回 null
     */
    public String getDownloadUrl(String key) {
        // This is plain concatenation with no separator added: a base of files/ and a key of a.png
        // give files/a.png.
        return key == null ? null : downloadBaseUrl + key;
    }
}
