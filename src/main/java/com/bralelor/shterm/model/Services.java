/*
 * Declares a serializable type with no fields or methods, so instances carry no data.
 */
package com.bralelor.shterm.model;

import java.io.Serializable;

public class Services  implements Serializable{
	private static final long serialVersionUID = 1L;
	
	
    
}
