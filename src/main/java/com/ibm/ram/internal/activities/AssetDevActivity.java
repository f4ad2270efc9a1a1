/*
 * Holds the data of a dev-link activity: an artifact, a project name and team info, kept both as a
 * RAMActivityTeamInfo object and as its encoded string. Each constructor sets the type id and
 * builds whichever form it was not given. getTeamInfo encodes the object into a string only when
 * none exists yet, while setTeamInfo replaces both forms by decoding the new string.
 */
package com.ibm.ram.internal.activities;

import com.ibm.ram.common.data.AssetActivity;
import com.ibm.ram.internal.common.util.ActivityTypes;
import com.ibm.ram.internal.common.util.Utilities;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Activity data for dev events
 * </p>
 */
public class AssetDevActivity extends AssetActivity {

	public static final int TYPEID = ActivityTypes.METRIC_TYPE_ASSET_DEVLINK;
	
	public static final String ECLIPSE_PROJECT = "ECLIPSE_PROJECT";
	
	private String eclipseProject;
	private String artifact;
	private RAMActivityTeamInfo teamInfo;
	/**
	 * The encoded form of teamInfo; either field may be null, and this one is filled lazily from
	 * the object.
	 */
	private String teamInfoString;
	
	public AssetDevActivity(String artifact, String eclipseProject, RAMActivityTeamInfo ati) {
		this.artifact = artifact;
		this.eclipseProject = eclipseProject;
		this.teamInfo = ati;
		setTypeId(TYPEID);
		initTeamInfoPropertiesString();
	}
	
	public AssetDevActivity(String artifact, String eclipseProject, String atiStr) {
		this.artifact = artifact;
		this.eclipseProject = eclipseProject;
		this.teamInfoString = atiStr;
		setTypeId(TYPEID);
		initTeamInfoFromString();
	}
	
	/**
	 * ECLIPSE_PROJECT is put first, so a team property with that same key would overwrite the
	 * project name during putAll.
	 */
	public static String serializeLongData(String eclipseProject, RAMActivityTeamInfo teamInfo){
		Map<Object, String> map = new HashMap<Object, String>();
		map.put(ECLIPSE_PROJECT, eclipseProject);
		if (teamInfo != null && teamInfo.getProperties() != null) {
			map.putAll(teamInfo.getProperties());
		}
		
		return Utilities.encodeToString(map);
	}
	
	private void initTeamInfoPropertiesString(){
		// A string already given by a constructor or setTeamInfo is kept and never re-encoded from
		// the object.
		if(teamInfoString == null && teamInfo != null){
			Map<? super String,String> propertiesMap = teamInfo.getProperties();
			if(propertiesMap != null){
				teamInfoString = Utilities.encodeToString(propertiesMap);
			}
		}
	}
	
	private void initTeamInfoFromString(){
		if(teamInfoString != null){
			// The team info is created even when decoding yields null, so its server and area then
			// read as null.
			teamInfo = new RAMActivityTeamInfo();
			
			Map<String, String> decodedObj = (Map<String, String>) Utilities.decodeFromString(teamInfoString);
			if (decodedObj != null) {
				teamInfo.initialize(decodedObj);
			}
		}
	}

	public String serializeLongData() {
		return serializeLongData(eclipseProject, teamInfo);
	}
	
	/**
	 * @return the artifact
	 */
	public String getArtifact() {
		return artifact;
	}

	/**
	 * @return the eclipseProject
	 */
	public String getEclipseProject() {
		return eclipseProject;
	}

	/**
	 * @return the teamInfo
	 */
	public String getTeamInfo() {
		initTeamInfoPropertiesString();
		return teamInfoString;
	}
	
	/**
	 * Get team server from the TeamInfo
	 * 
	 * @return Team Server URI
	 */
	public String getTeamServer() {
		// The empty string comes back only when there is no team info at all.
		String teamServer = "";
		
		if (teamInfo != null) {
			teamServer = teamInfo.getTeamServer();
		}
		
		return teamServer;
	}
	
	/**
	 * Get team area from the TeamInfo
	 * 
	 * @return Team Area name
	 */
	public String getTeamArea() {
		String teamArea = "";
		
		if (teamInfo != null) {
			teamArea = teamInfo.getTeamArea();
		}
		
		return teamArea;
	}
	
	/**
	 * @param artifact the artifact to set
	 */
	public void setArtifact(String artifact) {
		this.artifact = artifact;
	}

	/**
	 * @param eclipseProject the eclipseProject to set
	 */
	public void setEclipseProject(String eclipseProject) {
		this.eclipseProject = eclipseProject;
	}

	public void setTeamInfo(String teamInfoString) {
		this.teamInfoString = teamInfoString;
		// Clearing the object first means a null string leaves the activity with no team info.
		this.teamInfo = null;
		initTeamInfoFromString();
	}

}
