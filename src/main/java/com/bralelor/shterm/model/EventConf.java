/*
 * Serializable type with no fields; it declares only its serialization version.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class EventConf implements Serializable{

	private static final long serialVersionUID = 1L;

}
