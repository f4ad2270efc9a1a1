/*
 * Decides which parts of an asset to load, using 23 boolean flags plus a nested
 * ArtifactPropOptions that governs each loaded artifact. Instances come from a
 * selective-properties string parsed by SelectivePropertiesParser, from explicit flags, from a
 * copy, or from the MINIMUM, AVERAGE and FULL presets. The single set method assigns all 23 flags
 * by position; the flag constructor, the copy constructor and the preset names inside the string
 * constructor all go through it. Most setX methods return an altered copy, but
 * setArtifactPropOptions, setLoadAvailableActions and setLoadHtmlRef change the instance itself.
 * toString renders the enabled flags as short tags.
 */
package com.ibm.ram.internal.jaxb.util;

import java.util.List;

import com.ibm.ram.internal.jaxb.util.SelectivePropertiesParser.NestedResource;
import com.ibm.ram.internal.jaxb.util.SelectivePropertiesParser.Property;

public class AssetPropOptions {

	/**
	 * Primitive flags start false, so a flag is on only when set, a preset or a matching property
	 * name turns it on.
	 */
	boolean fLoadTitle;

	boolean fLoadId;

	boolean fLoadType;

	boolean fLoadCommunity;

	boolean fLoadSubject;

	boolean fLoadState;

	boolean fLoadModified;

	boolean fLoadOwners;

	boolean fLoadDescription;

	boolean fLoadRatings;

	boolean fLoadRelationships;

	boolean fLoadArtifactContentFactory;

	boolean fLoadArtifacts;

	boolean fLoadForums;

	boolean fLoadCategories;

	boolean fLoadTags;

	boolean fLoadAvailableActions;

	boolean fLoadStateHistories;

	boolean fLoadCurrentStateHistory;

	boolean fLoadLifecycle;

	boolean fLoadWorkflow;

	boolean fLoadAttributes;

	/**
	 * Set by the "htmlref" property or by the last argument of set; toString shows it as "html".
	 */
	boolean fHTMLRef;

	/**
	 * Starts as the shared ArtifactPropOptions.FULL instance. Only a nested "artifact" property,
	 * the copy constructor or setArtifactPropOptions replace it; set and the presets never touch
	 * it.
	 */
	ArtifactPropOptions fArtifactPropOptions = ArtifactPropOptions.FULL;

	/**
	 * Preset that turns on only the first seven set arguments: id, title, type, community,
	 * subject, state and modified.
	 */
	public static AssetPropOptions MINIMUM = new AssetPropOptions(true, true,
			true, true, true, true, true, false, false, false, false, false,
			false, false, false, false, false, false, false, false, false,
			false, false);

	/**
	 * Preset with everything in MINIMUM plus owners, description, categories, attributes,
	 * relationships, artifact content factory, available actions and htmlRef. Artifacts, forums,
	 * ratings, tags, both state-history flags, lifecycle and workflow stay off.
	 */
	public static AssetPropOptions AVERAGE = new AssetPropOptions(true, true,
			true, true, true, true, true, true, true, true, true, true, false,
			true, false, false, false, true, false, false, false, false, true);

	/**
	 * Preset with every flag on except stateHistories and workflow. The "*" property, unlike
	 * "full", turns those two on as well.
	 */
	public static AssetPropOptions FULL = new AssetPropOptions(true, true,
			true, true, true, true, true, true, true, true, true, true, true,
			true, true, true, true, true, true, false, true, false, true);

