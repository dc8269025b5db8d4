/*
 * Stores three Integer switches for disk mapping and clipboard transfer in each direction, without
 * interpreting their codes. Null means unset, and the underscores carry through to the property
 * names clipboard_up and clipboard_down.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class Control  implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer diskmap;
    private Integer clipboard_up;
    private Integer clipboard_down;

    public void setDiskmap(Integer diskmap) {
        this.diskmap = diskmap;
    }
    public Integer getDiskmap() {
        return this.diskmap;
    }
    public void setClipboard_up(Integer clipboard_up) {
        this.clipboard_up = clipboard_up;
    }
    public Integer getClipboard_up() {
        return this.clipboard_up;
    }
    public void setClipboard_down(Integer clipboard_down) {
        this.clipboard_down = clipboard_down;
    }
    public Integer getClipboard_down() {
        return this.clipboard_down;
    }

}
