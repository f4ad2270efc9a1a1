package com.ibm.ram.internal.activities;

import com.ibm.ram.common.data.Activity;
import com.ibm.ram.common.data.AssetActivity;
import com.ibm.ram.common.data.CustomAssetActivity;
import com.ibm.ram.internal.common.util.ActivityTypes;

/**
 * 
 *         Factory for converting general AssetActivity objects to Asset Activity
 *         objects that are specific to known activity types (e.g. Asset Update
 *         Activities)
 * 
 */
public class ActivityFactory implements ActivityTypes {

	/**
	 * Get AssetActivity based on typeId. E.g. if the 'type' arg is the
	 * asset update type (680), then this method will return an
	 * AssetUpdateActivity
	 * 
	 * @param type
	 *            Activity type
	 * @return Appropriate AssetActivity concrete type
	 */
	public static Activity createActivity(int type) {

		// types 1000 to 1100 are custom activities
		if(type >= METRIC_TYPE_CUSTOM_ASSET_ACTIVITY_LOWER_BOUND && type <= METRIC_TYPE_CUSTOM_ASSET_ACTIVITY_UPPER_BOUND) {
			// The inclusive range 1000 to 1100 is checked before the switch, so any id in it gives
			// a CustomAssetActivity, whatever the cases below list.
			return new CustomAssetActivity();
		}
		// Ids 310, 350 and 380 share the feedback class. Any other id outside the custom range
		// gets a plain AssetActivity.
		switch(type) {
			case METRIC_TYPE_REVIEWER_RATE:
			case METRIC_TYPE_GENERIC_RATE:
			case METRIC_TYPE_ANON_RATE:
				return new AssetFeedbackActivity();
			case METRIC_TYPE_UPDATE:
				return new AssetUpdateActivity();
			default:
				return new AssetActivity();
			
		}
	}

	/**
	 * Convert a basic activity to more specialized type, e.g. a general
	 * AssetActivity to an AssetUpdateActivity
	 * @param activity Object to convert to specialized asset activity
	 * @return Appropriately typed AssetActivity
	 */
	public static AssetActivity getAssetActivity(AssetActivity activity) {

		AssetActivity ret = activity;
		
		// This uses the same inclusive 1000 to 1100 range as createActivity. An input already of
		// the custom class is returned as is, not copied.
		if(activity.getTypeId() >= METRIC_TYPE_CUSTOM_ASSET_ACTIVITY_LOWER_BOUND && activity.getTypeId() <= METRIC_TYPE_CUSTOM_ASSET_ACTIVITY_UPPER_BOUND) {
			if (activity instanceof CustomAssetActivity) {
				ret = activity;
			} else {
				ret = new CustomAssetActivity();
			}
		}

		switch(activity.getTypeId()) {
			case METRIC_TYPE_REVIEWER_RATE:
			case METRIC_TYPE_GENERIC_RATE:
			case METRIC_TYPE_ANON_RATE:
				if (activity instanceof AssetFeedbackActivity) {
					ret = activity;
				} else {
					ret = new AssetFeedbackActivity();
				}
				break;
			case METRIC_TYPE_UPDATE:
				if (activity instanceof AssetUpdateActivity) {
					ret = activity;
				} else {
					ret = new AssetUpdateActivity();
				}
				break;
		}
		if (ret != null && ret != activity) {
			// Every common field is copied, including the type id, so the new object keeps the
			// source's id, asset and timestamp.
			ret.setActivityId(activity.getActivityId());
			ret.setAssetGUID(activity.getAssetGUID());
			ret.setAssetName(activity.getAssetName());
			ret.setAssetVersion(activity.getAssetVersion());
			ret.setAssetSubmission(activity.isAssetSubmission());
			ret.setName(activity.getName());
			ret.setTarget(activity.getTarget());
			ret.setTargetURL(activity.getTargetURL());
			ret.setTimestamp(activity.getTimestamp());
			ret.setTypeId(activity.getTypeId());
			ret.setUser(activity.getUser());
		}
		return ret;
	}
}