	/**
	 * Assigns all 23 flags by position, so callers must follow this exact order. It starts with id
	 * then title, while the field declarations start with title. The nested artifact options are
	 * left as they are.
	 */
	public void set(boolean id, boolean title, boolean type, boolean community,
			boolean subject, boolean state, boolean modified, boolean owners,
			boolean description, boolean categories, boolean attributes,
			boolean relationships, boolean artifacts,
			boolean artifactContentFactory, boolean forums, boolean ratings,
			boolean tags, boolean availableActions, boolean currentHistory,
			boolean stateHistories, boolean lifecycle, boolean workflow,
			boolean htmlRef) {
		fLoadId = id;
		fLoadTitle = title;
		fLoadType = type;
		fLoadCommunity = community;
		fLoadSubject = subject;
		fLoadState = state;
		fLoadModified = modified;
		fLoadOwners = owners;
		fLoadDescription = description;
		fLoadCategories = categories;
		fLoadAttributes = attributes;
		fLoadRelationships = relationships;
		fLoadArtifacts = artifacts;
		fLoadArtifactContentFactory = artifactContentFactory;
		fLoadForums = forums;
		fLoadRatings = ratings;
		fLoadTags = tags;
		fLoadAvailableActions = availableActions;
		fLoadCurrentStateHistory = currentHistory;
		fLoadStateHistories = stateHistories;
		fLoadLifecycle = lifecycle;
		fLoadWorkflow = workflow;
		fHTMLRef = htmlRef;
	}

	/**
	 * Applies the parsed properties in list order. The names "*", "minimum", "average" and "full"
	 * call set and so overwrite every flag, while every other name only turns one flag on, which
	 * makes order matter. For the list [rating, minimum], ratings ends false because minimum
	 * resets it. For [minimum, rating], ratings is true on top of the seven minimum flags. Unknown
	 * names are ignored.
	 */
	public AssetPropOptions(String selectiveProperties) {
		List<Property> props = SelectivePropertiesParser
				.parseSelectiveProperties(selectiveProperties);

		for (Property prop : props) {
			// Only the wildcard is compared without lowercasing. It and the next two preset checks
			// have no continue, so control falls through the remaining checks, none of which can
			// match these names.
			if ("*".equals(prop.getName())) {
				set(true, true, true, true, true, true, true, true, true, true,
						true, true, true, true, true, true, true, true, true,
						true, true, true, true);
			}
			if ("minimum".equals(prop.getName().toLowerCase())) {
				set(true, true, true, true, true, true, true, false, false,
						false, false, false, false, false, false, false, false,
						false, false, false, false, false, false);
			}
			if ("average".equals(prop.getName().toLowerCase())) {
				set(true, true, true, true, true, true, true, true, true, true,
						true, true, false, true, false, false, false, true,
						false, false, false, false, true);
			}
			// Same flags as the FULL constant.
			if ("full".equals(prop.getName().toLowerCase())) {
				set(true, true, true, true, true, true, true, true, true, true,
						true, true, true, true, true, true, true, true, true,
						false, true, false, true);
				continue;
			}

			// Each single-property check below turns its flag on and skips the rest with continue.
			// A name that appears twice has no further effect.
			if ("title".equals(prop.getName().toLowerCase())) {
				fLoadTitle = true;
				continue;
			}

			if ("id".equals(prop.getName().toLowerCase())) {
				fLoadId = true;
				continue;
			}

			if ("type".equals(prop.getName().toLowerCase())) {
				fLoadType = true;
				continue;
			}

			if ("community".equals(prop.getName().toLowerCase())) {
				fLoadCommunity = true;
				continue;
			}

			if ("subject".equals(prop.getName().toLowerCase())) {
				fLoadSubject = true;
				continue;
			}

			if ("state".equals(prop.getName().toLowerCase())) {
				fLoadState = true;
				continue;
			}

			if ("modified".equals(prop.getName().toLowerCase())) {
				fLoadModified = true;
				continue;
			}

			// "owner" and "contributor" both map to the owners flag. The same aliasing applies to
			// relation/relationship and attributevalue/attribute further down.
			if ("owner".equals(prop.getName().toLowerCase())) {
				fLoadOwners = true;
				continue;
			}

			if ("contributor".equals(prop.getName().toLowerCase())) {
				fLoadOwners = true;
				continue;
			}

			if ("description".equals(prop.getName().toLowerCase())) {
				fLoadDescription = true;
				continue;
			}

			if ("rating".equals(prop.getName().toLowerCase())) {
				fLoadRatings = true;
				continue;
			}

			if ("relation".equals(prop.getName().toLowerCase())) {
				fLoadRelationships = true;
				continue;
			}

			if ("relationship".equals(prop.getName().toLowerCase())) {
				fLoadRelationships = true;
				continue;
			}

			if ("artifact".equals(prop.getName().toLowerCase())) {
				fLoadArtifacts = true;
				// A nested artifact entry replaces the default FULL artifact options with ones
				// built from its inner properties, so an artifact entry holding only "title" loads
				// just artifact titles. A plain artifact entry keeps FULL.
				if (prop instanceof NestedResource) {
					fArtifactPropOptions = new ArtifactPropOptions(
							((NestedResource) prop).getProperies());
				}
				continue;
			}

			// Independent of the artifact entry: requesting artifactcontentfactory does not turn
			// artifacts on.
			if ("artifactcontentfactory".equals(prop.getName().toLowerCase())) {
				fLoadArtifactContentFactory = true;
				continue;
			}

			if ("forum".equals(prop.getName().toLowerCase())) {
				fLoadForums = true;
				continue;
			}

			if ("category".equals(prop.getName().toLowerCase())) {
				fLoadCategories = true;
				continue;
			}

			if ("tag".equals(prop.getName().toLowerCase())) {
				fLoadTags = true;
				continue;
			}

			if ("availableactions".equals(prop.getName().toLowerCase())) {
				fLoadAvailableActions = true;
				continue;
			}

			// currentstatehistory and statehistory drive separate flags, and neither implies the
			// other.
			if ("currentstatehistory".equals(prop.getName().toLowerCase())) {
				fLoadCurrentStateHistory = true;
				continue;
			}

			if ("statehistory".equals(prop.getName().toLowerCase())) {
				fLoadStateHistories = true;
				continue;
			}

			if ("lifecycle".equals(prop.getName().toLowerCase())) {
				fLoadLifecycle = true;
				continue;
			}

			if ("workflow".equals(prop.getName().toLowerCase())) {
				fLoadWorkflow = true;
				continue;
			}

			if ("attributevalue".equals(prop.getName().toLowerCase())) {
				fLoadAttributes = true;
				continue;
			}

			if ("attribute".equals(prop.getName().toLowerCase())) {
				fLoadAttributes = true;
				continue;
			}

			// Last check, so it needs no continue.
			if ("htmlref".equals(prop.getName().toLowerCase())) {
				fHTMLRef = true;
			}

		}
	}

