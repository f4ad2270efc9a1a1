/*
 * Holds six on/off choices for which artifact properties to load, built from a
 * selective-properties string, a parsed property list, explicit flags or another instance. Flags
 * are boxed Booleans in which null means never requested, and each shouldLoad accessor turns null
 * into false. The string constructor parses through SelectivePropertiesParser and reuses the list
 * constructor, and each setX method returns a changed copy.
 */
package com.ibm.ram.internal.jaxb.util;

import java.util.List;

import com.ibm.ram.internal.jaxb.util.SelectivePropertiesParser.Property;

public class ArtifactPropOptions {

	/**
	 * Null until something sets it, and a null flag reads as false. The other five flags follow
	 * the same rule.
	 */
	Boolean fLoadTitle;

	Boolean fLoadSubject;

	Boolean fLoadSize;

	Boolean fLoadContent;

	Boolean fLoadReference;

	Boolean fLoadMimeType;

	/**
	 * Preset with all six flags true, shared by every caller and used by AssetPropOptions as its
	 * default artifact choice.
	 */
	public static ArtifactPropOptions FULL = new ArtifactPropOptions(true,
			true, true, true, true, true);

	public ArtifactPropOptions() {
	}

	/**
	 * Copies through the accessors, so a null flag in the source becomes an explicit false in the
	 * copy.
	 */
	public ArtifactPropOptions(ArtifactPropOptions options) {
		set(options.shouldLoadTitle(), options.shouldLoadSubject(), options
				.shouldLoadSize(), options.shouldLoadContent(), options
				.shouldLoadReference(), options.shouldLoadMimeType());
	}

	public ArtifactPropOptions(String selectiveProperties) {
		this(SelectivePropertiesParser.parseSelectiveProperties(selectiveProperties));
	}

	/**
	 * Only ever turns flags on, so a name never listed stays null and reads as false, and unknown
	 * names are skipped. An empty list therefore loads nothing.
	 */
	public ArtifactPropOptions(List<Property> props) {

		for (Property prop : props) {
			// The wildcard is matched exactly, while every other name is lowercased first, so
			// "Title" and "TITLE" both select the title.
			if ("*".equals(prop.getName())) {
				set(true, true, true, true, true, true);
				continue;
			}

			if ("title".equals(prop.getName().toLowerCase())) {
				fLoadTitle = true;
				continue;
			}

			if ("subject".equals(prop.getName().toLowerCase())) {
				fLoadSubject = true;
				continue;
			}

			// "label" and "description" are aliases that set the same subject flag as "subject".
			if ("label".equals(prop.getName().toLowerCase())) {
				fLoadSubject = true;
				continue;
			}

			if ("description".equals(prop.getName().toLowerCase())) {
				fLoadSubject = true;
				continue;
			}

			if ("size".equals(prop.getName().toLowerCase())) {
				fLoadSize = true;
				continue;
			}

			if ("content".equals(prop.getName().toLowerCase())) {
				fLoadContent = true;
				continue;
			}

			if ("reference".equals(prop.getName().toLowerCase())) {
				fLoadReference = true;
				continue;
			}

			if ("mimetype".equals(prop.getName().toLowerCase())) {
				fLoadMimeType = true;
				continue;
			}

		}
	}

	public ArtifactPropOptions(boolean title, boolean subject, boolean size,
			boolean content, boolean reference, boolean mimeType) {
		set(title, subject, size, content, reference, mimeType);
	}

	public void set(boolean title, boolean subject, boolean size,
			boolean content, boolean reference, boolean mimeType) {
		fLoadTitle = title;
		fLoadSubject = subject;
		fLoadSize = size;
		fLoadContent = content;
		fLoadReference = reference;
		fLoadMimeType = mimeType;
	}

	public boolean shouldLoadTitle() {
		if (fLoadTitle == null)
			return false;
		return fLoadTitle;
	}

	/**
	 * Returns a new instance with only this flag changed and leaves the receiver as it was. For
	 * example, FULL.setTitle(false) yields title off with the other five on, while FULL stays all
	 * on.
	 */
	public ArtifactPropOptions setTitle(boolean loadTitle) {
		ArtifactPropOptions ret = new ArtifactPropOptions(this);
		ret.fLoadTitle = loadTitle;
		return ret;
	}

	public boolean shouldLoadSubject() {
		if (fLoadSubject == null)
			return false;
		return fLoadSubject;
	}

	public ArtifactPropOptions setSubject(boolean loadSubject) {
		ArtifactPropOptions ret = new ArtifactPropOptions(this);
		ret.fLoadSubject = loadSubject;
		return ret;
	}

	public boolean shouldLoadSize() {
		if (fLoadSize == null)
			return false;
		return fLoadSize;
	}

	public ArtifactPropOptions setSize(boolean loadSize) {
		ArtifactPropOptions ret = new ArtifactPropOptions(this);
		ret.fLoadSize = loadSize;
		return ret;
	}

	public boolean shouldLoadContent() {
		if (fLoadContent == null)
			return false;
		return fLoadContent;
	}

	public ArtifactPropOptions setContent(boolean loadContent) {
		ArtifactPropOptions ret = new ArtifactPropOptions(this);
		ret.fLoadContent = loadContent;
		return ret;
	}

	public boolean shouldLoadReference() {
		if (fLoadReference == null)
			return false;
		return fLoadReference;
	}

	public ArtifactPropOptions setReference(boolean loadReference) {
		ArtifactPropOptions ret = new ArtifactPropOptions(this);
		ret.fLoadReference = loadReference;
		return ret;
	}

	public boolean shouldLoadMimeType() {
		if (fLoadMimeType == null)
			return false;
		return fLoadMimeType;
	}

	public ArtifactPropOptions setMimeType(boolean loadMimeType) {
		ArtifactPropOptions ret = new ArtifactPropOptions(this);
		ret.fLoadMimeType = loadMimeType;
		return ret;
	}

}
