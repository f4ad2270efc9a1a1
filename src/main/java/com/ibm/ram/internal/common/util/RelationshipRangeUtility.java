package com.ibm.ram.internal.common.util;

import com.ibm.ram.common.data.RelationshipInfo;
import com.ibm.ram.common.data.RelationshipRange;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.RelatedAsset;

import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;
import java.util.regex.Pattern;

public class RelationshipRangeUtility {
	
	
	
	public static final char RANGE_START_INCLUDES = '[';
	public static final char RANGE_END_INCLUDES = ']';
	public static final char RANGE_START_EXCLUDES = '(';
	public static final char RANGE_END_EXCLUDES = ')';
	
	public static final String ALL_ARE_RANGE_INVALID = "<There are no assets visible within the range>";
	public static final String RETIRED = "<Retired>";

	/**
	 * An immutable version interval. A null bound leaves that side open. In text form, "[" or "("
	 * precedes the lower bound, "]" or ")" follows the upper bound, and a comma separates the two.
	 */
	public static class RangeInfo {
		private final Object[] fromVersion; // no lower bound if null
		private final Object[] toVersion; // no upper bound if null
		private final boolean fromIncludes; // whether from is included in the range
		private final boolean toIncludes; // whether to is included in the range

		public RangeInfo(String range) throws IllegalArgumentException {
			// Null or empty text means no bounds, so every version is in range.
			if (UtilitiesCommon.isEmptyString(range)) {
				toIncludes = true;
				fromIncludes = true;
				toVersion = null;
				fromVersion = null;
			} else {
				int start = 0;
				int end = range.length() - 1;

				// determine from and fromInclude
				if (range.charAt(0) == RANGE_START_INCLUDES) {
					fromIncludes = true;
					start++;
				} else if (range.charAt(0) == RANGE_START_EXCLUDES) {
					fromIncludes = false;
					start++;
				} else {
					fromIncludes = true;
				}

				// determine to and includeTo
				if (range.charAt(end) == RANGE_END_INCLUDES) {
					toIncludes = true;
				} else if (range.charAt(end) == RANGE_END_EXCLUDES) {
					toIncludes = false;
				} else {
					toIncludes = true;
					// With no closing bracket, end moves to the string length so that substring
					// keeps the last character. The single-bound branch below relies on end ==
					// length to recognise this case.
					end++;
				}

				// break up to and from
				int rangeSplit = range.indexOf(',', start);
				// Only the text inside any brackets is split. "[1.0,2.0)" gives a lower bound of
				// 1.0 (inclusive) and an upper bound of 2.0 (exclusive). "1.0,2.0" gives both
				// bounds inclusive. A second comma is rejected.
				if (rangeSplit != -1) {
					if (range.indexOf(',', rangeSplit + 1) != -1) {
						throw new IllegalArgumentException(
								new StringBuilder("\"").append(range).append("\" is invalid. More than one ','.").toString());
					}
					fromVersion = Utilities.getVersionArray(range.substring(start, rangeSplit));
					toVersion = rangeSplit + 1 < end ? Utilities.getVersionArray(range.substring(rangeSplit + 1, end)) : null;
				} else {
					// no ',' so only a single bound is given
					if (start != 0) {
						// A single bound cannot start with a bracket, because an opening bracket
						// implies a lower bound that needs a comma after it.
						throw new IllegalArgumentException(
								new StringBuilder("\"").append(range).append("\" is invalid. There is no to version.").toString());
					} else if (end == range.length()) {
						// A bare "1.0" is an inclusive lower bound with no upper bound.
						fromVersion = Utilities.getVersionArray(range);
						toVersion = null;
					} else {
						// "2.0]" or "2.0)" is an upper bound only, with no lower bound.
						fromVersion = null;
						toVersion = Utilities.getVersionArray(range.substring(0, end));
					}
				}
			}
		}
		
