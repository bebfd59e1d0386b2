/*
 * Plain holder for a request's outcome: a success flag, a status code and a message.
 */
package com.soltanor.lib.data;

public class RequestResponseStatus {
	public boolean success;
	public int requestStatus;
	public String msg;

}
