/*
 * Plain public fields: one string resource id and one status string.
 */
package com.brabelor.entity;

public class ServerUtilitiesEntity {

	public int res_str_id_server_unregister_error;
	public String str_server_unregistered;

}