		/**
		 * An empty lowest or highest version means no bound on that side. Its include flag is then
		 * true, as in the string constructor.
		 */
		public RangeInfo(RelationshipRange relRange) {
			if (!UtilitiesCommon.isEmptyString(relRange.getLowestVersion())) {
				fromVersion = Utilities.getVersionArray(relRange.getLowestVersion());
				fromIncludes = relRange.isLowerVersionIncluded();
			} else {
				fromVersion = null;
				fromIncludes = true;
			}
			
			if (!UtilitiesCommon.isEmptyString(relRange.getHighestVersion())) {
				toVersion = Utilities.getVersionArray(relRange.getHighestVersion());
				toIncludes = relRange.isHigherVersionIncluded();
			} else {
				toVersion = null;
				toIncludes = true;
			}
			
		}

		public boolean isInRange(String version) {
			return isInRange(Utilities.getVersionArray(version));
		}

		public boolean isInRange(Object[] versionArray) {
			// Only a result of 0 with an exclusive lower bound, or a result of 1, rejects here.
			// Every other result goes on to the upper-bound check.
			switch (Utilities.compareVersions(fromVersion, versionArray)) {
			case 0: // this version is equal to the from version
				if (!fromIncludes) {
					return false;
				}
				break;
			case 1: // this version is before the from version
				return false;
			default:
				break;
			}
			// With no upper bound, anything that passed the lower check is in range.
			if (toVersion == null) {
				return true;
			}

			switch (Utilities.compareVersions(versionArray, toVersion)) {
			case 0: // this version is equal to the to version
				return toIncludes;
			case 1: // this version is past the to version
				return false;
			default:
				return true;
			}
		}

		@Override
		public String toString() {
			// Output forms: "" when unbounded, "2.0)" when there is only an upper bound, an
			// inclusive lower bound alone without a bracket, or "(1.0," for an exclusive one, when
			// there is no upper bound, and "[1.0,2.0)" otherwise.
			if (fromVersion == null) {
				if (toVersion == null) {
					return "";
				} else {
					return Utilities.getVersionString(toVersion, new StringBuilder()).append(
							toIncludes ? RANGE_END_INCLUDES : RANGE_END_EXCLUDES).toString();
				}
			}

			if (toVersion == null) {
				return fromIncludes ? Utilities.getVersionString(fromVersion)
						: RANGE_START_EXCLUDES + Utilities.getVersionString(fromVersion) + ",";
			}

			StringBuilder sb = new StringBuilder();
			sb.append(fromIncludes ? RANGE_START_INCLUDES : RANGE_START_EXCLUDES);
			Utilities.getVersionString(fromVersion, sb).append(',');
			Utilities.getVersionString(toVersion, sb).append(toIncludes ? RANGE_END_INCLUDES : RANGE_END_EXCLUDES);
			return sb.toString();
		}

		@Override
		public int hashCode() {
			return ((Arrays.hashCode(fromVersion) * 31 + Arrays.hashCode(toVersion)) * 31 + Boolean.valueOf(
					fromIncludes).hashCode())
					* 31 + Boolean.valueOf(toIncludes).hashCode();
		}

		@Override
		public boolean equals(Object obj) {
			// Identity shortcut. Arrays.equals treats two null bounds as equal.
			if (super.equals(obj)) {
				return true;
			}

			if (!(obj instanceof RangeInfo)) {
				return false;
			}

			RangeInfo ori = (RangeInfo) obj;

			if (Arrays.equals(fromVersion, ori.fromVersion)
					&& Arrays.equals(toVersion, ori.toVersion)
					&& fromIncludes == ori.fromIncludes
					&& toIncludes == ori.toIncludes) {
				return true;
			} else {
				return false;
			}
		}
		
