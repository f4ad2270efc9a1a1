package com.ibm.ram.internal.activities;

import com.ibm.ram.common.data.AssetActivity;
import com.ibm.ram.internal.common.util.ActivityTypes;
import com.ibm.ram.internal.common.util.Utilities;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Activity data for build events
 * </p>
 */
public class AssetBuildActivity extends AssetActivity {

	/**
	 * Build Activity Type
	 */
	public static final int TYPEID = ActivityTypes.METRIC_TYPE_ASSET_BUILDLINK;
	
	public static final String BUILD_ID = "BUILD_ID";
	public static final String TEAM_SERVER = "TEAM_SERVER";
	public static final String TEAM_AREA = "TEAM_AREA";
	public static final String TEAM_TYPE = "TEAM_TYPE";
	
	private String buildId;
	private String artifact;
	private RAMActivityTeamInfo teamInfo = null;
	private String teamInfoString;
	
	/**
	 * The encoded string is built once here. After that, getTeamInfo returns that string even if
	 * the properties map later changes.
	 */
	public AssetBuildActivity(RAMActivityTeamInfo aTeamInfo) {
		this.teamInfo = aTeamInfo;
		setTypeId(TYPEID);
		initTeamInfoPropertiesString();
	}
	
	/**
	 * Team info is decoded from the string. A null string leaves teamInfo null, and the team
	 * getters then return null.
	 */
	public AssetBuildActivity(String aBuildId, String artifact, String atiStr) {
		this.artifact = artifact;
		this.buildId = aBuildId;
		this.teamInfoString = atiStr;
		this.setTypeId(TYPEID);
		initTeamInfoFromString();
	}
	
	public AssetBuildActivity(String aBuildId, String artifact, RAMActivityTeamInfo teamInfo) {
		this.buildId = aBuildId;
		this.artifact = artifact;
		this.teamInfo = teamInfo;
		initTeamInfoPropertiesString();
		this.setTypeId(TYPEID);
	}
	/**
	 * @return the teamInfo
	 */
	public String getTeamInfo() {
		// The string is encoded lazily, only when none is held yet. A string set through a
		// constructor or setTeamInfo takes precedence over the object.
		initTeamInfoPropertiesString();
		return teamInfoString;
	}
	
	/**
	 * Get team server from the TeamInfo
	 * 
	 * @return the Server URI
	 */
	public String getTeamServer() {
		String teamServer = null;
		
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
		String teamArea = null;
		
		if (teamInfo != null) {
			teamArea = teamInfo.getTeamArea();
		}
		
		return teamArea;
	}
	
	/**
	 * Get team type from the TeamInfo properties
	 * 
	 * @return Team type
	 */
	public String getTeamType() {
		String teamType = null;
		
		if (teamInfo != null) {
			// This reads straight from the properties map. A missing key gives null, and a present
			// value must be a String.
			Object obj = teamInfo.getProperties().get(TEAM_TYPE);
			if (obj != null) {
				teamType = (String)obj;
			}
		}
		
		return teamType;
	}
	
	/**
	 * @return the buildId
	 */
	public String getBuildId() {
		return buildId;
	}
	/**
	 * @return the artifact
	 */
	public String getArtifact() {
		return artifact;
	}
	/**
	 * @param aArtifact the artifact to set
	 */
	public void setArtifact(String aArtifact) {
		this.artifact = aArtifact;
	}
	/**
	 * @param buildId the buildId to set
	 */
	public void setBuildId(String buildId) {
		this.buildId = buildId;
	}
	
	
	private void initTeamInfoPropertiesString(){
		if (teamInfoString == null && teamInfo != null){
			teamInfoString = Utilities.encodeToString(teamInfo.getProperties());
		}
	}
	
	private void initTeamInfoFromString(){
		if(teamInfoString != null){
			// A fresh team info replaces any earlier one. If decoding gives null, it stays
			// uninitialized, with null server, area and type.
			teamInfo = new RAMActivityTeamInfo();
			
			Map<String, String> decodedObj = (Map<String, String>) Utilities.decodeFromString(teamInfoString);
			if (decodedObj != null) {
				teamInfo.initialize(decodedObj);
			}
			
		}
	}
	
	/**
	 * For use when persisting the team info with a build id
	 */
	public static String serializeLongData(String buildId, RAMActivityTeamInfo teamInfo){
		Map<Object, String> map = new HashMap<Object, String>();
		// BUILD_ID goes in first, so a team property with the same key would overwrite it.
		map.put(BUILD_ID, buildId);
		
		if (teamInfo != null && teamInfo.getProperties() != null) {
			map.putAll(teamInfo.getProperties());
		}
		
		return Utilities.encodeToString(map);
	}

	public String serializeLongData() {
		return serializeLongData(buildId, teamInfo);
	}
	
	public void setTeamInfo(String teamInfoString) {
		// The string and the decoded team info are both replaced, so the two stay in step.
		this.teamInfoString = teamInfoString;
		this.teamInfo = null;
		initTeamInfoFromString();
	}
	
	
}
