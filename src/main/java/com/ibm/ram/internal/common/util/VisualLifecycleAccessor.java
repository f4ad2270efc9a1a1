package com.ibm.ram.internal.common.util;

import com.ibm.ram.internal.common.data.lifecycle.VisualLifecycle;
import com.ibm.ram.internal.jaxb.ExitCondition;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.StateConfiguration;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Locale;

public abstract class VisualLifecycleAccessor extends AppletServerAccess {
	/** Used to delimit a transition identifier */
	public static final String TRANSITION_IDENTIFIER_DELIM = "...transitionIdentifierDelim...";

	private VisualLifecycle visualLifecycle;
	private Locale locale;
	
	public VisualLifecycleAccessor(VisualLifecycle visualLifecycle, URL serverURL) {
		super(serverURL);
		this.visualLifecycle = visualLifecycle;
	}
	
	/**
	 * Notify the Observers with the InputStream from which the Lifecycle should be loaded.
	 * 
	 * @param lifecycleInputStream The InputStream from which to load the Lifecycle.
	 */
	public void load(InputStream lifecycleInputStream) {
		setChanged();
		notifyObservers(lifecycleInputStream);
	}
	
	/**
	 * Retrieve the Lifecycle of the stored VisualLifecycle
	 */
	public Lifecycle getLifecycle() {
		return visualLifecycle.getLifecycle();
	}
	
	/**
	 * Called when a save has completed
	 */
	public abstract void saveComplete(boolean success, String string);

	/**
	 * Retrieve the VisualLifecycle that the accessor is managing
	 */
	public VisualLifecycle getVisualLifecycle() {
		return visualLifecycle;
	}

	/**
	 * Notify the Observers to the selection of the specified component.
	 *  
	 * @param component The selected component.
	 */
	public abstract void selected(VisualLifecycleComponentWrapper component);
	
	/**
	 * Replace the Lifecycle component that this component wraps in the stored Lifecycle 
	 * model.
	 * 
	 * @param component The updated component.
	 */
	public void updateLifecycleComponent(VisualLifecycleComponentWrapper component) {
		setChanged();
		notifyObservers(component);
		
		switch (component.getType()) {
		
			case VisualLifecycleComponentWrapper.STATE_COMPONENT: {
			
				StateConfiguration updatedConfiguration = (StateConfiguration) component.getComponent();
				
				// Replace the component in the Lifecycle
				List<StateConfiguration> configurations = visualLifecycle.getLifecycle().getStateConfigurations();
				for (int i = 0; i < configurations.size(); i++) {
					StateConfiguration config = configurations.get(i);
					String id = updatedConfiguration.getState().getHref();
					if (id.equals(config.getState().getHref())) {
						configurations.set(i, updatedConfiguration);
						break;
					}
				}
				
				break;
			}
			case VisualLifecycleComponentWrapper.CONDITION_COMPONENT: {
			
				ExitCondition exitCondition = (ExitCondition) component.getComponent();
				String startingStateIdentifier = exitCondition.getState().getHref();

				List<StateConfiguration> exitStateConfigurations = visualLifecycle.getLifecycle().getStateConfigurations();
				for (int i = 0; i < exitStateConfigurations.size(); i++) {
					StateConfiguration config = exitStateConfigurations.get(i);
					if (startingStateIdentifier.equals(config.getState().getHref())) {
						// Replace the exit condition
						List<ExitCondition> exitConditions = config.getExitConditions();
						for (int j = 0; j < exitConditions.size(); j++) {
							ExitCondition condition = exitConditions.get(j);
							String tempExitConditionId = new StringBuilder(String.valueOf(condition.getState().getHref()))
								.append(condition.getAction().getHref()).toString();
							if (tempExitConditionId.equals(new StringBuilder(String.valueOf(exitCondition.getState().getHref())).append(exitCondition.getAction().getHref()).toString())) {
								exitConditions.set(j, exitCondition);
								return;
							}
						}
					}
				}
				
				break;
			}
		}
		
	}
	
	/**
	 * Retrieve the current active locale of the model.
	 * 
	 * @return The Locale that is currently active.
	 */
	public Locale getLocale() {
		return locale;
	}

	/**
	 * Set the Locale that this class should use.
	 * 
	 * @param locale The locale that this class should use.
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}
	
	/**
	 * Get the transition identifier. This method returns an identifier with the form
	 * StateIdentifier + delimiter + ActionIdentifier
	 */
	public static String getTransitionIdentifier(ExitCondition condition) {
		return new StringBuilder(String.valueOf(JAXBLinksUtil.getStateIdentifier(condition.getState())))
			.append(VisualLifecycleAccessor.TRANSITION_IDENTIFIER_DELIM)
			.append(JAXBLinksUtil.getActionIdentifier(condition.getAction())).toString();
	}

}