	/**
	 * Leaves all 23 flags false and the artifact options at the shared FULL instance.
	 */
	public AssetPropOptions() {
	}

	/**
	 * Parameter order matches set exactly; a swapped argument enables the wrong part without any
	 * error.
	 */
	public AssetPropOptions(boolean id, boolean title, boolean type,
			boolean community, boolean subject, boolean state, boolean modified,
			boolean owners, boolean description, boolean categories,
			boolean attributes, boolean relationships, boolean artifacts,
			boolean artifactContentFactory, boolean forums, boolean ratings,
			boolean tags, boolean availableActions, boolean currentHistory,
			boolean stateHistories, boolean lifecycle, boolean workflow,
			boolean htmlRef) {
		set(id, title, type, community, subject, state, modified, owners,
				description, categories, attributes, relationships, artifacts,
				artifactContentFactory, forums, ratings, tags, availableActions,
				currentHistory, stateHistories, lifecycle, workflow,
				htmlRef);
	}

	/**
	 * Reads every flag through its accessor in set order, then takes the same ArtifactPropOptions
	 * object rather than a copy of it. Changes made through that object therefore show in both
	 * instances.
	 */
	public AssetPropOptions(AssetPropOptions options) {
		set(options.shouldLoadId(), options.shouldLoadTitle(), options
				.shouldLoadType(), options.shouldLoadCommunity(), options
				.shouldLoadSubject(), options.shouldLoadState(), options
				.shouldLoadModified(), options.shouldLoadOwners(), options
				.shouldLoadDescription(), options.shouldLoadCategories(),
				options.shouldLoadAttributes(), options
						.shouldLoadRelationships(), options.shouldLoadArtifacts(),
				options.shouldLoadArtifactContentFactory(), options
						.shouldLoadForums(), options.shouldLoadRatings(), options
						.shouldLoadTags(), options.shouldLoadAvailableActions(),
				options.shouldLoadCurrentStateHistory(), options
						.shouldLoadStateHistories(), options.shouldLoadLifecycle(),
				options.shouldLoadWorkflow(), options
						.shouldLoadHtmlRef());
		fArtifactPropOptions = options.getArtifactPropOptions();
	}

