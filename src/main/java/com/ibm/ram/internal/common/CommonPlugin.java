/*
 * Acts as the plugin's lifecycle hook: start publishes the instance through the static plugin
 * field and opens a tracker for the PackageAdmin service. stop closes that tracker and clears the
 * field.
 */
package com.ibm.ram.internal.common;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.service.packageadmin.PackageAdmin;
import org.osgi.util.tracker.ServiceTracker;

public class CommonPlugin extends Plugin {
	
	private BundleContext bundleContext;
	public static CommonPlugin plugin;
	public ServiceTracker bundleTracker;
	
	public void start(BundleContext context) throws Exception {
		this.bundleContext = context;
		super.start(context);
		plugin = this;
		this.bundleTracker = new ServiceTracker(bundleContext, PackageAdmin.class.getName(), null);
		bundleTracker.open();
	}
	
	public void stop(BundleContext context) throws Exception {
		bundleTracker.close();
		super.stop(context);
		plugin = null;
	}
}
