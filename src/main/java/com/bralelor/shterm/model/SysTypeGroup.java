/*
 * Wraps a single Integer, srcType, in a serializable bean; null means it was never set.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class SysTypeGroup  implements Serializable{

	private static final long serialVersionUID = 1L;

	private Integer srcType;

	public void setSrcType(Integer srcType) {
		this.srcType = srcType;
	}

	public Integer getSrcType() {
		return this.srcType;
	}

}
