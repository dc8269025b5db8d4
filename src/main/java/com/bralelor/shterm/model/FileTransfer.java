/*
 * Groups file-transfer settings: upload and download switches and four size limits, two of them
 * specific to SFTP. All are boxed Integers with no range check, so null, zero and negative values
 * pass through unchanged; the units of the limits are not fixed by this class.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class FileTransfer implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer upload;
    private Integer download;
    private Integer upload_max_size;
    private Integer download_max_size;
    /**
     * The SFTP limits are separate fields from upload_max_size and download_max_size, so setting
     * one pair leaves the other pair untouched.
     */
    private Integer sftp_upload_max_size;
    private Integer sftp_download_max_size;

    public Integer getUpload() {
        return upload;
    }
    public void setUpload(Integer upload) {
        this.upload = upload;
    }
    public Integer getDownload() {
        return download;
    }
    public void setDownload(Integer download) {
        this.download = download;
    }
    public Integer getUpload_max_size() {
        return upload_max_size;
    }
    public void setUpload_max_size(Integer upload_max_size) {
        this.upload_max_size = upload_max_size;
    }
    public Integer getDownload_max_size() {
        return download_max_size;
    }
    public void setDownload_max_size(Integer download_max_size) {
        this.download_max_size = download_max_size;
    }
    public Integer getSftp_upload_max_size() {
        return sftp_upload_max_size;
    }
    public void setSftp_upload_max_size(Integer sftp_upload_max_size) {
        this.sftp_upload_max_size = sftp_upload_max_size;
    }
    public Integer getSftp_download_max_size() {
        return sftp_download_max_size;
    }
    public void setSftp_download_max_size(Integer sftp_download_max_size) {
        this.sftp_download_max_size = sftp_download_max_size;
    }

}
