/*
 * Serializable holder for one page of items of type T together with the total page count.
 * totalPages is a primitive int, so it reads zero until set.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;
import java.util.List;

public class PageBean<T> implements Serializable{

	private static final long serialVersionUID = 1L;

	private List<T> content;

	private int totalPages;

	public List<T> getContent() {
		return content;
	}

	public void setContent(List<T> content) {
		this.content = content;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

}