		/**
		 * Builds the text that the string constructor parses. For example, ("1.0", false, "2.0",
		 * true) gives "(1.0,2.0]" and (null, true, "2.0", false) gives "2.0)". With no upper
		 * bound, an inclusive lower text is returned bare and an exclusive one as "(1.0,". Both
		 * null gives "".
		 */
		public static String createRange(String from, boolean fromIncludes, String to, boolean toIncludes) {
			if (to == null) return from == null ? "" : fromIncludes ? from : RANGE_START_EXCLUDES + from + ",";
			
			StringBuilder sb = new StringBuilder();
			
			if (from != null) {
				// A comma here would be read as the bound separator when the text is parsed back.
				if (from.indexOf(',') >= 0) {
					throw new IllegalArgumentException(
							new StringBuilder("\"").append(from).append("\" is invalid. ',' is not valid in a range version.").toString());
				}
				if (fromIncludes) {
					sb.append(RANGE_START_INCLUDES);
				} else {
					sb.append(RANGE_START_EXCLUDES);
				}
				sb.append(from);
			}
			
			if (to != null) {
				if (to.indexOf(',') >= 0) {
					throw new IllegalArgumentException(
							new StringBuilder("\"").append(to).append("\" is invalid. ',' is not valid in a range version.").toString());
				}
				if (from != null) {
					sb.append(',');
				}
				sb.append(to);
			}
			
			if (toIncludes) {
				sb.append(RANGE_END_INCLUDES);
			} else {
				sb.append(RANGE_END_EXCLUDES);
			}
			
			return sb.toString();
		}
		
		public void fillInRelationshipRange(RelationshipRange range) {
			if (fromIncludes) {
				range.setLowestVersionType("GREATER_THAN_OR_EQUAL_TO");
			} else {
				range.setLowestVersionType("GREATER_THAN");
			}
			
			if (toIncludes) {
				range.setHighestVersionType("LESS_THAN_OR_EQUAL_TO");
			} else {
				range.setHighestVersionType("LESS_THAN");
			}
			
			// An open bound leaves that version null.
			range.setLowestVersion(fromVersion != null ? Utilities.getVersionString(fromVersion) : null);
			range.setHighestVersion(toVersion != null ? Utilities.getVersionString(toVersion) : null);
		}
	}

	/**
	 * The key to a RelatedAsset.  The key for a specific asset/version is a combination
	 * of the to guid, the to version, the type of relationship and the relationship info.
	 * The description should be turned into a {@link RelationshipInfo} and then passed to a 
	 * concrete implementation of a RelatedKey.
	 *
	 */
	public static abstract class RelatedKey {
		
		private final String toGuid;
		private final String relTypeId;
		private final RelationshipInfo info;
		private final String toVersion;

		protected RelatedKey(final String toGuid, final String toVersion, final String relTypeId, final RelationshipInfo info) {
			this.toGuid = toGuid;
			this.relTypeId = relTypeId;
			if (info != null) {
				this.info = info;
			} else {
				this.info = RelationshipInfo.EMPTY_INFO;
			}
			
			// The version is part of the key only when the info has no to-asset id (0). With an
			// id, or with a null version, it is stored as "", so such keys differ only by guid,
			// type and info. hashCode and equals dereference toGuid and relTypeId, so neither may
			// be null.
			if (this.info.getToAssetId() == 0 && toVersion != null) {
				this.toVersion = toVersion;
			} else {
				this.toVersion = "";
			}
		}

		@Override
		public int hashCode() {
			return ((toGuid.hashCode() * 31 + relTypeId.hashCode()) * 31 + toVersion.hashCode()) * 31 + info.hashCode();
		}

		@Override
		public boolean equals(Object o) {
			if (super.equals(o)) {
				return true;
			}

			if (!(o instanceof RelatedKey)) {
				return false;
			}

			RelatedKey okey = (RelatedKey) o;

			if (toGuid.equals(okey.toGuid) && toVersion.equals(okey.toVersion) && relTypeId.equals(okey.relTypeId)
					&& info.equals(okey.info)) {
				return true;
			} else {
				return false;
			}
		}

		public String getToGuid() {
			return toGuid;
		}

		public String getRelTypeId() {
			return relTypeId;
		}

