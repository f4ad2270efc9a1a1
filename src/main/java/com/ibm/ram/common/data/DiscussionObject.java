package com.ibm.ram.common.data;

import javax.xml.bind.annotation.XmlElement;

/**
 * 
 * DiscussionObject holds the common information of discussion items such as posts. 
 *
 */
public class DiscussionObject {
	/**
	 * Getters carry the XML element names in the RAM namespace. Object fields stay null and the
	 * two dates stay 0 until set.
	 */
	private String title;
	private String description;
	private UserInformation submitter;
	private long lastUpdatedDate;
	private long submissionDate;
	private String state;

	public DiscussionObject() {
	}

	@XmlElement(name = "title", namespace=CommonConstants.RAM_URI)
	public String getTitle() {
		return title;
	}

	/**
	 * Set the title for this DiscussionObject.
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	@XmlElement(name = "description", namespace=CommonConstants.RAM_URI)
	public String getDescription() {
		return description;
	}

	/**
	 * Set the description for this DiscussionObject.
	 * @param desc
	 */
	public void setDescription(String desc) {
		this.description = desc;
	}

	@XmlElement(name = "submitter", namespace=CommonConstants.RAM_URI)
	public UserInformation getSubmitter() {
		return submitter;
	}

	/**
	 * Sets the submitter information for this DiscussionObject.
	 * @param submitter
	 */
	public void setSubmitter(UserInformation submitter) {
		this.submitter =  submitter;
	}

	/**
	 * The element is named lastUpdateDate while the property is lastUpdatedDate, so renaming
	 * either one changes the XML.
	 */
	@XmlElement(name = "lastUpdateDate", namespace=CommonConstants.RAM_URI)
	public long getLastUpdatedDate() {
		return lastUpdatedDate;
	}

	public void setLastUpdatedDate(long time) {
		this.lastUpdatedDate =  time;
	}

	@XmlElement(name = "submissionDate", namespace=CommonConstants.RAM_URI)
	public long getSubmissionDate() {
		return submissionDate;
	}

	public void setSubmissionDate(long time) {
		this.submissionDate = time;
	}

	/**
	 * The state is free text, and no set of values is checked here.
	 */
	@XmlElement(name = "state", namespace=CommonConstants.RAM_URI)
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}	
}
