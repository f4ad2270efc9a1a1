package com.ibm.ram.internal.rest;

import java.util.ArrayList;
import java.util.List;

import org.melmezo.asset.internal.ResourceRef;

/**
 * POJO describing application and service contributions.
 */
public class ServiceContributionResource {
	
	/**
	 * Represents an application contribution to the services resource(s).
	 * 
	 */
	public static class Application {
		private String contextRoot;		// e.g. "ram"
		private ResourceRef rootServices; // e.g. { href="/ram/rootservices", type="oslc:ServiceProvider" }
		
		public String getContextRoot() {
			return contextRoot;
		}
		
		public void setContextRoot(String contextRoot) {
			this.contextRoot = contextRoot;
		}
		
		public ResourceRef getRootServices() {
			return rootServices;
		}
		public void setRootServices(ResourceRef rootServices) {
			this.rootServices = rootServices;
		}
		
	}
	
	/**
	 * Base class for services contributions.
	 */
	public static abstract class Service {
		private String location; // e.g. "/ram/trackedresourceset"
		
		public String getLocation() {
			return location;
		}
		
		public void setLocation(String location) {
			this.location = location;
		}
	}
	
	/**
	 * Represents the oslc:Service for the RAM TrackedResourceSet(s).
	 */
	public static class TrackedResourceSetService extends Service {}
	
	/**
	 * Created empty with no setters, so these lists are never null. Callers add contributions by
	 * changing the returned lists directly.
	 */
	private List<Application> applications = new ArrayList<Application>(); 
	private List<Service> services =  new ArrayList<Service>(); 

	public List<Application> getApplications() {
		return applications;
	}

	public List<Service> getServices() {
		return services;
	}
	
}