		public RelationshipInfo getInfo() {
			return info;
		}
		
		public String getToVersion() {
			return toVersion;
		}

		@Override
		public String toString() {
			return new StringBuilder(getClass().getName()).append("(toGuid: ").append(toGuid).append(", toVersion: ").append(toVersion).append(", toRelType: ").append(relTypeId).append(", info: ").append(info).append(')').toString();
		}
	}

	/**
	 * RelatedKey that contains all information from a {@link RelatedAsset}.
	 */
	public static class RelatedIdKey extends RelatedKey {

		public RelatedIdKey(RelatedAsset ra) {
			this(ra, RelationshipRangeUtility.getInfo(ra));
		}
		
		public RelatedIdKey(RelatedAsset ra, RelationshipInfo info) {
			this(ra.getAssetId(), ra.getAssetVersion(), ra.getRelationshipType(), info);
		}
		
		public RelatedIdKey(String assetId, String assetVersion, String relationType, RelationshipInfo info) {
			super(assetId, assetVersion, relationType, info);
		}
	}
	
	/**
	 * RelatedKey that contains all information from a {@link RelatedAsset} but with 
	 * the associatedAssetId removed, if its in the info.
	 */
	public static class RelatedInfoKey extends RelatedKey {

		public RelatedInfoKey(RelatedAsset ra) {
			this(ra, RelationshipRangeUtility.getInfo(ra));
		}
		
		public RelatedInfoKey(RelatedAsset ra, RelationshipInfo info) {
			this(ra.getAssetId(), ra.getAssetVersion(), ra.getRelationshipType(), info);
		}
		
		public RelatedInfoKey(String assetId, String assetVersion, String relationshipType, RelationshipInfo info) {
			super(assetId, assetVersion, relationshipType, RelationshipInfo.getInfoWithoutId(info));
		}
		
		public RelatedInfoKey(RelatedIdKey idKey) {
			this(idKey.getToGuid(), idKey.getToVersion(), idKey.getRelTypeId(), idKey.getInfo());
		}
	}
	
	/**
	 * RelatedKey that contains all information from a {@link RelatedAsset} but with
	 * the associatedAssetId and the version removed.
	 */
	public static class RelatedRangeInfoKey extends RelatedInfoKey {

		public RelatedRangeInfoKey(RelatedAsset ra) {
			this(ra, RelationshipRangeUtility.getInfo(ra));
		}

		public RelatedRangeInfoKey(RelatedAsset ra, RelationshipInfo info) {
			this(ra.getAssetId(), ra.getRelationshipType(), info);
		}

		public RelatedRangeInfoKey(String assetId, String relationType, RelationshipInfo info) {
			// The version is always "", so all versions of an asset with the same relationship
			// type and info share one key.
			super(assetId, "", relationType, info);
		}
	}

	private static final String RANGE_PROPERTY_NAME = "com.ibm.ram.asset.related.range";
	private static final String RANGE_TYPE_PROPERTY_NAME = "com.ibm.ram.asset.related.rangeType";
	private static final String REVERSE_RANGE_RELATIONSHIP_VALUE = "reverse";
	public static final String REVERSE_RANGE_RELATIONSHIP = RANGE_PROPERTY_NAME + "=" + REVERSE_RANGE_RELATIONSHIP_VALUE;
	private static final String RELATIONSHIP_IDENTIFIER = "com.ibm.ram.asset.related.id";
	private static final String RELATIONSHIP_STATE_IDENTIFIER = "com.ibm.ram.asset.related.stateid";
	private static final String RELATIONSHIP_SOURCE = "com.ibm.ram.asset.related.source";
	private static final String RELATIONSHIP_ASSET_DBID = "com.ibm.ram.asset.related.asset.dbid";
	
	/**
	 * Any key in the com.ibm.ram.asset.related. namespace that is followed by '=' counts as
	 * relationship info, not only the range keys.
	 */
	private static final Pattern RELATIONSHIP_INFO_PATTERN = Pattern.compile("com\\.ibm\\.ram\\.asset\\.related\\.\\S+?=");

