/*
 * JAXB-mapped user record in which access type NONE binds only the annotated getters. Each
 * annotation therefore sets the XML name and form of one property, and all of them use the same
 * namespace. Setters are unannotated; unmarshalling reaches them through the property name of the
 * matching getter.
 */
package com.ibm.ram.common.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;

/** 
 * This UserInformation represents the xml type userInformation.
 * <p>
 * The uid, anonymous and registered values are XML attributes; email, name, phone,
 * repositoryUser and imageURL are XML elements.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name="userInformation",
	namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
public class UserInformation {
	
	private String email = null;
	private String name = null;
	private String phone = null;
	private String uid = null;
	private boolean anonymous = false;
	private boolean registered = false;
	private boolean repositoryUser = false;
	private String imageURL = null;
 
	public UserInformation() {
		
	}

	/**
	 * Because this is a primitive boolean, the attribute is always written, and an unset value
	 * appears as false. The same holds for the other boolean properties.
	 */
	@XmlAttribute(name = "anonymous", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public boolean isAnonymous() {
		return anonymous;
	}

	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}

	@XmlElement(name = "email", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@XmlElement(name = "name", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@XmlElement(name = "phone", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@XmlAttribute(name = "registered", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}
	
	@XmlElement(name = "repositoryUser", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public boolean isRepositoryUser() {
		return repositoryUser;
	}

	public void setRepositoryUser(boolean repositoryUser) {
		this.repositoryUser = repositoryUser;
	}

	@XmlAttribute(name = "uid", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	@XmlID
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@XmlElement(name = "imageURL", namespace = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
	public String getImageURL() {
		return imageURL;
	}

	/**
	 * Paired with getImageURL by property name, so the differing parameter name has no effect on
	 * binding.
	 */
	public void setImageURL(String userImageURL) {
		this.imageURL = userImageURL;
	}
	
	public String toString() {
		// Falls back to Object's default text, the class name and hash, when no name is set.
		return ( this.getName() != null ? this.getName() : super.toString());
	}
}
