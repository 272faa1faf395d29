/*
 * Plain public fields: two status strings, an icon and string resource ids, the app name and an
 * activity class.
 */
package com.brabelor.entity;

public class GCMIntentServiceEntity {

	public String str_gcm_registered;
	public String str_gcm_unregistered;
	public int res_drawable_app_icon;
	public int res_str_id_gcm_deleted;
	public int res_str_id_gcm_error;
	public int res_str_id_gcm_recoverable_error;
	public String str_app_name;
	public Class<?> FisrtActivityClass;

}