	public static RelationshipRange getRange(RelatedAsset relatedAsset) {
		if(isRangeRelationship(relatedAsset)) {
			return parseRange(relatedAsset.getDescription().getValue()).getRange();
		}
		return null;
	}
	
	public static RelationshipInfo getInfo(RelatedAsset relatedAsset) {
		if (isRelationshipInfo(relatedAsset)) {
			return parseRange(relatedAsset.getDescription().getValue());
		}
		return null;
	}
	
	/**
	 * Returns whether or not the description of the given related asset describes a range relationship.
	 *  
	 * @param relatedAsset The related asset to inspect
	 * @return A boolean indicating whether or not the description contains a range type
	 */
	public static boolean isRangeRelationship(RelatedAsset relatedAsset) {
		if ((relatedAsset.getDescription() != null) && (relatedAsset.getDescription().getValue() != null)) {
			return isRangeRelationship(relatedAsset.getDescription().getValue());
		}

		return false;
	}
	
	private static boolean isRangeRelationship(String range) {
		if(range != null) {
			// A plain substring test for the range-type key. The value itself is not parsed.
			int index = range.indexOf(RANGE_TYPE_PROPERTY_NAME);
			if (index != -1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns whether or not the description of the given related asset contains relationship information.
	 *  
	 * @param relatedAsset The related asset to inspect
	 * @return A boolean indicating whether or not the description contains relationship information
	 */
	public static boolean isRelationshipInfo(RelatedAsset relatedAsset) {
		if ((relatedAsset.getDescription() != null) && (relatedAsset.getDescription().getValue() != null)) {
			return isRelationshipInfo(relatedAsset.getDescription().getValue());
		}

		return false;
	}
	
	private static boolean isRelationshipInfo(String desc) {
		if (desc != null) {
			return RELATIONSHIP_INFO_PATTERN.matcher(desc).find();
		}
		return false;
	}

	private static RelationshipInfo parseRange(String range) {
		if(isRelationshipInfo(range)) {
			try {
				Properties properties = com.ibm.ram.internal.scm.Utilities.deSerializeProperties(range);
				String rangeValue = properties.getProperty(RANGE_PROPERTY_NAME);
				String typeValue = properties.getProperty(RANGE_TYPE_PROPERTY_NAME);
				// Missing numeric keys default to "0", and unparsable values leave 0. This matches
				// the writer, which omits zero values.
				String idValue = properties.getProperty(RELATIONSHIP_IDENTIFIER, "0");
				String stateidValue = properties.getProperty(RELATIONSHIP_STATE_IDENTIFIER, "0");
				String sourceValue = properties.getProperty(RELATIONSHIP_SOURCE, "false");
				String toassetValue = properties.getProperty(RELATIONSHIP_ASSET_DBID, "0");

				int id = 0;
				try {
					id = Integer.valueOf(idValue);
				} catch (NumberFormatException e) {
					// ignore if the value is not a valid number
				}
				int stateid = 0;
				try {
					stateid = Integer.valueOf(stateidValue);
				} catch (NumberFormatException e) {
					// ignore if the value is not a valid number
				}
				int toassetid = 0;
				try {
					toassetid = Integer.valueOf(toassetValue);
				} catch (NumberFormatException e) {
					// ignore if the value is not a valid number
				}
				boolean source = Boolean.valueOf(sourceValue);			
				boolean reverseRange = false;
				RelationshipRange relationshipRange = null;				
				// The "reverse" marker takes precedence, and no RelationshipRange is built for it.
				// A range is built only when both the range and type values are present. The flag
				// passed in is true only for "Highest".
				if (rangeValue != null) {
					if (REVERSE_RANGE_RELATIONSHIP_VALUE.equals(rangeValue)) {
						reverseRange = true;
					} else if (typeValue != null) {
						relationshipRange = new RelationshipRange(new RangeInfo(rangeValue), "Highest".equals(typeValue));
					}
				}
	
				return new RelationshipInfo(id, stateid, toassetid, relationshipRange, source, reverseRange);
			} catch (IOException e) {
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Returns whether or not the description of the given related asset describes a reverse range relationship 
	 *  
	 * @param relatedAsset The related asset to inspect
	 * @return A boolean indicating whether or not the description describes a reverse range 
	 * 		   relationship
	 */
	public static boolean isReverseRangeRelationship(RelatedAsset relatedAsset) {
		if (relatedAsset != null && relatedAsset.getDescription() != null && 
				relatedAsset.getDescription().getValue() != null) {
			// This matches only the literal "key=reverse" text. It relies on the serialized form
			// writing the pair with no spacing or escaping.
			int index = relatedAsset.getDescription().getValue().indexOf(REVERSE_RANGE_RELATIONSHIP);
			if (index != -1) {
				return true;
			}
		}
		
		return false;
	}
	
	public static String convertToString(RelationshipRange range) {
		if (range != null) {
			RangeInfo ri = range.getRangeInfo();
			String rangeType = null;
			// An empty type is stored as "Highest".
			if (UtilitiesCommon.isEmptyString(range.getType())) {
				rangeType = "Highest";
			} else {
				rangeType = range.getType();
			}

			Properties properties = new Properties();
			properties.put(RANGE_PROPERTY_NAME, ri.toString());
			properties.put(RANGE_TYPE_PROPERTY_NAME, rangeType);		
			try {
				return com.ibm.ram.internal.scm.Utilities.serializeProperties(properties);
			} catch (IOException e) {
				return null;
			}
		}	
		return null;
	}
	
	public static String convertToString(RelationshipInfo relInfo) {
		// Returns null when there is nothing to store. A non-zero stateId or toAssetId on its own
		// does not cause the info to be written.
		if (relInfo != null && (relInfo.getId() != 0 || relInfo.getRange() != null || relInfo.isSource() || relInfo.isReverseRange())) {
			Properties properties = new Properties();
			// A reverse relationship takes precedence, and its range keys are not written.
			if (relInfo.isReverseRange()) {
				properties.put(RANGE_PROPERTY_NAME, REVERSE_RANGE_RELATIONSHIP_VALUE);
			} else {
				RelationshipRange range = relInfo.getRange();
				if (range != null) {
					RangeInfo ri = range.getRangeInfo();
					String rangeType = null;
					if (UtilitiesCommon.isEmptyString(range.getType())) {
						rangeType = "Highest";
					} else {
						rangeType = range.getType();
					}
					properties.put(RANGE_PROPERTY_NAME, ri.toString());
					properties.put(RANGE_TYPE_PROPERTY_NAME, rangeType);		
				}				
			}
			if (relInfo.getId() != 0) {
				properties.put(RELATIONSHIP_IDENTIFIER, Integer.toString(relInfo.getId()));
			}
			if (relInfo.getStateId() != 0) {
				properties.put(RELATIONSHIP_STATE_IDENTIFIER, Integer.toString(relInfo.getStateId()));
			}
			if (relInfo.getToAssetId() != 0) {
				properties.put(RELATIONSHIP_ASSET_DBID, Integer.toString(relInfo.getToAssetId()));
			}
			// Source is never recorded on a reverse relationship.
			if (relInfo.isSource() && !relInfo.isReverseRange()) {
				properties.put(RELATIONSHIP_SOURCE, Boolean.TRUE.toString());
			}
			
			try {
				return com.ibm.ram.internal.scm.Utilities.serializeProperties(properties);
			} catch (IOException e) {
				return null;
			}
		}	
		return null;

	}
	
	/**
	 * The range must not be null.
	 */
	public static boolean isVersionInRange(RelationshipRange range, String version) {
		return range.getRangeInfo().isInRange(version);
	}

}
