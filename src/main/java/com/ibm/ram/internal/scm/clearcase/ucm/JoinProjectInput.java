/*
 * Collects the settings for joining a project and derives selector and load-rule strings from
 * them. Callers fill the fields through setters, and allParametersSet then reports whether all
 * eight fields are non-null before the values are used. createLoadRulePath turns a path into one
 * that starts with the view root prefix. createStreamSelectorFromProject reuses the part of the
 * project's integration stream selector from its '@' onward.
 */
package com.ibm.ram.internal.scm.clearcase.ucm;

/**
 * The input parameters for the join project command
 */
public class JoinProjectInput {

    /**
     * A dot followed by one backslash, which createLoadRulePath prepends to paths that do not
     * already start with a backslash.
     */
    public static final String rootPath = ".\\";
	
	private Project  project  = null;
	private String[] baselineSelectors = null;
	private String   developmentStreamSelector = null;
	private String   devViewTag = null;
	private String   intViewTag = null;
	private String   viewStoragePath = null;
	private String   viewShortcutPath = null;
	private String[] loadRules = null;
	
	public Project getProject() {
		return project;
	}
	public void setProject(Project project) {
		this.project = project;
	}
	public String[] getBaselineSelectors() {
		return baselineSelectors;
	}
	public void setBaselineSelectors(String[] baselineSelectors) {
		this.baselineSelectors = baselineSelectors;
	}
	public String getDevelopmentStreamSelector() {
		return developmentStreamSelector;
	}
	/**
	 * Despite its name, this setter stores the value that getDevelopmentStreamSelector returns.
	 */
	public void setDevelopmentStreamName(String developmentStreamSelector) {
		this.developmentStreamSelector = developmentStreamSelector;
	}
	public String getDevViewTag() {
		return devViewTag;
	}
	public void setDevViewTag(String devViewTag) {
		this.devViewTag = devViewTag;
	}
	public String getViewStoragePath() {
		return viewStoragePath;
	}
	public void setViewStoragePath(String viewStoragePath) {
		this.viewStoragePath = viewStoragePath;
	}
	public String getViewShortcutPath() {
		return viewShortcutPath;
	}
	public void setViewShortcutPath(String viewShortcutPath) {
		this.viewShortcutPath = viewShortcutPath;
	}
	public String[] getLoadRules() {
		return loadRules;
	}
	public void setLoadRules(String[] loadRules) {
		this.loadRules = loadRules;
	}
	
	/**
	 * checks if all required parameters were actually provided
	 */
	public boolean allParametersSet() {
		// Only null counts as missing, so an empty string or an empty array passes this check.
		if (baselineSelectors == null || developmentStreamSelector == null ||
			devViewTag == null || loadRules == null || project == null || viewShortcutPath == null ||
			viewStoragePath == null || intViewTag == null) {
			return false;
		}
		return true;
		
	}
	public String getIntViewTag() {
		return intViewTag;
	}
	public void setIntViewTag(String intViewTag) {
		this.intViewTag = intViewTag;
	}
	
	/**
	 * creates a load rule path relative to the view root
	 * @param pathInView
	 */
    public static String createLoadRulePath(final String pathInView) {
        // A leading backslash only needs the dot, so \src and src both become .\src.
        if (pathInView.startsWith("\\")) {
	        return "." + pathInView;
        }
        return JoinProjectInput.rootPath + pathInView;
    }
    
    /**
     * Keeps the integration stream selector from its '@' onward and prefixes viewTag: int@\pvob
     * with view tag dev gives dev@\pvob. Returns null when no project is set. A selector without
     * '@' makes indexOf return -1, and substring then throws StringIndexOutOfBoundsException.
     */
    public String createStreamSelectorFromProject(final String viewTag) {
        String streamSelector = null;
        if (project != null) {
            final String integrationStreamSelector = 
                project.getIntegrationStream();
            final String pvobPath =  
                integrationStreamSelector.substring(integrationStreamSelector.indexOf('@'));
            streamSelector = viewTag + pvobPath;
        }
        return streamSelector;
    }
	
	
}
