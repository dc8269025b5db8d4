/*
 * Groups three setting objects, Control, EventConf and FileTransfer, as one serializable bean.
 * Each is held by reference and stays null when unset, so readers must check before reaching into
 * it, as in getFileTransfer().getUpload().
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class RuleConfs  implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private Control control;

    private EventConf eventConf;

    private FileTransfer fileTransfer;

	public Control getControl() {
		return control;
	}

	public void setControl(Control control) {
		this.control = control;
	}

	public EventConf getEventConf() {
		return eventConf;
	}

	public void setEventConf(EventConf eventConf) {
		this.eventConf = eventConf;
	}

	public FileTransfer getFileTransfer() {
		return fileTransfer;
	}

	public void setFileTransfer(FileTransfer fileTransfer) {
		this.fileTransfer = fileTransfer;
	}

}
