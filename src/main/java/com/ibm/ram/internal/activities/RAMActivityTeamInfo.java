package com.ibm.ram.internal.activities;

import java.util.Map;

public class RAMActivityTeamInfo {
	protected String teamServer;
	private String teamArea;
	protected Map<? super String,String> properties;
	public static final String TEAM_SERVER = "TEAM_SERVER";
	private String teamType;
	public static final String TEAM_AREA = "TEAM_AREA";

	/**
	 * Initialize the map of properties that is needed to
	 * access the associated team.
	 * @param properties Map of properties used to access the team for this asset
	 *                   (see TEAM_SERVER, TEAM_AREA and TEAM_TYPE properties)
	 */
	public void initialize(Map<? super String,? super String> properties){
		// The caller's map itself is kept, not copied. Later edits show in getProperties but not
		// in the cached server, area and type.
		this.properties = (Map<? super String, String>) properties;
		teamServer = this.properties.get(TEAM_SERVER);
		teamArea = this.properties.get(TEAM_AREA);
		// TEAM_TYPE is a static constant declared further down, so it is already set here.
		teamType = this.properties.get(TEAM_TYPE);
	}
	
	public Map<? super String, String> getProperties(){
		return properties;
	}
	
	
	/**
	 * @return the teamArea
	 */
	public String getTeamArea() {
		return teamArea;
	}

	/**
	 * @return the teamServer
	 */
	public String getTeamServer() {
		return teamServer;
	}
	
	/**
	 * @param server the teamServer to set
	 */
	public void setTeamServer(String server) {
		// Only the cached field changes. The properties map keeps its old TEAM_SERVER value.
		this.teamServer = server;
	}

	public String getTeamType() {
		return teamType;
	}
	public static final String TEAM_TYPE = "TEAM_TYPE";
}