	/**
	 * Accessors return the primitive field directly; unlike ArtifactPropOptions, there is no null
	 * state to map.
	 */
	public boolean shouldLoadTitle() {
		return fLoadTitle;
	}

	/**
	 * Returns a changed copy built by the copy constructor and leaves the receiver as it was, even
	 * when the receiver is a shared preset such as FULL. Every other setter that returns
	 * AssetPropOptions works the same way.
	 */
	public AssetPropOptions setTitle(boolean loadTitle) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadTitle = loadTitle;
		return ret;
	}

	public boolean shouldLoadId() {
		return fLoadId;
	}

	public AssetPropOptions setId(boolean loadId) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadId = loadId;
		return ret;
	}

	public boolean shouldLoadType() {
		return fLoadType;
	}

	public AssetPropOptions setType(boolean loadType) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadType = loadType;
		return ret;
	}

	public boolean shouldLoadCommunity() {
		return fLoadCommunity;
	}

	public AssetPropOptions setCommunity(boolean loadCommunity) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadCommunity = loadCommunity;
		return ret;
	}

	public boolean shouldLoadSubject() {
		return fLoadSubject;
	}

	public AssetPropOptions setSubject(boolean loadSubject) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadSubject = loadSubject;
		return ret;
	}

	public boolean shouldLoadState() {
		return fLoadState;
	}

	public AssetPropOptions setState(boolean loadState) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadState = loadState;
		return ret;
	}

	public boolean shouldLoadModified() {
		return fLoadModified;
	}

	public AssetPropOptions setModified(boolean loadModified) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadModified = loadModified;
		return ret;
	}

	public boolean shouldLoadOwners() {
		return fLoadOwners;
	}

	public AssetPropOptions setOwners(boolean loadOwners) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadOwners = loadOwners;
		return ret;
	}

	public boolean shouldLoadDescription() {
		return fLoadDescription;
	}

	public AssetPropOptions setDescription(boolean loadDescription) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadDescription = loadDescription;
		return ret;
	}

	public boolean shouldLoadRatings() {
		return fLoadRatings;
	}

	public AssetPropOptions setRatings(boolean loadRatings) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadRatings = loadRatings;
		return ret;
	}

	public boolean shouldLoadRelationships() {
		return fLoadRelationships;
	}

	public AssetPropOptions setRelationships(boolean loadRelationships) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadRelationships = loadRelationships;
		return ret;
	}

	public boolean shouldLoadArtifacts() {
		return fLoadArtifacts;
	}

	public AssetPropOptions setArtifacts(boolean loadArtifacts) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadArtifacts = loadArtifacts;
		return ret;
	}

	public boolean shouldLoadArtifactContentFactory() {
		return fLoadArtifactContentFactory;
	}

	public AssetPropOptions setArtifactContentFactory(
			boolean loadArtifactContentFactory) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadArtifactContentFactory = loadArtifactContentFactory;
		return ret;
	}

	public boolean shouldLoadForums() {
		return fLoadForums;
	}

	public AssetPropOptions setForums(boolean loadForums) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadForums = loadForums;
		return ret;
	}

	public boolean shouldLoadCategories() {
		return fLoadCategories;
	}

	public AssetPropOptions setCategories(boolean loadCategories) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadCategories = loadCategories;
		return ret;
	}

	public boolean shouldLoadTags() {
		return fLoadTags;
	}

	public AssetPropOptions setTags(boolean loadTags) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadTags = loadTags;
		return ret;
	}

	public boolean shouldLoadStateHistories() {
		return fLoadStateHistories;
	}

	public boolean shouldLoadCurrentStateHistory() {
		return fLoadCurrentStateHistory;
	}

	public AssetPropOptions setStateHistories(boolean loadStateHistories) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadStateHistories = loadStateHistories;
		return ret;
	}

	public AssetPropOptions setCurrentStateHistory(boolean loadCurrentStateHistory) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadCurrentStateHistory = loadCurrentStateHistory;
		return ret;
	}

	public boolean shouldLoadLifecycle() {
		return fLoadLifecycle;
	}

	public boolean shouldLoadWorkflow() {
		return fLoadWorkflow;
	}

	public AssetPropOptions setLifecycle(boolean loadLifecycle) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadLifecycle = loadLifecycle;
		return ret;
	}

	public AssetPropOptions setWorkflow(boolean loadWorkflow) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadWorkflow = loadWorkflow;
		return ret;
	}

	public boolean shouldLoadAttributes() {
		return fLoadAttributes;
	}

	public AssetPropOptions setAttributes(boolean loadAttributes) {
		AssetPropOptions ret = new AssetPropOptions(this);
		ret.fLoadAttributes = loadAttributes;
		return ret;
	}

	/**
	 * Returns the held object itself, which by default is ArtifactPropOptions.FULL. Calling set on
	 * it changes that object for every holder.
	 */
	public ArtifactPropOptions getArtifactPropOptions() {
		return fArtifactPropOptions;
	}

	/**
	 * Changes this instance in place, like setLoadAvailableActions and setLoadHtmlRef.
	 */
	public void setArtifactPropOptions(ArtifactPropOptions artifactPropOptions) {
		fArtifactPropOptions = artifactPropOptions;
	}

	public boolean shouldLoadAvailableActions() {
		return fLoadAvailableActions;
	}

	/**
	 * Unlike the copying setters, this changes the instance itself, so calling it on MINIMUM,
	 * AVERAGE or FULL alters that preset for every user.
	 */
	public void setLoadAvailableActions(boolean loadAvailableActions) {
		this.fLoadAvailableActions = loadAvailableActions;
	}

	public boolean shouldLoadHtmlRef() {
		return fHTMLRef;
	}

	public void setLoadHtmlRef(boolean loadRef) {
		this.fHTMLRef = loadRef;
	}

	/**
	 * Lists the enabled flags as short tags in a fixed order, comma-separated inside brackets, and
	 * firstOp suppresses the separator before the first tag. MINIMUM prints "[id, title, type,
	 * com, sub, state, mod]", and an instance with no flags prints "[]". The nested artifact
	 * options are not shown.
	 */
	@Override
	public String toString() {
		boolean firstOp = true;

		StringBuffer buffer = new StringBuffer("[");

		if (shouldLoadId()) {
			firstOp = false;
			buffer.append("id");
		}

		if (shouldLoadTitle()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("title");
		}

		if (shouldLoadType()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("type");
		}

		if (shouldLoadCommunity()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("com");
		}

		if (shouldLoadSubject()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("sub");
		}

		if (shouldLoadState()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("state");
		}

		if (shouldLoadModified()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("mod");
		}

		if (shouldLoadOwners()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("own");
		}

		if (shouldLoadDescription()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("desc");
		}

		if (shouldLoadRatings()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("rate");
		}

		if (shouldLoadRelationships()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("rel");
		}

		// Tag order here is toString's own and differs from set order; for example, rate comes
		// before rel, and artFact comes before art.
		if (shouldLoadArtifactContentFactory()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("artFact");
		}

		if (shouldLoadArtifacts()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("art");
		}

		if (shouldLoadForums()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("forum");
		}

		if (shouldLoadCategories()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("cat");
		}

		if (shouldLoadTags()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("tag");
		}

		if (shouldLoadAvailableActions()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("actions");
		}

		if (shouldLoadCurrentStateHistory()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("curSh");
		}

		if (shouldLoadStateHistories()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("sh");
		}

		if (shouldLoadLifecycle()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("life");
		}

		if (shouldLoadWorkflow()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("wf");
		}

		if (shouldLoadAttributes()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("att");
		}

		if (shouldLoadHtmlRef()) {
			if (!firstOp) {
				buffer.append(", ");
			}
			firstOp = false;
			buffer.append("html");
		}

		buffer.append("]");
		return buffer.toString();
	}

}
