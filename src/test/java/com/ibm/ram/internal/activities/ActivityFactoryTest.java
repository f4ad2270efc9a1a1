/*
 * Checks that ActivityFactory picks an AssetActivity subclass from a type id, and that
 * getAssetActivity turns a plain AssetActivity into the matching subclass while carrying its
 * fields across. It also checks that dev and build activities write a RAMActivityTeamInfo as XML
 * in their long data. That XML can be passed back to their constructors to recover the team server
 * and area.
 */
package com.ibm.ram.internal.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.common.data.AssetActivity;
import com.ibm.ram.common.data.CustomAssetActivity;
import com.ibm.ram.common.data.UserInformation;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Activity classes per type id, and the team data of dev and build activities.
 */
public class ActivityFactoryTest {

	@Test
	public void createsTheClassOfEachTypeIdRange() {
		// Both ends of each range are checked: 310 and 380 give the feedback class, 1000 and 1100
		// the custom class, and 1101 just past that falls back to plain AssetActivity, as does
		// 620.
		assertSame(AssetFeedbackActivity.class, ActivityFactory.createActivity(310).getClass());
		assertSame(AssetFeedbackActivity.class, ActivityFactory.createActivity(380).getClass());
		assertSame(AssetUpdateActivity.class, ActivityFactory.createActivity(680).getClass());
		assertSame(CustomAssetActivity.class, ActivityFactory.createActivity(1000).getClass());
		assertSame(CustomAssetActivity.class, ActivityFactory.createActivity(1100).getClass());
		assertSame(AssetActivity.class, ActivityFactory.createActivity(1101).getClass());
		assertSame(AssetActivity.class, ActivityFactory.createActivity(620).getClass());
	}

	@Test
	public void customActivityIsCopiedWithItsFields() {
		AssetActivity plain = new AssetActivity();
		plain.setTypeId(1050);
		plain.setAssetGUID("G1");
		// Type 1050 lies between the custom ids 1000 and 1100, so a CustomAssetActivity comes back
		// with the GUID and type id copied.
		AssetActivity custom = ActivityFactory.getAssetActivity(plain);
		assertSame(CustomAssetActivity.class, custom.getClass());
		assertEquals("G1", custom.getAssetGUID());
		assertEquals(1050, custom.getTypeId());
	}

	@Test
	public void plainUpdateAndFeedbackActivitiesKeepTheirFields() {
		UserInformation user = new UserInformation();
		// 680 converts to the update class and 350 to the feedback class; every field set below
		// must survive, and the user is asserted to be the very same object, not a copy.
		for (int type : new int[] { 680, 350 }) {
			AssetActivity plain = new AssetActivity();
			plain.setTypeId(type);
			plain.setAssetGUID("G1");
			plain.setAssetVersion("1.0");
			plain.setUser(user);
			plain.setTimestamp(42L);
			AssetActivity typed = ActivityFactory.getAssetActivity(plain);
			assertSame(type == 680 ? AssetUpdateActivity.class : AssetFeedbackActivity.class, typed.getClass());
			assertEquals(type, typed.getTypeId());
			assertEquals("G1", typed.getAssetGUID());
			assertEquals("1.0", typed.getAssetVersion());
			assertSame(user, typed.getUser());
			assertEquals(42L, typed.getTimestamp());
		}
	}

	@Test
	public void devAndBuildActivitiesWriteTeamDataAsXml() {
		Map<String, String> props = new HashMap<String, String>();
		props.put(RAMActivityTeamInfo.TEAM_SERVER, "https://team/ccm");
		props.put(RAMActivityTeamInfo.TEAM_AREA, "Area51");
		RAMActivityTeamInfo team = new RAMActivityTeamInfo();
		// initialize reads the server and area from the map under the RAMActivityTeamInfo key
		// constants.
		team.initialize(props);

		String dev = AssetDevActivity.serializeLongData("my.project", team);
		assertTrue(dev, dev.contains("my.project") && dev.contains("https://team/ccm") && dev.contains("<"));

		AssetBuildActivity build = new AssetBuildActivity("b42", "app.jar", team);
		// A build activity made this way always carries type id 621.
		assertEquals(621, build.getTypeId());
		String xml = build.getTeamInfo();
		assertTrue(xml, xml.contains("Area51"));
		assertTrue(build.serializeLongData().contains("b42"));

		// The XML reads back into team data.
		AssetBuildActivity read = new AssetBuildActivity("b42", "app.jar", xml);
		assertEquals("https://team/ccm", read.getTeamServer());
		assertEquals("Area51", new AssetDevActivity("a", "p", xml).getTeamArea());
	}

	@Test
	public void teamInfoWithoutPropertiesIsWrittenWithoutIt() {
		// team info that was never initialized has no properties
		assertTrue(new AssetDevActivity("a.jar", "my.project", new RAMActivityTeamInfo()).serializeLongData().contains("my.project"));
		// Without initialized team info, both activities still serialize their own project name or
		// build id.
		assertTrue(new AssetBuildActivity("b42", "app.jar", new RAMActivityTeamInfo()).serializeLongData().contains("b42"));
	}
}
